/*
 * Drives the checkout screen, PayActivity, under Robolectric, with real calls to the server.
 * openPay fills the signed-in user's cart at the server, turns the lines into ticked goods with
 * their total, and opens the screen into the pay field. text, pick and pickTime all act on that
 * field, so openPay has to run first in every test. Each test then picks an address, a time or a
 * coupon, submits, and checks the toasts, the labels and the order as the server lists it. Orders
 * that would stay unpaid are cancelled.
 */
package com.seltefen.homefast.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rakey.pay.PayService;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.AddressEntity;
import com.seltefen.homefast.bean.CouponEntity;
import com.seltefen.homefast.bean.DefaultAddressResult;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.ui.activity.goods.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Checking out and paying, with a picked address and a picked coupon. */
public class PayTest extends OrderTestBase {

    /**
     * The open checkout screen; null until openPay has run.
     */
    private Activity pay;

    /** Checkout of these cart lines (sid, num...), all ticked, as the cart starts it. */
    private void openPay(String... sidNums) throws Exception {
        ArrayList<GoodsEntity> goods = new ArrayList<>();
        double total = 0;
        // Each cart line from the server becomes a GoodsEntity, ticked as the cart would hand it
        // over.
        for (JsonObject line : cart(sidNums)) {
            GoodsEntity g = new Gson().fromJson(line, GoodsEntity.class);
            g.setChoosed(true);
            goods.add(g);
            // Price times count, summed. In the WeChat test one of sid 5 gives 9.5, so two of sid
            // 5 plus one of sid 10 giving 66.0 puts sid 10 at 47.
            total += Double.valueOf(g.getShopprice()) * Integer.valueOf(g.getNum());
        }
        // The total travels as a string made from the double, so 66 reaches the screen as "66.0".
        pay = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("data", total + "").putParcelableArrayListExtra("goodsList", goods));
        // Returns only once the screen has shown a receive time, so later steps meet a loaded
        // screen.
        AppRun.waitFor(() -> text(R.id.tvReceiveTime).length() > 0);
    }

    private String text(int id) {
        return text(pay, id);
    }

    /** Taps the row of the list that the control opens (address or coupon choice) whose item passes. */
    private void pick(int control, java.util.function.Predicate<Object> row) {
        click(pay.findViewById(control));
        // The click starts the choice screen; it is opened from the next started intent, and its
        // list is searched.
        ListView list = AppRun.open(shadowOf(pay).getNextStartedActivity()).findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> list.getChildCount() > 0));
        int at = 0;
        // Scans rows until the predicate passes. The wanted row has to exist, or the index runs
        // past the adapter's end.
        while (!row.test(list.getAdapter().getItem(at))) {
            at++;
        }
        // Position and id are both the found index.
        list.performItemClick(list.getChildAt(at), at, at);
        AppRun.pass(150);
    }

    /** Picks the date (days from today) and the time. */
    private void pickTime(int days, int hour, int minute) {
        click(pay.findViewById(R.id.rlReceiveTime));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Calendar months count from zero, hence the +1; adding days rolls over month and year as
        // the calendar does.
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), hour, minute};
        // i runs across dialogs. Each positive click may bring up the next dialog, whose wheels
        // take the following values. For example, three date wheels take year, month and day, then
        // two time wheels take hour and minute.
        for (int i = 0; i < 5; ) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            for (NumberPicker wheel : wheels(d)) {
                wheel.setValue(values[i++]);
            }
            click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        }
    }

    @Test
    public void payWithAPickedAddressTimeAndCoupon() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        openPay("5", "2", "10", "1");
        assertEquals("小明", text(R.id.tvUserName));
        assertEquals("0元", text(R.id.tvTransferFee));
        // Two of sid 5 and one of sid 10 sum to 66.0.
        assertEquals("66.0", text(R.id.tvTotalMoney));
        pick(R.id.rlAddress, a -> "小红".equals(((AddressEntity) a).getAreceiver()));
        assertEquals("小红", text(R.id.tvUserName));
        assertEquals("江苏 常州 天宁延陵路8号", text(R.id.tvAddress));
        pickTime(0, 23, 30);
        String time = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 23:30";
        assertEquals(time, text(R.id.tvReceiveTime));
        pick(R.id.rlCoupon, c -> "满60减10元".equals(((CouponEntity) c).getCouname()));
        assertEquals("-10.0", text(R.id.tvCouponValue));
        // 66.0 less the coupon's 10 gives 56.0.
        assertEquals("56.0", text(R.id.tvTotalMoney));

        click(pay.findViewById(R.id.btnSubmit));
        assertTrue(AppRun.waitFor(() -> pay.isFinishing()));
        // The newest order lists first, so this is the one just submitted.
        JsonObject order = list("/Consumer/my_order").get(0);
        // Cancelled before the checks, so a failing assertion still leaves no open order behind;
        // the checks read the copy fetched above.
        call("/Shop/order_cancel", "ordernum", order.get("ordernum").getAsString());
        // Without a paid payment the order stays at "1"; the WeChat test sees "2" once paid.
        assertEquals("1", order.get("orderstatus").getAsString());
        assertEquals("小红", order.get("receiver").getAsString());
        assertEquals("56.00", order.get("total").getAsString());
        assertEquals("10.00", order.get("couvalue").getAsString());
        // cart_time is in seconds: the picked time, parsed in the default zone, divided by 1000.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000, order.get("cart_time").getAsLong());
        // A submitted order empties the cart.
        assertTrue(list("/Shop/cart").isEmpty());
    }

    @Test
    public void weChatPaymentReachesTheServer() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        openPay("5", "1");
        assertEquals("9.5", text(R.id.tvTotalMoney));
        click(pay.findViewById(R.id.cbWeChatPayType));
        // Set after ticking WeChat and before submitting; the base class's @After sets it back.
        PayService.paid = true;
        click(pay.findViewById(R.id.btnSubmit));
        assertTrue(AppRun.waitFor(() -> pay.isFinishing() && "支付成功!".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject order = list("/Consumer/my_order").get(0);
        assertEquals("2", order.get("orderstatus").getAsString());
        assertEquals("1", order.get("pay_type").getAsString());
        assertEquals("9.50", order.get("total").getAsString());
    }

    @Test
    public void checksBeforeOrdering() throws Exception {
        // The store account is used here because it has no address to ship to, as the toast shows.
        signIn(STORE_PHONE, STORE_PASSWORD);
        openPay("5", "1");
        click(pay.findViewById(R.id.btnSubmit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // With no arguments cart only empties the store user's cart, so its line does not linger.
        cart();

        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        openPay("1", "3", "5", "1");
        // Three days ahead is beyond the two-day range, so the pick is refused and the time is
        // left empty.
        pickTime(3, 12, 0);
        assertEquals("下单时间范围为当前时间往后两天内!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tvReceiveTime));
        click(pay.findViewById(R.id.btnSubmit));
        assertEquals("请选择收货时间", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // seckill goods (sid 1) don't count towards a coupon's minimum
        pick(R.id.rlCoupon, c -> "满30减5元".equals(((CouponEntity) c).getCouname()));
        assertEquals("此优惠券商品满30.0元可用\n不与秒杀活动叠加使用", ShadowToast.getTextOfLatestToast());
        assertTrue(text(R.id.tvCouponValue).startsWith("使用优惠券"));
        // a store without opening hours takes any hour
        Field hours = PayActivity.class.getDeclaredField("defaultAddress");
        // The private field is opened by reflection; both setters change the object the screen
        // itself holds.
        hours.setAccessible(true);
        ((DefaultAddressResult.DefaultAddress) hours.get(pay)).setReceipt_begin("");
        ((DefaultAddressResult.DefaultAddress) hours.get(pay)).setReceipt_end("");
        // With the hours cleared, 23:30 tomorrow is taken.
        pickTime(1, 23, 30);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 23:30", text(R.id.tvReceiveTime));
    }

    @Test
    public void failedCallsEndTheWait() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        openPay("3", "2");
        // Two of sid 3 come to 37.6, which the prepay form must carry as 3760 fen.
        assertEquals("37.6", text(R.id.tvTotalMoney));
        click(pay.findViewById(R.id.cbWeChatPayType));
        // Offline from the start, so the order call itself fails.
        AppRun.offline(true);
        click(pay.findViewById(R.id.btnSubmit));
        assertTrue(AppRun.waitFor(() -> !AppRun.loading()));
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        // the order is made, then WeChat's prepay call, for the total in fen, fails
        AppRun.offline("getWxPrepayid");
        // Reset so the wait below sees a fresh toast, not the one left from the first failure.
        ShadowToast.reset();
        click(pay.findViewById(R.id.btnSubmit));
        assertTrue(AppRun.waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()) && !AppRun.loading()));
        assertFalse(pay.isFinishing());
        // The first cut form must hold price=3760 as a whole word, that is 37.6 times 100.
        assertTrue(AppRun.cutForms.get(0).matches(".*\\bprice=3760\\b.*"));
        // The order made on the second submit is cancelled.
        call("/Shop/order_cancel", "ordernum", list("/Consumer/my_order").get(0).get("ordernum").getAsString());
        // a closed pay screen leaves the bus
        Activity closed = Robolectric.buildActivity(PayActivity.class, pay.getIntent()).setup().destroy().get();
        // The bus's private subscriber list, read by reflection, must no longer hold the destroyed
        // screen.
        Field bus = EventBus.class.getDeclaredField("subscribers");
        bus.setAccessible(true);
        assertFalse(((List<?>) bus.get(EventBus.getDefault())).contains(closed));
    }
}
