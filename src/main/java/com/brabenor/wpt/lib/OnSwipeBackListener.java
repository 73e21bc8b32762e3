/*
 * Single-method interface for code that must act before a swipe-back opens.
 */
package com.brabenor.wpt.lib;

public interface OnSwipeBackListener {
    /**
     * 滑动返回打开前回调
     */
    void beforeSwipeOpened();
}
