/*
 * Drives the goods screens against the server: search with its quick add to the cart, the detail
 * screen, and favourites. Each test opens an activity, acts on its views, and then checks one of
 * three things: the intent the screen started, the toast it showed, or the server's own state
 * through inCart, favoured and server calls. Adds to the cart are checked against a count read
 * just before them, so goods already in the cart from earlier runs do not matter. Favourites a
 * test adds are removed again, by the test itself or in a finally block.
 */
package com.seltefen.homefast.goods;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.bean.SearchGoodsResult;
import com.seltefen.homefast.ui.activity.discovery.FindInfoActivity;
import com.seltefen.homefast.ui.activity.goods.FavGoodsActivity;
import com.seltefen.homefast.ui.activity.goods.GoodsDetailActivity;
import com.seltefen.homefast.ui.activity.goods.SearchGoodsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search (and the quick add to the cart from it), a goods item's detail, favourites. */
public class GoodsTest extends GoodsCase {

    @Test
    public void searchFindsGoodsByNameOpensAndAddsThem() throws Exception {
        SearchGoodsActivity search = open(SearchGoodsActivity.class);
        EditText word = search.findViewById(R.id.etSearch);
        ListView list = search.findViewById(R.id.listView);
        // Tapping search with an empty box must be refused with a toast, read at once without a
        // wait, before any request is made.
        click(search.findViewById(R.id.tvSearch));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        word.setText("米");
        // The keyboard's search action is the second way to start a search; the expected names are
        // a set, so the server's order of results does not matter.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(list, R.id.tvGoodsName, set("东北大米", "泰国香米"));
        // The sid comes from the adapter's entity rather than the row view, turned into a String
        // so it can be compared with the intent extra and passed to inCart.
        String sid = ((SearchGoodsResult.SearchGoodsEntity) list.getAdapter().getItem(0)).getSid() + "";
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(sid, started(search, GoodsDetailActivity.class).getStringExtra("data"));
        // no login check here: the server refuses the anonymous add
        click(inRow(list, 0, R.id.ivAdd));
        waitToast("请先登录！");
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        // Reading the count here makes the check relative: whatever the cart held before, one tap
        // on the row's add must add exactly one.
        int before = inCart(sid);
        click(inRow(list, 0, R.id.ivAdd));
        waitToast("已加入购物车");
        assertEquals(before + 1, inCart(sid));
    }

    /**
     * Opens the detail screen with the sid as its "data" extra and waits until the name view has
     * text, so the detail answer is bound before a caller reads fields or taps buttons.
     */
    private GoodsDetailActivity detail(String sid) {
        GoodsDetailActivity d = open(GoodsDetailActivity.class, "data", sid);
        assertTrue(AppRun.waitFor(() -> ((TextView) d.findViewById(R.id.tvGoodsName)).length() > 0));
        return d;
    }

