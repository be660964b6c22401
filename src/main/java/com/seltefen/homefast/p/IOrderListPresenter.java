/*
 * Declares the order actions a presenter offers: create an order from cart lines and checkout
 * choices, cancel one order, and load the orders of one type. Every value, amounts included, is
 * passed as a String.
 */
package com.seltefen.homefast.p;

/**
 * Order list actions; each tag travels with its request.
 */
public interface IOrderListPresenter extends BasePresenter {

    void createOrder(String mid, String token, String cidJson,
                     String total, String payType, String address, String receiver,
                     String telphone, String couponId, String couvalue,
                     String appointment, String deliverpay, String tag);

    void cancelOrder(String mid, String token, String orderId, String tag);

    void getOrderList(String mid, String token, String orderType, String tag);
}
