/*
 * Drives the discovery tab of MainActivity and the FindInfoActivity article screen in Robolectric
 * against the server replacement. discovery() opens the main screen, switches to the tab and waits
 * for its list to show more than its header row. titles() reads the rows after that header, and
 * article() fetches a post from the server and opens the article screen with it as the "data"
 * extra. The tests cover tab switching, paging on scroll, an offline refresh, the share panel,
 * favourite and follow in both directions, the signed-out path to login, and the address asked for
 * a post's image.
 */
package com.seltefen.homefast.discovery;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.discovery.FindInfoActivity;
import com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity;
import com.seltefen.homefast.ui.fragment.homepage.DiscoveryFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The discovery tab, reading an article, sharing, favouriting it and following its business. */
public class DiscoveryTest extends DiscoveryCase {

    /**
     * Set by discovery(); tests use it to press the tab switches and to read the next started
     * activity.
     */
    private MainActivity main;

    /** The discovery tab as a user opens it, once its first page is in. */
    private View discovery() throws Exception {
        main = open(MainActivity.class);
        main.findViewById(R.id.ibDiscovery).performClick();
        // The loop keeps the view of the last DiscoveryFragment among the manager's fragments.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof DiscoveryFragment ? f.getView() : tab;
        }
        ListView list = tab.findViewById(R.id.listView);
        // More than one row means at least one article besides the header has arrived; after ten
        // seconds the assertion fails.
        assertTrue(AppRun.waitFor(() -> list.getCount() > 1));
        return tab;
    }

    /** The titles that the list shows below its header. */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Starts at 1 because position 0 is the list header; row() asks the adapter to build each
        // row afresh.
        for (int i = 1; i < list.getCount(); i++) {
            titles.add(text(row(list, i), R.id.tvTitle));
        }
        return titles;
    }

    private Activity article(String fid) throws Exception {
        // Loads the post as the server describes it, so the article screen gets the same fields
        // the server holds.
        FindEntity entity = new Gson().fromJson(call("/Consumer/find_info", "fid", fid).get("data"), FindEntity.class);
        return open(new Intent(RuntimeEnvironment.getApplication(), FindInfoActivity.class).putExtra("data", entity));
    }

    @Test
    public void tabsListTheirArticlesAndARowOpensIt() throws Exception {
        ListView list = discovery().findViewById(R.id.listView);
        main.findViewById(R.id.tvPopular).performClick();
        // Switching tabs reloads the list over the network, hence the wait; the two titles must
        // appear in this order.
        assertTrue(AppRun.waitFor(() -> titles(list).toString().equals("[一周家常菜单, 春季水果怎么挑]")));
        assertEquals("七天不重样的快手菜。", text(row(list, 1), R.id.tvMessage));
        main.findViewById(R.id.tvNewPost).performClick();
        assertTrue(AppRun.waitFor(() -> titles(list).toString().equals("[洗衣液好用, 晒晒我的早餐]")));
        // Position 2 is the second article, since position 1 is the first row after the header.
        tap(list, 2);
        Activity article = open(AppRun.nextStarted(main));
        assertEquals("晒晒我的早餐", text(article, R.id.tvFindName));
        assertEquals("用新买的香米煮了粥。", text(article, R.id.tv_title));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPages() throws Exception {
        signIn(PHONE, PASSWORD);
        // Nine new posts by the signed-in user push the newest to the top and the seeded post off
        // the first page.
        for (int i = 1; i <= 9; i++) {
            call("/Business/find_add", "find_title", "新帖" + i, "message", "内容" + i, "img", "/find/new" + i + ".png");
        }
        ListView list = discovery().findViewById(R.id.listView);
        assertEquals("新帖9", titles(list).get(0));
        assertFalse(titles(list).contains("本店新米到货"));
        // Each round jumps to the last row, which should load the next page, until the seeded post
        // shows up.
        assertTrue(AppRun.waitFor(() -> {
            list.setSelection(list.getCount() - 1);
            return titles(list).contains("本店新米到货");
        }));
        // No title may appear twice, so later pages must not repeat rows already shown.
        assertEquals(titles(list).size(), new HashSet<>(titles(list)).size());
    }

    @Test
    public void offlineRefreshEndsWithAMessage() throws Exception {
        PtrFrameLayout frame = discovery().findViewById(R.id.ptrFrame);
        // Lets the first load finish so that cutting the network affects only the refresh.
        AppRun.settle();
        AppRun.offline(true);
        // After the refresh fails, the toast must appear and the refresh header must be hidden
        // again.
        frame.autoRefresh();
        assertTrue(AppRun.waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(AppRun.refreshing(frame));
    }

    @Test
    public void shareOffersThePlatformsAndShares() throws Exception {
        Activity article = article("2");
        ViewGroup panel = article.findViewById(R.id.llShare);
        // The panel's first child stays hidden until the share button is pressed.
        assertFalse(panel.getChildAt(0).isShown());
        article.findViewById(R.id.btnShare).performClick();
        assertTrue(panel.getChildAt(0).isShown());
        ((ViewGroup) panel.getChildAt(0)).getChildAt(1).performClick();
        // The panel's second entry has just been tapped; sharing must leave the article open.
        assertFalse(article.isFinishing());
    }

    @Test
    public void favouriteAndFollowGoBothWays() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity article = article("2");
        CheckBox fav = article.findViewById(R.id.btnFav), focus = article.findViewById(R.id.btnFocus);
        fav.performClick();
        // The label changes only after the server answers, hence the wait.
        assertTrue(AppRun.waitFor(() -> fav.getText().equals("已收藏")));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Checks the server side too: the collection lists the article by its title.
        assertTrue(call("/Consumer/my_collection").toString().contains("一周家常菜单"));
        fav.performClick();
        assertTrue(AppRun.waitFor(() -> fav.getText().equals("收藏")));
        assertFalse(call("/Consumer/my_collection").toString().contains("一周家常菜单"));
        focus.performClick();
        assertTrue(AppRun.waitFor(() -> focus.getText().equals("已关注")));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        focus.performClick();
        assertTrue(AppRun.waitFor(() -> focus.getText().equals("关注")));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutFavouriteAndFollowAskForALogin() throws Exception {
        Activity article = article("2");
        // Signed out, each box must stay unchecked and the tap must start the login screen
        // instead.
        for (int id : new int[]{R.id.btnFav, R.id.btnFocus}) {
            CheckBox box = article.findViewById(id);
            box.performClick();
            assertFalse(box.isChecked());
            assertEquals(LoginAndRegisterActivity.class.getName(), AppRun.nextStarted(article).getComponent().getClassName());
        }
    }

    /** A post whose image is on a secure address asks for it there. */
    @Test
    public void imageOnASecureAddressIsAskedForThere() throws Exception {
        signIn(PHONE, PASSWORD);
        // Adds a post whose image address uses https.
        call("/Business/find_add", "find_title", "远处的图", "message", "内容", "img", "https://img.example.com/far.png");
        ListView list = discovery().findViewById(R.id.listView);
        // Reads the URI the image loader was given for the first article's image; startsWith
        // allows for anything appended to it.
        String asked = ImageLoader.getInstance().getLoadingUriForView((ImageView) row(list, 1).findViewById(R.id.ivFindImg));
        assertTrue(asked, asked.startsWith("https://img.example.com/far.png"));
    }
}
