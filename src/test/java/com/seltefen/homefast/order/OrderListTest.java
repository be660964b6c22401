/*
 * Tests the order list screen: filtering by state, an order's detail, and the cancel, pay, refund
 * and receive actions with their confirmations. open starts OrderListActivity with orderType and
 * title extras and waits until each given order number appears as a group. group, order and bar
 * then find an order's group, its entity and the row holding its buttons. act taps a button,
 * confirms through answerTip and waits until status reports the new state. Each test creates its
 * orders with order, and moves them to shipped or paid first through server.ship and the alipay
 * callback.
 */
package com.seltefen.homefast.order;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.rakey.pay.PayService;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.OrderEntity;
import com.seltefen.homefast.ui.activity.order.OrderListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Orders by state, an order's detail, cancel, pay, confirm receipt, refund. */
public class OrderListTest extends OrderTestBase {

    /**
     * Set by open; every helper reads the current screen's list, so a second open switches them
     * all to the new screen.
     */
    private FragmentActivity screen;
    private ExpandableListView list;

    /** The order list of that state, as the Me tab opens it, once it shows these orders. */
    private void open(String type, String title, String... ordernums) {
        screen = (FragmentActivity) AppRun.open(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                .putExtra("orderType", type).putExtra("title", title));
        list = screen.findViewById(R.id.expandableListView);
        for (String ordernum : ordernums) {
            // Each order number is waited for separately, so the list may show them in any order.
            assertTrue(AppRun.waitFor(() -> group(ordernum) >= 0));
        }
    }

