package com.seltefen.homefast.m.impl;

import android.app.Activity;

import com.rakey.pay.IThirdPay;
import com.rakey.pay.OnPayListener;
import com.rakey.pay.PayService;

/**
 * Hands payments to the payment services. Alipay answers the listener; WeChat also sends the
 * "WECHAT_PAY_RESULT" broadcast that the paying screens listen for. A paid payment reaches the
 * server through the notify url (Alipay) or the one in the prepay answer (WeChat).
 */
public class ThirdPayImpl implements IThirdPay {

    private Activity activity;

    public ThirdPayImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void aliPay(String subject, String body, String price, String orderNum, String notifyUrl, OnPayListener listener) {
        PayService.alipay(orderNum, notifyUrl, listener);
    }

    @Override
    public void weChatPay(String prepayId, OnPayListener listener) {
        PayService.weChatPay(activity, prepayId, listener);
    }
}
