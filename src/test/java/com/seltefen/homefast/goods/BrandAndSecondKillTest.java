/*
 * Opens BrandGoodsActivity and SecondKillActivity with string extras through GoodsCase.open and
 * compares the names shown with what the server returns. Cart adds are checked by reading the
 * signed-in user's cart from the server before and after a tap. The second-kill slots are worked
 * out from the device clock's hour. The offline test loads both screens while online, then checks
 * that each add and each pull ends with the failure toast and no spinner.
 */
package com.seltefen.homefast.goods;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.SeckillBean;
import com.seltefen.homefast.ui.activity.goods.BrandGoodsActivity;
import com.seltefen.homefast.ui.activity.goods.SecondKillActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A brand's goods by category, the second-kill slots by hour (and the quick add to the cart from both lists). */
public class BrandAndSecondKillTest extends GoodsCase {

    /**
     * The id goes into the "data" extra and into the banner path; for example, "1" gives
     * "/brand/1_banner.png".
     */
    private BrandGoodsActivity brand(String id) {
        return open(BrandGoodsActivity.class, "data", id, "img", "/brand/" + id + "_banner.png");
    }

    @Test
    public void brandGoodsByCategoryAndQuickAdd() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        BrandGoodsActivity b = brand("1");
        RadioGroup tabs = b.findViewById(R.id.rgBrandTypes);
        ListView list = b.findViewById(R.id.listView);
        // A set is passed, so only which names appear is checked, not their order.
        waitRows(list, R.id.tvGoodsName, set("红富士苹果", "赣南脐橙", "高山菠菜", "胡萝卜"));
        assertEquals("粮油日用", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        ((RadioButton) tabs.getChildAt(1)).setChecked(true);
        waitRows(list, R.id.tvGoodsName, set("泰国香米"));
        // Goods sid "10" is the only row of that category; its server count must rise by exactly
        // one after the quick add.
        int before = inCart("10");
        click(inRow(list, 0, R.id.tvAddToShopCart));
        waitToast("已加入购物车");
        assertEquals(before + 1, inCart("10"));
        // Opening brand "9" must end with the toast about the brand not existing.
        brand("9");
        waitToast("品牌不存在");
    }

    @Test
    public void secondKillSlotsByHourAndGrab() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        SecondKillActivity k = open(SecondKillActivity.class, "data", "");
        ListView list = k.findViewById(R.id.listView);
        // rbThree is expected to be the slot of the current hour and rbFour the next one; for
        // example, at hour 14 it shows "14:00...".
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        RadioButton now = k.findViewById(R.id.rbThree), next = k.findViewById(R.id.rbFour);
        assertTrue(now.isChecked() && now.getText().toString().startsWith(hour + ":00"));
        waitRows(list, R.id.tvGoodsName, seckill(hour));
        // grabbed while its slot runs, it goes into the cart at the price shown
        String sid = ((SeckillBean) list.getAdapter().getItem(0)).getSid();
        String price = ((TextView) inRow(list, 0, R.id.tvGoodsPrice)).getText().toString();
        int before = inCart(sid);
        click(inRow(list, 0, R.id.tvGrab));
        waitToast("已加入购物车");
        assertEquals(before + 1, inCart(sid));
        // The cart line's shopprice, with "¥" put in front, must equal the price shown, so the
        // grab uses the slot's price.
        assertEquals(price, "¥" + cartLine(sid).get("shopprice").getAsString());
        next.setChecked(true);
        // The modulo wraps the day: at hour 23 the next slot is "0:00".
        assertTrue(next.getText().toString().startsWith((hour + 1) % 24 + ":00"));
        waitRows(list, R.id.tvGoodsName, seckill((hour + 1) % 24));
    }

    /** The request failed as with no network: the user is told, and nothing keeps spinning. */
    private static void failed(View frame) {
        waitToast("网络请求失败");
        ShadowToast.reset();
        // Either an open loading dialog or a still-running refresh on this frame fails the check.
        assertFalse(AppRun.loading() || AppRun.refreshing(frame));
    }

    @Test
    public void offlineRequestsEndCleanly() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        BrandGoodsActivity b = brand("1");
        ListView list = b.findViewById(R.id.listView);
        waitRows(list, R.id.tvGoodsName, set("红富士苹果", "赣南脐橙", "高山菠菜", "胡萝卜"));
        SecondKillActivity k = open(SecondKillActivity.class, "data", "");
        ListView kill = k.findViewById(R.id.listView);
        waitRows(kill, R.id.tvGoodsName, seckill(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)));
        AppRun.offline(true);
        PtrFrameLayout frame = b.findViewById(R.id.ptrFrame);
        click(inRow(list, 0, R.id.tvAddToShopCart));
        failed(frame);
        frame.autoRefresh();
        failed(frame);
        // The same checks are repeated on the second-kill screen's own frame.
        frame = k.findViewById(R.id.ptrFrame);
        click(inRow(kill, 0, R.id.tvGrab));
        failed(frame);
        frame.autoRefresh();
        failed(frame);
    }
}
