/*
 * Gson binding for a response whose "data" object holds a "list" of id/name/icon entries. The
 * outer class holds data, IdNameListData holds the list, and IdNameItem maps the three keys of
 * each element.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdNameListResponse extends BaseResponse {
    @SerializedName("data")
    private IdNameListData data;

    public IdNameListData getData() {
        return data;
    }

    public void setData(IdNameListData data) {
        this.data = data;
    }

    public static class IdNameListData {
        @SerializedName("list")
        private List<IdNameItem> list;

        /**
         * Null, not empty, when the JSON has no "list" key.
         */
        public List<IdNameItem> getList() {
            return list;
        }

        public void setList(List<IdNameItem> list) {
            this.list = list;
        }

        public static class IdNameItem {
            @SerializedName("id")
            private String id;

            @SerializedName("name")
            private String name;

            @SerializedName("icon")
            private String icon;

            /**
             * Gson reads a numeric JSON id into its text form, so comparisons must use string
             * equality rather than numeric checks.
             */
            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }


            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }

}
