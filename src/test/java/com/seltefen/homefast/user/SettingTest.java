/*
 * Robolectric tests for the settings screen and for logging out. Each test starts from the
 * SettingActivity that openSettings builds for the consumer account, taps a row through tap and
 * checks the toast, the started intent or the stored user. The password test runs a table of
 * inputs through one editor. The log-out tests answer the confirmation tip both ways and check
 * that the stored user is cleared and the screens showing it finish.
 */
package com.seltefen.homefast.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.store.ui.StoreHomepageActivity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.user.ModifyPwdActivity;
import com.seltefen.homefast.ui.activity.user.SettingActivity;
import com.seltefen.homefast.ui.activity.user.UserInfoActivity;
import com.seltefen.homefast.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static com.seltefen.homefast.user.Accounts.answerTip;
import static com.seltefen.homefast.user.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the settings: password, about / agreement, cache, service call, version, log out. */
public class SettingTest extends AppTest {

    /**
     * Rebuilt before each test by openSettings, after signing in as the consumer.
     */
    private SettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Clicks the view, then calls AppRun.pass(100) before the caller checks results.
     */
    private void tap(int id) {
        settings.findViewById(id).performClick();
        AppRun.pass(100);
    }

    @Test
    public void changeThePassword() throws Exception {
        // The new account becomes the stored user after the settings screen was opened for the
        // consumer.
        User user = Accounts.signInNew();
        tap(R.id.rlModifyPwd);
        ModifyPwdActivity modify = (ModifyPwdActivity) AppRun.open(AppRun.nextStarted(settings));
        // Each row holds the old password, the new one, its confirmation and the toast expected.
        // Only the first row runs offline, chosen by reference in t == tries[0]. The last row pads
        // the new password with spaces yet expects success, and the later sign-in with "new123"
        // expects the trimmed password to have been saved.
        String[][] tries = {{"pw123", "new123", "new123", "网络请求失败"}, {"pw123", "new123", "new124", "两次密码输入不一致"},
                {"pw", "new123", "new123", "原密码错误"}, {"pw123", " new123 ", "new123", "密码已修改"}};
        for (String[] t : tries) {
            AppRun.offline(t == tries[0]);
            ((EditText) modify.findViewById(R.id.etOld)).setText(t[0]);
            ((EditText) modify.findViewById(R.id.etNew)).setText(t[1]);
            ((EditText) modify.findViewById(R.id.etNewConfirm)).setText(t[2]);
            // On this screen the id btnLogOut is the button that submits the change.
            modify.findViewById(R.id.btnLogOut).performClick();
            assertTrue(t[3], toast(t[3]));
            assertFalse(AppRun.loading());
        }
        assertTrue(modify.isFinishing());
        assertNotNull(signIn(user.getTelphone(), "new123"));
        // With the phone cleared in the stored user, the password row must refuse with a toast and
        // start nothing.
        user.setTelphone("");
        UserUtils.updateUser(settings, user);
        tap(R.id.rlModifyPwd);
        assertTrue(toast("未绑定手机号"));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void aboutAndTheAgreementShowTheirPages() throws Exception {
        // Each row holds the settings row id, the page title expected and the query the provision
        // URL must end with.
        Object[][] pages = {{R.id.rlAboutUs, "关于帮助", "type=1"}, {R.id.rlAgreement, "用户协议", "type=2"}};
        for (Object[] p : pages) {
            tap((Integer) p[0]);
            Activity web = AppRun.open(AppRun.nextStarted(settings));
            assertEquals(p[1], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            // The WebView shadow records the last loaded URL, which is then fetched directly to
            // check that the page contains the title.
            String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url.endsWith("/Consumer/provision?" + p[2]));
            assertTrue(new String(Accounts.get(url), "UTF-8").contains((String) p[1]));
        }
    }

    @Test
    public void clearTheCache() throws Exception {
        // A file planted in the Universal Image Loader disk cache directory must be deleted by
        // clearing the cache.
        File cached = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "stale");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        tap(R.id.rlClearCache);
        assertTrue(toast("清理成功"));
        assertFalse(cached.exists());
    }

    @Test
    public void callCustomerServiceOnlyWithThePermission() {
        tap(R.id.rlContactUs);
        assertNull(shadowOf(settings).getNextStartedActivity());
        // Without CALL_PHONE the row started nothing; once granted, it must start ACTION_CALL to
        // the service number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(R.id.rlContactUs);
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-1234567", call.getDataString());
    }

    @Test
    public void seeTheVersionAndCheckForAnUpdate() {
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tvVersionName)).getText().toString());
        tap(R.id.rlCheckUpdate);
        assertTrue(toast("已经是最新版本"));
    }

    @Test
    public void consumerLogsOutFromTheSettings() {
        // The main screen is opened on its Me page so the test can see it return to page 0 after
        // log-out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ibMe).performClick();
        tap(R.id.btnLogOut);
        // answerTip returns the tip's text; answering false cancels, so the user must still be
        // stored.
        assertEquals("确定退出登录？", answerTip(settings, false));
        assertNotNull(UserUtils.getUser(settings));
        tap(R.id.btnLogOut);
        answerTip(settings, true);
        // Confirming clears the stored user, finishes settings and moves the main pager to its
        // first page.
        assertNull(UserUtils.getUser(settings));
        assertTrue(settings.isFinishing());
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void storeUserLogsOutFromThePersonalInfo() throws Exception {
        signIn(STORE_PHONE, STORE_PASSWORD);
        StoreHomepageActivity home = Robolectric.buildActivity(StoreHomepageActivity.class).setup().get();
        // The click is repeated inside waitFor until a start is recorded; peekNextStartedActivity
        // leaves it for getNextStartedActivity below.
        AppRun.waitFor(() -> {
            home.findViewById(R.id.llPersonInfo).performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        UserInfoActivity info = (UserInfoActivity) AppRun.open(shadowOf(home).getNextStartedActivity());
        assertEquals(View.VISIBLE, info.findViewById(R.id.btnLogOut).getVisibility());
        info.findViewById(R.id.btnLogOut).performClick();
        answerTip(info, true);
        assertNull(UserUtils.getUser(info));
        assertTrue(info.isFinishing());
        // Log-out from a store user's info page finishes both that page and the store home page.
        assertTrue(home.isFinishing());
    }
}
