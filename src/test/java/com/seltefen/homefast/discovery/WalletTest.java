/*
 * Checks the wallet screens, which are reached either through an entry of the Me tab in
 * MainActivity (fromMeTab) or by opening MyPurseActivity directly. pull() imitates a finger
 * dragging down on a pull-to-refresh frame by sending raw touch events. The purse tests cover the
 * income text, the screens its buttons start, a blank income that a pull replaces, and offline
 * requests that end with the failure toast and no spinner. The recommended-members test reads two
 * rows, then pulls while offline and checks that the page number and the rows stay unchanged.
 */
package com.seltefen.homefast.discovery;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.store.ui.ApplyCashActivity;
import com.seltefen.homefast.store.ui.IncomeRecordActivity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.user.MyPurseActivity;
import com.seltefen.homefast.ui.activity.user.RecommendedListActivity;
import com.seltefen.homefast.ui.activity.user.UserInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My score, my purse, the points introduction, my recommended members. */
public class WalletTest extends DiscoveryCase {

    /** The screen that the entry of the Me tab opens. */
    private Activity fromMeTab(int entry) throws Exception {
        signIn(PHONE, PASSWORD);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.ibMe).performClick();
        AppRun.settle(); // the counters are in, whatever the points
        // The points are read only after settle, and the Me tab must show the same value before an
        // entry is tapped, so the screen that opens reads loaded data.
        String points = points() + "";
        assertTrue(AppRun.waitFor(() -> text(main, R.id.tvScore).equals(points)));
        main.findViewById(entry).performClick();
        // The entry argument is a view id in the Me tab, such as R.id.llScore or R.id.tvPurse; the
        // activity that entry started is built and returned.
        return open(AppRun.nextStarted(main));
    }

    /** A finger pulling the content down. */
    private static void pull(View frame) {
        // All three events share the down time t and follow 50 ms apart; the finger moves from y
        // 100 to y 400, a 300 px drag down at x 100.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void myScoreOpensFromTheMeTab() throws Exception {
        assertEquals("我的点币", text(fromMeTab(R.id.llScore), R.id.tv_title));
    }

    @Test
    public void purseShowsTheIncomeAndLeadsOn() throws Exception {
        Activity purse = fromMeTab(R.id.tvPurse);
        assertEquals("我的钱包", text(purse, R.id.tv_title));
        // The income is shown with two decimals.
        assertEquals("12.50", text(purse, R.id.tvMoney));
        purse.findViewById(R.id.rlCash).performClick();
        // getNextStartedActivity takes the started intents in order, so the cash screen is checked
        // first and the income record screen second.
        assertEquals(ApplyCashActivity.class.getName(), shadowOf(purse).getNextStartedActivity().getComponent().getClassName());
        purse.findViewById(R.id.btn_right).performClick();
        assertEquals(IncomeRecordActivity.class.getName(), shadowOf(purse).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purseWithoutAnIncomeShowsZeroUntilPulled() throws Exception {
        signIn(PHONE, PASSWORD);
        // as the store's homepage opens it (Starter.startMyPurseActivity)
        Activity purse = open(new Intent(RuntimeEnvironment.getApplication(), MyPurseActivity.class).putExtra("income", "").putExtra("title", "积分"));
        assertEquals("0.00", text(purse, R.id.tvMoney));
        pull(purse.findViewById(R.id.ptrFrame));
        assertTrue(AppRun.waitFor(() -> text(purse, R.id.tvMoney).equals("12.50")));
    }

    @Test
    public void purseOfflineEndsItsWaits() throws Exception {
        signIn(PHONE, PASSWORD);
        // Opened directly with no extras, while still online.
        Activity purse = open(MyPurseActivity.class);
        AppRun.offline(true);
        purse.findViewById(R.id.rlIntroduce).performClick();
        assertTrue(AppRun.waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast())));
        // Checked right after the toast: the introduction request's wait must be over once its
        // failure has been reported.
        assertFalse(AppRun.loading());
        ShadowToast.reset();
        View frame = purse.findViewById(R.id.ptrFrame);
        pull(frame);
        // The refresh must stop on its own; because of the reset at 260, the toast checked next
        // comes from the pull.
        assertTrue(AppRun.waitFor(() -> !AppRun.refreshing(frame)));
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsIntroductionShowsItsImageUntilClosed() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity purse = open(MyPurseActivity.class);
        View overlay = purse.findViewById(R.id.rlIntroduceShow);
        assertFalse(overlay.isShown());
        purse.findViewById(R.id.rlIntroduce).performClick();
        // Built from Constants.IMAGEURL and a fixed path; the wait ends once the image loader's
        // memory cache holds a bitmap for that address.
        String image = Constants.IMAGEURL + "/provision/points.png";
        assertTrue(AppRun.waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(image, ImageLoader.getInstance().getMemoryCache()).isEmpty()));
        // The overlay shows only after the click, and ivCancel hides it again.
        assertTrue(overlay.isShown());
        purse.findViewById(R.id.ivCancel).performClick();
        assertFalse(overlay.isShown());
    }

    @Test
    public void recommendedMembersAreListed() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity info = open(UserInfoActivity.class);
        info.findViewById(R.id.rlFans).performClick();
        Activity fans = open(AppRun.nextStarted(info));
        ListView list = fans.findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> list.getCount() == 2));
        assertEquals("小华", text(row(list, 0), R.id.tvUserName));
        assertEquals("小丽", text(row(list, 1), R.id.tvUserName));
        // The time of row 1 is shown as year-month-day hour:minute.
        assertEquals("2024-03-17 18:26", text(row(list, 1), R.id.tvFocusTime));
        // offline, the pull and the load-more that follows it end and tell so; the page stays
        AppRun.settle();
        AppRun.offline(true);
        View frame = fans.findViewById(R.id.ptrFrame);
        pull(frame);
        // Waiting for exactly two toasts ties the check to both failures, the pull and the
        // load-more.
        assertTrue(AppRun.waitFor(() -> !AppRun.refreshing(frame) && ShadowToast.shownToastCount() == 2));
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        // mPage stays 0 and the two rows remain, so the failed requests neither moved to another
        // page nor cleared the list.
        assertEquals(0, ((RecommendedListActivity) fans).mPage);
        assertEquals(2, list.getCount());
    }
}
