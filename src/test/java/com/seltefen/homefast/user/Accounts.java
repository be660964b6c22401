package com.seltefen.homefast.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.RegisterResult;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.dialog.TipDialogFragment;
import com.seltefen.homefast.utils.UserUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the account tests share: new users at the server replacement, toasts, the tip dialog. */
public final class Accounts {

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));

    /** A phone number nobody has registered yet. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Posts the form (name, value, ...) to the server replacement and returns the reply. */
    public static String post(String path, String... form) throws Exception {
        return AppRun.post(path, form).toString();
    }

    /** What the server replacement serves at the URL. */
    public static byte[] get(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** Registers a new consumer with the code the server sent, as the register screen does. */
    public static User register(String phone, String password) throws Exception {
        post("/Consumer/send_yzm", "telphone", phone, "s_type", "1");
        return new Gson().fromJson(post("/Consumer/register", "username", "yddj" + phone, "password", password,
                "telphone", phone, "verify", AppRun.server().lastCode(phone), "role", "1"), RegisterResult.class).getData();
    }

    /** Registers a new consumer and stores it, as a finished login would. */
    public static User signInNew() throws Exception {
        return UserUtils.updateUser(RuntimeEnvironment.getApplication(), register(newPhone(), "pw123"));
    }

    /** Waits for the toast with the text. */
    public static boolean toast(String text) {
        return AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the tip dialog, taps 确定 (or 取消) and returns the tip it showed. */
    public static String answerTip(FragmentActivity activity, boolean submit) {
        final View[] tip = new View[1];
        AppRun.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TipDialogFragment && f.getView() != null) {
                    tip[0] = f.getView();
                }
            }
            return tip[0] != null;
        });
        tip[0].findViewById(submit ? R.id.tvSubmit : R.id.tvCancel).performClick();
        AppRun.pass(100);
        return ((TextView) tip[0].findViewById(R.id.tvTip)).getText().toString();
    }
}
