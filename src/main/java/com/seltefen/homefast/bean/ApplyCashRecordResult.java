/*
 * BaseResult whose payload is a list of withdrawal records. Each ApplyRecordEntity holds seven
 * String fields with plain accessors and no logic, so amounts and times stay as text for callers
 * to parse.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class ApplyCashRecordResult extends BaseResult {
    /**
     * Null until set, with no empty-list default, so callers must check for null before iterating.
     */
    private List<ApplyRecordEntity> data;

    public List<ApplyRecordEntity> getData() {
        return data;
    }

    public void setData(List<ApplyRecordEntity> data) {
        this.data = data;
    }

    /**
     * Static nested so that it can be created without an outer ApplyCashRecordResult instance.
     */
    public static class ApplyRecordEntity {

        private String withdrawal_id;
        private String withdrawal_amount;
        private String withdrawal_adtime;
        private String mid;
        /**
         * The status is free text; no allowed values are defined in the shown code.
         */
        private String withdrawal_status;
        private String pay_card;
        private String pay_username;

        public String getWithdrawal_id() {
            return withdrawal_id;
        }

        public void setWithdrawal_id(String withdrawal_id) {
            this.withdrawal_id = withdrawal_id;
        }

        public String getWithdrawal_amount() {
            return withdrawal_amount;
        }

        public void setWithdrawal_amount(String withdrawal_amount) {
            this.withdrawal_amount = withdrawal_amount;
        }

        public String getWithdrawal_adtime() {
            return withdrawal_adtime;
        }

        public void setWithdrawal_adtime(String withdrawal_adtime) {
            this.withdrawal_adtime = withdrawal_adtime;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getWithdrawal_status() {
            return withdrawal_status;
        }

        public void setWithdrawal_status(String withdrawal_status) {
            this.withdrawal_status = withdrawal_status;
        }

        public String getPay_card() {
            return pay_card;
        }

        public void setPay_card(String pay_card) {
            this.pay_card = pay_card;
        }

        public String getPay_username() {
            return pay_username;
        }

        public void setPay_username(String pay_username) {
            this.pay_username = pay_username;
        }
    }
}
