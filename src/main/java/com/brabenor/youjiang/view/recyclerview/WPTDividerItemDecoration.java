/*
 * getItemOffsets reserves size() pixels after every item, on the right for a horizontal list and
 * below otherwise, and onDraw paints the drawable into that space across the parent's padded
 * height or width. Every item gets a divider, including the last.
 */
package com.brabenor.youjiang.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a linear list drawn with the theme's android:listDivider (a 1px light grey line when
 * the theme has none). The orientation is LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1).
 */
public class WPTDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The index of listDivider in this array is what getDrawable(0) reads.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable divider;
    private final int orientation;

    public WPTDividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        Drawable drawable = a.getDrawable(0);
        // The TypedArray is recycled right after the drawable is read; the drawable stays usable.
        a.recycle();
        if (drawable == null) {
            drawable = new ColorDrawable(0xFFE5E5E5);
        }
        divider = drawable;
        this.orientation = orientation;
    }

    private int size() {
        // A ColorDrawable has no intrinsic size and reports -1, so the fallback colour gives a
        // 1-pixel line. Any orientation other than HORIZONTAL is treated as vertical.
        int size = orientation == LinearLayoutManager.HORIZONTAL ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
        return size > 0 ? size : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            } else {
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // set clears the other three sides, so only the trailing side gets the gap.
            outRect.set(0, 0, size(), 0);
        } else {
            outRect.set(0, 0, 0, size());
        }
    }
}
