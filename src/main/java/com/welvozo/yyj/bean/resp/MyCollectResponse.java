/*
 * Gson model of a video list reply: data.list is a list of VideoItem. Every item field is a
 * string, including the counts and the collect flag, so any arithmetic or test on them means
 * parsing first. Only countCollect and isCollect have setters, so those two are the only values
 * that can be changed after parsing.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 视频列表响应（收藏与视频页共用）
 */
public class MyCollectResponse extends BaseResponse {
    @SerializedName("data")
    private MyCollectData data;

    public MyCollectData getData() {
        return data;
    }

    public static class MyCollectData {
        @SerializedName("list")
        private List<VideoItem> list;

        /**
         * Null when the reply has no list, so callers must check before iterating.
         */
        public List<VideoItem> getList() {
            return list;
        }

        /**
         * Serializable so a page of items can travel to TikTok3Activity in an Intent.
         */
        public static class VideoItem implements Serializable {
            /**
             * Every field is a String, so the item serializes with no further work; a field of a
             * non-serializable type would break passing items in an Intent.
             */
            @SerializedName("id") private String id;
            @SerializedName("name") private String name;
            @SerializedName("desc") private String desc;
            @SerializedName("cover") private String cover;
            @SerializedName("video") private String video;
            @SerializedName("video_cover") private String videoCover;
            @SerializedName("count_view") private String countView;
            @SerializedName("count_collect") private String countCollect;
            /**
             * Kept as the server's raw string; its values are not interpreted here.
             */
            @SerializedName("is_collect") private String isCollect;
            @SerializedName("area_total_price") private String areaTotalPrice;
            @SerializedName("near_year") private String nearYear;
            @SerializedName("share_info") private String shareInfo;
            @SerializedName("share_url") private String shareUrl;

            public String getAreaTotalPrice() { return areaTotalPrice; }
            public String getCountCollect() { return countCollect; }
            public String getCountView() { return countView; }
            public String getCover() { return cover; }
            public String getDesc() { return desc; }
            public String getId() { return id; }
            public String getIsCollect() { return isCollect; }
            public String getName() { return name; }
            public String getNearYear() { return nearYear; }
            /**
             * The share getters keep the JSON key names, while the fields use Java naming.
             */
            public String getShare_info() { return shareInfo; }
            public String getShare_url() { return shareUrl; }
            public String getVideo() { return video; }
            public String getVideoCover() { return videoCover; }
            /**
             * The count is a string, so a caller that changes it must parse it and write the new
             * number back as text.
             */
            public void setCountCollect(String countCollect) { this.countCollect = countCollect; }
            public void setIsCollect(String isCollect) { this.isCollect = isCollect; }
        }
    }
}
