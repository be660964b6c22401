/*
 * Tests the store user's screens, each reached by tapping from StoreHomepageActivity, against the
 * server at Constants.SERVERURL. home signs in as the store, keeps the returned user in store and
 * waits for the homepage's loading dialog to close. tap clicks a view and opens whatever it
 * started, so screens are walked as a user would. count, posts and withdraw call the server
 * directly with store's mid and token, so they need home or signIn first. pay makes a consumer's
 * code payment to the store and confirms it. Tests check toasts, rows built from the adapters, and
 * that loading and refresh end when calls fail.
 */
package com.seltefen.homefast.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seltefen.cat.dialog.LoadingDialog;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.store.ui.FansListActivity;
import com.seltefen.homefast.store.ui.IncomeRecordActivity;
import com.seltefen.homefast.store.ui.MyIncomeActivity;
import com.seltefen.homefast.store.ui.PostSpreadActivity;
import com.seltefen.homefast.store.ui.QRCodeActivity;
import com.seltefen.homefast.store.ui.SpreadActivity;
import com.seltefen.homefast.store.ui.StoreHomepageActivity;
import com.seltefen.homefast.ui.activity.user.MyPurseActivity;
import com.seltefen.homefast.ui.activity.user.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store user's screens, from the store homepage. */
public class StoreTest extends AppTest {

    /**
     * Set by home() or by signIn in a test; count, posts and withdraw read its mid and token.
     */
    private User store;

    /** Each tile of the store homepage opens its screen. */
    @Test
    public void storeHomepageTilesOpenTheirScreens() throws Exception {
        Activity home = home();
        // Read before the clicks, to compare with the income extra that some tiles pass on.
        String income = count().get("income").getAsString();
        // Each row pairs a tile's view id with the screen it must start.
        Object[][] tiles = {{R.id.llPersonInfo, UserInfoActivity.class}, {R.id.llPurse, MyPurseActivity.class},
                {R.id.llIncome, MyIncomeActivity.class}, {R.id.llPost, PostSpreadActivity.class},
                {R.id.llBan, FansListActivity.class}, {R.id.llPushAd, SpreadActivity.class}};
        for (Object[] tile : tiles) {
            // The id sits boxed in the Object table, hence the Integer cast.
            home.findViewById((Integer) tile[0]).performClick();
            Intent next = AppRun.nextStarted(home);
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
            // Only intents that carry an income extra are checked against the server's count.
            if (next.hasExtra("income")) {
                assertEquals(income, next.getStringExtra("income"));
            }
        }
    }

