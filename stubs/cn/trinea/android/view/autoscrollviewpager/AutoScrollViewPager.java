/*
 * Scrolls by reposting a Runnable on the view every interval; a touch pauses the schedule only
 * while it is started, and a release waits a full interval again.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for trinea's AutoScrollViewPager: while started it moves to the next page every
 * interval, back to the first after the last when cycling, and waits while touched.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 3000;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean started;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            int item = getCurrentItem() + 1;
            if (item < count) {
                setCurrentItem(item);
            } else if (cycle && count > 0) {
                setCurrentItem(0);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        started = true;
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        started = false;
        removeCallbacks(next);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (started && stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(next);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
