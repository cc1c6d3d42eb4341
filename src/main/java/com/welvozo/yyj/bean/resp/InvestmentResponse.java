/*
 * Parses an investment reply into a three-level tree: InvestmentData under data holds an int id
 * and an InvestmentInfo under inve. InvestmentInfo in turn holds top-level figures plus one
 * FullPlan under full_pay and one LoanPlan under loan_pay. FullPlan and LoanPlan declare the same
 * thirteen JSON keys, so a figure can be read from either plan through getters of the same name.
 * Every figure is a String as sent, and nothing here adds, rounds or checks the values. A caller
 * comparing the two plans must therefore parse each field first, and any level can be null when
 * its key is missing.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 房源投资数据响应
 */
public class InvestmentResponse extends BaseResponse {

    /**
     * Null when the reply has no data object. For
     * {"data":{"id":5,"inve":{"full_pay":{"total_pay":"100"}}}},
     * getData().getInve().getFullPay().getTotalPay() gives "100", while getLoanPay() stays null.
     */
    @SerializedName("data")
    private InvestmentData data;

    public InvestmentData getData() {
        return data;
    }

    public void setData(InvestmentData data) {
        this.data = data;
    }

    /**
     * 投资数据主体
     */
    public static class InvestmentData {
        /**
         * id is a primitive int. A missing or JSON null id leaves it 0, and Gson still reads a
         * quoted number such as "12" as 12. A non-numeric string, or a number beyond the int
         * range, makes parsing of the whole reply fail.
         */
        @SerializedName("id")
        private int id;
        /**
         * Filled from the key inve; without it getInve() returns null, and neither plan can be
         * reached.
         */
        @SerializedName("inve")
        private InvestmentInfo inve;

        /**
         * Returns 0 both for a real id of 0 and for a reply that left id out, so 0 cannot tell the
         * two cases apart.
         */
        public int getId() {
            return id;
        }

