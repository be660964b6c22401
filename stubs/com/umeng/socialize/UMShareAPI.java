package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for UMeng social's UMShareAPI. QQ and WeChat are services: the profile comes at once
 * from a stand-in user of the platform, with a fixed openid per platform.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Answers with the keys the platform gives (QQ screen_name, WeChat nickname); the stand-in user has no picture. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String id = platform.name().toLowerCase();
        Map<String, String> data = new HashMap<>();
        data.put("openid", id + "-openid-0001");
        data.put("unionid", id + "-openid-0001");
        if (platform == SHARE_MEDIA.QQ) {
            data.put("screen_name", "QQ用户");
        } else {
            data.put("nickname", "微信用户");
        }
        listener.onComplete(platform, 2, data);
    }
}
