/*
 * Runs the score mall screens under Robolectric against a test server, then checks what the server
 * and the screens show afterwards. The mall() helper opens the mall and waits until its three
 * coupons and the score are shown. The records() helper taps the record link, opens the screen
 * that link started and picks a tab. The exchange tests read the points before and after,
 * expecting a drop of 200 for coupon row 1 and 150 for goods row 1, then read the newest record.
 * The offline test switches AppRun.offline around each request and calls failed() after each one.
 */
package com.seltefen.homefast.discovery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.seltefen.cat.dialog.LoadingDialog;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.ui.activity.goods.ExchangerRecordActivity;
import com.seltefen.homefast.ui.activity.goods.ScoreMallActivity;
import com.seltefen.homefast.ui.activity.user.AddressActivity;
import com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The score mall's coupons and goods, exchanging points for them, the exchange records. */
public class ScoreMallTest extends DiscoveryCase {

    /**
     * Opens the mall and returns it only once the coupon list has exactly three rows and tvScore
     * is not empty, so callers can tap rows or read the score right away.
     */
    private ScoreMallActivity mall() throws Exception {
        ScoreMallActivity mall = open(ScoreMallActivity.class);
        ListView coupons = mall.findViewById(R.id.listView);
        // Asserting on the wait's result makes a timeout fail here, and not later at a row lookup
        // on a short list.
        assertTrue(AppRun.waitFor(() -> coupons.getCount() == 3 && !text(mall, R.id.tvScore).isEmpty()));
        return mall;
    }

