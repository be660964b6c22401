package com.rakey.pay;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the payment services behind com.rakey.pay (Alipay, WeChat Pay): nothing is charged
 * and every payment answers unpaid, unless a test sets paid.
 */
public class PayService {
    /** Set only by tests: then every payment answers paid. */
    public static boolean paid = false;

    /** Alipay: answers the listener at once. */
    public static void alipay(OnPayListener listener) {
        answer(listener);
    }

    /**
     * WeChat Pay: sends the app the broadcast "WECHAT_PAY_RESULT" (extras "isSuccess" boolean,
     * "message" String) that the WeChat result brings, then answers the listener.
     */
    public static void weChatPay(Context context, OnPayListener listener) {
        Intent intent = new Intent("WECHAT_PAY_RESULT").setPackage(context.getPackageName());
        intent.putExtra("isSuccess", paid);
        intent.putExtra("message", paid ? "" : "未支付");
        context.sendBroadcast(intent);
        answer(listener);
    }

    private static void answer(OnPayListener listener) {
        if (paid) {
            listener.paySuccess();
        } else {
            listener.payFailed();
        }
    }
}
