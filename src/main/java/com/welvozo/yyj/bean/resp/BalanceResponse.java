/*
 * Gson model of the account balance reply: the code and msg from BaseResponse, plus data holding
 * the balance and total revenue. Both amounts are kept as the server's strings.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 账户余额响应
 */
public class BalanceResponse extends BaseResponse {
    @SerializedName("data")
    private AccountBalance data;

    /**
     * Null when the reply carries no data field.
     */
    public AccountBalance getData() {
        return data;
    }

    public static class AccountBalance {
        @SerializedName("balance")
        private String balance;

        @SerializedName("total_revenue")
        private String totalRevenue;

        public String getBalance() {
            return balance;
        }

        public String getTotalRevenue() {
            return totalRevenue;
        }
    }
}
