package com.rakey.umenglibrary;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the UMeng helper module's (com.rakey.umenglibrary) QQ / WeChat sign-in. The sign-in
 * completes at once with the platform's stand-in user (see UMShareAPI).
 */
public class UmengLogin {
    private static final UmengLogin INSTANCE = new UmengLogin();
    private Activity activity;

    public static UmengLogin getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void qqLogin(AuthResultListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, listener);
    }

    public void weChatLogin(AuthResultListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }

    /** No platform app is left for, so no result comes back here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface AuthResultListener extends UMAuthListener {
    }
}
