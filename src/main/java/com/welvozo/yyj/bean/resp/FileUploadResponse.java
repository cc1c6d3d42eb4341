/*
 * Gson model of a file upload reply: the common fields plus data, which carries the uploaded
 * file's URL.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 文件上传响应
 */
public class FileUploadResponse extends BaseResponse {
    @SerializedName("data")
    private UploadData data;

    public UploadData getData() {
        return data;
    }

    public void setData(UploadData data) {
        this.data = data;
    }

    public static class UploadData {
        @SerializedName("file_url")
        private String fileUrl;

        /**
         * The getter uses the JSON key's snake_case name; Gson maps the field by its
         * SerializedName, not by the getter.
         */
        public String getFile_url() {
            return fileUrl;
        }

        public void setFile_url(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
