/*
 * Parses a login reply: Gson fills LoginData from data with user_id, user_token, type and open_id
 * as strings, and getData() is null when data is absent.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {
    @SerializedName("data")
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    public static class LoginData {
        @SerializedName("user_id") private String userId;
        @SerializedName("user_token") private String userToken;
        @SerializedName("type") private String type;
        @SerializedName("open_id") private String openId;

        /**
         * The accessor names use open_id with an underscore while the field is openId; Gson maps
         * by the SerializedName key, not by these names.
         */
        public String getOpen_id() { return openId; }
        public void setOpen_id(String openId) { this.openId = openId; }

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }

        public String getUserToken() { return userToken; }
        public void setUserToken(String userToken) { this.userToken = userToken; }
    }
}
