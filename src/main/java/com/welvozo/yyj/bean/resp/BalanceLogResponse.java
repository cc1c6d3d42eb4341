/*
 * Gson binding for a response whose "data" object holds a "list" of balance change entries. Gson
 * fills the outer data field, then BalanceLogData.list, then one BalanceLogItem for each array
 * element. Every item value, including amounts and times, is kept as the raw string from the JSON.
 * These classes do no parsing or validation.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceLogResponse extends BaseResponse {
    @SerializedName("data")
    private BalanceLogData data;

    public BalanceLogData getData() {
        return data;
    }

    public void setData(BalanceLogData data) {
        this.data = data;
    }

    /**
     * The list sits one level down, under "list" inside "data", so this wrapper is needed to reach
     * it; if that key is absent the list stays null rather than empty.
     */
    public static class BalanceLogData {
        @SerializedName("list")
        private List<BalanceLogItem> list;

        public List<BalanceLogItem> getList() {
            return list;
        }

        public void setList(List<BalanceLogItem> list) {
            this.list = list;
        }


        /**
         * Pairs the user fields (user_id, headimg, nickname) with the change, desc and create_time
         * values of one array element.
         */
        public static class BalanceLogItem {
            @SerializedName("user_id")
            private String userId;

            @SerializedName("headimg")
            private String headimg;

            @SerializedName("nickname")
            private String nickname;


            //变化金额
            @SerializedName("change")
            private String change;
            //变化描述
            @SerializedName("desc")
            private String desc;
            //创建时间
            @SerializedName("create_time")
            private String createTime;


            /**
             * Returned unparsed, so a caller summing or comparing amounts must convert it and
             * handle a null or non-numeric string itself.
             */
            public String getChange() {
                return change;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDesc() {
                return desc;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUserId() {
                return userId;
            }

            public void setChange(String change) {
                this.change = change;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

    }
}