    @Test
    public void detailAddsTheChosenQuantity() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        GoodsDetailActivity d = detail("3");
        // Name and price are compared as one string, so the price's sign and spacing are part of
        // the check.
        assertEquals("赣南脐橙¥  15.80", ((TextView) d.findViewById(R.id.tvGoodsName)).getText() + "" + ((TextView) d.findViewById(R.id.tvGoodsPrice)).getText());
        assertEquals(2, ((ViewPager) d.findViewById(R.id.autoScrollViewPager)).getAdapter().getCount());
        assertEquals(1, ((ViewGroup) d.findViewById(R.id.llPicDetail)).getChildCount());
        EditText count = d.findViewById(R.id.etGoodsCount);
        int before = inCart("3");
        click(d.findViewById(R.id.btnPlus));
        click(d.findViewById(R.id.btnPlus));
        // Two plus taps from the starting count of 1 give 3.
        assertEquals("3", count.getText().toString());
        click(d.findViewById(R.id.btnAddToShopCart));
        waitToast("已加入购物车");
        assertEquals(before + 3, inCart("3"));
        // the count stops at 0, which the server refuses, as it refuses more than the stock
        for (int i = 0; i < 4; i++) {
            // From 3, four minus taps would give -1; the assert below shows the fourth tap leaves
            // the count at 0.
            click(d.findViewById(R.id.btnMinus));
        }
        assertEquals("0", count.getText().toString());
        click(d.findViewById(R.id.btnAddToShopCart));
        waitToast("请选择商品数量");
        // A typed count does not go through the plus button, so 1000 reaches the server, which
        // answers with the stock toast.
        count.setText("1000");
        click(d.findViewById(R.id.btnAddToShopCart));
        waitToast("库存不足");
        // Neither the 0 add nor the 1000 add may change the cart, so it still holds before + 3.
        assertEquals(before + 3, inCart("3"));
    }

    /**
     * Reads the signed-in user's collection from the server and looks for the goods name in its
     * data.shop array.
     */
    private static boolean favoured(String name) throws Exception {
        return names(server("/Consumer/my_collection").getAsJsonObject("data").getAsJsonArray("shop")).contains(name);
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        CheckBox fav = detail("5").findViewById(R.id.cbIsFav);
        // Before sign-in, ticking the box must be refused with the login toast.
        fav.setChecked(true);
        waitToast("请先登录！");
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        // Each state is read on a freshly opened detail screen, so the box shows what the server
        // stored and not the local tap.
        fav = detail("5").findViewById(R.id.cbIsFav);
        // The anonymous tick above must not have been stored, so goods 5 opens unticked.
        assertFalse(fav.isChecked());
        fav.setChecked(true);
        waitToast("收藏成功");
        assertTrue(favoured("上海青"));
        fav = detail("5").findViewById(R.id.cbIsFav);
        assertTrue(fav.isChecked());
        fav.setChecked(false);
        waitToast("已取消收藏");
        assertFalse(favoured("上海青"));
    }

    @Test
    public void favouritesListGoodsAndArticles() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        // A colltype of 1 favours goods 6 and a colltype of 2 favours article 2; the list below
        // shows the goods row with a price and the article row with an empty one.
        server("/Shop/collection_add", "sid", "6", "colltype", "1");
        server("/Shop/collection_add", "sid", "2", "colltype", "2");
        try {
            FavGoodsActivity fav = open(FavGoodsActivity.class);
            ListView list = fav.findViewById(R.id.listView);
            waitRows(list, R.id.tvGoodsName, Arrays.asList("高山菠菜", "一周家常菜单"));
            assertEquals(Arrays.asList("¥ 4.20", ""), rows(list, R.id.tvGoodsPrice));
            click(list.getChildAt(0));
            assertEquals("6", started(fav, GoodsDetailActivity.class).getStringExtra("data"));
            click(list.getChildAt(1));
            // The article row opens the article screen with a FindEntity parcel whose fid is 2,
            // rather than a plain sid string.
            assertEquals("2", ((FindEntity) started(fav, FindInfoActivity.class).getParcelableExtra("data")).getFid());
            // a pull down the list shows what was favoured meanwhile
            server("/Shop/collection_add", "sid", "9", "colltype", "1");
            View frame = fav.findViewById(R.id.ptrFrame);
            // A down at y 100, a move to y 300 and an up at y 300 form a 200-pixel downward drag
            // on the refresh frame.
            for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
                frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
            }
            // After the refresh, goods 9, favoured last, is listed first, ahead of the two earlier
            // rows.
            waitRows(list, R.id.tvGoodsName, Arrays.asList("东北大米", "高山菠菜", "一周家常菜单"));
        } finally {
            // All three favourites are deleted whether or not the test passed, so later tests
            // start without them.
            for (String[] f : new String[][]{{"6", "1"}, {"9", "1"}, {"2", "2"}}) {
                server("/Shop/collection_del", "sid", f[0], "colltype", f[1]);
            }
        }
    }

    @Test
    public void favouritesOfflineEndTheRefresh() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        // Offline is switched on before the screen opens, so its very first load is the failing
        // one.
        AppRun.offline(true);
        FavGoodsActivity fav = open(FavGoodsActivity.class);
        waitToast("网络请求失败");
        // After the failure toast, the refresh indicator must have stopped.
        assertFalse(AppRun.refreshing(fav.findViewById(R.id.ptrFrame)));
    }

    @Test
    public void detailTakesATypedCountAndEndsFailedCalls() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        server("/Shop/collection_add", "sid", "6", "colltype", "1");
        try {
            GoodsDetailActivity d = detail("6");
            EditText count = d.findViewById(R.id.etGoodsCount);
            count.setText("5");
            click(d.findViewById(R.id.btnPlus));
            // A typed 5 plus one tap gives 6, so plus counts from the typed text.
            assertEquals("6", count.getText().toString());
            // offline, each call ends its wait and says so; a (un)favouring is undone
            CheckBox on = d.findViewById(R.id.cbIsFav), off = detail("5").findViewById(R.id.cbIsFav);
            SearchGoodsActivity search = open(SearchGoodsActivity.class);
            ((EditText) search.findViewById(R.id.etSearch)).setText("米");
            AppRun.offline(true);
            for (Runnable call : new Runnable[]{() -> on.setChecked(false), () -> off.setChecked(true), () -> click(d.findViewById(R.id.btnAddToShopCart)),
                    () -> open(GoodsDetailActivity.class, "data", "3"), () -> click(search.findViewById(R.id.tvSearch))}) {
                // Clearing the toast first means the failure text checked after settle comes from
                // this action; loading must be false, so each action closed its progress wait.
                ShadowToast.reset();
                call.run();
                AppRun.settle();
                assertFalse(AppRun.loading());
                assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
            }
            // Both failed taps were undone: the favoured box is ticked again and the unfavoured
            // one unticked.
            assertTrue(on.isChecked());
            assertFalse(off.isChecked());
        } finally {
            // Offline is switched back on the way out and the favourite of goods 6 is removed,
            // even if an assert failed.
            AppRun.offline(false);
            server("/Shop/collection_del", "sid", "6", "colltype", "1");
        }
    }
}
