/*
 * Tests the cart tab of the main screen: changing and ticking lines, the total and checkout label,
 * deleting, the tab badge, the empty state and an offline refresh. Tests call cart with sid and
 * count pairs before opening the tab. openCart builds a fresh MainActivity, switches to the cart
 * tab, finds the ShopCartFragment's view and waits for the expected number of lines. Checks then
 * read the tab's views and, through list, the server's cart, and the last checkout check reads the
 * intent for PayActivity.
 */
package com.seltefen.homefast.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.goods.PayActivity;
import com.seltefen.homefast.ui.fragment.homepage.ShopCartFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab (change, delete, tick, total, badge) and on to checkout. */
public class CartTest extends OrderTestBase {

    /**
     * Set by openCart; shows, the tests and the badge checks read views through them.
     */
    private FragmentActivity main;
    private View cart;

    /** The main screen on the cart tab, once it shows that many lines. */
    private ListView openCart(int lines) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ibShopCart));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            cart = f instanceof ShopCartFragment ? f.getView() : cart;
        }
        ListView list = cart.findViewById(R.id.listView);
        // Both the adapter count and the child count must match, so the line views exist before a
        // test clicks a button in them.
        assertTrue(AppRun.waitFor(() -> list.getCount() == lines && list.getChildCount() == lines));
        // the tab's own refresh answers too, before a line is changed
        AppRun.settle();
        return list;
    }

    private boolean shows(View parent, int id, String text) {
        // Waits until the view's text equals the given text, because count and total changes
        // arrive after a server answer.
        return AppRun.waitFor(() -> text.equals(text(parent, id)));
    }

    @Test
    public void changeTickDeleteAndCheckOut() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        cart("3", "1", "5", "2");
        ListView list = openCart(2);
        assertEquals("2", text(main, R.id.tvShopCartNum));
        assertEquals("赣南脐橙", text(list.getChildAt(0), R.id.tvGoodsName));
        click(list.getChildAt(0).findViewById(R.id.btnPlus));
        // Goods 3 goes from 1 to 2.
        assertTrue(shows(list.getChildAt(0), R.id.etGoodsCount, "2"));
        click(list.getChildAt(0).findViewById(R.id.cbChosen));
        assertEquals("31.6", text(cart, R.id.tvTotal));
        assertEquals("去结算（1）", text(cart, R.id.tvSubmit));
        click(cart.findViewById(R.id.cbAll));
        assertEquals("38.6", text(cart, R.id.tvTotal));
        assertEquals("去结算（2）", text(cart, R.id.tvSubmit));
        click(list.getChildAt(1).findViewById(R.id.btnMinus));
        assertTrue(shows(cart, R.id.tvTotal, "35.1"));
        click(list.getChildAt(1).findViewById(R.id.ivDelete));
        assertTrue(AppRun.waitFor(() -> list.getCount() == 1));
        assertEquals("1", text(main, R.id.tvShopCartNum));
        assertEquals("31.6", text(cart, R.id.tvTotal));
        assertEquals(1, list("/Shop/cart").size());
        assertEquals("2", list("/Shop/cart").get(0).get("num").getAsString());

        click(cart.findViewById(R.id.tvSubmit));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The ticked total goes to the pay screen as the "data" string, with only the ticked goods
        // in goodsList.
        assertEquals("31.6", pay.getStringExtra("data"));
        List<GoodsEntity> goods = pay.getParcelableArrayListExtra("goodsList");
        assertEquals(1, goods.size());
        assertEquals("3", goods.get(0).getSid());
    }

    @Test
    public void cartNeedsATickedLine() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        cart();
        openCart(0);
        // An empty cart shows the empty view and hides the counter bar and the badge; begin
        // shopping switches the pager to page 1.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.llCounter).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvShopCartNum).getVisibility());
        click(cart.findViewById(R.id.btnBeginShopping));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        cart("5", "1");
        ListView list = openCart(1);
        click(cart.findViewById(R.id.tvSubmit));
        // With no line ticked, checkout is refused with a toast and starts nothing.
        assertEquals("必须选择一件商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // minus goes down to 0 and no further
        click(list.getChildAt(0).findViewById(R.id.btnMinus));
        assertTrue(shows(list.getChildAt(0), R.id.etGoodsCount, "0"));
        click(list.getChildAt(0).findViewById(R.id.btnMinus));
        // After 500 ms the second minus at 0 has still sent a change, which is answered with the
        // changed toast, yet the server keeps 0.
        AppRun.pass(500);
        assertEquals("已修改", ShadowToast.getTextOfLatestToast());
        assertEquals("0", list("/Shop/cart").get(0).get("num").getAsString());
    }

    @Test
    public void offlinePullEndsWithAMessage() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        // The size of what cart returns is used as the number of lines to wait for.
        openCart(cart("5", "1").size());
        AppRun.offline(true);
        PtrFrameLayout frame = cart.findViewById(R.id.ptrFrame);
        frame.autoRefresh();
        assertTrue(AppRun.waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast())));
        // The failed refresh must toast and end the refresh indicator.
        assertFalse(AppRun.refreshing(frame));
    }
}
