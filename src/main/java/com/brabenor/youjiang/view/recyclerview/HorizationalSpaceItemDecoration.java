package com.brabenor.youjiang.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list gap: every item except the last gets the given space (in px) on its right.
 */
public class HorizationalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizationalSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (position >= 0 && position < count - 1) {
            outRect.right = space;
        }
    }
}
