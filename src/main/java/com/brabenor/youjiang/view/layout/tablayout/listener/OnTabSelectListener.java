package com.brabenor.youjiang.view.layout.tablayout.listener;

/**
 * Tab taps of the project's SlidingTabLayout.
 */
public interface OnTabSelectListener {
    /**
     * A tab other than the current one was tapped.
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
