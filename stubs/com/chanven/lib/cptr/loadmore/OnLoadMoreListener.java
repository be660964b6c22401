package com.chanven.lib.cptr.loadmore;

/** Stand-in for CommonPullToRefresh's OnLoadMoreListener: asked for the next page. */
public interface OnLoadMoreListener {
    void loadMore();
}
