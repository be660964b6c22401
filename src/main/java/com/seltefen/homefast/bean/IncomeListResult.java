/*
 * Carries a list of IncomeRecordEntity records under data, each with three int ids, an amount and
 * a time kept as text, and a username.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class IncomeListResult extends BaseResult {

    private List<IncomeRecordEntity> data;

    public List<IncomeRecordEntity> getData() {
        return data;
    }

    public void setData(List<IncomeRecordEntity> data) {
        this.data = data;
    }

    public static class IncomeRecordEntity {

        /**
         * The int ids read 0 when never set; a caller cannot tell an absent id from a real 0.
         */
        private int income_id;
        private int income_mid;
        private int income_busid;
        /**
         * income_amount stays a String, so totalling records means parsing each one and handling a
         * null or non-numeric amount there; summing "1.50" and "2.25" gives 3.75 only after both
         * are parsed.
         */
        private String income_amount;
        private String income_time;
        private String username;

        public int getIncome_id() {
            return income_id;
        }

        public void setIncome_id(int income_id) {
            this.income_id = income_id;
        }

        public int getIncome_mid() {
            return income_mid;
        }

        public void setIncome_mid(int income_mid) {
            this.income_mid = income_mid;
        }

        public int getIncome_busid() {
            return income_busid;
        }

        public void setIncome_busid(int income_busid) {
            this.income_busid = income_busid;
        }

        public String getIncome_amount() {
            return income_amount;
        }

        public void setIncome_amount(String income_amount) {
            this.income_amount = income_amount;
        }

        public String getIncome_time() {
            return income_time;
        }

        public void setIncome_time(String income_time) {
            this.income_time = income_time;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
