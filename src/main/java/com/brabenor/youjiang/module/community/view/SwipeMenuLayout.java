package com.brabenor.youjiang.module.community.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brabenor.youjiang.view.recyclerview.SwipeMenuView;

/**
 * Swipe-menu row of the message session list: a {@link SwipeMenuView} whose swiping can be
 * switched off for rows that have no menu.
 */
public class SwipeMenuLayout extends SwipeMenuView {

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        if (!enable) {
            quickClose();
        }
    }

    /**
     * Closes the menu at once, so a recycled row shows closed.
     */
    public void close() {
        quickClose();
    }
}
