/*
 * Gson maps the object under a reply's data key onto AdConfig, whose two string fields come from
 * pic_vip and pic_ad, and getData() returns null when that object is absent.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

public class AdConfigResponse extends BaseResponse {

    @SerializedName("data")
    private AdConfig data;

    public AdConfig getData() {
        return data;
    }

    public void setData(AdConfig data) {
        this.data = data;
    }

    /**
     * Either field stays null when its key is missing or set to JSON null.
     */
    public static class AdConfig {
        @SerializedName("pic_vip")
        private String picVip;

        @SerializedName("pic_ad")
        private String picAd;

        public String getPicAd() {
            return picAd;
        }

        public String getPicVip() {
            return picVip;
        }

        public void setPicAd(String picAd) {
            this.picAd = picAd;
        }

        public void setPicVip(String picVip) {
            this.picVip = picVip;
        }
    }
}
