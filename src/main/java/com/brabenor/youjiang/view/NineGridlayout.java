/*
 * Lays out up to nine picture cells from an adapter in a fixed grid. setAdapter rebuilds the
 * children and wires each one's click to the listener with its index. onMeasure and onLayout each
 * work out the column count and the cell size from the child count alone, so both must use the
 * same helpers. A lone child gets the single size and any other count gets the small size, with
 * gap pixels between cells and the padding around them.
 */
package com.brabenor.youjiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Picture grid of up to nine cells filled from a {@link NineGridAdapter}. One picture is shown at
 * the single size; four pictures make a 2x2 grid; other counts fill rows of three. Cells of a grid
 * have the small size and are separated by the gap. A tap on a cell is reported with its position.
 */
public class NineGridlayout extends ViewGroup {

    /**
     * Adapter items past the ninth are not shown.
     */
    private static final int MAX_COUNT = 9;

    private NineGridAdapter adapter;
    private OnItemClickListerner onItemClickListerner;
    private int gap;
    private int singleWidth;
    private int singleHeight;
    private int smallWidth;
    private int smallHeight;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every cell size defaults to 100dp in pixels until a setter changes it.
        int defaultSize = (int) (context.getResources().getDisplayMetrics().density * 100);
        singleWidth = singleHeight = defaultSize;
        smallWidth = smallHeight = defaultSize;
    }

    /**
     * Replaces the cells with the adapter's views (at most nine).
     */
    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int position = i;
            // convertView is always null here, so the adapter builds a new view for each cell.
            View child = adapter.getView(i, null);
            // The index is copied into a final local, so each listener reports its own cell.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListerner != null) {
                        onItemClickListerner.onItemClick(v, position);
                    }
                }
            });
            // These WRAP_CONTENT params do not decide the size, because onMeasure forces each
            // child to the exact cell size.
            addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setGap(int gap) {
        this.gap = gap;
        // Each setter only requests a layout pass. The new value takes effect on the next measure
        // and layout.
        requestLayout();
    }

    public void setSingleWidth(int singleWidth) {
        this.singleWidth = singleWidth;
        requestLayout();
    }

    public void setSingleHeight(int singleHeight) {
        this.singleHeight = singleHeight;
        requestLayout();
    }

    public void setSmallWidth(int smallWidth) {
        this.smallWidth = smallWidth;
        requestLayout();
    }

    public void setSmallHeight(int smallHeight) {
        this.smallHeight = smallHeight;
        requestLayout();
    }

    public void setOnItemClickListerner(OnItemClickListerner listener) {
        onItemClickListerner = listener;
    }

    /**
     * Columns by count: 1 gives 1, 2 and 4 give 2, and any other count gives 3; e.g. five pictures
     * make 3 columns and 2 rows.
     */
    private int columns(int count) {
        if (count == 1) {
            return 1;
        }
        if (count == 2 || count == 4) {
            return 2;
        }
        return 3;
    }

    /**
     * Only a lone picture uses the single size.
     */
    private int cellWidth(int count) {
        return count == 1 ? singleWidth : smallWidth;
    }

    private int cellHeight(int count) {
        return count == 1 ? singleHeight : smallHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            // With no children the view takes only its padding, fitted to the parent's spec.
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
            return;
        }
        int columns = columns(count);
        // Ceiling division: 7 children in 3 columns give (7 + 2) / 3 = 3 rows.
        int rows = (count + columns - 1) / columns;
        int cellWidth = cellWidth(count);
        int cellHeight = cellHeight(count);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // E.g. 3 columns of 100 px with a gap of 8 and no padding need 3*100 + 2*8 = 316 px.
        // resolveSize then caps this at an AT_MOST limit or takes an EXACTLY size.
        int width = columns * cellWidth + (columns - 1) * gap + getPaddingLeft() + getPaddingRight();
        int height = rows * cellHeight + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int columns = columns(count);
        int cellWidth = cellWidth(count);
        int cellHeight = cellHeight(count);
        for (int i = 0; i < count; i++) {
            // Cells fill row by row; child 4 in 3 columns lands in row 1, column 1, at left =
            // paddingLeft + cellWidth + gap.
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellWidth + gap);
            int top = getPaddingTop() + row * (cellHeight + gap);
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    /**
     * The position is the child's index, which is also its index in the adapter.
     */
    public interface OnItemClickListerner {
        void onItemClick(View view, int position);
    }
}
