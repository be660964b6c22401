/*
 * Application subclass that sets up the image loader, Umeng, the Baidu map SDK and the default
 * font at start, and keeps a static reference to itself for getInstance. It also subscribes on
 * EventBus to the TOKEN_FAILED tag and then opens the login screen.
 */
package com.seltefen.homefast;

import android.app.Application;
import android.content.Intent;

import com.baidu.mapapi.SDKInitializer;
import com.rakey.umenglibrary.UmengConfig;
import com.seltefen.homefast.ui.activity.user.LoginAndRegisterActivity;
import com.seltefen.homefast.utils.ImageLoaderOptions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MApplication extends Application {

    private static MApplication sInstance;

    /**
     * Null until onCreate has run.
     */
    public static MApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        sInstance = this;
        ImageLoaderOptions.initImageLoader(getApplicationContext());
        UmengConfig.getInstance().init();
        SDKInitializer.initialize(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/MSYH.TTF")
                .setFontAttrId(R.attr.fontPath)//设置自定义属性R.attr.fontPath
                .build());
    }

    @Subscriber(tag = "TOKEN_FAILED")
    public void tokenFailed(boolean isFailed) {
        Intent intent = new Intent(MApplication.this, LoginAndRegisterActivity.class);
        // An Application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to
        // start an activity from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
