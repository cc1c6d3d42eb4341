/*
 * Gson binding for a response whose "data" object returns a phone string and a "yzm" string, read
 * through the nested SmsCodeData.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

public class SmsCodeRequest extends BaseResponse {
    @SerializedName("data")
    private SmsCodeData data;

    public SmsCodeData getData() {
        return data;
    }

    public void setData(SmsCodeData data) {
        this.data = data;
    }

    public static class SmsCodeData {

        @SerializedName("phone")
        private String phone;

        /**
         * Stored in verifyCode but bound to the key yzm and exposed through getYzm and setYzm. The
         * annotation, not the field name, decides the key, so the field can be renamed without
         * changing parsing.
         */
        @SerializedName("yzm")
        private String verifyCode;

        public String getPhone() {
            return phone;
        }

        public String getYzm() {
            return verifyCode;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setYzm(String verifyCode) {
            this.verifyCode = verifyCode;
        }
    }

}
