/*
 * Gson binding for a response whose "data" object holds a "list" of top-level Region nodes, each
 * of which may nest further regions through its sub list.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegionListResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    private RegionListData data;

    public RegionListData getData() {
        return data;
    }

    public void setData(RegionListData data) {
        this.data = data;
    }

    public static class RegionListData implements Serializable {
        /**
         * Null when the key is absent, empty for an empty array.
         */
        @SerializedName("list")
        private List<Region> list;

        public List<Region> getList() {
            return list;
        }

        public void setList(List<Region> list) {
            this.list = list;
        }
    }

}
