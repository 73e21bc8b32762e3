/*
 * getItemOffsets reserves height pixels below each row but the last, and onDraw fills that gap
 * with a rectangle in the paint colour. Both read the adapter's current item count on every call,
 * so which row is last follows items being added or removed. With no adapter, no space is reserved
 * and nothing is drawn.
 */
package com.brabenor.youjiang.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Line between the rows of a vertical list; no line after the last row. Built through
 * {@link Builder} from a height dimension and a colour resource.
 */
public class MyVerticalRVDivider extends RecyclerView.ItemDecoration {

    /**
     * Line thickness in pixels, used both as the reserved gap and as the drawn rectangle's height.
     */
    private final int height;
    private final Paint paint;

    private MyVerticalRVDivider(Builder builder) {
        height = builder.height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A position of -1 (a row being removed or not yet bound) gets no gap; with 5 items,
        // positions 0 to 3 get one and position 4 does not, and a list of 0 or 1 item gets none.
        if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        // The line spans the list's width inside its padding, not the child's own bounds, so it
        // has the same width under every row.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= adapter.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the line under a row that is shifted, such as during an
            // item animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int color;

        public Builder(Context context) {
            this.context = context;
            // Defaults used when setHeight or setColorResource is not called.
            height = 1;
            color = 0xFFE5E5E5;
        }

        /**
         * @param resource dimension resource of the line height
         */
        public Builder setHeight(int resource) {
            // getDimensionPixelSize rounds to whole pixels and makes any non-zero size at least 1
            // pixel.
            height = context.getResources().getDimensionPixelSize(resource);
            return this;
        }

        /**
         * @param resource colour resource of the line
         */
        public Builder setColorResource(int resource) {
            color = ContextCompat.getColor(context, resource);
            return this;
        }

        public MyVerticalRVDivider build() {
            return new MyVerticalRVDivider(this);
        }
    }
}
