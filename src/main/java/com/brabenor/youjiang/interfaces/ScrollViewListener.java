package com.brabenor.youjiang.interfaces;

import com.brabenor.youjiang.view.listscrool.ObservableScrollView;

/**
 * Offsets are absolute positions, so y 120 with oldy 100 means a step of 20.
 */
public interface ScrollViewListener {
    /**
     * 当水平或者竖直方向滚动的时候回调的方法，不在滚动后回调
     *
     * @param scrollView
     * @param x          当前水平方向滚动的距离
     * @param y          当前竖直方向滚动的距离
     * @param oldx       上次水平方向滚动的距离
     * @param oldy       上次竖直方向滚动的距离
     */
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
