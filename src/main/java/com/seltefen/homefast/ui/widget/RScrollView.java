/*
 * Extends ScrollView so that each change of scroll position is forwarded, after the platform's own
 * handling, to one optional listener set through setOnScrollListener.
 */
package com.seltefen.homefast.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to its listener.
 */
public class RScrollView extends ScrollView {

    /**
     * Null until set; onScrollChanged then skips the callback.
     */
    private onScrollListener onScrollListener;

    public RScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(onScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The platform's handling runs before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Receives the new left and top offsets, then the previous ones, in pixels.
     */
    public interface onScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
