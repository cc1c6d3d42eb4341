/*
 * Gson binding for a response whose "data" object holds a "list" of places, each with an id, name,
 * address and coordinates. The outer class holds data, LocationListData holds the list, and
 * LocationItem maps each element.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationListResponse extends BaseResponse {

    @SerializedName("data")
    private LocationListData data;

    public LocationListData getData() {
        return data;
    }

    public void setData(LocationListData data) {
        this.data = data;
    }

    public static class LocationListData {
        /**
         * Null when the key is absent, empty for an empty array.
         */
        @SerializedName("list")
        private List<LocationItem> list;

        public List<LocationItem> getList() {
            return list;
        }

        public void setList(List<LocationItem> list) {
            this.list = list;
        }

        public static class LocationItem {

            /**
             * Stored as a string whether the JSON sends text or a number.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            @SerializedName("address")
            private String address;
            /**
             * Longitude and latitude are kept as strings, so a caller placing a point must parse
             * both. A numeric JSON value is read into its text form.
             */
            @SerializedName("lng")
            private String lng;
            @SerializedName("lat")
            private String lat;

            public String getAddress() {
                return address;
            }

            public String getId() {
                return id;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getName() {
                return name;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

}
