/*
 * Holds a parsed article list: Gson fills data from the data key, its list from the list array,
 * and each element into an ArticleItem by the annotated keys. ArticleItem also extends
 * SimpleBannerInfo from the XBanner library, so the same items can be handed straight to a banner,
 * which takes each item's cover as its image. Gson writes fields reflectively, so the setters play
 * no part in parsing.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 文章列表响应
 */
public class ArticleListResponse extends BaseResponse {
    @SerializedName("data")
    private ArticleListData data;

    public ArticleListData getData() {
        return data;
    }

    public void setData(ArticleListData data) {
        this.data = data;
    }

    public static class ArticleListData {
        /**
         * Null when the reply has no list key, while an empty JSON array gives an empty list; a
         * JSON null element becomes a null entry that callers must skip.
         */
        @SerializedName("list")
        private List<ArticleItem> list;

        public List<ArticleItem> getList() {
            return list;
        }

        public void setList(List<ArticleItem> list) {
            this.list = list;
        }

        public static class ArticleItem extends com.stx.xhb.xbanner.entity.SimpleBannerInfo {
            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;
            @SerializedName("cover")
            private String cover;
            @SerializedName("desc")
            private String desc;
            @SerializedName("create_time")
            private String createTime;
            @SerializedName("view_count")
            private String viewCount;

            public String getCover() {
                return cover;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDesc() {
                return desc;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getViewCount() {
                return viewCount;
            }

            /**
             * Returns cover, so a banner showing this item loads the cover string, and a null
             * cover hands the banner null to load.
             */
            @Override
            public Object getXBannerUrl() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
