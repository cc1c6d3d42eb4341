package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

/**
 * Fields every response carries; the subclasses add their data.
 */
public class BaseResponse {
    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
