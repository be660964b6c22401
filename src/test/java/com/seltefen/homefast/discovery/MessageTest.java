/*
 * Covers the message list, a refused token and the WeChat callback activity, each against the
 * server replacement. read() fetches the stored user's message list and reports whether the
 * message tied to an article id has is_read "1", returning false when no message has that id. One
 * test opens a message and checks that both the screen and the server mark it read. Another stores
 * a stale token and expects the login screen, and the last checks that the WeChat entry activity
 * is exported and finishes at once.
 */
package com.seltefen.homefast.discovery;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.FindEntity;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.discovery.FindInfoActivity;
import com.seltefen.homefast.ui.activity.other.MessageActivity;
import com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity;
import com.seltefen.homefast.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, the web page viewer, the forced re-login, WeChat's callback screen. */
public class MessageTest extends DiscoveryCase {

    /** Whether the server has the stored user's message of the article read. */
    private static boolean read(String fid) throws Exception {
        // Returns on the first message whose fid matches; any later message with the same fid is
        // not looked at.
        for (JsonElement m : call("/Consumer/message_list").getAsJsonArray("data")) {
            if (m.getAsJsonObject().get("fid").getAsString().equals(fid)) {
                return m.getAsJsonObject().get("is_read").getAsString().equals("1");
            }
        }
        return false;
    }

    @Test
    public void readingAMessageMarksItReadAndOpensItsArticle() throws Exception {
        signIn(PHONE, PASSWORD);
        MessageActivity messages = open(MessageActivity.class);
        ListView list = messages.findViewById(R.id.listView);
        // Waits for this consumer's two seeded messages.
        assertTrue(AppRun.waitFor(() -> list.getCount() == 2));
        // Before the tap, the server still has the message of article 3 unread.
        assertFalse(read("3"));
        assertEquals("周末水果特卖", text(row(list, 0), R.id.tvTitle));
        assertEquals("东北新米，满49元免运费。", text(row(list, 1), R.id.tvMessage));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tvUnread).getVisibility());
        row(list, 1).performClick();
        Intent next = AppRun.nextStarted(messages);
        assertEquals(FindInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.<FindEntity>getParcelableExtra("data").getFid());
        // The unread mark must be gone right after the tap; the server's flag may lag, hence the
        // wait on the next line.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvUnread).getVisibility());
        assertTrue(AppRun.waitFor(() -> read("3")));
        Activity article = open(next);
        assertEquals("本店新米到货", text(article, R.id.tvFindName));
    }

    @Test
    public void refusedTokenOpensTheLogin() throws Exception {
        User user = signIn(PHONE, PASSWORD);
        // the token that another login has replaced
        user.setToken("stale");
        // Stores the user with the stale token so the next server call carries it.
        UserUtils.updateUser(RuntimeEnvironment.getApplication(), user);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.ivScan).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        // Hands the scan screen a result holding the app's QR address with id 1; the call this
        // triggers is refused and must lead to the login screen.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", Constants.QRCODEURL + "?id=1"));
        assertEquals(LoginAndRegisterActivity.class.getName(), AppRun.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void weChatCallbackScreenIsDeclaredAndStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
        // Exported, so another app can start the activity by its name.
        assertTrue(app.getPackageManager().getActivityInfo(name, 0).exported);
        // The activity must finish as soon as it starts.
        assertTrue(open(new Intent().setComponent(name)).isFinishing());
    }
}
