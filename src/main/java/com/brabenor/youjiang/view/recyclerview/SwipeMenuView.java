/*
 * The menu is revealed by scrolling the whole view with scrollTo: a positive scrollX shows the
 * right-hand menu and a negative one shows the left-hand menu, clamped to menuWidth, which
 * onMeasure computes. dispatchTouchEvent resets the gesture state on each down and handles closing
 * another row through the static openView and touchBlocked fields, which every instance shares.
 * onInterceptTouchEvent takes the gesture from the children once it turns into a horizontal drag,
 * and onTouchEvent follows the finger, then settles the row through smoothExpand or smoothClose,
 * which run a ValueAnimator.
 */
package com.brabenor.youjiang.view.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * Row with a swipe menu. The first child is the row content and fills the width; the other
 * children are the menu buttons, laid out beyond the right edge (left swipe, the default) or
 * beyond the left edge (right swipe). Dragging the row sideways reveals the menu; on release it
 * opens fully or closes, depending on how far (or how fast) it was dragged.
 * <p>
 * Only one menu is open at a time: opening one closes the other. In iOS mode a touch anywhere
 * while another row's menu is open only closes that menu.
 */
public class SwipeMenuView extends ViewGroup {

    /**
     * The row whose menu is open, if any.
     */
    private static SwipeMenuView openView;
    /**
     * Set while an iOS-mode touch is being swallowed because another menu was open.
     */
    private static boolean touchBlocked;

    /**
     * When swipeEnable is false, all three touch methods hand the event straight to ViewGroup, so
     * the row behaves like a plain container.
     */
    private boolean isIos = true;
    private boolean isLeftSwipe = true;
    protected boolean swipeEnable = true;

