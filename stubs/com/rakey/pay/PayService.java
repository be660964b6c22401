package com.rakey.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the payment services behind com.rakey.pay (Alipay, WeChat Pay): nothing is charged
 * and every payment answers unpaid, unless a test sets paid. A paid payment first tells the
 * merchant's server, as the services do, by posting out_trade_no (the order number) to the notify url.
 */
public class PayService {
    /** Set only by tests: then every payment answers paid. */
    public static boolean paid = false;

    /** Alipay: answers the listener (when paid, after the notice to notifyUrl). */
    public static void alipay(String orderNum, String notifyUrl, final OnPayListener listener) {
        notify(orderNum, notifyUrl, new Runnable() {
            @Override
            public void run() {
                answer(listener);
            }
        });
    }

    /**
     * WeChat Pay: sends the app the broadcast "WECHAT_PAY_RESULT" (extras "isSuccess" boolean,
     * "message" String) that the WeChat result brings, then answers the listener. prepay is the
     * merchant server's prepay answer; its data names the order and the notify url.
     */
    public static void weChatPay(final Context context, String prepay, final OnPayListener listener) {
        JsonObject data = paid ? new JsonParser().parse(prepay).getAsJsonObject().getAsJsonObject("data") : null;
        notify(data == null ? null : data.get("ordernum").getAsString(), data == null ? null : data.get("notify_url").getAsString(), new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("WECHAT_PAY_RESULT").setPackage(context.getPackageName());
                intent.putExtra("isSuccess", paid);
                intent.putExtra("message", paid ? "" : "未支付");
                context.sendBroadcast(intent);
                answer(listener);
            }
        });
    }

    /** When paid, posts the notice and then runs the answer on the main thread; else runs it at once. */
    private static void notify(String orderNum, String notifyUrl, final Runnable answer) {
        if (!paid) {
            answer.run();
            return;
        }
        Request request = new Request.Builder().url(notifyUrl).post(new FormBody.Builder().add("out_trade_no", orderNum).build()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                new Handler(Looper.getMainLooper()).post(answer);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                new Handler(Looper.getMainLooper()).post(answer);
            }
        });
    }

    private static void answer(OnPayListener listener) {
        if (paid) {
            listener.paySuccess();
        } else {
            listener.payFailed();
        }
    }
}
