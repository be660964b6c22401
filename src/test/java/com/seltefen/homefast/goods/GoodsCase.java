package com.seltefen.homefast.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the goods tests share: rows, taps, the server's state. */
abstract class GoodsCase extends AppTest {

    protected <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Opens c with these string extras (name, value, ...). */
    protected <T extends Activity> T open(Class<T> c, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(c, intent);
    }

    /** Opens the screen that the app started next, which must be a c. */
    protected <T extends Activity> T follow(Activity from, Class<T> c) {
        return open(c, started(from, c));
    }

    /** The intent that the app started next, which must name c. */
    protected static Intent started(Activity from, Class<? extends Activity> c) {
        Intent next = AppRun.nextStarted(from);
        assertEquals(c.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The texts of the view with the id in each row of the adapter view. */
    protected static List<String> rows(AdapterView<?> list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Waits until the rows show these texts (a Set: in any order) and are laid out. */
    protected static void waitRows(AdapterView<?> list, int textId, Collection<String> expected) {
        AppRun.waitFor(() -> expected.equals(shown(list, textId, expected)) && (list.getCount() == 0 || list.getChildCount() > 0));
        assertEquals(expected, shown(list, textId, expected));
    }

    private static Object shown(AdapterView<?> list, int textId, Collection<String> expected) {
        return expected instanceof Set ? new HashSet<>(rows(list, textId)) : rows(list, textId);
    }

    protected static Set<String> set(String... texts) {
        return new HashSet<>(Arrays.asList(texts));
    }

    /** The goods names in the array, as the server gave them. */
    protected static List<String> names(JsonArray goods) {
        List<String> names = new ArrayList<>();
        for (JsonElement g : goods) {
            names.add(g.getAsJsonObject().get("shopname").getAsString());
        }
        return names;
    }

    /** A tap; ButterKnife's click handlers take the next one only after the looper ran. */
    protected static void click(View v) {
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The view with the id inside the visible row at the position. */
    protected static View inRow(AdapterView<?> list, int position, int id) {
        return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id);
    }

    protected static void waitToast(String text) {
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The signed-in user's cart line of the goods, as the server holds it; null if none. */
    protected static JsonObject cartLine(String sid) throws Exception {
        for (JsonElement line : server("/Shop/cart").getAsJsonArray("data")) {
            if (sid.equals(line.getAsJsonObject().get("sid").getAsString())) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /** How many of the goods the signed-in user has in the cart, as the server holds it. */
    protected static int inCart(String sid) throws Exception {
        JsonObject line = cartLine(sid);
        return line == null ? 0 : line.get("num").getAsInt();
    }

    /** The names of the second-kill goods of the hour's slot, as the server gives them. */
    protected static Set<String> seckill(int hour) throws Exception {
        return new HashSet<>(names(server("/Consumer/seckill_shop", "page", "0", "time", "" + hour).getAsJsonArray("data")));
    }

    /** A server call as the signed-in user (if any), with name-value pairs. */
    protected static JsonObject server(String path, String... pairs) throws Exception {
        return AppRun.call(path, pairs);
    }
}
