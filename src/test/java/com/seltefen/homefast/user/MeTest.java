/*
 * Checks MeFragment inside MainActivity. Signed out, it shows tvLogin and sends the user row to
 * the login screen. Signed in, it shows the user's name, points and counters, and each row opens
 * its own screen. me() searches the fragment manager for the MeFragment on every lookup. The
 * expected numbers are fetched from /Consumer/get_count with the user's mid and token, then
 * compared with the fragment once its own request lands.
 */
package com.seltefen.homefast.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.fragment.homepage.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Me tab (MeFragment): the stored user or a login entry, the counters of get_count, the screens it opens. */
public class MeTest extends AppTest {

    /**
     * Built inside each test, because two tests sign in before building it and one signs in after.
     */
    private MainActivity main;

    /**
     * Returns null when no MeFragment is attached, and callers then fail on findViewById.
     */
    private View me() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) me().findViewById(id)).getText().toString();
    }

    /** Taps the entry and returns what it started. */
    private Intent open(int id) {
        me().findViewById(id).performClick();
        return AppRun.nextStarted(main);
    }

    @Test
    public void signedOutItOffersTheLoginThenShowsTheUser() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, me().findViewById(R.id.tvLogin).getVisibility());
        assertTrue(open(R.id.llUser).getComponent().getClassName().endsWith(".LoginAndRegisterActivity"));
        User user = signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        main.findViewById(R.id.ibMe).performClick();
        assertEquals(View.GONE, me().findViewById(R.id.tvLogin).getVisibility());
        assertEquals(user.getUsername(), text(R.id.tvUserName));
        // Asks the server directly for the counts the fragment loads, so the test compares against
        // current data rather than fixed numbers.
        JsonObject count = new JsonParser().parse(Accounts.post("/Consumer/get_count", "mid", user.getMid(),
                "token", user.getToken())).getAsJsonObject().getAsJsonObject("data");
        // Polls because tvScore is compared only after the fragment has filled it from its own
        // request.
        assertTrue(AppRun.waitFor(() -> text(R.id.tvScore).equals(count.get("points").getAsString())));
        // Each pair maps a get_count key prefix to a view id name; the key read is the prefix plus
        // _count, so cou becomes cou_count, shown in tvCouponNum.
        String[][] counters = {{"cou", "tvCouponNum"}, {"coll", "tvFavNum"}, {"notpaid", "tvNotPaidNum"}, {"alreadypaid", "tvPaidNum"},
                {"alreadyshipped", "tvShippedNum"}, {"completed", "tvCompletedNum"}, {"refund", "tvRefundNum"}};
        for (String[] c : counters) {
            // getIdentifier turns the id name into its resource value so the table can hold names;
            // an unknown name gives 0.
            int id = main.getResources().getIdentifier(c[1], "id", main.getPackageName());
            assertEquals(c[1], count.get(c[0] + "_count").getAsString(), text(id));
        }
        // the points row opens my points, with the user and the same points
        Activity score = AppRun.open(open(R.id.llScore));
        assertEquals(user.getUsername(), ((TextView) score.findViewById(R.id.tvUserName)).getText().toString());
        assertTrue(AppRun.waitFor(() -> ((TextView) score.findViewById(R.id.tvScore)).getText().toString().equals(count.get("points").getAsString())));
    }

    @Test
    public void itsEntriesOpenTheirScreens() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ibMe).performClick();
        int[] entries = {R.id.llUser, R.id.llScore, R.id.llCoupon, R.id.llFav, R.id.tvPurse, R.id.tvAddress, R.id.tvMessage,
                R.id.tvAccountBinding, R.id.tvSetting};
        String[] screens = {"UserInfo", "MyScore", "Coupon", "FavGoods", "MyPurse", "Address", "Message", "AccountBinding", "Setting"};
        for (int i = 0; i < entries.length; i++) {
            assertTrue(screens[i], open(entries[i]).getComponent().getClassName().endsWith("." + screens[i] + "Activity"));
        }
        int[] orders = {R.id.tvAllOrder, R.id.llNotPaid, R.id.llPaid, R.id.llShipped, R.id.llCompleted, R.id.llRefund};
        // The order rows open OrderListActivity with orderType set to the row's position as a
        // string, from "0" for all orders to "5" for refunds.
        for (int status = 0; status < orders.length; status++) {
            Intent list = open(orders[status]);
            assertTrue(list.getComponent().getClassName().endsWith(".OrderListActivity"));
            assertEquals(String.valueOf(status), list.getStringExtra("orderType"));
        }
    }

    @Test
    public void couponsOfflineEndTheirRefresh() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ibMe).performClick();
        AppRun.settle();
        AppRun.offline(true);
        Activity coupons = AppRun.open(open(R.id.llCoupon));
        View frame = coupons.findViewById(R.id.ptrFrame);
        assertTrue(AppRun.waitFor(() -> !AppRun.refreshing(frame)));
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.loading());
    }
}
