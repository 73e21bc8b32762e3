package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout (not served): told when the layout starts loading more. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
