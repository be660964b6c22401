/*
 * Shows whether the signed-in user has QQ and WeChat accounts linked, and links one when its row
 * is tapped. A tap on an unchecked row starts a Umeng login for that platform. authResultListener
 * then asks Umeng for that platform's user info and maps the platform to a login type, and
 * unionLogin passes the data to qqBinding or weChatBinding. Each of those posts ids for both
 * platforms to the server, reusing the other platform's stored token. On code 1 it saves the new
 * token, updates the stored user and closes. onActivityResult passes activity results on to
 * UmengLogin.
 */
package com.seltefen.homefast.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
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
import com.seltefen.homefast.ui.BaseActivity;
import com.seltefen.homefast.ui.base.GeneralHeadLayout;
import com.seltefen.homefast.utils.UserUtils;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.Request;

public class AccountBindingActivity extends BaseActivity {

    @BindView(R.id.generalHeadLayout)
    GeneralHeadLayout generalHeadLayout;
    @BindView(R.id.cbQQ)
    CheckBox cbQQ;
    @BindView(R.id.rlQQBinding)
    RelativeLayout rlQQBinding;
    @BindView(R.id.cbWeChat)
    CheckBox cbWeChat;
    @BindView(R.id.rlWechatBinding)
    RelativeLayout rlWechatBinding;
    /**
     * Kept so onDestroy can release the view bindings.
     */
    private Unbinder unbinder;
    private UMShareAPI mShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_binding);
        // UmengLogin is set up with this activity before any row can be tapped.
        UmengLogin.getInstance().init(this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        generalHeadLayout.setBackButton(R.drawable.icon_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        generalHeadLayout.setTitle("账号绑定");
        // A box is ticked when the current user already has a non-empty token for that platform.
        cbQQ.setChecked(!TextUtils.isEmpty(getCurrentUser().getQq_token()));
        cbWeChat.setChecked(!TextUtils.isEmpty(getCurrentUser().getWeixin_token()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.rlQQBinding, R.id.rlWechatBinding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlQQBinding:
                // A ticked row ignores taps, so an already-linked account starts no new login.
                if (!cbQQ.isChecked()) {
                    umengLogin(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.rlWechatBinding:
                if (!cbWeChat.isChecked()) {
                    umengLogin(SHARE_MEDIA.WEIXIN);
                }
                break;
        }
    }


    public void umengLogin(SHARE_MEDIA share_media) {
        // Platforms other than QQ and WEIXIN match no case and do nothing.
        switch (share_media) {
            case QQ:
                // getInstance() is called before LoadingDialog.dialog is read, and that dialog is handed to
                // Umeng through Config.dialog.
                LoadingDialog.getInstance();
                Config.dialog = LoadingDialog.dialog;
                UmengLogin.getInstance().qqLogin(authResultListener);
                break;
            case WEIXIN:
                LoadingDialog.getInstance();
                Config.dialog = LoadingDialog.dialog;
                UmengLogin.getInstance().weChatLogin(authResultListener);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of the platform's login screen is passed on to UmengLogin.
        UmengLogin.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public UmengLogin.AuthResultListener authResultListener = new UmengLogin.AuthResultListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The switch has only a default branch, so every platform takes the same path: fetch
            // its user info, then bind.
            switch (platform) {
                default:
                    mShareAPI = UMShareAPI.get(AccountBindingActivity.this);
                    mShareAPI.getPlatformInfo(AccountBindingActivity.this, platform, new UMAuthListener() {
                        @Override
                        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                            // QQ maps to 3 and WEIXIN to 5, the values unionLogin switches on. Any
                            // other platform keeps -1, which unionLogin ignores.
                            int loginType = -1;
                            switch (platform){
                                case QQ:
                                    loginType = 3;
                                    break;
                                case WEIXIN:
                                    loginType = 5;
                                    break;
                            }
                            unionLogin(data, loginType);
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
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    private void unionLogin(Map<String, String> data, int loginType) {
        switch (loginType) {
            case 3: //qq login
                qqBinding(data);
                break;
            case 5: //wechat login
                weChatBinding(data);
                break;
        }
    }
    //微信绑定
    private void weChatBinding(Map<String, String> data) {
        showLoading();
        // Sends the new WeChat openid together with the user's current QQ token, so one request
        // carries both accounts.
        ApiService.accountBinding(getUserMid(), getUserToken(), data.get("openid"), getCurrentUser().getQq_token(), new OKHttpManager.ResultCallback<RegisterResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(RegisterResult response) {
                dismissLoading();
                // The server message is shown for every response; only code 1 updates local state
                // and closes.
                Toast.makeText(AccountBindingActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == response.getCode()) {
                    // The unionid from the platform data, not the openid sent above, is stored as
                    // the local WeChat token, so a later initView finds it non-empty.
                    getCurrentUser().setWeixin_token(data.get("unionid"));
                    UserUtils.updateUser(AccountBindingActivity.this, response.getData());
                    finish();
                }
            }
        }, this);
    }
    //qq绑定
    private void qqBinding(Map<String, String> data) {
        showLoading();
        // Mirror of weChatBinding: the stored WeChat token is reused and the QQ openid fills the
        // QQ position.
        ApiService.accountBinding(getUserMid(), getUserToken(), getCurrentUser().getWeixin_token(), data.get("openid"), new OKHttpManager.ResultCallback<RegisterResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(RegisterResult response) {
                dismissLoading();
                Toast.makeText(AccountBindingActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                if (1 == response.getCode()) {
                    // The local token is set before updateUser stores the user data returned by
                    // the server.
                    getCurrentUser().setQq_token(data.get("unionid"));
                    UserUtils.updateUser(AccountBindingActivity.this, response.getData());
                    finish();
                }
            }
        }, this);
    }
}
