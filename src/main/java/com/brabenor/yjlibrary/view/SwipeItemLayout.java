/*
 * Turns a row into a horizontally scrolling group. The first child fills the visible width, and
 * every later child is laid out just past the right edge, so those children are off screen while
 * scrollX is 0. Dragging left sets this view's own scrollX, clamped between 0 and the summed menu
 * width. On release, a Scroller animates to fully open or closed, and computeScroll moves it along
 * frame by frame. onInterceptTouchEvent decides when a mostly horizontal drag takes the gesture
 * away from the children, and onTouchEvent then moves the row. Both share downX, downY, lastX and
 * dragging. "Open" is simply scrollX > 0.
 */
package com.brabenor.yjlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child is the content and whose other children are menu buttons placed
 * to the right of it. Dragging the row to the left reveals the menu; it snaps open or closed on
 * release. Add {@link OnSwipeItemTouchListener} to the RecyclerView so that touching another row
 * closes an open one.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Runs the open and close animations. computeScroll reads it on each frame.
     */
    private final Scroller scroller;
    /**
     * Movement in pixels a finger must exceed before it counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * X of the previous move, so each move scrolls by the step since then rather than since the
     * down.
     */
    private float lastX;
    /**
     * Set once a horizontal drag has started. Cleared on each down and on up or cancel.
     */
    private boolean dragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Adds width plus margins of every non-GONE child after the first. It uses measured widths, so
     * it is meaningful only after a measure. Example: buttons 80 and 60 wide with no margins give
     * 140.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        return width;
    }

    public boolean isOpen() {
        // Also true while partly dragged or in the middle of an animation.
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Animates over 250 ms from the current scroll to x. invalidate causes a draw, which calls
        // computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is false once the animation has ended. While it runs, each frame
        // scrolls and asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The first child is measured against the parent's spec, and its size alone sets this
            // view's size.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // Menu children with MATCH_PARENT height get exactly the content's height, so buttons fill
        // the row.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // Width comes from an UNSPECIFIED parent spec, so a menu child is not squeezed by the
            // row's width.
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width);
            int childHeightSpec = lp.height == LayoutParams.MATCH_PARENT ? menuHeightSpec
                    : getChildMeasureSpec(menuHeightSpec, lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
        }
        // Menu widths are not added, because menus lie outside the visible area.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x = left + child.getMeasuredWidth() + lp.rightMargin;
            // After the content, x jumps to the inner right edge, so the first menu starts just
            // past the visible area whatever the content's width. Example: width 360 with no
            // padding puts the first menu's left at 360 plus its margin.
            if (i == 0) {
                x = r - l - getPaddingRight();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh. A running open or close animation stops so the finger
                // takes over at the current scroll.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Intercepts only when horizontal travel passes the slop and beats vertical
                // travel, so vertical scrolls still reach the list. Example: slop 8, dx 20, dy 5
                // intercepts. Asking the parent not to intercept keeps the rest of the gesture
                // here.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking it.
                if (isOpen() && ev.getX() < getWidth() - getScrollX()) {
                    close();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Claims the gesture when no child took the down, so the later moves come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag can also start here when the row itself got the down. Only horizontal
                // travel is checked on this path.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left (lastX greater than the current x) raises scrollX.
                    // Example: scrollX 50, lastX 200, x 180 gives 70, then the result is clamped
                    // between 0 and the menu width.
                    int scrollX = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
                }
                // Updated on every move, even before dragging starts.
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the menu width. Example: with a menu 140 wide, a release at
                // scrollX above 70 opens the row. A cancel is handled the same way.
                if (getScrollX() > getMenuWidth() / 2) {
                    open();
                } else {
                    close();
                }
                dragging = false;
                // Lets the parent intercept again for later gestures.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params take the full width and wrap their height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * Closes the open row of the RecyclerView when a touch starts on another row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // On every down, each attached SwipeItemLayout row other than the touched one is
            // closed when open. When the touch falls between rows, findChildViewUnder gives null,
            // and every open row closes.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    if (child != touched && child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpen()) {
                        ((SwipeItemLayout) child).close();
                    }
                }
            }
            // Never takes the gesture, so the list and its rows handle the touch as usual.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
