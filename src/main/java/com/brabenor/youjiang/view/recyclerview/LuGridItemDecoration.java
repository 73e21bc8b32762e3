package com.brabenor.youjiang.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.youjiang.module.common.adapter.LRecyclerViewAdapter;

/**
 * Divider lines for an LRecyclerView: a line under each data row (inset on both sides by the
 * padding) and, in a grid, a line between the columns. The refresh header and load-more footer
 * rows get none. {@link #setSize(int)} gives the number of data rows, so that the last row gets a
 * line only when {@link #showLastLine(boolean)} asks for it.
 */
public class LuGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int padding;
    private final Paint paint;
    private int size;
    private boolean showLastLine;

    private LuGridItemDecoration(Builder builder) {
        height = builder.height;
        padding = builder.padding;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(builder.color);
    }

    /**
     * Number of data rows in the list.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void showLastLine(boolean show) {
        showLastLine = show;
    }

    /**
     * Index of the row among the data rows, or -1 for the header and footer rows.
     */
    private int dataPosition(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return -1;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            return ((LRecyclerViewAdapter) adapter).getInnerPosition(position);
        }
        return position;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean hasBottomLine(int dataPosition, int spanCount) {
        int rows = (size + spanCount - 1) / spanCount;
        int row = dataPosition / spanCount;
        return row < rows - 1 || showLastLine;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int dataPosition = dataPosition(parent, view);
        if (dataPosition < 0) {
            return;
        }
        int spanCount = spanCount(parent);
        if (hasBottomLine(dataPosition, spanCount)) {
            outRect.bottom = height;
        }
        if (spanCount > 1 && dataPosition % spanCount != spanCount - 1) {
            outRect.right = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int dataPosition = dataPosition(parent, child);
            if (dataPosition < 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (hasBottomLine(dataPosition, spanCount)) {
                int top = child.getBottom() + params.bottomMargin;
                int left = child.getLeft() - params.leftMargin + padding;
                int right = child.getRight() + params.rightMargin - padding;
                if (spanCount > 1) {
                    right += height;
                }
                c.drawRect(left, top, right, top + height, paint);
            }
            if (spanCount > 1 && dataPosition % spanCount != spanCount - 1) {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop() - params.topMargin, left + height,
                        child.getBottom() + params.bottomMargin, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int padding;
        private int color;

        public Builder(Context context) {
            this.context = context;
            height = 1;
            color = 0xFFDCDCDC;
        }

        /**
         * @param resource dimension resource of the line thickness
         */
        public Builder setHeight(int resource) {
            height = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        /**
         * @param resource dimension resource of the inset at both ends of a row line
         */
        public Builder setPadding(int resource) {
            padding = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        /**
         * @param resource colour resource of the lines
         */
        public Builder setColorResource(int resource) {
            color = ContextCompat.getColor(context, resource);
            return this;
        }

        public LuGridItemDecoration build() {
            return new LuGridItemDecoration(this);
        }
    }
}
