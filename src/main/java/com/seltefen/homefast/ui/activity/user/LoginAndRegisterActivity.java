/*
 * Hosts the login and register screens as fragments and offers QQ and WeChat sign-in through the
 * Umeng SDK. onCreate initializes UmengLogin for this activity and shows LoginFragment. A tap on
 * either icon starts umengLogin, whose authorization result comes back through onActivityResult
 * into UmengLogin and then authResultListener. On success the platform profile is fetched, mapped
 * to a login type and sent to the matching server login call. A successful server reply stores the
 * user, opens the home screen chosen by the user's role, posts an EventBus flag and finishes this
 * activity.
 */
package com.seltefen.homefast.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rakey.umenglibrary.UmengLogin;
import com.seltefen.cat.dialog.LoadingDialog;
import com.seltefen.cat.net.OKHttpManager;
import com.seltefen.homefast.R;
import com.seltefen.homefast.api.ApiService;
import com.seltefen.homefast.bean.RegisterResult;
import com.seltefen.homefast.ui.base.StackManagerFragment;
import com.seltefen.homefast.ui.fragment.user.LoginFragment;
import com.seltefen.homefast.utils.Starter;
import com.seltefen.homefast.utils.UserUtils;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

public class LoginAndRegisterActivity extends StackManagerFragment {
    @BindView(R.id.container)
    FrameLayout container;
    private Unbinder unbinder;
    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;
    /**
     * Set on each successful authorization and used to fetch that platform's profile.
     */
    private UMShareAPI mShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_and_regist);
        unbinder = ButterKnife.bind(this);
        // UmengLogin is initialized here with this activity. Icon taps and onActivityResult use
        // the same singleton afterwards.
        UmengLogin.getInstance().init(this);
        initView();
        // LoginFragment, created with two empty strings, is the first fragment shown in the
        // container.
        showFragment(LoginFragment.newInstance("", ""), true);
    }

    private void initView() {

    }

    @OnClick({R.id.ivQQ, R.id.ivWeChat})
    public void onClick(View view) {
        // Only the two bound icons reach here, and any other id falls through without action.
        switch (view.getId()) {
            case R.id.ivQQ:
                umengLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.ivWeChat:
                umengLogin(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    public void umengLogin(final SHARE_MEDIA type) {
        // The return value is discarded. The call is made so that LoadingDialog.dialog exists
        // before it is given to the Umeng config as the dialog.
        LoadingDialog.getInstance();
        Config.dialog = LoadingDialog.dialog;
        switch (type) {
            case QQ:
                UmengLogin.getInstance().qqLogin(authResultListener);
                break;
            case WEIXIN:
                UmengLogin.getInstance().weChatLogin(authResultListener);
                break;
        }
    }

    public UmengLogin.AuthResultListener authResultListener = new UmengLogin.AuthResultListener() {
        //授权成功回调
        @Override
        public void onComplete(final SHARE_MEDIA type, final int action, final Map<String, String> data) {
            // The switch has only a default branch, so every platform takes the same path: fetch
            // the profile, then hand it on.
            switch (type) {
                default:
                    mShareAPI = UMShareAPI.get(LoginAndRegisterActivity.this);
                    mShareAPI.getPlatformInfo(LoginAndRegisterActivity.this, type, new UMAuthListener() {
                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            // The platform is turned into a numeric login type. 3 and 5 are only
                            // the keys unionLogin switches on. Any other platform keeps -1 and
                            // matches no case there.
                            int loginType = -1;
                            switch (share_media) {
                                case QQ:
                                    loginType = 3;
                                    break;
                                case WEIXIN:
                                    loginType = 5;
                                    break;
                            }
                            unionLogin(map, loginType);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {

                        }
                    });
                    break;
            }

        }

        @Override
        public void onError(final SHARE_MEDIA type, final int action, final Throwable error) {

        }

        @Override
        public void onCancel(final SHARE_MEDIA type, final int action) {

        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to UmengLogin, so authorization replies started by
        // umengLogin can reach it.
        super.onActivityResult(requestCode, resultCode, data);
        //授权回调
        UmengLogin.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches the profile map by the type chosen in the profile callback. An unknown type sends
     * nothing, and the user stays on this screen.
     */
    private void unionLogin(Map<String, String> data, int type) {
        switch (type) {
            case 3:
                qqLogin(data);
                break;
            case 5:
                weChatLogin(data);
                break;
        }
    }

    private void qqLogin(Map<String, String> data) {
        showLoading();
        // The QQ profile's openid fills two parameters of qqLogin, alongside screen_name and
        // profile_image_url.
        ApiService.qqLogin(data.get("screen_name"), data.get("openid"), data.get("profile_image_url"), data.get("openid"), new OKHttpManager.ResultCallback<RegisterResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(RegisterResult response) {
                dismissLoading();
                Toast.makeText(LoginAndRegisterActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                // Only code 1 counts as success. The loading dialog closes and the server message
                // is shown for every reply.
                if (1 == response.getCode()) {
                    // The role checks below read the user back through UserUtils, so they must run
                    // after this update.
                    UserUtils.updateUser(LoginAndRegisterActivity.this, response.getData());
                    // Role "1" and any unrecognized role open the main screen and post firstTab.
                    // Role "2" posts STORE_LOGIN first and opens the store homepage instead.
                    if ("1".equals(UserUtils.getUser(LoginAndRegisterActivity.this).getRole())) {
                        Starter.getInstance().startMainActivity(LoginAndRegisterActivity.this);
                        EventBus.getDefault().post(true, "firstTab");
                    } else if ("2".equals(UserUtils.getUser(LoginAndRegisterActivity.this).getRole())) {
                        EventBus.getDefault().post(true, "STORE_LOGIN");
                        Starter.startStoreHomepageActivity(LoginAndRegisterActivity.this);
                    } else {
                        Starter.getInstance().startMainActivity(LoginAndRegisterActivity.this);
                        EventBus.getDefault().post(true, "firstTab");
                    }
                    finish();
                }
            }
        }, this);
    }

    private void weChatLogin(Map<String, String> data) {
        showLoading();
        // WeChat sends nickname, openid twice and headimgurl. The image is the last argument here,
        // while qqLogin passes it third, so the argument order differs between the two calls.
        ApiService.weChatLogin(data.get("nickname"), data.get("openid"), data.get("openid"), data.get("headimgurl"), new OKHttpManager.ResultCallback<RegisterResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(RegisterResult response) {
                dismissLoading();
                Toast.makeText(LoginAndRegisterActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                // Same success handling as qqLogin, so a change to the role routing has to be made
                // in both callbacks.
                if (1 == response.getCode()) {
                    UserUtils.updateUser(LoginAndRegisterActivity.this, response.getData());
                    if ("1".equals(UserUtils.getUser(LoginAndRegisterActivity.this).getRole())) {
                        Starter.getInstance().startMainActivity(LoginAndRegisterActivity.this);
                        EventBus.getDefault().post(true, "firstTab");
                    } else if ("2".equals(UserUtils.getUser(LoginAndRegisterActivity.this).getRole())) {
                        EventBus.getDefault().post(true, "STORE_LOGIN");
                        Starter.startStoreHomepageActivity(LoginAndRegisterActivity.this);
                    } else {
                        Starter.getInstance().startMainActivity(LoginAndRegisterActivity.this);
                        EventBus.getDefault().post(true, "firstTab");
                    }

                    finish();
                }
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are unbound after super.onDestroy, releasing the fields bound in onCreate.
        unbinder.unbind();
    }
}
