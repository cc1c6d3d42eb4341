/*
 * Gson model of the version check reply. data carries the build and version names, the update
 * text, a force-update flag and the download url.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 版本更新响应
 */
public class VersionResponse extends BaseResponse {
    @SerializedName("data")
    private VersionData data;

    public VersionData getData() {
        return data;
    }

    public static class VersionData {
        @SerializedName("build_name") private String buildName;
        @SerializedName("version_name") private String versionName;
        @SerializedName("update_text") private String updateText;
        /**
         * The force flag arrives as a string and getIs_force_update returns it unparsed, so the
         * caller decides what counts as forced.
         */
        @SerializedName("is_force_update") private String isForceUpdate;
        @SerializedName("url") private String url;

        /**
         * The getters keep the JSON snake_case names.
         */
        public String getBuild_name() { return buildName; }
        public String getIs_force_update() { return isForceUpdate; }
        public String getUpdate_text() { return updateText; }
        public String getUrl() { return url; }
        public String getVersion_name() { return versionName; }
    }
}
