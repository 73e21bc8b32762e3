/*
 * Arranges visible children in a grid with a fixed number of equal-width columns. onMeasure forces
 * each child's width to one column's share of the inner width. It then adds up the tallest child
 * of each row, plus spacing between rows, to get its own height. onLayout places children left to
 * right and wraps to a new row when the next child would cross the right padding. GONE children
 * are skipped in both passes. The setters only change fields and do not request a new layout, so
 * they apply on the next measure pass.
 */
package com.brabenor.yjlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brabenor.yjlibrary.R;

public class FlowFixLayout extends ViewGroup {

    private float mVerticalSpacing;
    private float mHorizontalSpacing;
    /**
     * Must be positive, because onMeasure divides by it.
     */
    private int column = 3;

    public FlowFixLayout(Context context) {
        super(context);
    }

    public FlowFixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlowFixLayout);
            column = a.getInt(R.styleable.FlowFixLayout_ffl_numColumns, 3);
            // getDimensionPixelOffset truncates the dimension to whole pixels.
            mVerticalSpacing = a.getDimensionPixelOffset(R.styleable.FlowFixLayout_ffl_verticalSpace, 0);
            mHorizontalSpacing = a.getDimensionPixelOffset(R.styleable.FlowFixLayout_ffl_horizontalSpace, 0);
            a.recycle();
        }
    }

    /**
     * 两个控件横向之间的距离
     *
     * @param horizontalSpacing 间距
     */
    public void setHorizontalSpacing(float horizontalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
    }

    /**
     * 两个控件纵向之间的距离
     *
     * @param verticalSpacing 间距
     */
    public void setVerticalSpacing(float verticalSpacing) {
        mVerticalSpacing = verticalSpacing;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize with 0 gives the spec size only under EXACTLY; under AT_MOST or UNSPECIFIED
        // the width resolves to 0.
        int selfWidth = resolveSize(0, widthMeasureSpec);
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int visibleCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != View.GONE) {
                visibleCount++;
            }
        }
        // Row count rounds up. For example, 7 visible children in 3 columns give 3 rows.
        int count = visibleCount % column > 0 ? (visibleCount / column + 1) : visibleCount / column; // 总行数
        int realHeight = 0;
        for (int i = 0, childCount = getChildCount(), line = 0, index = -1; i < childCount; i++) {
            View childView = getChildAt(i);
            // GONE children take no slot in the grid.
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            index++;
            ViewGroup.LayoutParams lp = childView.getLayoutParams();
            // The child's LayoutParams width is overwritten on every measure. For example, a width
            // of 320, paddings of 10 each, spacing of 15 and 3 columns give (320-20-30)/3 = 90.
            lp.width = (int) ((selfWidth - paddingLeft - paddingRight - (column - 1) * mHorizontalSpacing) / column);
            childView.measure(
                    getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height));

            // line holds the tallest height in the current row and restarts at each row's first
            // visible child.
            if (index % column == 0) {
                line = 0;
            }

            if (line < childView.getMeasuredHeight()) {
                line = childView.getMeasuredHeight();
            }
            // A row's height is added once the row is complete, or at the last visible child when
            // the final row is partial.
            if ((index % column == column - 1) || (index == visibleCount - 1)) {
                realHeight += line;
            }
        }

        // Vertical spacing goes only between rows (count-1 gaps); Math.max keeps it at zero when
        // there are no visible children.
        realHeight = realHeight + paddingTop + paddingBottom + Math.max(count - 1, 0) * (int) mVerticalSpacing;
        setMeasuredDimension(selfWidth, resolveSize(realHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // maxWidth includes both paddings, which is why the wrap test adds paddingRight.
        int maxWidth = r - l;
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int rowMaxHeight = 0;

        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            int childMeasuredWidth = childView.getMeasuredWidth();
            int childMeasuredHeight = childView.getMeasuredHeight();
            // Rows here come from this width test, not from index % column as in onMeasure.
            if (childLeft + childMeasuredWidth + paddingRight > maxWidth) {
                // 开始换行了
                childTop = (int) (childTop + rowMaxHeight + mVerticalSpacing);
                childLeft = getPaddingLeft();
                rowMaxHeight = childMeasuredHeight;
            }
            if (childMeasuredHeight > rowMaxHeight) {
                rowMaxHeight = childMeasuredHeight;
            }

            childView.layout(childLeft, childTop, childLeft + childMeasuredWidth, childTop + childMeasuredHeight);
            // The float spacing is truncated when it is added to the int position.
            childLeft = (int) (childLeft + (childMeasuredWidth + mHorizontalSpacing));
        }

    }
}