    /**
     * The tab argument is a radio button id of the record screen, such as R.id.rbScoreMallCoupon
     * or R.id.rbScoreMallGoods; the returned activity has that tab clicked.
     */
    private Activity records(Activity mall, int tab) throws Exception {
        mall.findViewById(R.id.tvExchangeRecord).performClick();
        // The started intent is checked to name ExchangerRecordActivity before it is built, so a
        // wrong target fails on the class name.
        Intent next = AppRun.nextStarted(mall);
        assertEquals(ExchangerRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = open(next);
        // the records are in before the tab is tapped
        assertTrue(AppRun.waitFor(() -> !LoadingDialog.dialog.isShowing()));
        records.findViewById(tab).performClick();
        return records;
    }

    @Test
    public void mallShowsPointsCouponsAndGoods() throws Exception {
        signIn(PHONE, PASSWORD);
        ScoreMallActivity mall = mall();
        // The score text must equal the server's points as a plain decimal string, for example
        // 1200 and "1200".
        assertEquals(points() + "", text(mall, R.id.tvScore));
        ListView coupons = mall.findViewById(R.id.listView);
        assertEquals("   满60减10元", text(row(coupons, 1), R.id.tvCouponType));
        // The goods grid loads only after its tab is clicked, so its count is awaited separately.
        mall.findViewById(R.id.rbScoreMallGoods).performClick();
        GridView goods = mall.findViewById(R.id.gridView);
        assertTrue(AppRun.waitFor(() -> goods.getCount() == 3));
        assertEquals("帆布袋", text(row(goods, 1), R.id.tvGoodsName));
        // a goods tile itself opens nothing
        tap(goods, 1);
        // The pause gives a started activity time to appear; the null that follows proves that
        // none was started.
        AppRun.pass(300);
        assertNull(shadowOf(mall).getNextStartedActivity());
    }

    @Test
    public void couponIsExchangedForPointsAndRecorded() throws Exception {
        signIn(PHONE, PASSWORD);
        // Read before the mall opens, so the difference measured later comes from the exchange
        // alone, for example 1000 before and 800 after.
        int before = points();
        ScoreMallActivity mall = mall();
        tap((ListView) mall.findViewById(R.id.listView), 1);
        assertTrue(AppRun.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before - 200, points());
        // The new record is expected in row 0 of the coupon tab.
        ListView list = records(mall, R.id.rbScoreMallCoupon).findViewById(R.id.listView);
        assertEquals("满60减10元", text(row(list, 0), R.id.tvGoodsName));
        assertEquals("-200积分", text(row(list, 0), R.id.tvPoints));
    }

    @Test
    public void signedOutExchangeIsRefused() throws Exception {
        // Not signed in, so only the coupon count is awaited; the score is not.
        ScoreMallActivity mall = open(ScoreMallActivity.class);
        ListView coupons = mall.findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> coupons.getCount() == 3));
        // Clearing the toasts first means an older toast with the same text cannot satisfy the
        // wait.
        ShadowToast.reset();
        tap(coupons, 0);
        assertTrue(AppRun.waitFor(() -> "请先登录！".equals(ShadowToast.getTextOfLatestToast())));
        // the goods' add button asks for a login before an address
        mall.findViewById(R.id.rbScoreMallGoods).performClick();
        GridView goods = mall.findViewById(R.id.gridView);
        assertTrue(AppRun.waitFor(() -> goods.getCount() == 3));
        row(goods, 0).findViewById(R.id.ivAdd).performClick();
        // nextStarted returns the login screen, and the null check then shows that nothing else,
        // such as the address screen, was started as well.
        assertEquals(LoginAndRegisterActivity.class.getName(), AppRun.nextStarted(mall).getComponent().getClassName());
        assertNull(shadowOf(mall).getNextStartedActivity());
    }

    @Test
    public void goodsAreExchangedForPointsToAPickedAddress() throws Exception {
        signIn(PHONE, PASSWORD);
        int before = points();
        ScoreMallActivity mall = mall();
        mall.findViewById(R.id.rbScoreMallGoods).performClick();
        GridView goods = mall.findViewById(R.id.gridView);
        assertTrue(AppRun.waitFor(() -> goods.getCount() == 3));
        row(goods, 1).findViewById(R.id.ivAdd).performClick();
        // The add button on a goods tile starts the address picker, not an exchange.
        Intent pick = AppRun.nextStarted(mall);
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        Activity addresses = open(pick);
        ListView list = addresses.findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> list.getCount() == 1));
        tap(list, 0);
        // Tapping an address finishes the picker at once, before the exchange is confirmed.
        assertTrue(addresses.isFinishing());
        // The mall's own score text is awaited, not points(), so the screen must refresh itself;
        // subtraction binds first, so 800 before gives "650".
        assertTrue(AppRun.waitFor(() -> text(mall, R.id.tvScore).equals(before - 150 + "")));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        ListView shop = records(mall, R.id.rbScoreMallGoods).findViewById(R.id.listView);
        assertEquals("帆布袋", text(row(shop, 0), R.id.tvGoodsName));
        // The record joins the name and the phone with three spaces, and the address with single
        // spaces.
        assertEquals("小军   13800000004", text(row(shop, 0), R.id.tvUserInfo));
        assertEquals("江苏 常州 武进湖塘路9号", text(row(shop, 0), R.id.tvAddress));
    }

    /** The request failed as with no network: the user is told, and nothing keeps spinning. */
    private static void failed(View frame) {
        assertTrue(AppRun.waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
        // Either an open loading dialog or a still-running refresh fails the check; the reset
        // above makes the next failed() call wait for a toast of its own.
        assertFalse(AppRun.loading() || AppRun.refreshing(frame));
    }

    @Test
    public void offlineEveryRequestEndsCleanly() throws Exception {
        signIn(PHONE, PASSWORD);
        ScoreMallActivity mall = mall();
        PtrFrameLayout frame = mall.findViewById(R.id.ptrFrame);
        mall.findViewById(R.id.rbScoreMallGoods).performClick();
        GridView goods = mall.findViewById(R.id.gridView);
        assertTrue(AppRun.waitFor(() -> goods.getCount() == 3));
        row(goods, 1).findViewById(R.id.ivAdd).performClick();
        // The address screen is left open so that its row 0 can be tapped later, once the network
        // is off.
        ListView addresses = open(AppRun.nextStarted(mall)).findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> addresses.getCount() == 1));
        mall.findViewById(R.id.rbScoreMallCoupon).performClick();
        ListView coupons = mall.findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> coupons.getCount() == 3));
        // From here requests fail; each failed(frame) call checks the mall's frame, even when the
        // tap came from the address screen.
        AppRun.offline(true);
        // the goods exchange, the coupon exchange, a pull on the coupons
        tap(addresses, 0);
        failed(frame);
        tap(coupons, 1);
        failed(frame);
        frame.autoRefresh();
        failed(frame);
        // the goods tab tapped before the coupons of a pull are shown gets none of them
        AppRun.offline(false);
        frame.autoRefresh();
        AppRun.answered();
        AppRun.offline(true);
        mall.findViewById(R.id.rbScoreMallGoods).performClick();
        failed(frame);
        // A count of zero shows that neither the coupons from the pull nor older goods ended up in
        // the grid.
        assertEquals(0, goods.getCount());
        frame.autoRefresh();
        failed(frame);
        // the goods tab tapped while no records are in shows goods once a pull brings them
        mall.findViewById(R.id.tvExchangeRecord).performClick();
        Activity records = open(AppRun.nextStarted(mall));
        // Opening the records offline makes their first load fail, with the same toast and no
        // spinner left on.
        failed(frame);
        records.findViewById(R.id.rbScoreMallGoods).performClick();
        AppRun.offline(false);
        // Creates a goods exchange with sid 102 and this address on the server, so the records
        // pull that follows has a row to show.
        call("/Consumer/exchange_shop", "sid", "102", "address", "湖塘路9号");
        ((PtrFrameLayout) records.findViewById(R.id.ptrFrame)).autoRefresh();
        ListView shop = records.findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> shop.getCount() > 0));
        // Row 0 must be the exchange just made, shown with the address that was sent.
        assertEquals("湖塘路9号", text(row(shop, 0), R.id.tvAddress));
    }
}
