/*
 * Gson model of the home banner reply. data.list holds the slides, and each ListBean extends
 * XBanner's SimpleBannerInfo, so the list can be handed to the banner as it is.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页轮播图响应
 */
public class HomeBannerResp extends BaseResponse {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("list")
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * cover is the banner image; url is the link SchemaActivity opens on a tap.
         */
        public static class ListBean extends com.stx.xhb.xbanner.entity.SimpleBannerInfo {
            @SerializedName("cover") private String cover;
            @SerializedName("url") private String url;

            public String getUrl() { return url; }

            /**
             * XBanner loads each slide's image from this value, so it returns cover and not url;
             * url is only the link opened on a tap.
             */
            @Override
            public Object getXBannerUrl() {
                return cover;
            }
        }
    }
}
