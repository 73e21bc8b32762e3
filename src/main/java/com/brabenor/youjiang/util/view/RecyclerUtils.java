/*
 * Scrolls a RecyclerView that uses a LinearLayoutManager so a chosen item comes to the top,
 * through one shared instance that getRecyclerUtils creates on its first call.
 */
package com.brabenor.youjiang.util.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolling a RecyclerView to a position.
 */
public class RecyclerUtils {

    private static RecyclerUtils instance;

    public static synchronized RecyclerUtils getRecyclerUtils() {
        if (instance == null) {
            instance = new RecyclerUtils();
        }
        return instance;
    }

    /**
     * Brings the item at position to the top of the list when possible.
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int position) {
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // An item at or above the first visible one is brought in with scrollToPosition.
        if (position <= first) {
            recyclerView.scrollToPosition(position);
        } else if (position <= last) {
            // An item already on screen is lifted by its child's top offset; e.g. with first 3 and
            // position 5, child 2 is used.
            recyclerView.scrollBy(0, recyclerView.getChildAt(position - first).getTop());
        } else {
            // An item below the screen is scrolled to with a zero offset, which puts it at the
            // top.
            manager.scrollToPositionWithOffset(position, 0);
        }
    }
}
