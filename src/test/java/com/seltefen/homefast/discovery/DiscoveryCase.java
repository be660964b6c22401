package com.seltefen.homefast.discovery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;

import org.robolectric.RuntimeEnvironment;

/** Base of this package's tests: their own seeded consumer, screens closed after each test, texts on screen, server calls. */
public abstract class DiscoveryCase extends AppTest {

    /** Seeded for these tests only (catalogue.json): 500 points, income 12.50, one address, two messages, two recommended members. */
    static final String PHONE = "13800000004", PASSWORD = "user123";

    /** Starts the screen that the intent names. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) throws Exception {
        return (T) AppRun.open(intent);
    }

    <T extends Activity> T open(Class<T> screen) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The row that the list shows at the position (headers count), as its adapter makes it. */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void tap(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /** The server's answer to the path, asked as the stored user (if any) with the other parameters in pairs. */
    static JsonObject call(String path, String... pairs) throws Exception {
        return AppRun.call(path, pairs);
    }

    /** The stored user's points on the server. */
    static int points() throws Exception {
        return call("/Consumer/get_count").getAsJsonObject("data").get("points").getAsInt();
    }
}
