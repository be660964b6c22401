/*
 * Holds one order as parsed from JSON, with its goods lines nested in cid. It is Parcelable, so an
 * order can go to a detail screen whole, lines included. All scalar values, amounts and status
 * alike, are strings, so callers compare text and parse before they calculate.
 */
package com.seltefen.homefast.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An order; orderstatus "1" unpaid .. "6" refunded, cid its goods.
 */
public class OrderEntity implements Parcelable {
    private String orderid;
    private String ordernum;
    /**
     * ordertime and cart_time are raw strings; format them before showing.
     */
    private String ordertime;
    private String cart_time;
    /**
     * total, couvalue and deliverpay stay strings; parse them before adding or subtracting.
     */
    private String total;
    private String couvalue;
    private String deliverpay;
    private String pay_type;
    private String receiver;
    private String address;
    /**
     * Compare the status as text, with "1".equals(status); an int comparison does not compile
     * here.
     */
    private String orderstatus;
    /**
     * Each goods line is a GoodsEntity, so it also carries that class's cart and client-only
     * fields.
     */
    private List<GoodsEntity> cid;

    public String getOrderid() {
        return orderid;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getCart_time() {
        return cart_time;
    }

    public String getTotal() {
        return total;
    }

    public String getCouvalue() {
        return couvalue;
    }

    public String getDeliverpay() {
        return deliverpay;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public List<GoodsEntity> getCid() {
        return cid;
    }

    public OrderEntity() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    // Same order in writeToParcel and the Parcel constructor.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderid);
        dest.writeString(this.ordernum);
        dest.writeString(this.ordertime);
        dest.writeString(this.cart_time);
        dest.writeString(this.total);
        dest.writeString(this.couvalue);
        dest.writeString(this.deliverpay);
        dest.writeString(this.pay_type);
        dest.writeString(this.receiver);
        dest.writeString(this.address);
        dest.writeString(this.orderstatus);
        // A null goods list is written as a -1 length and read back as null.
        dest.writeTypedList(this.cid);
    }

    protected OrderEntity(Parcel in) {
        this.orderid = in.readString();
        this.ordernum = in.readString();
        this.ordertime = in.readString();
        this.cart_time = in.readString();
        this.total = in.readString();
        this.couvalue = in.readString();
        this.deliverpay = in.readString();
        this.pay_type = in.readString();
        this.receiver = in.readString();
        this.address = in.readString();
        this.orderstatus = in.readString();
        // Rebuilds the goods lines through GoodsEntity.CREATOR, which reads each line's own fields
        // in its own order.
        this.cid = in.createTypedArrayList(GoodsEntity.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field to unparcel an order, for example from
     * Intent extras.
     */
    public static final Parcelable.Creator<OrderEntity> CREATOR = new Parcelable.Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel source) {
            return new OrderEntity(source);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };
}
