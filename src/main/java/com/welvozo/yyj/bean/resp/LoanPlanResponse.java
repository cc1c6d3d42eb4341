/*
 * Gson binding for a response whose "data" object carries a numeric id and a "plan" object. The
 * plan holds loan and property figures as strings, plus a "pay_log" array of named, dated rate
 * entries. Parsing runs top-down: the outer data field, then LoanPlanData, then LoanPlan, then one
 * LoanPayLogItem for each pay_log element. Nothing is computed here: every figure is stored as the
 * server's text, so any arithmetic on the figures happens in callers.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanPlanResponse extends BaseResponse {

    @SerializedName("data")
    private LoanPlanData data;

    public LoanPlanData getData() {
        return data;
    }

    public void setData(LoanPlanData data) {
        this.data = data;
    }

    public static class LoanPlanData {
        /**
         * Declared as int, unlike the string ids in most of these beans. A missing key or JSON
         * null leaves it at 0, so 0 cannot be told apart from an absent id.
         */
        @SerializedName("id")
        private int id;

        /**
         * Null when "plan" is absent, and every figure is reached through it, so check it first.
         */
        @SerializedName("plan")
        private LoanPlan plan;

        public int getId() {
            return id;
        }

        public LoanPlan getPlan() {
            return plan;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlan(LoanPlan plan) {
            this.plan = plan;
        }

        /**
         * Each figure is a string, so the server's formatting, such as its decimal places, comes
         * through unchanged. A caller doing maths must parse each figure and handle null.
         */
        public static class LoanPlan {

            @SerializedName("first_pro")
            private String firstPro;
            @SerializedName("principal")
            private String principal;
            @SerializedName("room_tax")
            private String roomTax;
            @SerializedName("safe_fee")
            private String safeFee;
            @SerializedName("month_pay")
            private String monthPay;
            @SerializedName("room_total_fee")
            private String roomTotalFee;
            @SerializedName("loan_pro")
            private String loanPro;
            @SerializedName("loan_rate")
            private String loanRate;
            @SerializedName("loan_term")
            private String loanTerm;
            /**
             * Null when "pay_log" is absent and empty for an empty array, so callers must handle
             * both cases.
             */
            @SerializedName("pay_log")
            private List<LoanPayLogItem> payLog;

            public String getFirstPro() {
                return firstPro;
            }

            public String getLoanPro() {
                return loanPro;
            }

            public String getLoanRate() {
                return loanRate;
            }

            public String getLoanTerm() {
                return loanTerm;
            }

            public String getMonthPay() {
                return monthPay;
            }

            /**
             * Returns the parsed list itself, so changes made through it alter this plan.
             */
            public List<LoanPayLogItem> getPayLog() {
                return payLog;
            }

            public String getPrincipal() {
                return principal;
            }

            public String getRoomTax() {
                return roomTax;
            }

            public String getRoomTotalFee() {
                return roomTotalFee;
            }

            public String getSafeFee() {
                return safeFee;
            }

            public void setFirstPro(String firstPro) {
                this.firstPro = firstPro;
            }

            public void setLoanPro(String loanPro) {
                this.loanPro = loanPro;
            }

            public void setLoanRate(String loanRate) {
                this.loanRate = loanRate;
            }

            public void setLoanTerm(String loanTerm) {
                this.loanTerm = loanTerm;
            }

            public void setMonthPay(String monthPay) {
                this.monthPay = monthPay;
            }

            public void setPayLog(List<LoanPayLogItem> payLog) {
                this.payLog = payLog;
            }

            public void setPrincipal(String principal) {
                this.principal = principal;
            }

            public void setRoomTax(String roomTax) {
                this.roomTax = roomTax;
            }

            public void setRoomTotalFee(String roomTotalFee) {
                this.roomTotalFee = roomTotalFee;
            }

            public void setSafeFee(String safeFee) {
                this.safeFee = safeFee;
            }

            /**
             * One element of pay_log, mapping its name, rate and time keys; rate and time stay
             * unparsed strings.
             */
            public static class LoanPayLogItem {
                @SerializedName("name")
                private String name;
                @SerializedName("rate")
                private String rate;
                @SerializedName("time")
                private String time;


                public String getName() {
                    return name;
                }

                public String getRate() {
                    return rate;
                }

                public String getTime() {
                    return time;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }

        }
    }

}
