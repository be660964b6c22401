package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

/**
 * Stand-in for CommonPullToRefresh's PtrFrameLayout. Its one XML child is the content. A pull
 * down that the handler allows, or autoRefresh(), starts the handler's refresh and shows a small
 * header until refreshComplete(). With load-more enabled (setLoadMoreEnable(true)) and an
 * AbsListView content, showing the last item (of a list that has items besides its headers) asks
 * the listener for more, once until loadMoreComplete() or until the list has grown, and no more
 * after loadMoreComplete(false) until the next refresh.
 */
public class PtrFrameLayout extends FrameLayout implements AbsListView.OnScrollListener {
    private final int touchSlop;
    private View content;
    private TextView header;
    private PtrHandler handler;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private int askedAt;
    private boolean hasMore = true;
    private float downY;
    private boolean pulling;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        header = new TextView(getContext());
        header.setText("刷新中…");
        header.setTextColor(0xFF666666);
        header.setBackgroundColor(0xFFF0F0F0);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, pad, 0, pad);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void autoRefresh() {
        startRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (enable && content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(this);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
    }

    private void startRefresh() {
        refreshing = true;
        loadingMore = false;
        hasMore = true;
        header.setVisibility(VISIBLE);
        if (handler != null) {
            handler.onRefreshBegin(this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loadMoreEnable && hasMore && (!loadingMore || totalItemCount != askedAt) && !refreshing && loadMoreListener != null
                && totalItemCount > 0 && !view.getAdapter().isEmpty() && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadingMore = true;
            askedAt = totalItemCount;
            loadMoreListener.loadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    // Follows a gesture: true once it is a drag down that the handler lets refresh; the release
    // then starts the refresh.
    private boolean track(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && handler != null && e.getY() - downY > touchSlop) {
                    pulling = handler.checkCanDoRefresh(this, content, header);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    startRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
        }
        return pulling;
    }
}
