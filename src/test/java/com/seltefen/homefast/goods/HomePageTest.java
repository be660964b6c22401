/*
 * Tests the home tab of the main screen: the address, banner, brands, second-kill block, quick
 * tiles and the hot goods grid with its quick add to the cart. openHome finds the
 * HomePageFragment's view and waits until the brands and all four tiles have arrived. text and
 * tiles read from that view, so they only work after openHome. Each test checks what a view shows,
 * or which activity a tap started as read by started and follow. The countdown test builds its own
 * MainActivity under another default time zone and puts the old zone back in a finally block.
 */
package com.seltefen.homefast.goods;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.bean.HotShopBean;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.discovery.FindInfoActivity;
import com.seltefen.homefast.ui.activity.goods.BrandGoodsActivity;
import com.seltefen.homefast.ui.activity.goods.GoodsDetailActivity;
import com.seltefen.homefast.ui.activity.goods.GoodsListActivity;
import com.seltefen.homefast.ui.activity.goods.ScoreMallActivity;
import com.seltefen.homefast.ui.activity.goods.SearchGoodsActivity;
import com.seltefen.homefast.ui.activity.goods.SecondKillActivity;
import com.seltefen.homefast.ui.activity.other.AgreementWebActivity;
import com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity;
import com.seltefen.homefast.ui.fragment.homepage.HomePageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, its banner, its tiles, and the quick add to the cart from its hot goods. */
public class HomePageTest extends GoodsCase {

    /**
     * Both fields are set by openHome; home stays null until then, and text and tiles look views
     * up through it.
     */
    private MainActivity main;
    private View home;

    private void openHome() {
        main = open(MainActivity.class);
        // Walks all attached fragments and keeps only the HomePageFragment's view; any other
        // fragment leaves home as it was.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof HomePageFragment ? f.getView() : home;
        }
        // The wait ends only when both the brand answer (third brand name shown) and the tile
        // answer (four tiles) have been bound.
        assertTrue(AppRun.waitFor(() -> text(R.id.tvBrandNameThree).length() > 0 && tiles().getChildCount() == 4));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private ViewGroup tiles() {
        return home.findViewById(R.id.rlQuick);
    }

