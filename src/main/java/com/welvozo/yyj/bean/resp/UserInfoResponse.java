/*
 * Parses a user profile reply: Gson fills UserInfo from data and a nested BankInfo from bank_info,
 * each field by its annotated key. province, city and area come alongside separate _name keys, and
 * is_vip and the is_bind_ fields arrive as strings, so reading them means comparing their text.
 * Some accessors use underscore names that differ from the field names; Gson ignores accessor
 * names and writes the fields directly.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends BaseResponse {
    @SerializedName("data")
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    public static class UserInfo {
        @SerializedName("id") private String id;
        @SerializedName("nickname") private String nickname;
        @SerializedName("phone") private String phone;
        @SerializedName("province") private String province;
        @SerializedName("city") private String city;
        @SerializedName("area") private String area;
        @SerializedName("headimg") private String headimg;
        @SerializedName("province_name") private String provinceName;
        @SerializedName("city_name") private String cityName;
        @SerializedName("area_name") private String areaName;
        @SerializedName("shop_id") private String shopId;
        @SerializedName("shop_name") private String shopName;
        /**
         * is_bind_wechat is a string: a JSON boolean true becomes "true" and a number 1 becomes
         * "1", so checks must match the form the reply uses.
         */
        @SerializedName("is_bind_wechat") private String isBindWechat;

        /**
         * is_vip and vip_name are read independently, and nothing here ties the name to the flag.
         */
        @SerializedName("is_vip") private String isVip;
        @SerializedName("is_bind_shop") private String isBindShop;

        @SerializedName("vip_name") private String vipName;


        /**
         * alipay_number and weixin_number are plain strings with no format check.
         */
        @SerializedName("alipay_number") private String alipayNumber;
        @SerializedName("weixin_number") private String weixinNumber;

        /**
         * A nested object that is null when bank_info is missing or JSON null, so getBank_info()
         * must be checked before reading any bank field.
         */
        @SerializedName("bank_info") private BankInfo bankInfo;


        /**
         * The underscore accessor names do not affect parsing: renaming them affects callers only,
         * while the JSON key stays set by SerializedName.
         */
        public String getAlipay_number() { return alipayNumber; }
        public void setAlipay_number(String alipayNumber) { this.alipayNumber = alipayNumber; }

        public String getArea() { return area; }
        public String getAreaName() { return areaName; }
        public BankInfo getBank_info() { return bankInfo; }
        public void setBank_info(BankInfo bankInfo) { this.bankInfo = bankInfo; }

        public String getCity() { return city; }
        public String getCityName() { return cityName; }
        public String getHeadimg() { return headimg; }
        public String getId() { return id; }
        /**
         * Returned as the raw string, like the other flags.
         */
        public String getIsBindShop() { return isBindShop; }



        public String getIsBindWechat() { return isBindWechat; }
        public String getIsVip() { return isVip; }
        public String getNickname() { return nickname; }
        public String getPhone() { return phone; }
        public String getProvince() { return province; }
        public String getProvinceName() { return provinceName; }
        public String getShopId() { return shopId; }
        public String getShopName() { return shopName; }
        public String getVip_name() { return vipName; }

    /**
     * Despite its indentation, this is a member of UserInfo; it reads and writes the same
     * weixinNumber field that Gson fills from weixin_number.
     */
    public String getWeixin_number() { return weixinNumber; }

    public void setWeixin_number(String weixinNumber) { this.weixinNumber = weixinNumber; }

    public void setArea(String area) { this.area = area; }
        public void setAreaName(String areaName) { this.areaName = areaName; }
        public void setCity(String city) { this.city = city; }
        public void setCityName(String cityName) { this.cityName = cityName; }

        public void setHeadimg(String headimg) { this.headimg = headimg; }

        public void setId(String id) { this.id = id; }
        public void setIsBindShop(String isBindShop) { this.isBindShop = isBindShop; }

        public void setIsBindWechat(String isBindWechat) { this.isBindWechat = isBindWechat; }
        public void setIsVip(String isVip) { this.isVip = isVip; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public void setPhone(String phone) { this.phone = phone; }
        public void setProvince(String province) { this.province = province; }
        public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
        public void setShopId(String shopId) { this.shopId = shopId; }
        public void setShopName(String shopName) { this.shopName = shopName; }
        public void setVip_name(String vipName) { this.vipName = vipName; }

        /**
         * Nested under bank_info with three string fields. A bank_number sent as a JSON number is
         * kept as its digit text, so even a very long one keeps every digit, because Gson never
         * converts it to a numeric type.
         */
        public static class BankInfo {
            @SerializedName("bank_number") private String bankNumber;
            @SerializedName("bank_address") private String bankAddress;
            @SerializedName("bank_name") private String bankName;

            public String getBank_address() { return bankAddress; }
            public void setBank_address(String address) { bankAddress = address; }
            public String getBank_name() { return bankName; }
            public void setBank_name(String name) { bankName = name; }

            /**
             * Returns the raw string, with no masking applied here.
             */
            public String getBank_number() { return bankNumber; }

            public void setBank_number(String number) { bankNumber = number; }
        }
    }


}
