package com.yongchun.library.utils;

import android.content.Context;

/** Stand-in for ImageSelector's ScreenUtils. */
public class ScreenUtils {

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
