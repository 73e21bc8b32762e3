/*
 * Adds vertical space between the rows of a GridLayoutManager grid by setting only the top offset
 * of each item. First-row items get no top offset, and every later row gets gap. For any other
 * layout manager the default offsets from the superclass are used.
 */
package com.brabenor.youjiang.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RecyclerView中GridLayoutManager的ItemDecoration类
 *
 */
public class MyGridItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Space above each item below the first row, in pixels, as Rect offsets are.
     */
    private final int gap;

    public MyGridItemDecoration(int gap) {
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 8549, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            // getChildLayoutPosition can return -1 (RecyclerView.NO_POSITION) for a view without a
            // position; -1 is less than spanCount, so such a view gets no top gap.
            int itemPosition = parent.getChildLayoutPosition(view);// item position
            // 上面几行不要设置间距
            if (isFirstRow(itemPosition, spanCount)) {
                outRect.top = 0;
            } else {
                // With spanCount 3 and gap 12, positions 0, 1 and 2 get a top of 0, while position
                // 3 starts row two and gets 12.
                outRect.top = gap;
            }

        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * @param position 当前item 的位置
     * @param spanCount 每行的列数
     * @return 是否是最右边一列
     */
    private boolean isLastColumn(int position, int spanCount) {
        // With spanCount 3, position 2 gives 3 % 3 == 0, so it is in the right column; position 3
        // gives 4 % 3 == 1.
        return (position + 1) % spanCount == 0;
    }

    /**
     * @param position 当前item 的位置
     * @param spanCount 每行的列数
     * @return 是否是最左边一列
     */
    private boolean isFirstColumn(int position, int spanCount) {
        return (position + 1) % spanCount == 1;
    }

    /**
     * @param position 当前item 的位置
     * @param spanCount 每行的列数
     * @param count item的数量
     * @return 是否是最后一行
     */
    private boolean isLastRow(int position, int spanCount, int count) {
        return position / spanCount == count / spanCount;
    }

    /**
     * @param position 当前item 的位置
     * @param spanCount 每行的列数
     * @return 是否是第一行
     */
    private boolean isFirstRow(int position, int spanCount) {
        // This assumes each item takes one span, so the first spanCount positions fill the first
        // row.
        return position < spanCount;
    }
}
