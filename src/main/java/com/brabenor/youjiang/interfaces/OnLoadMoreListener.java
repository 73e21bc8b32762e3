/*
 * Single no-argument callback raised to request more items.
 */
package com.brabenor.youjiang.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