    /** Until the account info is loaded (here a stale login), a tile only tells of the error; the lists and a post end their wait on the refusal. */
    @Test
    public void tilesOnlyTellOfTheErrorWhileTheAccountIsNotLoaded() throws Exception {
        signIn(STORE_PHONE, STORE_PASSWORD);
        post("/Consumer/login", "telphone", STORE_PHONE, "password", STORE_PASSWORD, "t_type", "1"); // a new token elsewhere
        // Built with the now stale token, so the homepage's account request is refused and the
        // login toast shows.
        Activity home = Robolectric.buildActivity(StoreHomepageActivity.class).setup().get();
        assertTrue(toast("请先登录！"));
        home.findViewById(R.id.llIncome).performClick();
        assertTrue(toast("用户信息查询出错，请联系管理员"));
        // With the account not loaded, the income tile starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Both lists are opened directly; each pull frame must stop refreshing once the refusal
        // comes back.
        for (Class<? extends Activity> c : Arrays.asList(IncomeRecordActivity.class, SpreadActivity.class)) {
            View frame = Robolectric.buildActivity(c).setup().get().findViewById(R.id.ptrFrame);
            assertTrue(c.getName(), AppRun.waitFor(() -> !AppRun.refreshing(frame)));
        }
        Activity post = Robolectric.buildActivity(PostSpreadActivity.class).setup().get();
        type(post, R.id.etContent, "全场八折");
        type(post, R.id.etTitle, "新店开业");
        // A 40 by 20 image is picked so that the submit gets past the image check and reaches the
        // server.
        pick(post, image("stale.png", 40, Color.RED));
        post.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppRun.waitFor(() -> !AppRun.loading()));
    }

    /** My income shows the income; its first row opens the income records. */
    @Test
    public void myIncomeShowsTheIncomeAndOpensTheRecords() throws Exception {
        Activity income = tap(home(), R.id.llIncome);
        assertEquals(count().get("income").getAsString(), text(income, R.id.tvGetMoney));
        // The rlCash row opens the income records.
        assertEquals(IncomeRecordActivity.class, tap(income, R.id.rlCash).getClass());
    }

    /** Income records, newest first, ten a page; the next page comes when the list is scrolled to its end. */
    @Test
    public void incomeRecordsArePagedNewestFirst() throws Exception {
        // Eleven payments, 1 plus k/100 formatted to two places, run from 1.01 to 1.11. They fill
        // one page of ten and spill one onto the next.
        for (int k = 1; k <= 11; k++) {
            pay(String.format("%.2f", 1 + k / 100.0));
        }
        Activity records = tap(tap(home(), R.id.llIncome), R.id.rlCash);
        ListView list = records.findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getCount() == 10));
        // Newest first: the last payment, 1.11, heads the list, and row 9 is 1.02.
        assertEquals("+1.11", row(list, 0, R.id.tvAmount));
        assertEquals("小明", row(list, 0, R.id.tvUserName));
        assertEquals("+1.02", row(list, 9, R.id.tvAmount));
        // Offline, scrolling to row 9, the end of the first page, asks for the next page, and the
        // request fails with the network toast.
        AppRun.offline(true);
        list.setSelection(9);
        assertTrue(toast("网络请求失败"));
        AppRun.offline(false);
        // Scrolling away and back to the end asks again, now online.
        list.setSelection(0);
        list.setSelection(9);
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getCount() > 10));
        // The first and oldest payment, 1.01, opens the second page.
        assertEquals("+1.01", row(list, 10, R.id.tvAmount));
    }

    /** Apply for cash from the purse: each field is asked for, the balance is checked, the purse shows the new income. */
    @Test
    public void applyForCashChecksTheFieldsAndTheBalance() throws Exception {
        Activity purse = tap(home(), R.id.llPurse);
        // income is the total takings and free the balance that may be withdrawn; both are read
        // before any request.
        double income = count().get("income").getAsDouble(), free = count().get("withdrawal_amount").getAsDouble();
        Activity cash = tap(purse, R.id.rlCash);
        // Each step is the text to type and the toast that submit must then give. With nothing
        // typed the nickname is asked for, with the nickname the account, with the account the
        // amount. 99999 is over the balance.
        String[][] steps = {{"", "支付宝昵称"}, {"店长", "输入支付宝账号"}, {"shop@example.com", "输入金额"}, {"99999", "可提现余额不足"}};
        // The field for each step; step 0 types nothing, so its 0 is never read.
        int[] fields = {0, R.id.etNickName, R.id.etAccount, R.id.etMoney};
        for (int k = 0; k < steps.length; k++) {
            if (k > 0) {
                type(cash, fields[k], steps[k][0]);
            }
            cash.findViewById(R.id.btnSubmit).performClick();
            assertTrue(steps[k][1], toast(steps[k][1]));
            // Each refused submit leaves the screen open.
            assertFalse(cash.isFinishing());
        }
        // A valid 5 replaces the 99999 in the amount field.
        type(cash, R.id.etMoney, "5");
        cash.findViewById(R.id.btnSubmit).performClick();
        assertTrue(toast("提现申请已提交"));
        assertTrue(cash.isFinishing());
        // The expected purse text is the income less 5, to two places, e.g. 120.5 gives "115.50".
        String now = String.format("%.2f", income - 5);
        assertTrue(AppRun.waitFor(() -> now.equals(text(purse, R.id.tvGetMoney))));
        // The withdrawable balance is down by the same 5.
        assertEquals(free - 5, count().get("withdrawal_amount").getAsDouble(), 0.001);
    }

    /** The apply records list the store's withdrawals, newest first; a pull down loads them again. */
    @Test
    public void applyRecordsListTheWithdrawalsAndReloadOnAPull() throws Exception {
        Activity purse = tap(home(), R.id.llPurse);
        // Two withdrawals of 1 are made at the server before the records open.
        withdraw("first@example.com");
        withdraw("second@example.com");
        Activity records = tap(purse, R.id.rlApplyRecord);
        ListView list = records.findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> "second@example.com".equals(row(list, 0, R.id.tvAccount))));
        assertEquals("first@example.com", row(list, 1, R.id.tvAccount));
        assertEquals("审核中", row(list, 0, R.id.tvStatus));
        // The last row is the oldest record in the server's data.
        assertEquals("2024-03-09 16:00:00", row(list, list.getAdapter().getCount() - 1, R.id.tvApplyTime));
        // A third withdrawal, made while the list is open, shows only after a reload.
        withdraw("third@example.com");
        View frame = records.findViewById(R.id.ptrFrame);
        // A drag down from y 100 to 300, with down, move and up events 50 ms apart, is the
        // 200-pixel pull that starts the refresh.
        int[] ys = {100, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < 3; k++) {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state.
            frame.dispatchTouchEvent(MotionEvent.obtain(0, k * 50, actions[k], 100, ys[k], 0));
        }
        assertTrue(AppRun.waitFor(() -> "third@example.com".equals(row(list, 0, R.id.tvAccount))));
    }

    /** The fans list shows who follows the store, newest first, ten a page; the next page comes when the list is scrolled to its end. */
    @Test
    public void fansListShowsTheFollowers() throws Exception {
        for (int k = 0; k < 10; k++) {
            // 139, seven digits from the clock and the loop digit k make eleven digits, distinct
            // for each of the ten fans in a run.
            String phone = String.format("139%07d%d", System.currentTimeMillis() % 10000000, k);
            post("/Consumer/send_yzm", "telphone", phone);
            // Each fan registers with the code read back from the server for its number.
            JsonObject fan = post("/Consumer/register", "telphone", phone, "verify", server.lastCode(phone), "password", "fan123",
                    "username", "新粉丝" + k).getAsJsonObject("data");
            // Each fan acts with its own mid and token to follow.
            post("/Consumer/fan_add", "mid", fan.get("mid").getAsString(), "token", fan.get("token").getAsString(), "concerned", "1");
        }
        Activity fans = tap(home(), R.id.llBan);
        ListView list = fans.findViewById(R.id.listView);
        // The ten new fans fill the first page.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getCount() == 10));
        // Newest first, so the last one registered, k 9, leads.
        assertEquals("新粉丝9", row(list, 0, R.id.tvUserName));
        list.setSelection(9);
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getCount() > 10));
        // The oldest fan in the server's data ends the list once the second page is in.
        assertEquals("小明", row(list, list.getAdapter().getCount() - 1, R.id.tvUserName));
        assertEquals("2024-03-09 16:00", row(list, list.getAdapter().getCount() - 1, R.id.tvFocusTime));
    }

    /** The receiving QR code reads as the server address with ?id=mid, which the scan takes the id from. */
    @Test
    public void qrCodeReadsAsTheStoreIdThatTheScanTakes() throws Exception {
        // From My income, rlApplyRecord opens the receiving code screen.
        Activity qr = tap(tap(home(), R.id.llIncome), R.id.rlApplyRecord);
        assertEquals(QRCodeActivity.class, qr.getClass());
        assertEquals("收款码", text(qr, R.id.tv_title));
        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
        // ARGB pixels are read row by row for ZXing's luminance source.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns the luminance into black and white, and QRCodeReader decodes the
        // text from it.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        // store was filled by home() above.
        assertEquals(Constants.SERVERURL + "?id=" + store.getMid(), read);
        assertEquals(store.getMid(), read.substring(read.lastIndexOf("?id=") + 4)); // as HomePageFragment reads it
    }

    /** Promote lists the store's own posts; sharing one sends it to the fans as a message. */
    @Test
    public void promoteSendsAPostToTheFans() throws Exception {
        Activity spread = tap(home(), R.id.llPushAd);
        ListView list = spread.findViewById(R.id.listView);
        // At least two of the store's posts must show.
        assertTrue(AppRun.waitFor(() -> list.getAdapter().getCount() >= 2));
        // The server's own list, newest first, gives the title that row 0 must show.
        JsonArray mine = posts();
        assertEquals(mine.get(0).getAsJsonObject().get("find_title").getAsString(), row(list, 0, R.id.tvTitle));
        // A fresh view of row 0 is built from the adapter and its share button clicked.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ivShare).performClick();
        // Counted after the share; the toast must give this many fans.
        int fans = count().get("fan_count").getAsInt();
        assertTrue(toast("已推送给" + fans + "位粉丝"));
        // A second share while offline must fail with the network toast.
        AppRun.offline(true);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ivShare).performClick();
        assertTrue(toast("网络请求失败"));
        AppRun.offline(false);
        // The fixed consumer signs in to read its messages; its newest one must be the shared
        // post, matched by fid.
        JsonObject fan = post("/Consumer/login", "telphone", CONSUMER_PHONE, "password", CONSUMER_PASSWORD, "t_type", "1").getAsJsonObject("data");
        JsonArray messages = post("/Consumer/message_list", "mid", fan.get("mid").getAsString(), "token", fan.get("token").getAsString(),
                "page", "0").getAsJsonArray("data");
        assertEquals(mine.get(0).getAsJsonObject().get("fid").getAsString(), messages.get(0).getAsJsonObject().get("fid").getAsString());
    }

    /** Post a promotion: the add tile shows, content, title and an image are asked for, images are picked, the first image is uploaded, shrunk. */
    @Test
    public void postAPromotionWithPickedImages() throws Exception {
        Activity post = tap(home(), R.id.llPost);
        // The first grid cell starts as the add tile.
        ImageView add = ((GridView) post.findViewById(R.id.gridViewDisplay)).getChildAt(0).findViewById(R.id.ivItem);
        Bitmap tile = BitmapFactory.decodeStream(post.getResources().openRawResource(R.drawable.icon_add_img));
        // Waits until its image is a bitmap with the same pixels as icon_add_img.
        assertTrue(AppRun.waitFor(() -> add.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) add.getDrawable()).getBitmap().sameAs(tile)));
        // Submits after each field in turn, so every missing field is asked for in order.
        post.findViewById(R.id.btnSubmit).performClick();
        assertTrue(toast("请输入发布内容"));
        type(post, R.id.etContent, "全场八折");
        post.findViewById(R.id.btnSubmit).performClick();
        assertTrue(toast("请输入发布标题"));
        type(post, R.id.etTitle, "新店开业");
        post.findViewById(R.id.btnSubmit).performClick();
        assertTrue(toast("请选择图片"));
        // A 2000 by 1000 blue image and a 40 by 20 green one.
        File first = image("first.png", 2000, Color.BLUE), second = image("second.png", 40, Color.GREEN);
        pick(post, first);
        pick(post, second);
        GridView grid = post.findViewById(R.id.gridViewDisplay);
        assertEquals(3, grid.getAdapter().getCount()); // two pictures and the add tile
        post.findViewById(R.id.btnSubmit).performClick();
        assertTrue(toast("发布成功"));
        assertTrue(post.isFinishing());
        JsonObject made = posts().get(0).getAsJsonObject();
        assertEquals("新店开业", made.get("find_title").getAsString());
        assertEquals("全场八折", made.get("message").getAsString());
        // Downloads the uploaded image from IMAGEURL plus the post's img path.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(Constants.IMAGEURL + made.get("img").getAsString()).build())
                .execute().body().bytes();
        Bitmap sent = BitmapFactory.decodeByteArray(served, 0, served.length);
        // 2000 by 1000 is halved once, to 1000 by 500.
        assertEquals(1000, sent.getWidth()); // the picture is halved until its longer side is at most 1280
    }

    /** Offline, each store screen's request ends its loading or refresh and tells of the failure; so does a post whose upload went through. */
    @Test
    public void storeScreensEndTheirRequestsOffline() throws Exception {
        // These screens are opened while online, since home and tap need the server.
        Activity home = home(), purse = tap(home, R.id.llPurse), income = tap(home, R.id.llIncome);
        AppRun.offline(true);
        // Each list is opened offline, and its pull frame must stop refreshing.
        for (Activity list : new Activity[]{tap(home, R.id.llBan), tap(home, R.id.llPushAd), tap(purse, R.id.rlApplyRecord), tap(income, R.id.rlCash)}) {
            assertTrue(list.getLocalClassName(), AppRun.waitFor(() -> !AppRun.refreshing(list.findViewById(R.id.ptrFrame))));
        }
        // A homepage built offline must also end its loading.
        Robolectric.buildActivity(StoreHomepageActivity.class).setup();
        assertTrue(AppRun.waitFor(() -> !AppRun.loading()));
        // The cash and post screens are opened before the fields are typed; their submits then
        // fail offline.
        Activity cash = tap(purse, R.id.rlCash), post = tap(home, R.id.llPost);
        type(cash, R.id.etNickName, "店长");
        type(cash, R.id.etAccount, "shop@example.com");
        type(cash, R.id.etMoney, "1");
        cash.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppRun.waitFor(() -> !AppRun.loading()));
        type(post, R.id.etContent, "全场八折");
        type(post, R.id.etTitle, "新店开业");
        // A small image passes the image check, so the post reaches its upload.
        pick(post, image("offline.png", 40, Color.RED));
        post.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppRun.waitFor(() -> !AppRun.loading()));
        AppRun.offline("find_add"); // the upload goes through, the post does not
        post.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppRun.waitFor(() -> !AppRun.loading()));
        // Eight toasts in all, matching one per failed request: four lists, the homepage, the cash
        // request and two post submits.
        assertEquals(8, ShadowToast.shownToastCount());
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
    }

    // --- helpers

    /** The store user signed in, on the store homepage with its account loaded. */
    private Activity home() throws Exception {
        // The user signIn returns is kept in store for count, posts and withdraw.
        store = signIn(STORE_PHONE, STORE_PASSWORD);
        Activity home = Robolectric.buildActivity(StoreHomepageActivity.class).setup().get();
        // LoadingDialog.dialog is a static field; waiting for it to close lets the account load
        // first.
        AppRun.waitFor(() -> !LoadingDialog.dialog.isShowing());
        return home;
    }

    /** Clicks the view and opens the screen that the click started. */
    private static Activity tap(Activity from, int id) {
        from.findViewById(id).performClick();
        // The 200 ms pass lets the new screen's start-up work settle.
        Activity next = AppRun.open(AppRun.nextStarted(from));
        AppRun.pass(200);
        return next;
    }

    /** Picks the image in the image selector that the add tile opens. */
    private static void pick(Activity post, File image) {
        GridView tiles = post.findViewById(R.id.gridViewDisplay);
        // The last cell is the add tile, which follows any picked images.
        tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.ivItem).performClick();
        Intent intent = shadowOf(post).getNextStartedActivityForResult().intent;
        Activity selector = AppRun.open(intent);
        // The selector's list is the first child of the first child of its content view.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            // Rows are compared as path strings; every matching row is clicked, with no view
            // passed.
            if (image.getPath().equals(list.getAdapter().getItem(k))) {
                list.performItemClick(null, k, k);
            }
        }
        // The selector's result is handed back to the post screen as if the selector had closed.
        shadowOf(post).receiveResult(intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        AppRun.pass(300);
    }

    private static File image(String name, int width, int color) throws Exception {
        // The height is half the width, so width 2000 gives 2000 by 1000. PNG is lossless, so the
        // quality 100 changes nothing.
        Bitmap b = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // Written under external storage; its path is what pick matches in the selector.
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    private void withdraw(String card) throws Exception {
        // A withdrawal of 1 to the given account; store must be set.
        post("/Business/withdrawal", "mid", store.getMid(), "token", store.getToken(), "amount", "1", "pay_card", card, "pay_username", "店长");
    }

    /** The consumer pays the store the amount by its QR code, and the payment is confirmed. */
    private static void pay(String amount) throws Exception {
        JsonObject c = post("/Consumer/login", "telphone", CONSUMER_PHONE, "password", CONSUMER_PASSWORD, "t_type", "1").getAsJsonObject("data");
        // Makes a code order of the amount to payee 1 and takes its order number from data.
        String no = post("/Shop/code_ordernum", "mid", c.get("mid").getAsString(), "token", c.get("token").getAsString(),
                "code_payee", "1", "code_amount", amount).get("data").getAsString();
        // Calling the Alipay callback with the order number confirms it paid, so it reaches the
        // store's income records.
        post("/Pay/code_alipay_callback", "out_trade_no", no);
    }

    /** The store's account counts at the server. */
    private JsonObject count() throws Exception {
        return post("/Consumer/get_count", "mid", store.getMid(), "token", store.getToken()).getAsJsonObject("data");
    }

    /** The store's own promotion posts at the server, newest first. */
    private JsonArray posts() throws Exception {
        // Type 2, page 0: the first page of the store's posts.
        return post("/Consumer/find_list", "mid", store.getMid(), "token", store.getToken(), "type", "2", "page", "0").getAsJsonArray("data");
    }

    /**
     * Callers pass mid and token in the pairs themselves.
     */
    private static JsonObject post(String path, String... pairs) throws Exception {
        return AppRun.post(path, pairs);
    }

    private static boolean toast(String text) {
        // showedToast looks at every toast shown so far, not just the latest, so an earlier
        // matching toast also passes.
        return AppRun.waitFor(() -> ShadowToast.showedToast(text));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text that the list's row at the position shows in the view. */
    private static String row(ListView list, int position, int id) {
        // A fresh row view is built from the adapter, so rows off the screen can be read too.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Leaving the store homepage while it loads closes its loading dialog; opened again, it shows its own. */
    @Test
    public void leavingTheHomepageWhileItLoadsClosesTheDialog() throws Exception {
        store = signIn(STORE_PHONE, STORE_PASSWORD);
        synchronized (server) { // the account's answer waits until the screen is gone
            Robolectric.buildActivity(StoreHomepageActivity.class).setup().pause().stop().destroy();
        }
        // Once the screen is destroyed its loading has ended, though the answer is still held
        // back.
        assertFalse(AppRun.loading());
        // The dialog left by the destroyed screen, kept to compare.
        Dialog left = ShadowDialog.getLatestDialog();
        home();
        // A new homepage must show a dialog of its own, not the old one.
        assertNotSame(left, ShadowDialog.getLatestDialog());
    }
}
