package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's SDKInitializer: there is no map service here, so nothing to start. */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
