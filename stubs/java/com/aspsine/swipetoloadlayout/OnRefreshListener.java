package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout (not served): told when the layout starts refreshing. */
public interface OnRefreshListener {
    void onRefresh();
}
