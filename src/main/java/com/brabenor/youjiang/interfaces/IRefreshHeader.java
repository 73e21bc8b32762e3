/*
 * Contract for a pull-to-refresh header: it receives drag deltas, returns a boolean on release,
 * and exposes its view and visible size.
 */
package com.brabenor.youjiang.interfaces;

import android.view.View;

public interface IRefreshHeader {

    /**
     * Header state codes, numbered 0 to 3.
     */
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void onMove(float delta, float totalDy);

    boolean onRelease();

    void refreshComplete();

    int getVisibleHeight();

    int getVisibleWidth();

    View getHeaderView();

    void onReset();

    void onPrepare();

    void onRefreshing();
}
