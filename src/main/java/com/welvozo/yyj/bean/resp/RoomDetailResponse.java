/*
 * Gson binding for a response whose "data" object describes one room listing and embeds its owner
 * under "user_info". Parsing fills the outer data field, then RoomDetailData with the listing's
 * id, name, address, prices, title, type, level, years, description, cover and share link. It then
 * fills RoomOwnerInfo with the owner's id, nickname, picture, shop name and qrcode. Every value is
 * a string taken as is from the JSON. Prices are not recomputed from each other, and nothing here
 * checks that area_total_price agrees with area_unit_price.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

public class RoomDetailResponse extends BaseResponse {
    @SerializedName("data")
    private RoomDetailData data;

    public RoomDetailData getData() {
        return data;
    }

    public void setData(RoomDetailData data) {
        this.data = data;
    }

    /**
     * All fields stay null when their keys are missing, including user_info, so code showing both
     * the room and the owner needs a null check on each.
     */
    public static class RoomDetailData {

        /**
         * A string here, unlike the int ids in the shop and loan beans, so a numeric JSON id is
         * read into its text form.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;
        @SerializedName("address")
        private String address;
        @SerializedName("create_time")
        private String createTime;

        /**
         * Unit price and total price are separate strings from the server, so a caller relating
         * the two must parse both and handle null or non-numeric text.
         */
        @SerializedName("area_unit_price")
        private String areaUnitPrice;

        @SerializedName("area_total_price")
        private String areaTotalPrice;

        /**
         * room_title is separate from name, and both are stored without checking that either is
         * present.
         */
        @SerializedName("room_title")
        private String roomTitle;

        @SerializedName("room_type_desc")
        private String roomTypeDesc;

        @SerializedName("room_level")
        private String roomLevel;

        @SerializedName("room_years")
        private String roomYears;

        @SerializedName("desc")
        private String desc;

        @SerializedName("cover")
        private String cover;

        /**
         * Returned as the raw string; no URL check is made when parsing.
         */
        @SerializedName("share_url")
        private String shareUrl;

        /**
         * Nested object under user_info, filled by the same Gson pass; null if the key is absent.
         */
        @SerializedName("user_info")
        private RoomOwnerInfo userInfo;

        public String getAddress() {
            return address;
        }

        public String getAreaTotalPrice() {
            return areaTotalPrice;
        }

        public String getAreaUnitPrice() {
            return areaUnitPrice;
        }

        public String getCover() {
            return cover;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRoomLevel() {
            return roomLevel;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public String getRoomTypeDesc() {
            return roomTypeDesc;
        }

        public String getRoomYears() {
            return roomYears;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public RoomOwnerInfo getUserInfo() {
            return userInfo;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreaTotalPrice(String areaTotalPrice) {
            this.areaTotalPrice = areaTotalPrice;
        }

        public void setAreaUnitPrice(String areaUnitPrice) {
            this.areaUnitPrice = areaUnitPrice;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoomLevel(String roomLevel) {
            this.roomLevel = roomLevel;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public void setRoomTypeDesc(String roomTypeDesc) {
            this.roomTypeDesc = roomTypeDesc;
        }

        public void setRoomYears(String roomYears) {
            this.roomYears = roomYears;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setUserInfo(RoomOwnerInfo userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Maps the keys of the user_info object. Its id is separate from the room's own id field,
         * even though both use the key "id" at different levels.
         */
        public static class RoomOwnerInfo {
            @SerializedName("id")
            private String id;

            @SerializedName("nickname")
            private String nickname;

            @SerializedName("headimg")
            private String headimg;

            @SerializedName("shop_name")
            private String shopName;

            /**
             * Kept as the raw string from the JSON; nothing here decodes or validates it.
             */
            @SerializedName("qrcode")
            private String qrcode;

            public String getHeadimg() {
                return headimg;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getShopName() {
                return shopName;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }

    }
}
