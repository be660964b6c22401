package com.rakey.umenglibrary;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;

/**
 * Stand-in for the UMeng helper module's (com.rakey.umenglibrary) share setup; sharing itself goes
 * through ShareAction, so there is nothing to keep.
 */
public class UmengShare {
    private static final UmengShare INSTANCE = new UmengShare();

    public static UmengShare getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface AuthResultListener extends UMAuthListener {
    }
}
