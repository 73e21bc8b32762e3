/*
 * Lets the finger drag a text view anywhere inside its parent by changing its translation, and
 * uses the system touch slop to tell a tap from a drag. ACTION_DOWN records the raw touch point
 * and the current translation. ACTION_MOVE applies the finger's total offset from that point once
 * it passes the slop. ACTION_UP reports a click only when no drag happened. For the length of the
 * gesture the parent is asked not to intercept touches, so a scrolling container does not take the
 * move.
 */
package com.brabenor.youjiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Floating label that the finger can drag anywhere inside its parent; a tap without a drag is
 * reported to the {@link onDragViewClickListener}.
 */
public class DragScaleView extends AppCompatTextView {

    /**
     * The distance in pixels the finger must travel before the gesture counts as a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragged;
    private onDragViewClickListener onDragViewClickListener;

    public DragScaleView(Context context) {
        this(context, null);
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        onDragViewClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift view-relative positions.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                // Returning true claims the gesture, so the MOVE and UP events come to this view.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once set, dragged stays true until the next DOWN; e.g. with a slop of 24 px, a
                // move of (15, 20) has a hypot of 25, so the drag starts.
                if (!dragged && Math.hypot(dx, dy) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    // The offset is added to the translation saved at DOWN, not to the last
                    // position, so clamping at an edge does not build up drift.
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (!dragged && onDragViewClickListener != null) {
                    onDragViewClickListener.onDragViewClick();
                }
                return true;
            // A cancelled gesture only releases the parent and reports no click.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the view by translation, kept inside the parent's bounds.
     */
    private void moveTo(float translationX, float translationY) {
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Translation is relative to the laid-out position, so these limits keep the edges
            // between 0 and the parent's size; e.g. with left 100, right 200 and a parent width of
            // 500, X may go from -100 to 300.
            float minX = -getLeft();
            float maxX = parent.getWidth() - getRight();
            float minY = -getTop();
            float maxY = parent.getHeight() - getBottom();
            translationX = Math.max(minX, Math.min(maxX, translationX));
            translationY = Math.max(minY, Math.min(maxY, translationY));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    public interface onDragViewClickListener {
        void onDragViewClick();
    }
}
