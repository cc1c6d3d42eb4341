/*
 * Replacement for SimpleBannerInfo of com.stx.xhb.xbanner, which no registry here serves: the base
 * of the items an XBanner shows, each naming its image.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
