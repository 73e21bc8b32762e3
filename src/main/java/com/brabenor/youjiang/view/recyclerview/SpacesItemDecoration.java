package com.brabenor.youjiang.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gap around grid and staggered cells: each item gets half the space on its left and right
 * and the full space below; items of the first row also get the top space.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int topSpace;

    /**
     * Same space on every side of the items.
     */
    public SpacesItemDecoration(int space) {
        this(space, space);
    }

    /**
     * @param space    horizontal gap and the gap below every item
     * @param topSpace gap above the items of the first row
     */
    public SpacesItemDecoration(int space, int topSpace) {
        this.space = space;
        this.topSpace = topSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < spanCount(parent)) {
            outRect.top = topSpace;
        }
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof androidx.recyclerview.widget.GridLayoutManager) {
            return ((androidx.recyclerview.widget.GridLayoutManager) manager).getSpanCount();
        }
        if (manager instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager) {
            return ((androidx.recyclerview.widget.StaggeredGridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }
}
