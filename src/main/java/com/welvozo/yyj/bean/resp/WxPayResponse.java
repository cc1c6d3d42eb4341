/*
 * Gson model of the reply that holds the parameters for a WeChat payment request. Each field maps
 * the JSON key of the same name and is kept as a string, with no checking or conversion here.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数响应
 */
public class WxPayResponse extends BaseResponse {
    @SerializedName("data")
    private WxPayInfo data;

    public WxPayInfo getData() {
        return data;
    }

    public static class WxPayInfo {
        @SerializedName("appid") private String appid;
        @SerializedName("partnerid") private String partnerid;
        @SerializedName("prepayid") private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX while SerializedName still
         * maps the JSON key "package".
         */
        @SerializedName("package") private String packageX;
        @SerializedName("noncestr") private String noncestr;
        /**
         * The timestamp is a string, not a number, so it is passed on exactly as the server sent
         * it.
         */
        @SerializedName("timestamp") private String timestamp;
        @SerializedName("sign") private String sign;

        public String getAppid() { return appid; }
        public String getNoncestr() { return noncestr; }
        public String getPackageX() { return packageX; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getSign() { return sign; }
        public String getTimestamp() { return timestamp; }
    }
}
