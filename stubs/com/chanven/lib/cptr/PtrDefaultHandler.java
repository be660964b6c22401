package com.chanven.lib.cptr;

import android.view.View;

/** Stand-in for CommonPullToRefresh's PtrDefaultHandler: a pull may refresh when the content is at its top. */
public abstract class PtrDefaultHandler implements PtrHandler {

    /** True when the content cannot scroll up any further. */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
