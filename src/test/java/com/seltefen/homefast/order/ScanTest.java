/*
 * Tests scanning from the home page and paying a merchant an amount on ScanPayActivity.
 * newConsumer registers a fresh consumer, stores it as the app's user and builds MainActivity into
 * main. scan clicks the scan icon, types the text into the capture screen's form, submits it and
 * hands its result back to main; home and started then read the dialogs and the next started
 * screen. The pay helpers sign in the fixed consumer, load the store's details from the server and
 * open the pay screen directly, while income signs in as the store to read its takings.
 */
package com.seltefen.homefast.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rakey.pay.PayService;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.QRCodeUserResult;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.other.ScanPayActivity;
import com.seltefen.homefast.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a QR code from the home page, paying a merchant an amount. */
public class ScanTest extends OrderTestBase {

    /**
     * The server address with ?id=1, the same form as the store's receiving code.
     */
    private static final String STORE_CODE = Constants.SERVERURL + "?id=1";
    /**
     * Set by newConsumer; scan, home and started all need it.
     */
    private FragmentActivity main;

    /** The home page of a new consumer, signed in, who has no recommender yet. */
    private void newConsumer() throws Exception {
        // 137 followed by eight digits from the clock in microseconds. This gives an eleven-digit
        // number that differs between runs, so each test registers a new user.
        String phone = String.format("137%08d", System.nanoTime() / 1000 % 100000000);
        call("/Consumer/send_yzm", "telphone", phone, "type", "1");
        // The code sent to that number is read back from the server for the sign up.
        JsonObject r = call("/Consumer/register", "username", "扫码用户", "password", "pw1234", "verify", server.lastCode(phone),
                "telphone", phone, "role", "1", "t_type", "1");
        // Stored as the app's user before the home page is built, so the page runs as this
        // consumer.
        UserUtils.updateUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(r.get("data"), User.class));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Scans from the home page: the text is what the camera stand-in reads. */
    private void scan(String text) {
        click(main.findViewById(R.id.ivScan));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        Activity capture = AppRun.open(camera.intent);
        // The capture screen's content holds a form whose first child is the text field and whose
        // second is the button that returns the text.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText(text);
        form.getChildAt(1).performClick();
        // The capture screen's result is handed back to the home page as if it had closed.
        shadowOf(main).receiveResult(camera.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        AppRun.pass(150);
    }

    /** Where the home page's dialogs go. */
    private FragmentManager home() {
        // The home page's dialogs are shown through its first fragment's child manager, not the
        // activity's.
        return main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
    }

    private String started() {
        Intent next = AppRun.nextStarted(main);
        // An explicit intent gives its class name. A link meant for another app has no component,
        // so its action is returned.
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void storeCodeOffersTheRecommenderThenPay() throws Exception {
        newConsumer();
        scan(STORE_CODE);
        // Accepting makes the store the recommender, which the toast below confirms.
        assertEquals("是否让ta成为你的推荐人？", answerTip(home(), true));
        Intent pay = AppRun.nextStarted(main);
        assertEquals(ScanPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("推荐人设置成功", ShadowToast.getTextOfLatestToast());
        // The store's details ride to the pay screen in the "user" extra.
        assertEquals("一点到家便利店", ((QRCodeUserResult.QRUserEntity) pay.getParcelableExtra("user")).getUsername());
        // with the recommender set, straight on to pay
        scan(STORE_CODE);
        assertEquals(ScanPayActivity.class.getName(), started());
    }

    @Test
    public void otherScanResults() throws Exception {
        newConsumer();
        // An empty scan is refused at once, while an unknown id needs the server's answer, hence
        // the wait below.
        scan("");
        assertEquals("扫描结果为空", ShadowToast.getTextOfLatestToast());
        scan(Constants.SERVERURL + "?id=999");
        assertTrue(AppRun.waitFor(() -> "未识别的二维码".equals(ShadowToast.getTextOfLatestToast())));
        // The server address without ?id= is opened as a web link.
        scan(Constants.SERVERURL + "/");
        assertEquals(Intent.ACTION_VIEW, started());
        // a consumer's code: declined as recommender, then a notice with the name
        scan(Constants.SERVERURL + "?id=2");
        assertEquals("是否让ta成为你的推荐人？", answerTip(home(), false));
        Dialog notice = tip(home());
        assertEquals("小明", text(notice.getWindow().getDecorView(), R.id.tvTip));
        // The notice has no cancel button.
        assertEquals(View.GONE, notice.findViewById(R.id.tvCancel).getVisibility());
    }

    /**
     * Signs in as the store, replacing the stored user, so callers sign in again before acting as
     * the consumer.
     */
    private double income() throws Exception {
        signIn(STORE_PHONE, STORE_PASSWORD);
        return call("/Consumer/get_count").getAsJsonObject("data").get("income").getAsDouble();
    }

    /** The consumer pays the store the amount by Alipay or WeChat, on the screen that its code opens. */
    private Activity pay(String amount, int way) throws Exception {
        Activity pay = payScreen(amount);
        click(pay.findViewById(way));
        return pay;
    }

    private Activity payScreen(String amount) throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        // is_recommend for fanid 1 answers the store as a QRCodeUserResult, the same entity a scan
        // hands to the pay screen.
        QRCodeUserResult.QRUserEntity store = new Gson().fromJson(call("/Consumer/is_recommend", "fanid", "1"), QRCodeUserResult.class).getData();
        Activity pay = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ScanPayActivity.class).putExtra("user", store));
        ((TextView) pay.findViewById(R.id.etMoney)).setText(amount);
        return pay;
    }

