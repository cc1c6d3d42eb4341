/*
 * Gson binding for a response whose "data" object holds a "list" of orders. The outer class holds
 * data, OrderListData holds the list, and OrderItem maps each element's number, picture, text,
 * paid amount, status and time. Status arrives under two keys, status and status_desc. Both are
 * stored as sent, and nothing here maps one to the other.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListResponse extends BaseResponse {
    @SerializedName("data")
    private OrderListData data;

    public OrderListData getData() {
        return data;
    }

    public void setData(OrderListData data) {
        this.data = data;
    }

    /**
     * Holds the list one level below "data"; an absent "list" leaves it null.
     */
    public static class OrderListData {
        @SerializedName("list")
        private List<OrderItem> list;

        public List<OrderItem> getList() {
            return list;
        }

        public void setList(List<OrderItem> list) {
            this.list = list;
        }


        /**
         * Every field is a string, including the paid amount and the time, so no value is checked
         * or parsed when the JSON is read.
         */
        public static class OrderItem {
            //订单号
            @SerializedName("order_num")
            private String orderNum;
            //图片
            @SerializedName("goods_img")
            private String goodsImg;
            //标题
            @SerializedName("title")
            private String title;
            //描述
            @SerializedName("desc")
            private String desc;
            //实付金额
            @SerializedName("fee_actual")
            private String feeActual;
            //订单状态
            @SerializedName("status")
            private String status;

            /**
             * Bound to status_desc and set independently of status; nothing here keeps the two
             * consistent.
             */
            @SerializedName("status_desc")
            private String statusDesc;
            //时间
            @SerializedName("create_time")
            private String createTime;

            public String getCreateTime() {
                return createTime;
            }

            public String getDesc() {
                return desc;
            }

            /**
             * Returned as the raw text, so totals must parse it and cope with null.
             */
            public String getFeeActual() {
                return feeActual;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getOrderNum() {
                return orderNum;
            }

            /**
             * A numeric JSON status is read into its text form, so compare it with string
             * equality.
             */
            public String getStatus() {
                return status;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getTitle() {
                return title;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setFeeActual(String feeActual) {
                this.feeActual = feeActual;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStatusDesc(String statusDesc) {
                this.statusDesc = statusDesc;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }
}