    /**
     * touchSlop is the distance a finger must move before it counts as a drag; maxVelocity caps
     * the fling speed read on release.
     */
    private final int touchSlop;
    private final int maxVelocity;
    /**
     * Sum of the measured menu widths plus their margins, rebuilt on every measure; 0 means there
     * is nothing to reveal and disables dragging.
     */
    private int menuWidth;
    /**
     * Raw screen coordinates: downX and downY come from ACTION_DOWN, lastX from the previous
     * event, so each move scrolls by the finger's step since the last one.
     */
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /**
     * Set on a down on the content of an open row, so that the tap closes the row instead of
     * clicking the content.
     */
    private boolean closingOnTap;
    /**
     * Obtained lazily in onTouchEvent and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        // A clickable view returns true from ViewGroup's onTouchEvent, so the row keeps receiving
        // the rest of a gesture even when it is not dragging.
        setClickable(true);
    }

    /**
     * iOS blocking mode: while a menu is open, a touch on any row only closes it.
     */
    public SwipeMenuView setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    /**
     * true: the menu is on the right and opens with a swipe to the left; false: the other way.
     */
    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        // scrollX has opposite signs for the two sides, so the row is reset to closed and laid out
        // again with the menu on the new edge.
        if (isLeftSwipe != leftSwipe) {
            isLeftSwipe = leftSwipe;
            scrollTo(0, 0);
            requestLayout();
        }
        return this;
    }

    /**
     * Closes the menu at once, without animation.
     */
    public void quickClose() {
        // Cancelling first stops a running animation from scrolling the row again after the jump
        // to 0.
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
        if (openView == this) {
            openView = null;
        }
    }

    /**
     * Closes the menu with an animation.
     */
    public void smoothClose() {
        smoothScrollTo(0);
        if (openView == this) {
            openView = null;
        }
    }

    /**
     * Opens the menu with an animation.
     */
    public void smoothExpand() {
        // The other row animates closed while this one opens, so two animations can run at once.
        if (openView != null && openView != this) {
            openView.smoothClose();
        }
        openView = this;
        smoothScrollTo(isLeftSwipe ? menuWidth : -menuWidth);
    }

    /**
     * Any non-zero offset counts as open, including a row partway through a drag or animation.
     */
    private boolean isOpen() {
        return getScrollX() != 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        menuWidth = 0;
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (content == null) {
                content = child;
                // The first child that is not GONE is the content, measured with the parent's
                // specs; its size plus margins sets the row's size.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Menu children get an exact height equal to the row's inner height, whatever their own
        // height is.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    lp.leftMargin + lp.rightMargin, lp.width);
            // Menu buttons are as tall as the row.
            child.measure(childWidthSpec, menuHeightSpec);
            // Example: two buttons 80 and 60 pixels wide without margins give a menuWidth of 140.
            menuWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        // For a right swipe, right starts at the left padding and moves leftwards, so with buttons
        // 80 and 60 wide and no padding they land at -80..0 and -140..-80, beyond the left edge.
        int right = getPaddingLeft();
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (content == null) {
                content = child;
                child.layout(left + lp.leftMargin, top + lp.topMargin,
                        left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
                left = child.getRight() + lp.rightMargin;
                continue;
            }
            if (isLeftSwipe) {
                // For a left swipe, buttons follow the content: with 300 pixels of content they
                // land at 300..380 and 380..440, shown once scrollX reaches 140.
                child.layout(left + lp.leftMargin, top + lp.topMargin,
                        left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
                left = child.getRight() + lp.rightMargin;
            } else {
                child.layout(right - lp.rightMargin - child.getMeasuredWidth(), top + lp.topMargin,
                        right - lp.rightMargin, top + lp.topMargin + child.getMeasuredHeight());
                right = child.getLeft() - lp.leftMargin;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                closingOnTap = false;
                touchBlocked = false;
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                // Another row's menu is open. In iOS mode, returning true here keeps the whole
                // gesture from the children and from onTouchEvent; the later events are swallowed
                // below until up or cancel. Otherwise the touch goes on normally while the other
                // row closes.
                if (openView != null && openView != this) {
                    openView.smoothClose();
                    if (isIos) {
                        touchBlocked = true;
                        return true;
                    }
                }
                if (isOpen() && isOnContent(ev)) {
                    // A tap on the content of an open row closes it instead of clicking it.
                    closingOnTap = true;
                }
                break;
            default:
                // Because the down was consumed here, the rest of the blocked gesture arrives at
                // this view and is dropped.
                if (touchBlocked) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        touchBlocked = false;
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isOnContent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        // Children are laid out in unscrolled coordinates, so the scroll is added back: with
        // scrollX 140 a tap at x 100 is content x 240, inside content at 0..300.
        float x = ev.getX() + getScrollX();
        return x >= content.getLeft() && x < content.getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Intercepting the down sends the tap on an open row to onTouchEvent, so the
                // content never sees a click.
                return closingOnTap;
            case MotionEvent.ACTION_MOVE:
                // A move past the slop that is more horizontal than vertical is taken from the
                // children, which then receive a cancel.
                if (Math.abs(ev.getRawX() - downX) > touchSlop && Math.abs(ev.getRawX() - downX) > Math.abs(ev.getRawY() - downY)) {
                    dragging = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                return closingOnTap;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no menu to reveal, ViewGroup handles the touch.
        if (!swipeEnable || menuWidth == 0) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on the down makes this view receive the moves and the up.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getRawX();
                // Checked again because, when no child took the down, moves come here directly
                // without passing through onInterceptTouchEvent.
                if (!dragging && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(ev.getRawY() - downY)) {
                    dragging = true;
                }
                if (dragging) {
                    // Stops the parent list from taking the gesture for its own vertical scrolling
                    // while the row is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // A finger moving left raises scrollX: with lastX 200, x 180 and scrollX 50,
                    // the target is 70, clamped to 0..menuWidth for a left swipe.
                    int target = getScrollX() + (int) (lastX - x);
                    if (isLeftSwipe) {
                        target = Math.max(0, Math.min(menuWidth, target));
                    } else {
                        target = Math.max(-menuWidth, Math.min(0, target));
                    }
                    scrollTo(target, 0);
                }
                lastX = x;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Velocity in pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                float velocityX = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    boolean open;
                    // A fling faster than 1000 px/s decides by direction, where a left fling opens
                    // a left-swipe menu. Otherwise the row opens past half the menu: with
                    // menuWidth 140, an offset of 71 opens and 70 closes.
                    if (Math.abs(velocityX) > 1000) {
                        open = isLeftSwipe ? velocityX < 0 : velocityX > 0;
                    } else {
                        open = Math.abs(getScrollX()) > menuWidth / 2;
                    }
                    if (open) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    dragging = false;
                    return true;
                }
                if (closingOnTap) {
                    closingOnTap = false;
                    smoothClose();
                    return true;
                }
                // A touch that neither dragged nor closed an open row falls through to ViewGroup,
                // so clicks still work.
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int destX) {
        if (animator != null) {
            animator.cancel();
        }
        // Animates from the current offset, so a new call takes over smoothly from a drag or an
        // earlier animation.
        animator = ValueAnimator.ofInt(getScrollX(), destX);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row detached while open is reset and released from openView, so openView never keeps a
        // detached view.
        if (openView == this) {
            openView.quickClose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Margin parameters are required because onMeasure and onLayout cast every child's parameters
     * to MarginLayoutParams; checkLayoutParams makes other parameters be converted on addView.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
