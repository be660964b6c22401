/*
 * Exercises LoginAndRegisterActivity through its fragment pages. Each test fills the phone, code
 * and password fields of the page on top, taps a button, and checks the toast, the started
 * activity and the user stored by UserUtils. page() reads the last fragment in the manager, so
 * after tvRegister or tvForgetPwd is tapped the same fill and tap helpers act on the register or
 * reset page. SMS codes come from server.lastCode, and signIn confirms which passwords the server
 * accepts afterwards.
 */
package com.seltefen.homefast.user;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.store.ui.StoreHomepageActivity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity;
import com.seltefen.homefast.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.seltefen.homefast.user.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password or with QQ / WeChat, register with an SMS code, reset a password. */
public class LoginTest extends AppTest {

    /**
     * Rebuilt before each test by openLogin, and rebuilt again inside a test that needs a fresh
     * screen after logging out.
     */
    private LoginAndRegisterActivity login;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
    }

    /** The page on top: login, register or forgotten password. */
    private View page() {
        // Treats the last fragment as the top page; an empty fragment list would make get(-1)
        // throw.
        List<Fragment> pages = login.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1).getView();
    }

    /**
     * A null code skips etSMSCode, which the login page is filled without. The register and reset
     * pages always get a code, even an empty one, so any earlier value is overwritten.
     */
    private void fill(String phone, String code, String password) {
        ((EditText) page().findViewById(R.id.etName)).setText(phone);
        if (code != null) {
            ((EditText) page().findViewById(R.id.etSMSCode)).setText(code);
        }
        ((EditText) page().findViewById(R.id.etPwd)).setText(password);
    }

    /**
     * Lets 100 ms pass after each click before the test checks toasts or started intents.
     */
    private void tap(int id) {
        page().findViewById(id).performClick();
        AppRun.pass(100);
    }

    private String next() {
        return AppRun.nextStarted(login).getComponent().getClassName();
    }

    /**
     * An empty phone and a wrong password are each refused with their toast and store no user. The
     * right pair stores the user, starts MainActivity and finishes the login screen.
     */
    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        fill("", null, CONSUMER_PASSWORD);
        tap(R.id.btnSubmit);
        assertTrue(toast("请输入手机号"));
        fill(CONSUMER_PHONE, null, "wrong");
        tap(R.id.btnSubmit);
        assertTrue(toast("手机号或密码错误"));
        assertNull(UserUtils.getUser(login));
        fill(CONSUMER_PHONE, null, CONSUMER_PASSWORD);
        tap(R.id.btnSubmit);
        ComponentName main = AppRun.nextStarted(login).getComponent();
        assertEquals(MainActivity.class.getName(), main.getClassName());
        // the main screen already open comes back, no second one (Robolectric would start another)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, login.getPackageManager().getActivityInfo(main, 0).launchMode);
        assertEquals(CONSUMER_PHONE, UserUtils.getUser(login).getTelphone());
        assertTrue(login.isFinishing());
    }

    /**
     * A store account, whose stored role is "2", goes to StoreHomepageActivity, and the
     * MainActivity built before the login is finished as well.
     */
    @Test
    public void storeUserLogsInToTheStoreHomepage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fill(STORE_PHONE, null, STORE_PASSWORD);
        tap(R.id.btnSubmit);
        assertEquals(StoreHomepageActivity.class.getName(), next());
        assertEquals("2", UserUtils.getUser(login).getRole());
        assertTrue(main.isFinishing());
    }

    /**
     * Each social button logs in without the form and stores its own token. logOut and a fresh
     * screen in between ensure the second token cannot come from the first login.
     */
    @Test
    public void logInWithQQOrWeChat() {
        login.findViewById(R.id.ivQQ).performClick();
        assertEquals(MainActivity.class.getName(), next());
        assertEquals("qq-openid-0001", UserUtils.getUser(login).getQq_token());
        UserUtils.logOut(login);
        openLogin();
        login.findViewById(R.id.ivWeChat).performClick();
        assertEquals(MainActivity.class.getName(), next());
        assertEquals("weixin-openid-0001", UserUtils.getUser(login).getWeixin_token());
    }

    /**
     * Registration checks run in order. A seven-digit phone is refused before any code is sent. A
     * valid phone sends a code and disables the send button. A submit with empty code and password
     * is refused, then a wrong code is refused, and only the code the server last issued succeeds.
     */
    @Test
    public void registerWithAnSmsCode() throws Exception {
        tap(R.id.tvRegister);
        String phone = Accounts.newPhone();
        fill("1380000", "", "");
        tap(R.id.btnSendSMS);
        assertTrue(toast("请输入正确的手机号"));
        fill(phone, "", "");
        tap(R.id.btnSendSMS);
        assertTrue(toast("验证码已发送"));
        assertFalse(page().findViewById(R.id.btnSendSMS).isEnabled());
        tap(R.id.btnSubmit);
        assertTrue(toast("请设置密码"));
        fill(phone, "0", "pw123");
        tap(R.id.btnSubmit);
        assertTrue(toast("验证码错误"));
        fill(phone, server.lastCode(phone), "pw123");
        tap(R.id.btnSubmit);
        assertEquals(MainActivity.class.getName(), next());
        User user = UserUtils.getUser(login);
        // The stored username is the phone with the yddj prefix, the same form Accounts.register
        // builds.
        assertEquals("yddj" + phone, user.getUsername());
        assertEquals(phone, user.getTelphone());
        // Signing in again with the new password shows the account exists at the server, not only
        // in the stored user.
        assertNotNull(signIn(phone, "pw123"));
    }

    /**
     * The account is registered directly. The reset page then sends a code, refuses a submit
     * without it and accepts the last issued code. Afterwards only the new password signs in.
     */
    @Test
    public void resetAForgottenPassword() throws Exception {
        String phone = Accounts.newPhone();
        Accounts.register(phone, "old123");
        tap(R.id.tvForgetPwd);
        fill(phone, "", "new123");
        tap(R.id.btnSendSMS);
        assertTrue(toast("验证码已发送"));
        tap(R.id.btnSubmit);
        assertTrue(toast("请输入验证码"));
        fill(phone, server.lastCode(phone), "new123");
        tap(R.id.btnSubmit);
        assertTrue(toast("密码已重置"));
        assertTrue(login.isFinishing());
        assertNull(signIn(phone, "old123"));
        assertNotNull(signIn(phone, "new123"));
    }

    /**
     * With AppRun.offline(true), the login submit, the code request and the reset submit each show
     * the network failure toast and leave AppRun.loading() false.
     */
    @Test
    public void offlineLoginSmsAndResetEndTheirWait() throws Exception {
        AppRun.offline(true);
        fill(CONSUMER_PHONE, null, CONSUMER_PASSWORD);
        tap(R.id.btnSubmit);
        assertTrue(toast("网络请求失败"));
        assertFalse(AppRun.loading());
        tap(R.id.tvForgetPwd);
        // A code is filled in so the reset submit gets past its code check and reaches the
        // network.
        fill(CONSUMER_PHONE, "123456", "new123");
        for (int id : new int[]{R.id.btnSendSMS, R.id.btnSubmit}) {
            // Clears the previous request's toast, so each pass of the loop must raise its own.
            ShadowToast.reset();
            tap(id);
            assertTrue(toast("网络请求失败"));
            assertFalse(AppRun.loading());
        }
    }
}
