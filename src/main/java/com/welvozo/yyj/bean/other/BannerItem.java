/*
 * Banner entry for the XBanner library that holds a single URL string, set at construction and
 * changeable through its setter.
 */
package com.welvozo.yyj.bean.other;

public class BannerItem extends com.stx.xhb.xbanner.entity.SimpleBannerInfo {
    String url;

    public BannerItem(String url) {
        this.url = url;
    }

    @Override
    public Object getXBannerUrl() {
        return null;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
