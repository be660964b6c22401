package com.rakey.pay;

/**
 * Stand-in for the payment module's (com.rakey.pay) interface to Alipay and WeChat Pay.
 */
public interface IThirdPay {
    void aliPay(String subject, String body, String price, String orderNum, String notifyUrl, OnPayListener listener);

    void weChatPay(String prepayId, OnPayListener listener);
}
