package com.seltefen.homefast;

import android.app.Activity;
import android.content.Intent;

import com.seltefen.homefast.ui.activity.base.AppStartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Plays the host's part for README's start command (mvn -Pstart test): the server replacement on
 * 127.0.0.1, then the launcher activity, each screen it moves on to as time passes, a PNG of each.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost extends AppTest {

    @Test
    public void run() throws Exception {
        System.out.println("server replacement at http://127.0.0.1:" + server.port());
        Activity screen = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        for (int i = 1; screen != null && i <= 5; i++) {
            AppRun.pass(800);
            String name = i + "-" + screen.getClass().getSimpleName();
            System.out.println("screen " + name + ": " + AppRun.shot(screen, name));
            Intent next = AppRun.nextStarted(screen);
            screen = next == null ? null : AppRun.open(next);
        }
    }
}
