/*
 * Item decoration for grid and staggered-grid lists that gives items at even span indexes one set
 * of offsets and items at odd span indexes another, copying all four sides from the matching rect.
 * Items tagged with a true no-decoration flag keep whatever the superclass call set.
 */
package com.brabenor.youjiang.b_view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brabenor.youjiang.R;

public class GridLayoutDecoration extends RecyclerView.ItemDecoration {


    private Rect rectLeft;
    private Rect rectRight;

    /**
     * @param rectLeft  偶数列条目的间距
     * @param rectRight 奇数列条目的间距
     */
    public GridLayoutDecoration(Rect rectLeft, Rect rectRight) {
        this.rectLeft = rectLeft;
        this.rectRight = rectRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // When the tag is present it must be a Boolean, since it is cast directly.
        if (view.getTag(R.id.tag_no_item_decoration) != null && (boolean) view.getTag(R.id.tag_no_item_decoration)) return;

        StaggeredGridLayoutManager.LayoutParams layoutParams;
        // The span index stays 0 for any other kind of layout params, so such items get the
        // even-column offsets.
        int lp = 0;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            lp = layoutParams.getSpanIndex();
        } else if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams linearLayout = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            lp = linearLayout.getSpanIndex();
        }
        // With three columns, spans 0, 1 and 2 get rectLeft, rectRight and rectLeft.
        if (lp % 2 == 0) {
            outRect.left = rectLeft.left;
            outRect.right = rectLeft.right;
            outRect.top = rectLeft.top;
            outRect.bottom = rectLeft.bottom;
        } else {
            outRect.left = rectRight.left;
            outRect.right = rectRight.right;
            outRect.top = rectRight.top;
            outRect.bottom = rectRight.bottom;
        }
    }
}
