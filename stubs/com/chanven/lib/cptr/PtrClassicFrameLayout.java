package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for CommonPullToRefresh's PtrClassicFrameLayout: the PtrFrameLayout that the layouts name. */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
