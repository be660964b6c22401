/*
 * Splash screen that waits one second, asks the server for an advertisement, then routes the user.
 * getAd sends the request, and both its error and response callbacks end in next(), with the ad
 * entity or null. When an ad came back, next opens WelcomeActivity with it. Otherwise a missing
 * stored user goes to MainActivity, and a stored user is first checked with UserUtils.loginValid
 * and then routed by role. Each branch of next calls finish().
 */
package com.seltefen.homefast.ui.activity.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.AdverEntity;
import com.seltefen.homefast.bean.AdverResult;
import com.seltefen.homefast.store.ui.StoreHomepageActivity;
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.activity.MainActivity;
import com.seltefen.homefast.utils.UserUtils;

import okhttp3.Request;

public class AppStartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay between super.onCreate and setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //去掉信息栏
        setContentView(R.layout.activity_app_start);
        //启动广告
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 1000 ms delay keeps the splash layout on screen for at least one second
                // before the ad request starts.
                getAd();
            }
        }, 1000);
    }

    private void next(AdverEntity adverEntity) {
        // This flag depends only on whether an ad entity arrived: a network error, or a response
        // with null data, gives false and skips the welcome screen.
        boolean isFirstLoad=adverEntity==null?false:true;
        SharedPreferences welcomeLoadPreferences = getSharedPreferences("welcomeLoad", MODE_PRIVATE);
        if (isFirstLoad) {
                SharedPreferences.Editor editor = welcomeLoadPreferences.edit();
                // commit() writes synchronously, so the preference is stored before
                // WelcomeActivity starts.
                editor.putBoolean("isFirstLoad", false);
                editor.commit();
                Intent intent = new Intent(AppStartActivity.this, WelcomeActivity.class);
                // Sent as a Parcelable under "ad", which WelcomeActivity reads back with
                // getParcelableExtra.
                intent.putExtra("ad",adverEntity);
                startActivity(intent);
                finish();
        } else {
            if (UserUtils.getUser(this) == null) {
                Intent intent = new Intent(AppStartActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                // finish() runs only inside the callback, so this screen stays until the check
                // reports; when isLogin is false it closes without starting another activity.
                UserUtils.loginValid(new UserUtils.LoginValidListener() {
                    @Override
                    public void checker(boolean isLogin) {
                        if (isLogin) {
                            // Role "2" opens the store homepage; "1" and every other role open
                            // MainActivity.
                            if ("1".equals(UserUtils.getUser(AppStartActivity.this).getRole())) {
                                Intent intent = new Intent(AppStartActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else if("2".equals(UserUtils.getUser(AppStartActivity.this).getRole())){
                                Intent intent = new Intent(AppStartActivity.this, StoreHomepageActivity.class);
                                startActivity(intent);
                            }
                            else {
                                Intent intent = new Intent(AppStartActivity.this, MainActivity.class);
                                startActivity(intent);
                            }
                        }
                        finish();
                    }
                });
            }
        }
    }

    public void getAd(){
        ApiService.advertisment(new OKHttpManager.ResultCallback<AdverResult>() {
            @Override
            public void onError(Request request, Exception e) {
                next(null);
            }

            @Override
            public void onResponse(AdverResult response) {
                if(1==response.getCode()){

                }
                // getData() is passed whatever the code is, so a null payload takes the same no-ad
                // path as onError.
                next(response.getData());
            }

        },this);
    }

}