    @Test
    public void homeShowsItsPartsAndQuickAddsHotGoodsAfterLogin() throws Exception {
        // The location is passed in through a system property and cleared right after openHome,
        // even if the open fails, so other tests open without it.
        System.setProperty("homefast.location", "江苏省,常州市,新北区,太湖路,31.81,119.97");
        try {
            openHome();
        } finally {
            System.clearProperty("homefast.location");
        }
        // Of the province, city, district, street and coordinates given, the address bar shows
        // only the city.
        assertEquals("常州市", text(R.id.tvAddress));
        assertEquals("今日特价", ((TextView) tiles().getChildAt(1).findViewById(R.id.tvModuleName)).getText().toString());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.autoScrollViewPager)).getAdapter().getCount());
        assertEquals(Arrays.asList("果园鲜", "田园", "金禾"), Arrays.asList(text(R.id.tvBrandNameOne), text(R.id.tvBrandNameTwo), text(R.id.tvBrandNameThree)));
        // the next hour's two second-kill goods, and the countdown to that hour
        Calendar now = Calendar.getInstance();
        // The next hour wraps through % 24, so at 23 o'clock it is 0; only two of the three name
        // slots are filled for that hour.
        assertEquals(seckill((now.get(Calendar.HOUR_OF_DAY) + 1) % 24), set(text(R.id.tvSecondTimeNameOne), text(R.id.tvSecondTimeNameTwo)));
        assertTrue(text(R.id.tvSecondTimeNameThree).isEmpty());
        assertEquals((now.get(Calendar.HOUR_OF_DAY) + 1) % 24 + "点场", text(R.id.tvHour).trim());
        String[] t = text(R.id.tvTimer).split(":");
        // Seconds left to the next full hour; at 14:40:30 this is 3600 - 2400 - 30 = 1170, and the
        // timer's minutes and seconds must be within 5 s of it.
        int left = 3600 - now.get(Calendar.MINUTE) * 60 - now.get(Calendar.SECOND);
        assertTrue(text(R.id.tvTimer), Math.abs(Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]) - left) < 5);
        // the top bar turns opaque once the banner has scrolled away
        View bar = home.findViewById(R.id.bg_head);
        assertEquals(0f, bar.getAlpha(), 0.01);
        // A scroll position of 1000 is far enough down for the banner to be out of view, and alpha
        // is then compared within 0.01.
        home.findViewById(R.id.scrollView).scrollTo(0, 1000);
        assertEquals(1f, bar.getAlpha(), 0.01);

        GridView hot = home.findViewById(R.id.gvHotGoods);
        waitRows(hot, R.id.tvGoodsName, set("红富士苹果", "赣南脐橙", "上海青", "黄心土豆", "原木抽纸"));
        // The hot goods entity already holds the sid as a String, so no conversion is needed
        // before comparing it with the extra.
        String sid = ((HotShopBean) hot.getAdapter().getItem(0)).getSid();
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        assertEquals(sid, started(main, GoodsDetailActivity.class).getStringExtra("data"));
        click(inRow(hot, 0, R.id.ivAdd));
        // Unlike search, an anonymous add from the grid opens the login screen instead of showing
        // a toast.
        started(main, LoginAndRegisterActivity.class);
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        int before = inCart(sid);
        click(inRow(hot, 0, R.id.ivAdd));
        waitToast("已加入购物车");
        assertEquals(before + 1, inCart(sid));

        click(home.findViewById(R.id.llBrandTwo));
        // The second brand opens its goods list with brand id 2 as the "data" extra.
        assertEquals("2", started(main, BrandGoodsActivity.class).getStringExtra("data"));
        click(home.findViewById(R.id.rlSecondKillOne));
        started(main, SecondKillActivity.class);
        click(home.findViewById(R.id.tvSearch));
        started(main, SearchGoodsActivity.class);
    }

    /** Shows page i of the banner, as the auto-scroll would, and taps it. */
    private void tapBanner(int i) {
        ViewPager pager = home.findViewById(R.id.autoScrollViewPager);
        // Jumps without animation, then lets 100 ms pass so the pager lays the page out.
        pager.setCurrentItem(i, false);
        AppRun.pass(100);
        // The pager keeps neighbouring pages as children too; the page whose left edge equals the
        // scroll offset is the one on screen, and only its image is tapped.
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(c).findViewById(R.id.ivAdImg));
            }
        }
    }

    @Test
    public void bannerOpensGoodsCategoryListOrArticle() {
        openHome();
        tapBanner(0);
        // Banner 0 opens goods 1, banner 2 opens article 1 and banner 1 opens a category list.
        assertEquals("1", started(main, GoodsDetailActivity.class).getStringExtra("data"));
        tapBanner(2);
        assertEquals("1", ((FindEntity) started(main, FindInfoActivity.class).getParcelableExtra("data")).getFid());
        tapBanner(1);
        // category 3 (fruit): its list holds the goods of the categories below it
        GoodsListActivity list = follow(main, GoodsListActivity.class);
        waitRows(list.findViewById(R.id.gridView), R.id.tvGoodsName, set("红富士苹果", "砀山酥梨", "赣南脐橙", "沃柑"));
    }

    @Test
    public void tilesOpenWheelSpecialsSpecialtiesAndScoreMall() throws Exception {
        openHome();
        click(tiles().getChildAt(0));
        // The first tile needs a login, so it first opens the login screen.
        started(main, LoginAndRegisterActivity.class);
        // The token from this sign-in is kept because the wheel page's URL must end with it.
        String token = signIn(CONSUMER_PHONE, CONSUMER_PASSWORD).getToken();
        click(tiles().getChildAt(0));
        AgreementWebActivity wheel = follow(main, AgreementWebActivity.class);
        assertEquals("幸运大转盘", ((TextView) wheel.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Constants.SERVERURL + "/Turntable/index/mid/2/token/" + token,
                shadowOf((WebView) wheel.findViewById(R.id.webView)).getLastLoadedUrl());
        click(tiles().getChildAt(1));
        GoodsListActivity specials = follow(main, GoodsListActivity.class);
        assertEquals("今日特价", ((TextView) specials.findViewById(R.id.tv_title)).getText().toString());
        // The specials tile opens a goods list titled with the tile's name, holding these four
        // goods.
        waitRows(specials.findViewById(R.id.gridView), R.id.tvGoodsName, set("赣南脐橙", "东北大米", "泰国香米", "卷纸"));
        click(tiles().getChildAt(2));
        GoodsListActivity specialties = follow(main, GoodsListActivity.class);
        waitRows(specialties.findViewById(R.id.gridView), R.id.tvGoodsName, set("高山菠菜", "东北大米", "压榨花生油", "洗洁精"));
        click(tiles().getChildAt(3));
        // The last tile opens the score mall.
        started(main, ScoreMallActivity.class);
    }

    /** Half an hour off UTC, the countdown still reads as the time left to the hour; it stops with the screen. */
    @Test
    public void countdownReadsAsTheTimeLeftInAnyZoneAndStopsWithTheScreen() {
        TimeZone zone = TimeZone.getDefault();
        // Kolkata is UTC+5:30, so a countdown taken from UTC time would be 30 minutes off from the
        // local time left to the hour.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            TextView timer = c.get().findViewById(R.id.tvTimer);
            AppRun.settle(); // the seckill answer is in and the timer ticks
            Calendar now = Calendar.getInstance();
            String[] t = timer.getText().toString().split(":");
            // floorMod keeps the difference within 0 to 3599, so a reading 2 s early (-2, which
            // becomes 3598) and one 2 s late (2) both pass the check below.
            int off = Math.floorMod(Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]) - (3600 - now.get(Calendar.MINUTE) * 60 - now.get(Calendar.SECOND)), 3600);
            assertTrue(timer.getText().toString(), off < 5 || off > 3595);
            // The text is recorded once the screen is destroyed; after 2.5 s it must be unchanged,
            // so the timer no longer ticks.
            c.pause().stop().destroy();
            String shown = timer.getText().toString();
            AppRun.pass(2500);
            assertEquals(shown, timer.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
