package com.seltefen.homefast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltefen.cat.dialog.LoadingDialog;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.api.Constants;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.utils.UserUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests and the host share: the server replacement, waiting for the app, following its screens. */
public final class AppRun {

    private static StubServer server;
    private static volatile String cut;
    public static final List<String> cutForms = Collections.synchronizedList(new ArrayList<>());

    /** The server replacement, started once, on the port of homefast.server (the pom sets it). */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(Integer.parseInt(System.getProperty("homefast.server").replaceAll(".*:", "")));
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        return server;
    }

    /** Lets the main looper run, as time passes, until the condition holds (10 s at most). */
    public static boolean waitFor(Callable<Boolean> condition) {
        return waitFor(10000, condition);
    }

    /** Lets the main looper run for the given time, as a device would. */
    public static void pass(long millis) {
        waitFor(millis, () -> false);
    }

    private static boolean waitFor(long millis, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                if (condition.call()) {
                    return true;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return false;
    }

    /** Posts the pairs (name, value, ...) to the path of the server replacement; its answer. */
    public static JsonObject post(String path, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        Request request = new Request.Builder().url(Constants.SERVERURL + path).post(form.build()).build();
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** The same, as the stored user (its mid and token first), if there is one. */
    public static JsonObject call(String path, String... pairs) throws Exception {
        User user = UserUtils.getUser(RuntimeEnvironment.getApplication());
        List<String> all = new ArrayList<>(Arrays.asList(pairs));
        if (user != null) {
            all.addAll(0, Arrays.asList("mid", user.getMid(), "token", user.getToken()));
        }
        return post(path, all.toArray(new String[0]));
    }

    /** Lets the calls that the app has in flight answer, as time passes. */
    public static void settle() {
        waitFor(() -> inFlight() == 0);
        pass(100);
    }

    /** The calls that the network manager holds, queued or running. */
    public static int inFlight() throws Exception {
        Dispatcher calls = client().dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount();
    }

    /** Waits, without running the main looper, until the network manager holds no call (10 s at most): the answers are in, not handed over. */
    public static void answered() throws Exception {
        for (long end = System.currentTimeMillis() + 10000; inFlight() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
    }

    /** While on, each call of the network manager fails as it does with no network. */
    public static void offline(boolean on) throws Exception {
        offline(on ? "" : null);
    }

    /**
     * Each call of the network manager to a path that ends with this fails as with no network (null: none);
     * the forms of the calls cut from now on are kept in cutForms.
     */
    public static void offline(String pathEnd) throws Exception {
        cut = pathEnd;
        cutForms.clear();
        Field interceptors = OkHttpClient.class.getDeclaredField("interceptors");
        interceptors.setAccessible(true);
        interceptors.set(client(), Collections.singletonList((Interceptor) chain -> {
            String path = cut;
            if (path != null && chain.request().url().encodedPath().endsWith(path)) {
                Buffer form = new Buffer();
                chain.request().body().writeTo(form);
                cutForms.add(form.readUtf8());
                throw new IOException("offline");
            }
            return chain.proceed(chain.request());
        }));
    }

    /** Whether the loading dialog is up. */
    public static boolean loading() {
        return LoadingDialog.dialog != null && LoadingDialog.dialog.isShowing();
    }

    /** Whether the pull-to-refresh frame still shows its refresh header. */
    public static boolean refreshing(View ptrFrame) {
        return ((ViewGroup) ptrFrame).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    private static OkHttpClient client() throws Exception {
        Field client = OKHttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        return (OkHttpClient) client.get(null);
    }

    /** The next activity that the given one, or the application, started, while time passes. */
    public static Intent nextStarted(final Activity from) {
        final Intent[] next = new Intent[1];
        waitFor(() -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            if (next[0] == null) {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Starts the activity that the intent names, as the system would: its extras come as a copy, through a parcel. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            parcel.recycle();
        }
    }

    /** Saves what the activity shows as target/screens/NAME.png. */
    public static File shot(Activity activity, String name) throws Exception {
        View v = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File f = new File("target/screens/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }
}
