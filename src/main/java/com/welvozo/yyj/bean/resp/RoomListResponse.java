/*
 * Parses a room list: Gson reads data into RoomListData and each element of its list array into a
 * RoomItem, filling fields by the annotated keys. RoomItem keeps prices, sizes, star and rates as
 * strings. Any sort or sum over the list therefore has to parse them first and handle null for a
 * missing key.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 房源列表响应
 */
public class RoomListResponse extends BaseResponse {
    @SerializedName("data")
    private RoomListData data;

    public RoomListData getData() {
        return data;
    }

    public void setData(RoomListData data) {
        this.data = data;
    }

    public static class RoomListData {
        /**
         * Null when the reply has no list key and an empty list for an empty array; element order
         * follows the JSON array.
         */
        @SerializedName("list")
        private List<RoomItem> list;

        public List<RoomItem> getList() {
            return list;
        }

        public void setList(List<RoomItem> list) {
            this.list = list;
        }

        public static class RoomItem {
            /**
             * Keyed room_id rather than id, so a reply that sends id instead leaves roomId null.
             */
            @SerializedName("room_id") private String roomId;
            @SerializedName("create_time") private String createTime;
            @SerializedName("name") private String name;
            @SerializedName("address") private String address;
            @SerializedName("desc") private String desc;
            @SerializedName("cover") private String cover;
            @SerializedName("area_size") private String areaSize;
            /**
             * Unit price and total price are separate keys. Nothing here multiplies area_size by
             * area_unit_price, so an area of "100" and a unit price of "2" do not yield "200"
             * unless the reply sends it.
             */
            @SerializedName("area_unit_price") private String areaUnitPrice;
            @SerializedName("area_total_price") private String areaTotalPrice;
            /**
             * star is a string, so a star of 4 arrives as "4" and compares as text unless parsed.
             */
            @SerializedName("star") private String star;
            @SerializedName("room_years") private String roomYears;
            @SerializedName("rate_year_zu") private String rateYearZu;
            @SerializedName("rate_yong") private String rateYong;
            @SerializedName("tags") private List<String> tags;

            public String getAddress() { return address; }
            public String getAreaSize() { return areaSize; }
            public String getAreaTotalPrice() { return areaTotalPrice; }
            public String getAreaUnitPrice() { return areaUnitPrice; }
            public String getCover() { return cover; }
            public String getCreateTime() { return createTime; }
            public String getDesc() { return desc; }
            public String getName() { return name; }
            public String getRoomId() { return roomId; }
            public String getStar() { return star; }
            public String getRoomYears() { return roomYears; }
            public String getRateYearZu() { return rateYearZu; }
            public String getRateYong() { return rateYong; }
            public List<String> getTags() { return tags; }

            public void setAddress(String v) { address = v; }
            public void setAreaSize(String v) { areaSize = v; }
            public void setAreaTotalPrice(String v) { areaTotalPrice = v; }
            public void setAreaUnitPrice(String v) { areaUnitPrice = v; }
            public void setCover(String v) { cover = v; }
            public void setCreateTime(String v) { createTime = v; }
            public void setDesc(String v) { desc = v; }
            public void setName(String v) { name = v; }
            public void setRoomId(String v) { roomId = v; }
            public void setStar(String v) { star = v; }
            /**
             * Keeps the caller's list reference, so later edits to that list show through
             * getTags().
             */
            public void setTags(List<String> v) { tags = v; }
        }
    }
}
