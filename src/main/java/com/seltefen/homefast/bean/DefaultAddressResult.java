/*
 * Wraps one address record under data on top of whatever BaseResult carries, with DefaultAddress
 * as a flat holder of strings and ints. Getters hand back stored values unchanged except
 * getAddress and getAdetail, which turn null or zero-length text into an empty string. Those two
 * can be concatenated or shown without a null check, while every other String getter may return
 * null.
 */
package com.seltefen.homefast.bean;

import android.text.TextUtils;

public class DefaultAddressResult extends BaseResult {

    /**
     * Null until set, so callers reading getData().getAddress() need to check getData() first.
     */
    private DefaultAddress data;

    public DefaultAddress getData() {
        return data;
    }

    public void setData(DefaultAddress data) {
        this.data = data;
    }

    /**
     * Setters store values as given with no checks; the int fields astatus and aid read 0 when
     * never set, which cannot be told apart from a real 0.
     */
    public static class DefaultAddress {

        private String mid;
        private String address;
        private String adetail;
        private int astatus;
        private String atelphone;
        private String areceiver;
        /**
         * Coordinates and amounts are kept as text, so any arithmetic or map use needs a parse
         * step, and a null or non-numeric string must be handled at that step.
         */
        private String alongitude;
        private String alatitude;
        private String deliver_amount;
        private String freight_amount;
        private int aid;
        private String receipt_begin;
        private String receipt_end;

        public String getReceipt_begin() {
            return receipt_begin;
        }

        public void setReceipt_begin(String receipt_begin) {
            this.receipt_begin = receipt_begin;
        }

        public String getReceipt_end() {
            return receipt_end;
        }

        public void setReceipt_end(String receipt_end) {
            this.receipt_end = receipt_end;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getAddress() {
            // TextUtils.isEmpty is true for both null and "", so a null address comes back as ""
            // and a value like "A" comes back unchanged.
            return TextUtils.isEmpty(address) ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdetail() {
            return TextUtils.isEmpty(adetail) ? "" : adetail;
        }

        public void setAdetail(String adetail) {
            this.adetail = adetail;
        }

        public int getAstatus() {
            return astatus;
        }

        public void setAstatus(int astatus) {
            this.astatus = astatus;
        }

        public String getAtelphone() {
            return atelphone;
        }

        public void setAtelphone(String atelphone) {
            this.atelphone = atelphone;
        }

        public String getAreceiver() {
            return areceiver;
        }

        public void setAreceiver(String areceiver) {
            this.areceiver = areceiver;
        }

        public String getAlongitude() {
            return alongitude;
        }

        public void setAlongitude(String alongitude) {
            this.alongitude = alongitude;
        }

        public String getAlatitude() {
            return alatitude;
        }

        public void setAlatitude(String alatitude) {
            this.alatitude = alatitude;
        }

        public String getDeliver_amount() {
            return deliver_amount;
        }

        public void setDeliver_amount(String deliver_amount) {
            this.deliver_amount = deliver_amount;
        }

        public String getFreight_amount() {
            return freight_amount;
        }

        public void setFreight_amount(String freight_amount) {
            this.freight_amount = freight_amount;
        }
    }
}
