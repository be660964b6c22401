package com.seltefen.homefast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltefen.homefast.bean.RegisterResult;
import com.seltefen.homefast.bean.User;
import com.seltefen.homefast.utils.UserUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

/** Base of the app's tests: the app runs in Robolectric against the server replacement, signed out. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Seeded users of the server replacement (stubs/stubserver/catalogue.json). */
    public static final String STORE_PHONE = "13800000001", STORE_PASSWORD = "shop123";
    public static final String CONSUMER_PHONE = "13800000002", CONSUMER_PASSWORD = "user123";

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /**
     * Each test starts as a new process would: nobody signed in, only this application on the bus,
     * ButterKnife's click debouncer open (a test that ended before it reopened would leave it shut),
     * the network up.
     */
    @Before
    public void signOut() throws Exception {
        UserUtils.logOut(RuntimeEnvironment.getApplication());
        AppRun.offline(false);
        Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(EventBus.getDefault())).retainAll(Collections.singleton(RuntimeEnvironment.getApplication()));
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Logs in at the server replacement and stores the user, as a finished login would. */
    protected static User signIn(String phone, String password) throws Exception {
        JsonObject answer = AppRun.post("/Consumer/login", "telphone", phone, "password", password, "t_type", "1");
        User user = new Gson().fromJson(answer, RegisterResult.class).getData();
        return UserUtils.updateUser(RuntimeEnvironment.getApplication(), user);
    }
}
