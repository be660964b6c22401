/*
 * Robolectric tests for the profile screens: the personal info page, avatar upload, nickname
 * editing, the older profile editor with its birthday picker, and QQ / WeChat binding. Each test
 * signs in, builds an activity, clicks views by id and checks toasts, labels and the stored user.
 * It then confirms the change by signing in again or by fetching from the back end through
 * Accounts. pickAvatar holds the shared path of writing an image, going through the selector and
 * handing its result back, and tests call it with different expected toasts and network states.
 */
package com.seltefen.homefast.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.user.AccountBindingActivity;
import com.seltefen.homefast.ui.activity.user.ModifyActivity;
import com.seltefen.homefast.ui.activity.user.ModifyUserInfoActivity;
import com.seltefen.homefast.ui.activity.user.UserInfoActivity;
import com.seltefen.homefast.utils.Starter;
import com.seltefen.homefast.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Calendar;

import static com.seltefen.homefast.user.Accounts.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info, avatar, nickname, the old profile screen, binding QQ / WeChat. */
public class ProfileTest extends AppTest {

    /**
     * Casts whatever view the id finds to TextView, so it only suits ids of text views.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void personalInfoShowsTheUserAndItsPoints() throws Exception {
        User user = signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        // setup() takes the activity through create, start and resume to visible, so its views
        // exist before the test clicks them.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(user.getUsername(), text(info, R.id.tvUserName));
        assertEquals(CONSUMER_PHONE, text(info, R.id.tvUserPhone));
        // The expected score comes straight from the get_count reply: the regex keeps only the
        // digits after "points":, so a reply like {"code":1,"points":42} gives "42".
        String points = Accounts.post("/Consumer/get_count", "mid", user.getMid(), "token", user.getToken()).replaceAll(".*\"points\":(\\d+).*", "$1");
        // The score label is polled with waitFor rather than read at once, and the test fails if
        // it never equals the fetched count.
        assertTrue(AppRun.waitFor(() -> text(info, R.id.tvScore).equals(points)));
        // A consumer's info page hides the log-out button; SettingTest expects a store user to see
        // it.
        assertEquals(View.GONE, info.findViewById(R.id.btnLogOut).getVisibility());
    }

    /**
     * Picks an image on the device as the avatar, in the selector that the avatar row opens, and sees the toast shown and the
     * loading gone (cut: the network goes once the upload has answered); the image.
     */
    private static File pickAvatar(UserInfoActivity info, String shown, boolean cut) throws Exception {
        // Each call writes a fresh 40x40 PNG over head.png, and its path is the item searched for
        // in the selector list below.
        File image = new File(Environment.getExternalStorageDirectory(), "DCIM/head.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info.findViewById(R.id.rlAvatar).performClick();
        // The started intent is kept because it must be passed back as the request when the
        // picker's result is delivered.
        Intent selector = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity picker = AppRun.open(selector);
        // The selector's list is reached by position, as the first child of the content view's
        // first child, so this lookup depends on the selector's layout.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int at = 0;
        while (!image.getPath().equals(list.getItemAtPosition(at))) {
            at++;
        }
        list.performItemClick(null, at, at);
        // Clears Robolectric's recorded toasts, so the toast asserted below can only come from
        // this upload.
        ShadowToast.reset();
        shadowOf(info).receiveResult(selector, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // With cut, AppRun.answered() runs before going offline, so the upload is answered and
        // only the requests after it meet the dead network.
        if (cut) {
            AppRun.answered();
            AppRun.offline(true);
        }
        assertTrue(toast(shown));
        // Success and failure alike must end with the loading indicator hidden.
        assertFalse(AppRun.loading());
        return image;
    }

    @Test
    public void changeTheAvatar() throws Exception {
        // signInNew gives a fresh account, which these tests sign in again with "pw123".
        User user = Accounts.signInNew();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rlAvatar).performClick();
        // Cancelling the selector, with a null result intent, must leave the stored avatar
        // unchanged.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        AppRun.pass(300);
        assertEquals(user.getHeader_img(), UserUtils.getUser(info).getHeader_img());
        File image = pickAvatar(info, "保存成功", false);
        String url = UserUtils.getUser(info).getHeader_img();
        // The bytes served at the new URL must equal the PNG that pickAvatar wrote.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Accounts.get(url));
        // A fresh sign-in must return the same URL, so the change is not held only in the local
        // user.
        assertEquals(url, signIn(user.getTelphone(), "pw123").getHeader_img());
    }

    @Test
    public void changeTheNickname() throws Exception {
        User user = Accounts.signInNew();
        // MainActivity is opened on its Me page so its name label can be checked after the edit.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ibMe).performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rlUserName).performClick();
        ModifyActivity modify = (ModifyActivity) AppRun.open(AppRun.nextStarted(info));
        EditText name = modify.findViewById(R.id.etContent);
        assertEquals(user.getUsername(), name.getText().toString());
        // An empty name must be refused with a toast before a real name is tried.
        name.setText("");
        modify.findViewById(R.id.btn_right).performClick();
        assertTrue(toast("请输入用户名"));
        name.setText("阿福");
        modify.findViewById(R.id.btn_right).performClick();
        assertTrue(toast("保存成功"));
        // A successful save finishes the editor and updates the name on both the info page and the
        // main screen.
        assertTrue(modify.isFinishing());
        assertEquals("阿福", text(info, R.id.tvUserName));
        assertEquals("阿福", text(main, R.id.tvUserName));
        // the next avatar change keeps the new name
        pickAvatar(info, "保存成功", false);
        assertEquals("阿福", signIn(user.getTelphone(), "pw123").getUsername());
    }

    @Test
    public void avatarFailuresEndTheWait() throws Exception {
        User user = Accounts.signInNew();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        pickAvatar(info, "网络请求失败", true);
        // still offline: the upload fails
        pickAvatar(info, "网络请求失败", false);
        // Back online before the stale-token case, so that failure comes from the token and not
        // the network.
        AppRun.offline(false);
        // signed in on another device: the stored token is stale
        AppRun.post("/Consumer/login", "telphone", user.getTelphone(), "password", "pw123", "t_type", "1");
        pickAvatar(info, "请先登录！", false);
    }

    @Test
    public void nicknameSaveEndsOfflineAndWithoutAUser() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rlUserName).performClick();
        ModifyActivity modify = (ModifyActivity) AppRun.open(AppRun.nextStarted(info));
        AppRun.offline(true);
        modify.findViewById(R.id.btn_right).performClick();
        assertTrue(toast("网络请求失败"));
        assertFalse(AppRun.loading());
        // A failed save keeps the editor open.
        assertFalse(modify.isFinishing());
        // The editor is reopened through Starter with null as its third argument; still offline,
        // its save must again end the loading.
        Starter.startModifyActivity(info, "修改昵称", null);
        modify = (ModifyActivity) AppRun.open(AppRun.nextStarted(info));
        ((EditText) modify.findViewById(R.id.etContent)).setText("阿福");
        modify.findViewById(R.id.btn_right).performClick();
        assertFalse(AppRun.loading());
    }

    /** The avatar preview (ImageView.setImageURI on a file) needs native graphics, which these tests don't run. */
    @Test
    public void theOldProfileScreenTakesABirthdayAndOpensTheImageSelector() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        UserInfoActivity host = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Starter.startModifyUserInfoActivity(host);
        ModifyUserInfoActivity edit = (ModifyUserInfoActivity) AppRun.open(AppRun.nextStarted(host));
        edit.findViewById(R.id.tvBirthday).performClick();
        AppRun.pass(300);
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("Birthday");
        // Confirming with no change enters today as year-month-day with no zero padding,
        // Calendar's 0-based month plus one: a MONTH of 2 and day 5 show as "3" and "5".
        picker.getView().findViewById(R.id.done).performClick();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                text(edit, R.id.tvBirthday));
        // a past year, from the picker's year list
        AppRun.pass(300);
        edit.findViewById(R.id.tvBirthday).performClick();
        AppRun.pass(300);
        View dialog = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("Birthday")).getView();
        dialog.findViewById(R.id.date_picker_year).performClick();
        // The test takes the year list as child 1 of the animator view.
        ListView years = (ListView) ((ViewGroup) dialog.findViewById(R.id.animator)).getChildAt(1);
        int at = 0;
        while (!"1990".equals(years.getItemAtPosition(at))) {
            at++;
        }
        // The click passes a real item view built by the adapter rather than null.
        years.performItemClick(years.getAdapter().getView(at, null, years), at, at);
        dialog.findViewById(R.id.done).performClick();
        // Only the year prefix is checked; month and day stay as the picker had them.
        assertTrue(text(edit, R.id.tvBirthday).startsWith("1990-"));
        edit.findViewById(R.id.rlAvatar).performClick();
        AppRun.pass(100);
        ShadowActivity.IntentForResult selector = shadowOf(edit).getNextStartedActivityForResult();
        // The avatar row must start ImageSelectorActivity for result with request code 66.
        assertEquals(66, selector.requestCode);
        assertTrue(selector.intent.getComponent().getClassName().endsWith("ImageSelectorActivity"));
    }

    @Test
    public void bindQQThenWeChat() throws Exception {
        User user = Accounts.signInNew();
        AccountBindingActivity binding = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        assertFalse(((CheckBox) binding.findViewById(R.id.cbQQ)).isChecked());
        binding.findViewById(R.id.rlQQBinding).performClick();
        assertTrue(toast("绑定成功"));
        assertTrue(binding.isFinishing());
        binding = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        assertTrue(((CheckBox) binding.findViewById(R.id.cbQQ)).isChecked());
        // With QQ already bound, a second tap must show no new toast after AppRun.pass(500).
        int toasts = ShadowToast.shownToastCount();
        binding.findViewById(R.id.rlQQBinding).performClick();
        AppRun.pass(500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        binding.findViewById(R.id.rlWechatBinding).performClick();
        // WeChat binding is only checked to show some new toast; the saved open ids are then read
        // back through a fresh sign-in.
        assertTrue(AppRun.waitFor(() -> ShadowToast.shownToastCount() > toasts));
        User bound = signIn(user.getTelphone(), "pw123");
        assertEquals("qq-openid-0001", bound.getQq_token());
        assertEquals("weixin-openid-0001", bound.getWeixin_token());
    }
}
