/*
 * Parses a house detail reply into a HouseDetail tree: Gson fills the top object from data and
 * builds nested lists of strings, TeachInfoBean entries and NearbyPlace entries, each NearbyPlace
 * holding its own LngLat points. Because the whole tree is Serializable, a parsed detail can be
 * passed on through Java serialization. Coordinates, prices and sizes stay strings, so they must
 * be parsed before being used as numbers.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HouseDetailResponse extends BaseResponse {
    /**
     * Null when the reply carries no data object, so check it before reading any HouseDetail
     * field.
     */
    @SerializedName("data") private HouseDetail data;
    public HouseDetail getData() { return data; }
    public void setData(HouseDetail v) { data = v; }

    /**
     * Implements Serializable, as do TeachInfoBean, NearbyPlace and LngLat. Java serialization of an
     * instance succeeds only if every non-null object reachable from it is serializable too.
     */
    public static class HouseDetail implements Serializable {
        @SerializedName("address") private String address;
        @SerializedName("all_plan_image") private String allPlanImage;
        @SerializedName("area_size") private String areaSize;
        @SerializedName("area_total_price") private String areaTotalPrice;
        @SerializedName("area_unit_price") private String areaUnitPrice;
        @SerializedName("content") private String content;
        @SerializedName("create_time") private String createTime;
        /**
         * house_image and images are separate lists of strings; each is null when its key is
         * missing and otherwise keeps the JSON order.
         */
        @SerializedName("house_image") private List<String> houseImage;
        @SerializedName("id") private String id;
        @SerializedName("images") private List<String> images;
        /**
         * lat and lng are strings: Gson writes a numeric coordinate such as 22.5 into the field as
         * "22.5", so a caller needing a number must parse it and handle null.
         */
        @SerializedName("lat") private String lat;
        @SerializedName("lng") private String lng;
        /**
         * With element type Object, Gson builds each element from the JSON alone: objects become
         * maps, arrays become lists and numbers become Double, so an integer 3 reads back as 3.0.
         */
        @SerializedName("matching") private List<Object> matching;
        @SerializedName("name") private String name;
        @SerializedName("near_year") private String nearYear;
        @SerializedName("rate_year_zu") private String rateYearZu;
        /**
         * Handled as untyped in the same way as matching, so code reading room_data must cast each
         * element to the map or list Gson produced.
         */
        @SerializedName("room_data") private List<Object> roomData;
        @SerializedName("room_title") private String roomTitle;
        /**
         * Each NearbyPlace carries its own LngLat list, so a place's coordinates sit one level
         * deeper than the house's own lat and lng.
         */
        @SerializedName("sea_matching") private List<NearbyPlace> seaMatching;
        /**
         * share_info is a single string here, not an object.
         */
        @SerializedName("share_info") private String shareInfo;
        /**
         * status and status_name arrive as separate strings, and nothing here keeps them in step.
         */
        @SerializedName("status") private String status;
        @SerializedName("status_name") private String statusName;
        @SerializedName("tags") private List<String> tags;
        /**
         * Entries come from teach_info; distance is kept as text, so sorting by distance requires
         * parsing it first.
         */
        @SerializedName("teach_info") private List<TeachInfoBean> teachInfo;

        public String getAddress() { return address; }
        public String getAllPlanImage() { return allPlanImage; }
        public String getAreaSize() { return areaSize; }
        public String getAreaTotalPrice() { return areaTotalPrice; }
        public String getAreaUnitPrice() { return areaUnitPrice; }
        public String getContent() { return content; }
        public String getCreateTime() { return createTime; }
        public List<String> getHouseImage() { return houseImage; }
        public String getId() { return id; }
        public List<String> getImages() { return images; }
        public String getLat() { return lat; }
        public String getLng() { return lng; }
        public List<Object> getMatching() { return matching; }
        public String getName() { return name; }
        public String getNearYear() { return nearYear; }
        public String getRateYearZu() { return rateYearZu; }
        public List<Object> getRoomData() { return roomData; }
        public String getRoomTitle() { return roomTitle; }
        public List<NearbyPlace> getSeaMatching() { return seaMatching; }
        public String getShareInfo() { return shareInfo; }
        public String getStatus() { return status; }
        public String getStatusName() { return statusName; }
        public List<String> getTags() { return tags; }
        public List<TeachInfoBean> getTeachInfo() { return teachInfo; }

        /**
         * One teach_info entry with three string fields, each null when its key is absent.
         */
        public static class TeachInfoBean implements Serializable {
            @SerializedName("distance") private String distance;
            @SerializedName("name") private String name;
            @SerializedName("type") private String type;
            public String getDistance() { return distance; }
            public String getName() { return name; }
            public String getType() { return type; }
            public void setDistance(String distance) { this.distance = distance; }
            public void setName(String name) { this.name = name; }
            public void setType(String type) { this.type = type; }
        }

        /**
         * One sea_matching entry; lnglat is a list, so a single place can carry several named
         * points.
         */
        public static class NearbyPlace implements Serializable {
            @SerializedName("address_name") private String addressName;
            @SerializedName("icon") private String icon;
            @SerializedName("lnglat") private List<LngLat> lnglat;
            @SerializedName("name") private String name;
            public String getAddressName() { return addressName; }
            public String getIcon() { return icon; }
            public List<LngLat> getLnglat() { return lnglat; }
            public String getName() { return name; }
            public void setAddressName(String addressName) { this.addressName = addressName; }
            public void setIcon(String icon) { this.icon = icon; }
            public void setLnglat(List<LngLat> lnglat) { this.lnglat = lnglat; }
            public void setName(String name) { this.name = name; }

            /**
             * Innermost type of the tree; like the others it is Serializable, and it holds only
             * strings, so serializing it pulls in no other class.
             */
            public static class LngLat implements Serializable {
                @SerializedName("lng") private String lng;
                @SerializedName("lat") private String lat;
                @SerializedName("name") private String name;

                public String getLat() { return lat; }
                public String getLng() { return lng; }
                public String getName() { return name; }

                public void setLat(String lat) { this.lat = lat; }
                public void setLng(String lng) { this.lng = lng; }
                public void setName(String name) { this.name = name; }
            }
        }


        /**
         * Setters assign the given reference directly: a list passed in is stored, not copied, so
         * later changes to it show through the getter.
         */
        public void setAddress(String v) { address = v; }
        public void setAllPlanImage(String v) { allPlanImage = v; }
        public void setAreaSize(String v) { areaSize = v; }
        public void setAreaTotalPrice(String v) { areaTotalPrice = v; }
        public void setAreaUnitPrice(String v) { areaUnitPrice = v; }
        public void setContent(String v) { content = v; }
        public void setCreateTime(String v) { createTime = v; }
        public void setHouseImage(List<String> v) { houseImage = v; }
        public void setId(String v) { id = v; }
        public void setImages(List<String> v) { images = v; }
        public void setLat(String v) { lat = v; }
        public void setLng(String v) { lng = v; }
        public void setMatching(List<Object> v) { matching = v; }
        public void setName(String v) { name = v; }
        public void setNearYear(String v) { nearYear = v; }
        public void setRateYearZu(String v) { rateYearZu = v; }
        public void setRoomData(List<Object> v) { roomData = v; }
        public void setRoomTitle(String v) { roomTitle = v; }
        public void setSeaMatching(List<NearbyPlace> v) { seaMatching = v; }
        public void setShareInfo(String v) { shareInfo = v; }
        public void setStatus(String v) { status = v; }
        public void setStatusName(String v) { statusName = v; }
        public void setTags(List<String> v) { tags = v; }
        public void setTeachInfo(List<TeachInfoBean> v) { teachInfo = v; }
    }
}
