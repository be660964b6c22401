/*
 * Drives WelcomeActivity, MainActivity and StoreHomepageActivity under Robolectric and checks what
 * they start or finish after taps, clock time and the back key. The welcome helper builds the
 * start screen from an AdverEntity passed as the "ad" extra, so each advert test picks its own
 * countdown text and site link. Tests that depend on a signed-in user call signIn first. The tab
 * and back tests then read the ViewPager position, the started intent or isFinishing to see where
 * the app went.
 */
package com.seltefen.homefast.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.AdverEntity;
import com.seltefen.homefast.store.ui.StoreHomepageActivity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.base.WelcomeActivity;
import com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.seltefen.homefast.user.Accounts.answerTip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start advert, the main tabs, leaving the app. */
public class MainTabsTest extends AppTest {

    /**
     * Fills an AdverEntity with a fixed image path, the given site and the countdown text, and
     * passes it as the "ad" extra. setup() takes the activity through create, start and resume, so
     * its views exist when this returns. A null site builds an advert with no link.
     */
    private WelcomeActivity welcome(String seconds, String site) {
        AdverEntity ad = new AdverEntity();
        ad.setAd_img("/ad/start.png");
        ad.setAd_website(site);
        ad.setAd_sends(seconds);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class).putExtra("ad", ad);
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    /**
     * With a site set, tapping the first ViewPager child starts an ACTION_VIEW intent for that URL
     * and leaves the welcome screen open. The skip button tvJump then opens MainActivity and
     * finishes the welcome screen.
     */
    @Test
    public void theAdvertOpensItsSiteOrIsSkipped() throws Exception {
        WelcomeActivity welcome = welcome("3", Constants.SERVERURL + "/");
        AppRun.pass(200);
        ((ViewPager) welcome.findViewById(R.id.viewPager)).getChildAt(0).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the later call
        // after the skip tap sees only what that tap started.
        Intent site = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Constants.SERVERURL + "/", site.getDataString());
        assertFalse(welcome.isFinishing());
        welcome.findViewById(R.id.tvJump).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // an advert without a site stays on tap; a store user skips to the store's homepage
        welcome = welcome("3", null);
        AppRun.pass(200);
        ((ViewPager) welcome.findViewById(R.id.viewPager)).getChildAt(0).performClick();
        // A null result shows that a tap on an advert with no site started nothing at all.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // The store account signs in after the screen is built and tvJump still leads to the store
        // homepage, so the skip reads the stored user at tap time.
        signIn(STORE_PHONE, STORE_PASSWORD);
        welcome.findViewById(R.id.tvJump).performClick();
        assertEquals(StoreHomepageActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The countdown text "five" is not a number, so the advert falls back to three seconds.
     * Nothing has started after 2900 ms, and MainActivity starts once another 200 ms brings the
     * clock to 3100 ms.
     */
    @Test
    public void theAdvertShowsForItsSecondsElseThree() {
        WelcomeActivity welcome = welcome("five", Constants.SERVERURL + "/");
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signed out, the cart and Me tabs open LoginAndRegisterActivity instead of switching pages.
     * The pager stays on the page chosen before, and that tab's radio button stays checked.
     */
    @Test
    public void cartAndMeTabsAskForALogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // ibRelative is tapped first so that page 1 is the state each refused tab must leave
        // untouched.
        main.findViewById(R.id.ibRelative).performClick();
        assertEquals(1, pager.getCurrentItem());
        for (int tab : new int[]{R.id.ibShopCart, R.id.ibMe}) {
            main.findViewById(tab).performClick();
            assertEquals(LoginAndRegisterActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
            assertEquals(1, pager.getCurrentItem());
            assertTrue(((android.widget.RadioButton) main.findViewById(R.id.ibRelative)).isChecked());
        }
        // After sign-in each tab moves the pager to its own page: cart to 3, discovery to 2, Me to
        // 4 and messages to 0.
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        int[] tabs = {R.id.ibShopCart, R.id.ibDiscovery, R.id.ibMe, R.id.ibMsg};
        int[] pages = {3, 2, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // Once the user is signed in, none of the four tab taps may leave an activity waiting to
        // start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Sends only an ACTION_DOWN for KEYCODE_BACK; the tests expect that alone to bring up the exit
     * tip.
     */
    private void back(FragmentActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * The first back on MainActivity shows the tip dialog, and cancelling it keeps the activity
     * open. Confirming the second tip finishes it. The store homepage, opened for a signed-in
     * store user, also finishes on a confirmed back.
     */
    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        back(main);
        // answerTip returns the text of the tip it answered, so one call both checks the question
        // and taps cancel.
        assertEquals("确定退出？", answerTip(main, false));
        assertFalse(main.isFinishing());
        back(main);
        answerTip(main, true);
        assertTrue(main.isFinishing());
        signIn(STORE_PHONE, STORE_PASSWORD);
        StoreHomepageActivity store = Robolectric.buildActivity(StoreHomepageActivity.class).setup().get();
        back(store);
        answerTip(store, true);
        assertTrue(store.isFinishing());
    }
}