        public InvestmentInfo getInve() {
            return inve;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInve(InvestmentInfo inve) {
            this.inve = inve;
        }

        /**
         * 投资信息
         */
        public static class InvestmentInfo {
            /**
             * first_pro, near_year and rate_year_zu sit at this level, outside both plans; neither
             * FullPlan nor LoanPlan has a field for them.
             */
            @SerializedName("first_pro")
            private String firstPro;
            @SerializedName("near_year")
            private String nearYear;
            @SerializedName("rate_year_zu")
            private String rateYearZu;
            /**
             * full_pay and loan_pay are parsed independently: a reply may carry one, both or
             * neither, and a missing one leaves its getter returning null.
             */
            @SerializedName("full_pay")
            private FullPlan fullPay;
            @SerializedName("loan_pay")
            private LoanPlan loanPay;

            public String getFirstPro() {
                return firstPro;
            }

            public FullPlan getFullPay() {
                return fullPay;
            }

            public LoanPlan getLoanPay() {
                return loanPay;
            }

            public String getNearYear() {
                return nearYear;
            }

            public String getRateYearZu() {
                return rateYearZu;
            }

            public void setFirstPro(String firstPro) {
                this.firstPro = firstPro;
            }

            public void setFullPay(FullPlan fullPay) {
                this.fullPay = fullPay;
            }

            public void setLoanPay(LoanPlan loanPay) {
                this.loanPay = loanPay;
            }

            public void setNearYear(String nearYear) {
                this.nearYear = nearYear;
            }

            public void setRateYearZu(String rateYearZu) {
                this.rateYearZu = rateYearZu;
            }

            /**
             * 全款方案
             */
            public static class FullPlan {
                /**
                 * Every field is a String exactly as sent: a numeric JSON value such as 1200.5 is
                 * kept as "1200.5", and a JSON boolean becomes "true" or "false".
                 */
                @SerializedName("total_pay")
                private String totalPay;
                @SerializedName("year_profit")
                private String yearProfit;
                @SerializedName("deposit")
                private String deposit;
                @SerializedName("first_fee")
                private String firstFee;
                @SerializedName("end_fee")
                private String endFee;
                @SerializedName("transfer_fee")
                private String transferFee;
                @SerializedName("fund")
                private String fund;
                @SerializedName("mount_fee")
                private String mountFee;
                @SerializedName("manage_fee")
                private String manageFee;
                /**
                 * year_total_pay and total_pay are separate keys; nothing here derives one from
                 * the other or checks that they agree.
                 */
                @SerializedName("year_total_pay")
                private String yearTotalPay;
                @SerializedName("increment")
                private String increment;
                @SerializedName("rate")
                private String rate;
                /**
                 * end_total_fee is read as sent; it is not summed from end_fee or the other fees.
                 */
                @SerializedName("end_total_fee")
                private String endTotalFee;

                /**
                 * Changing a key here needs the matching change in LoanPlan, whose thirteen fields
                 * and accessors mirror these one for one.
                 */
                public String getDeposit() {
                    return deposit;
                }

                public String getEndFee() {
                    return endFee;
                }

                public String getEndTotalFee() {
                    return endTotalFee;
                }

                public String getFirstFee() {
                    return firstFee;
                }

                public String getFund() {
                    return fund;
                }

                public String getIncrement() {
                    return increment;
                }

                public String getManageFee() {
                    return manageFee;
                }

                public String getMountFee() {
                    return mountFee;
                }

                /**
                 * rate is returned as the string sent, with no unit or scaling applied here, so
                 * "5" and "0.05" are both stored unchanged.
                 */
                public String getRate() {
                    return rate;
                }

                public String getTotalPay() {
                    return totalPay;
                }

                public String getTransferFee() {
                    return transferFee;
                }

                public String getYearProfit() {
                    return yearProfit;
                }

                public String getYearTotalPay() {
                    return yearTotalPay;
                }

                /**
                 * Each setter replaces a single field and leaves the others as they are, so a plan
                 * built by hand holds null in every field not set.
                 */
                public void setDeposit(String deposit) {
                    this.deposit = deposit;
                }

                public void setEndFee(String endFee) {
                    this.endFee = endFee;
                }

                public void setEndTotalFee(String endTotalFee) {
                    this.endTotalFee = endTotalFee;
                }

                public void setFirstFee(String firstFee) {
                    this.firstFee = firstFee;
                }

                public void setFund(String fund) {
                    this.fund = fund;
                }

                public void setIncrement(String increment) {
                    this.increment = increment;
                }

                public void setManageFee(String manageFee) {
                    this.manageFee = manageFee;
                }

                public void setMountFee(String mountFee) {
                    this.mountFee = mountFee;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setTotalPay(String totalPay) {
                    this.totalPay = totalPay;
                }

                public void setTransferFee(String transferFee) {
                    this.transferFee = transferFee;
                }

                public void setYearProfit(String yearProfit) {
                    this.yearProfit = yearProfit;
                }

                public void setYearTotalPay(String yearTotalPay) {
                    this.yearTotalPay = yearTotalPay;
                }
            }

            /**
             * 贷款方案
             */
            public static class LoanPlan {
                /**
                 * Declares the same thirteen keys as FullPlan, each a String; Gson fills this
                 * object only from loan_pay, so its values come from that key alone.
                 */
                @SerializedName("total_pay")
                private String totalPay;
                @SerializedName("year_profit")
                private String yearProfit;
                /**
                 * deposit, first_fee and end_fee here are the loan plan's own values and may
                 * differ from the same keys under full_pay.
                 */
                @SerializedName("deposit")
                private String deposit;
                @SerializedName("first_fee")
                private String firstFee;
                @SerializedName("end_fee")
                private String endFee;
                @SerializedName("transfer_fee")
                private String transferFee;
                @SerializedName("fund")
                private String fund;
                @SerializedName("mount_fee")
                private String mountFee;
                @SerializedName("manage_fee")
                private String manageFee;
                /**
                 * year_total_pay is stored as text, so comparing it with FullPlan's year_total_pay
                 * needs both parsed, since string order puts "900" after "1200".
                 */
                @SerializedName("year_total_pay")
                private String yearTotalPay;
                @SerializedName("increment")
                private String increment;
                @SerializedName("rate")
                private String rate;
                /**
                 * Null when loan_pay omits end_total_fee, even if the other twelve keys are
                 * present.
                 */
                @SerializedName("end_total_fee")
                private String endTotalFee;

                public String getDeposit() {
                    return deposit;
                }

                public String getEndFee() {
                    return endFee;
                }

                public String getEndTotalFee() {
                    return endTotalFee;
                }

                public String getFirstFee() {
                    return firstFee;
                }

                public String getFund() {
                    return fund;
                }

                public String getIncrement() {
                    return increment;
                }

                public String getManageFee() {
                    return manageFee;
                }

                public String getMountFee() {
                    return mountFee;
                }

                /**
                 * Returned as received; a JSON number such as 4.9 comes back as "4.9".
                 */
                public String getRate() {
                    return rate;
                }

                public String getTotalPay() {
                    return totalPay;
                }

                public String getTransferFee() {
                    return transferFee;
                }

                public String getYearProfit() {
                    return yearProfit;
                }

                public String getYearTotalPay() {
                    return yearTotalPay;
                }

                /**
                 * Each setter only assigns its field, and nothing recalculates totals, so setting
                 * deposit leaves total_pay unchanged.
                 */
                public void setDeposit(String deposit) {
                    this.deposit = deposit;
                }

                public void setEndFee(String endFee) {
                    this.endFee = endFee;
                }

                public void setEndTotalFee(String endTotalFee) {
                    this.endTotalFee = endTotalFee;
                }

                public void setFirstFee(String firstFee) {
                    this.firstFee = firstFee;
                }

                public void setFund(String fund) {
                    this.fund = fund;
                }

                public void setIncrement(String increment) {
                    this.increment = increment;
                }

                public void setManageFee(String manageFee) {
                    this.manageFee = manageFee;
                }

                public void setMountFee(String mountFee) {
                    this.mountFee = mountFee;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public void setTotalPay(String totalPay) {
                    this.totalPay = totalPay;
                }

                public void setTransferFee(String transferFee) {
                    this.transferFee = transferFee;
                }

                public void setYearProfit(String yearProfit) {
                    this.yearProfit = yearProfit;
                }

                public void setYearTotalPay(String yearTotalPay) {
                    this.yearTotalPay = yearTotalPay;
                }
            }
        }
    }
}
