/*
 * Gson binding for a response whose "data" object describes one shop: its int id and star count,
 * name, address, coordinates, images, text content, email, and a picture and nickname. Parsing
 * fills the outer data field and then ShopDetailData, and nothing here converts or validates any
 * value.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

public class ShopDetailResponse extends BaseResponse {


    @SerializedName("data")
    private ShopDetailData data;

    public ShopDetailData getData() {
        return data;
    }

    public void setData(ShopDetailData data) {
        this.data = data;
    }

    public static class ShopDetailData {
        /**
         * An int, so a missing key or JSON null leaves it at 0, which cannot be told apart from a
         * real id of 0.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("address")
        private String address;
        /**
         * Coordinates stay strings, so a map caller must parse lat and lng and cope with null.
         */
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;
        @SerializedName("cover")
        private String cover;
        /**
         * content and desc are distinct keys, stored separately with no fallback from one to the
         * other.
         */
        @SerializedName("content")
        private String content;
        @SerializedName("logo")
        private String logo;
        @SerializedName("desc")
        private String desc;
        @SerializedName("email")
        private String email;
        /**
         * Also an int that defaults to 0 when absent, so a sent 0 and a missing key read the same.
         */
        @SerializedName("star")
        private int star;

        /**
         * headimg and nickname sit at the same level as the shop fields rather than in a nested
         * object, so they parse straight into this class.
         */
        @SerializedName("headimg")
        private String headimg;

        @SerializedName("nickname")
        private String nickname;


        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public String getEmail() {
            return email;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public int getStar() {
            return star;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }

}
