package com.seltefen.homefast.order;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rakey.pay.PayService;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;
import com.seltefen.homefast.R;

import org.junit.After;

import java.util.ArrayList;
import java.util.List;


/** What the cart and order tests share: calls at the server replacement as the stored user, clicks, dialogs. */
public abstract class OrderTestBase extends AppTest {

    /** Only a test sets the payment stand-in to paid, and only for itself. */
    @After
    public void unpaid() {
        PayService.paid = false;
    }

    /** Posts the pairs, with the stored user's mid and token, to the path; the answer. */
    static JsonObject call(String path, String... pairs) throws Exception {
        return AppRun.call(path, pairs);
    }

    /** The answer's data, a list. */
    static List<JsonObject> list(String path) throws Exception {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : call(path).getAsJsonArray("data")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Empties the user's cart, then puts the goods in it (sid, num, sid, num...); the cart lines. */
    static List<JsonObject> cart(String... sidNums) throws Exception {
        for (JsonObject line : list("/Shop/cart")) {
            call("/Shop/cartDel", "orderid", line.get("orderid").getAsString());
        }
        for (int i = 0; i < sidNums.length; i += 2) {
            call("/Shop/cartAdd", "sid", sidNums[i], "num", sidNums[i + 1]);
        }
        return list("/Shop/cart");
    }

    /** A new unpaid order of these goods, paid by WeChat ("1") or Alipay ("2"); its number. */
    static String order(String payType, String... sidNums) throws Exception {
        return call("/Shop/orderNum", "cid", cart(sidNums).toString(), "pay_type", payType, "address", "江苏 常州 新北太湖路1号",
                "receiver", "小明", "telphone", "13800000002", "appointment", "2030-01-01 15:00").get("data").getAsString();
    }

    /** The state of the user's order as listed; "" when it is not (cancelled). */
    static String status(String ordernum) throws Exception {
        for (JsonObject o : list("/Consumer/my_order")) {
            if (o.get("ordernum").getAsString().equals(ordernum)) {
                return o.get("orderstatus").getAsString();
            }
        }
        return "";
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks and lets the click settle (ButterKnife takes one click at a time). */
    static void click(View v) {
        v.performClick();
        AppRun.pass(150);
    }

    /** The open TipDialogFragment's dialog. */
    static Dialog tip(FragmentManager fm) {
        AppRun.waitFor(() -> fm.findFragmentByTag("TipDialogFragment") != null);
        AppRun.pass(150);
        return ((DialogFragment) fm.findFragmentByTag("TipDialogFragment")).getDialog();
    }

    /** Answers the open TipDialogFragment with 确定 (else 取消); its text. */
    static String answerTip(FragmentManager fm, boolean submit) {
        Dialog d = tip(fm);
        String text = text(d.getWindow().getDecorView(), R.id.tvTip);
        click(d.findViewById(submit ? R.id.tvSubmit : R.id.tvCancel));
        return text;
    }

    /** The picker wheels of a dialog, in order. */
    static List<NumberPicker> wheels(Dialog d) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(d.getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void collect(View v, List<NumberPicker> wheels) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), wheels);
        }
    }
}
