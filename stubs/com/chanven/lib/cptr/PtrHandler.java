package com.chanven.lib.cptr;

import android.view.View;

/** Stand-in for CommonPullToRefresh's PtrHandler: decides whether a pull may refresh, and refreshes. */
public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