    private int group(String ordernum) {
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            // Returns -1 when the order is absent; callers test for presence with >= 0.
            if (order(g).getOrdernum().equals(ordernum)) {
                return g;
            }
        }
        return -1;
    }

    private OrderEntity order(int g) {
        return (OrderEntity) list.getExpandableListAdapter().getGroup(g);
    }

    /** The row of the order's last goods, with its buttons, scrolled into view. */
    private View bar(String ordernum) {
        int g = group(ordernum);
        // The group's last child is the goods row carrying the buttons; with three goods that is
        // child 2, packed and mapped to its flat position in the list.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, order(g).getCid().size() - 1));
        list.setSelection(flat);
        AppRun.pass(100);
        // After the selection scrolls the row in and 100 ms pass for layout, the view index is the
        // flat position minus the first visible one.
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private boolean shown(String ordernum, int button) {
        return bar(ordernum).findViewById(button).getVisibility() == View.VISIBLE;
    }

    /** Clicks the order's button, answers the confirmation and waits for the order's new state; the question. */
    private String act(String ordernum, int button, String state) throws Exception {
        click(bar(ordernum).findViewById(button));
        // answerTip confirms the dialog and returns its question, which callers assert.
        String tip = answerTip(screen.getSupportFragmentManager(), true);
        // The state is compared as text; after a cancel, the empty string is what the order must
        // report.
        assertTrue(AppRun.waitFor(() -> state.equals(status(ordernum))));
        return tip;
    }

    @Test
    public void ordersByStateAndADetail() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        // unpaid is created last, so it is the newest order, shown at the top below.
        String shipped = order("2", "16", "1"), unpaid = order("1", "3", "1", "5", "2");
        server.ship(shipped);
        open("1", "待付款", unpaid);
        assertEquals("待付款", text(screen, R.id.tv_title));
        // Every group on the 待付款 list must have order status 1.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            assertEquals("1", order(g).getOrderstatus());
        }
        assertTrue(shown(unpaid, R.id.btnCancelOrder) && shown(unpaid, R.id.btnPayOrder) && !shown(unpaid, R.id.btnReceiveOrder));
        // 28.80 is the amount actually paid, which the detail below also shows, with 6.00 of it
        // freight.
        assertEquals("¥  28.80", text(bar(unpaid), R.id.tvTotal));

        open("0", "全部订单", shipped, unpaid);
        assertTrue(shown(shipped, R.id.btnReceiveOrder) && !shown(shipped, R.id.btnPayOrder));
        // a tap on the newest order shows its detail
        list.setSelection(0);
        AppRun.pass(100);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The detail appears inside the same screen; once tvStatus exists, 300 ms more let its
        // fields be bound.
        assertTrue(AppRun.waitFor(() -> screen.findViewById(R.id.tvStatus) != null));
        AppRun.pass(300);
        assertEquals("订单号:    " + unpaid, text(screen, R.id.tvOrderNum));
        assertEquals("未支付", text(screen, R.id.tvStatus));
        assertEquals("微信支付", text(screen, R.id.tvPayType));
        assertEquals("¥  6.00", text(screen, R.id.tvFreight));
        assertEquals("¥  28.80", text(screen, R.id.tvActuallyPayValue));
        assertEquals("2030-01-01 15:00:00", text(screen, R.id.tvSendTime));
        assertEquals("姓名：小明\n地址：江苏 常州 新北太湖路1号", text(screen, R.id.tvAddress));
    }

    @Test
    public void cancelAndPayPendingOrders() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        String ali = order("2", "15", "1"), weChat = order("1", "6", "1"), cancel = order("2", "5", "1");
        open("0", "全部订单", ali, weChat, cancel);
        // A cancelled order must report the empty state.
        assertEquals("确定取消订单？", act(cancel, R.id.btnCancelOrder, ""));

        // unpaid: the order stays pending
        assertEquals("确定支付？", act(weChat, R.id.btnPayOrder, "1"));
        assertTrue(AppRun.waitFor(() -> "支付失败,未支付".equals(ShadowToast.getTextOfLatestToast())));
        // The static flag makes the following payments succeed, so both orders move to state 2.
        PayService.paid = true;
        act(weChat, R.id.btnPayOrder, "2");
        act(ali, R.id.btnPayOrder, "2");
        // A paid order offers a refund and no longer offers payment.
        assertTrue(AppRun.waitFor(() -> shown(ali, R.id.btnRefundOrder) && !shown(ali, R.id.btnPayOrder)));
    }

    @Test
    public void refundAndConfirmReceipt() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        String paid = order("2", "14", "1"), shipped = order("2", "9", "1");
        // paid as the payment service tells the server
        call("/Pay/alipay_callback", "out_trade_no", paid);
        server.ship(shipped);
        open("0", "全部订单", paid, shipped);
        // A refund request moves the order to state 5, and a confirmed receipt moves it to state
        // 4.
        assertEquals("确定申请退款？", act(paid, R.id.btnRefundOrder, "5"));
        assertEquals("确定收货？", act(shipped, R.id.btnReceiveOrder, "4"));
        // After both actions, the refund and receive buttons are gone.
        assertTrue(AppRun.waitFor(() -> !shown(shipped, R.id.btnReceiveOrder) && !shown(paid, R.id.btnRefundOrder)));
    }

    @Test
    public void failedActionsEndTheWait() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        String weChat = order("1", "6", "1"), paid = order("2", "14", "1"), shipped = order("2", "9", "1");
        call("/Pay/alipay_callback", "out_trade_no", paid);
        server.ship(shipped);
        open("0", "全部订单", weChat, paid, shipped);
        AppRun.offline(true);
        // The two arrays are read in parallel: weChat is tried with cancel and then pay, paid with
        // refund, and shipped with receive.
        String[] orders = {weChat, weChat, paid, shipped};
        int[] buttons = {R.id.btnCancelOrder, R.id.btnPayOrder, R.id.btnRefundOrder, R.id.btnReceiveOrder};
        for (int i = 0; i < orders.length; i++) {
            click(bar(orders[i]).findViewById(buttons[i]));
            answerTip(screen.getSupportFragmentManager(), true);
            // Each failed action must end its loading wait and toast the failure; the toast is
            // then cleared so the next wait sees only its own message.
            assertTrue(AppRun.waitFor(() -> !AppRun.loading() && "网络请求失败".equals(ShadowToast.getTextOfLatestToast())));
            ShadowToast.reset();
        }
    }
}
