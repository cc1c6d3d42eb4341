/*
 * Gson binding for a response whose "data" object carries one article's title and content: parsing
 * fills the outer data field, then the two strings in ArticleData.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

public class ArticleResponse2 extends BaseResponse {
    @SerializedName("data")
    private ArticleData data;

    public ArticleData getData() {
        return data;
    }

    public void setData(ArticleData data) {
        this.data = data;
    }

    /**
     * Both fields stay null when their keys are absent from the JSON, so callers must check before
     * use.
     */
    public static class ArticleData {

        @SerializedName("title")
        private String title;

        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
