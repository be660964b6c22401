/*
 * Checks the category tab in MainActivity and GoodsListActivity against the test server. The first
 * test finds the CategoryFragment's view, clicks a first-level entry, then opens a second-level
 * group and its first child, and compares the goods each one lists. The list test steps through
 * the sort checkboxes, the stock filter and the brand and price filters, checking the expected
 * names after each step, then the detail link and the quick add. The offline test opens every list
 * type without network.
 */
package com.seltefen.homefast.goods;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.GoodsCategoryResult;
import com.seltefen.homefast.bean.GoodsEntity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.goods.GoodsDetailActivity;
import com.seltefen.homefast.ui.activity.goods.GoodsListActivity;
import com.seltefen.homefast.ui.fragment.homepage.CategoryFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The category tab's three levels, a goods list's sort and filters and its quick add to the cart. */
public class CategoryListTest extends GoodsCase {

    @Test
    public void categoriesOpenTheGoodsOfASecondOrThirdLevel() {
        // No sign-in is needed to browse the categories.
        MainActivity main = open(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.ibRelative)).setChecked(true);
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof CategoryFragment ? f.getView() : tab;
        }
        ListView first = tab.findViewById(R.id.listView);
        ExpandableListView second = tab.findViewById(R.id.expandableListView);
        waitRows(first, R.id.tvCategoryName, Arrays.asList("生鲜果蔬", "粮油日用"));
        // The second level must have six rows laid out before the tab's own refresh is allowed to
        // run.
        assertTrue(AppRun.waitFor(() -> second.getChildCount() == 6));
        AppRun.pass(1000); // the tab's own refresh
        // the second first-level entry: 粮油 (大米, 食用油), 日用 (纸品, 清洁)
        first.performItemClick(first.getChildAt(1), 1, 1);
        AppRun.pass(200);
        // Child 0 is the group 粮油, which lists the goods of both its children, and child 1 is its
        // first child 大米, which lists only its own two goods.
        click(second.getChildAt(0));
        GoodsListActivity group = follow(main, GoodsListActivity.class);
        assertEquals("粮油", group.getIntent().getStringExtra("title"));
        waitRows(group.findViewById(R.id.gridView), R.id.tvGoodsName, set("东北大米", "泰国香米", "压榨花生油", "菜籽油"));
        click(second.getChildAt(1));
        GoodsListActivity child = follow(main, GoodsListActivity.class);
        assertEquals("大米", child.getIntent().getStringExtra("title"));
        waitRows(child.findViewById(R.id.gridView), R.id.tvGoodsName, set("东北大米", "泰国香米"));
        // an entry that came without children shows none
        ((GoodsCategoryResult.CategoryEntity) first.getAdapter().getItem(0)).setTwo(null);
        first.performItemClick(first.getChildAt(0), 0, 0);
        assertEquals(0, second.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void listSortsFiltersAndQuickAdds() throws Exception {
        GoodsListActivity list = open(GoodsListActivity.class, "treaid", "1", "type", "0", "title", "生鲜果蔬");
        GridView grid = list.findViewById(R.id.gridView);
        // The server's own order for this category is the expected order with no sort chosen; a
        // List is passed, so the order is checked.
        List<String> bySales = names(server("/Shop/shopList", "treaid", "1").getAsJsonArray("data"));
        waitRows(grid, R.id.tvGoodsName, bySales);
        CheckBox price = list.findViewById(R.id.cbGoodsPrice);
        price.setChecked(true);
        // Checking price sorts from cheapest to dearest, and unchecking it gives the reverse
        // order.
        List<String> byPrice = Arrays.asList("黄心土豆", "胡萝卜", "上海青", "高山菠菜", "砀山酥梨", "红富士苹果", "赣南脐橙", "沃柑");
        waitRows(grid, R.id.tvGoodsName, byPrice);
        price.setChecked(false);
        List<String> down = new ArrayList<>(byPrice);
        Collections.reverse(down);
        waitRows(grid, R.id.tvGoodsName, down);
        price.setChecked(true);
        ((CheckBox) list.findViewById(R.id.cbGoodsSales)).setChecked(true);
        // Checking sales brings back the server's order, even though price is checked again.
        waitRows(grid, R.id.tvGoodsName, bySales);
        // in stock only: the pear and the carrot have none
        ((CheckBox) list.findViewById(R.id.cbHasGoods)).setChecked(true);
        List<String> inStock = Arrays.asList("黄心土豆", "上海青", "高山菠菜", "红富士苹果", "赣南脐橙", "沃柑");
        // Eight goods minus the two that are out of stock leaves these six, compared as a set.
        waitRows(grid, R.id.tvGoodsName, set(inStock.toArray(new String[0])));

        ((CheckBox) list.findViewById(R.id.cbScreen)).setChecked(true);
        ListView brands = list.findViewById(R.id.lvBrand), prices = list.findViewById(R.id.lvPrice);
        waitRows(brands, R.id.tvChildItem, Arrays.asList("果园鲜", "田园"));
        waitRows(prices, R.id.tvChildItem, Arrays.asList("0-10", "10-30", "30-60", "60-"));
        // Brand 0 leaves three goods; price range 1, "10-30", narrows them to two.
        brands.performItemClick(brands.getChildAt(0), 0, 0);
        waitRows(grid, R.id.tvGoodsName, set("红富士苹果", "赣南脐橙", "高山菠菜"));
        prices.performItemClick(prices.getChildAt(1), 1, 1);
        waitRows(grid, R.id.tvGoodsName, set("红富士苹果", "赣南脐橙"));
        assertEquals(View.VISIBLE, prices.getChildAt(1).findViewById(R.id.ivChecked).getVisibility());
        // The picked range shows its check mark, and the "all prices" mark is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.ivPriceAll).getVisibility());
        // a range without goods shows the empty view
        prices.performItemClick(prices.getChildAt(3), 3, 3);
        waitRows(grid, R.id.tvGoodsName, set());
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyView).getVisibility());
        click(list.findViewById(R.id.tvAllPrice));
        click(list.findViewById(R.id.tvAllBrand));
        // Clearing both filters brings back the six in-stock goods, so the stock filter survives
        // the reset.
        waitRows(grid, R.id.tvGoodsName, set(inStock.toArray(new String[0])));
        click(list.findViewById(R.id.outView));
        // Tapping outView closes the filter panel svFilter.
        assertEquals(View.GONE, list.findViewById(R.id.svFilter).getVisibility());

        String sid = ((GoodsEntity) grid.getAdapter().getItem(0)).getSid();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The first tile's sid must travel as the "data" extra of the detail screen it starts.
        assertEquals(sid, started(list, GoodsDetailActivity.class).getStringExtra("data"));
        // Signed in only now, because the cart check needs a user.
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        int before = inCart(sid);
        click(inRow(grid, 0, R.id.ivAdd));
        waitToast("已加入购物车");
        assertEquals(before + 1, inCart(sid));
    }

    @Test
    public void offlineListsEndTheirRefresh() throws Exception {
        AppRun.offline(true);
        // List types 0, 1 and 2 are each opened offline; the reset makes each checked toast come
        // from that screen.
        for (int listType = 0; listType < 3; listType++) {
            ShadowToast.reset();
            GoodsListActivity list = open(GoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                    .putExtra("treaid", "1").putExtra("type", "1").putExtra("listType", listType));
            AppRun.settle();
            assertFalse(AppRun.refreshing(list.findViewById(R.id.ptrFrame)));
            assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        }
    }
}
