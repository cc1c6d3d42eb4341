/*
 * Parses one article's detail: Gson fills ArticleData from the object under data, with one string
 * field per annotated key, and getData() returns null if that object is absent.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 文章详情响应
 */
public class ArticleResponse extends BaseResponse {
    @SerializedName("data")
    private ArticleData data;

    public ArticleData getData() {
        return data;
    }

    public void setData(ArticleData data) {
        this.data = data;
    }

    /**
     * All six fields are strings; Gson reads a JSON number such as an id of 42 as its text "42",
     * and a missing key leaves the field null.
     */
    public static class ArticleData {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("cover")
        private String cover;
        /**
         * content is stored exactly as received; nothing here parses, trims or escapes it.
         */
        @SerializedName("content")
        private String content;
        /**
         * create_time stays the raw string from the reply, and no date parsing happens here.
         */
        @SerializedName("create_time")
        private String createTime;

        public String getContent() {
            return content;
        }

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

        public void setContent(String content) {
            this.content = content;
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
