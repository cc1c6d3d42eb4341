/*
 * Gson model of the membership info reply. data holds content, price and subtitle, all as strings;
 * price is not parsed or formatted here.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 会员信息响应
 */
public class VipInfoResponse extends BaseResponse {
    @SerializedName("data")
    private VipData data;

    public VipData getData() {
        return data;
    }

    public static class VipData {
        @SerializedName("content")
        private String content;

        @SerializedName("price")
        private String price;

        @SerializedName("subtitle")
        private String subtitle;

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
