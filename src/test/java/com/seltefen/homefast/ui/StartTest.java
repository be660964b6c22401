/*
 * Runs the launch path from AppStartActivity and reports the activity the welcome screen finally
 * starts, so the two tests differ only in whether a store user is signed in before launch.
 */
package com.seltefen.homefast.ui;

import android.app.Activity;
import android.content.Intent;

import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.AppTest;
import com.seltefen.homefast.store.ui.StoreHomepageActivity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.ui.activity.base.AppStartActivity;
import com.seltefen.homefast.ui.activity.base.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The start, through the advert, to the main tabs or, for a store user, the store's homepage. */
public class StartTest extends AppTest {

    /**
     * AppStartActivity must start WelcomeActivity first. That intent is then opened, and the class
     * name of whatever it starts next is returned.
     */
    private String startTo() {
        Activity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        Intent welcome = AppRun.nextStarted(start);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        return AppRun.nextStarted(AppRun.open(welcome)).getComponent().getClassName();
    }

    @Test
    public void startGoesThroughTheAdvertToTheTabs() {
        assertEquals(MainActivity.class.getName(), startTo());
    }

    /**
     * signIn runs before the start screen is built, because the homepage is chosen from the user
     * stored at launch.
     */
    @Test
    public void savedStoreUserStartsOnTheStoreHomepage() throws Exception {
        signIn(STORE_PHONE, STORE_PASSWORD);
        assertEquals(StoreHomepageActivity.class.getName(), startTo());
    }
}