    @Test
    public void payAMerchantAnAmount() throws Exception {
        double before = income();
        // An empty amount is refused and the screen stays open.
        assertFalse(pay("", R.id.ivAliPay).isFinishing());
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        // Set once, so both following payments succeed; the base class's @After sets it back.
        PayService.paid = true;
        Activity ali = pay("12.5", R.id.ivAliPay);
        assertTrue(AppRun.waitFor(() -> ali.isFinishing()));
        // WeChat is asked for 210 fen
        Activity weChat = pay("2.10", R.id.ivWeChatPay);
        assertTrue(AppRun.waitFor(() -> weChat.isFinishing()));
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        // 12.5 plus 2.10 is 14.6 more income; the delta absorbs double rounding.
        assertEquals(before + 14.6, income(), 0.001);
    }

    @Test
    public void refusedOrFailedRequestsEndTheWait() throws Exception {
        // "." is not a valid amount; the wait ending shows that the refusal also stops the
        // loading.
        pay(".", R.id.ivWeChatPay);
        assertTrue(AppRun.waitFor(() -> !AppRun.loading()));
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        // the order is made, then the network fails before the prepay request
        payScreen("1").findViewById(R.id.ivWeChatPay).performClick();
        AppRun.answered();
        AppRun.offline(true);
        assertTrue(AppRun.waitFor(() -> !AppRun.loading() && "网络请求失败".equals(ShadowToast.getTextOfLatestToast())));
        // An Alipay request made while still offline must end its loading too.
        pay("1", R.id.ivAliPay);
        assertTrue(AppRun.waitFor(() -> !AppRun.loading()));
    }

    @Test
    public void textsOtherThanWebLinksAreUnrecognised() throws Exception {
        newConsumer();
        // a link that some app would open, but not a web link
        scan("file:///sdcard/a.apk");
        assertEquals("未识别的二维码", ShadowToast.getTextOfLatestToast());
        // From here Robolectric throws on any start that no activity resolves, so the plain text
        // must not be opened as a link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        scan("一点到家");
        assertEquals("未识别的二维码", ShadowToast.getTextOfLatestToast());
    }
}
