/*
 * Parses a fans list: Gson reads the data object into FansListData and each element of its list
 * array into a FanItem, matching JSON keys to fields by the annotations. Every FanItem field is a
 * string, including fans_count, so any count is kept as text.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 粉丝列表响应
 */
public class FansListResponse extends BaseResponse {
    @SerializedName("data")
    private FansListData data;

    public FansListData getData() {
        return data;
    }

    public void setData(FansListData data) {
        this.data = data;
    }

    public static class FansListData {
        /**
         * Null when the reply has no list key; an empty JSON array gives an empty list instead.
         */
        @SerializedName("list")
        private List<FanItem> list;

        public List<FanItem> getList() {
            return list;
        }

        public void setList(List<FanItem> list) {
            this.list = list;
        }

        /**
         * One entry of the list; its fields are filled independently, and any of them may be null.
         */
        public static class FanItem {
            @SerializedName("id")
            private String id;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("headimg")
            private String headimg;
            @SerializedName("create_time")
            private String createTime;
            /**
             * A count sent as the number 7 arrives as "7", so compare or add counts only after
             * parsing, and expect null when the key is missing.
             */
            @SerializedName("fans_count")
            private String fansCount;

            public String getCreateTime() {
                return createTime;
            }

            public String getFansCount() {
                return fansCount;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFansCount(String fansCount) {
                this.fansCount = fansCount;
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
        }
    }
}
