package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for UMeng social's UMImage: the image of a share, by url.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
