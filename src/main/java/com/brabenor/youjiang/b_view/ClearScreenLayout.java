/*
 * Intercepts a horizontal drag once it passes the touch slop and is more than twice as wide as it
 * is tall, then moves every registered view by the same translationX, from 0 (shown) to the layout
 * width (cleared). On release it animates to one end over 200 ms and sets the cleared flag as that
 * animation starts. The cleared flag, the current offset and the running animator are the state
 * that touch handling and animation share.
 */
package com.brabenor.youjiang.b_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Live-room overlay that can be swiped away: a horizontal swipe to the right slides the views
 * given to {@link #addClearViews(View...)} off screen, leaving only the video; a swipe to the left
 * brings them back. A swipe that starts on the view given to {@link #setNoScrollView(View)} (for
 * example a banner that scrolls by itself) is left to that view.
 */
public class ClearScreenLayout extends FrameLayout {

    private final List<View> clearViews = new ArrayList<>();
    private final int touchSlop;
    private final Rect tempRect = new Rect();
    private View noScrollView;

    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Set on each ACTION_DOWN; while true, the whole gesture is never intercepted.
     */
    private boolean ignoreGesture;
    private boolean cleared;
    private float offset;
    private ValueAnimator animator;

    public ClearScreenLayout(Context context) {
        this(context, null);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addClearViews(View... views) {
        for (View view : views) {
            if (view != null && !clearViews.contains(view)) {
                clearViews.add(view);
            }
        }
    }

    public void setNoScrollView(View view) {
        noScrollView = view;
    }

    private boolean isOnNoScrollView(MotionEvent ev) {
        if (noScrollView == null || noScrollView.getVisibility() != VISIBLE) {
            return false;
        }
        // A view with no part on screen never blocks a swipe.
        if (!noScrollView.getGlobalVisibleRect(tempRect)) {
            return false;
        }
        // The rect is in global coordinates, so the event's raw position is compared rather than
        // getX/getY.
        return tempRect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                ignoreGesture = isOnNoScrollView(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!ignoreGesture && !dragging) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    // Only a swipe in the direction that changes the state is taken.
                    boolean rightWay = cleared ? dx < 0 : dx > 0;
                    // Example with a touch slop of 16 px: dx = 40, dy = 15 starts a drag (40 > 16
                    // and 40 > 30); dy = 25 does not, since 40 is not more than 50.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) * 2 && rightWay) {
                        dragging = true;
                        // Restarting downX here makes the offset count from where dragging began,
                        // so the views do not jump by the slop distance.
                        downX = ev.getX();
                    }
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Calling onInterceptTouchEvent here lets a gesture that reached this view without
                // being intercepted become a drag by the same rule.
                if (dragging || onInterceptTouchEvent(ev)) {
                    float dx = ev.getX() - downX;
                    // The offset counts from the resting end (0 when shown, the full width when
                    // cleared) and is clamped to 0 to the width.
                    float start = cleared ? getWidth() : 0;
                    setOffset(Math.max(0, Math.min(getWidth(), start + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Example for a width of 900: from shown, the views clear only past an offset
                    // of 300; from cleared, they come back once the offset is 600 or less, that is
                    // after a leftward drag of at least 300.
                    boolean clear = cleared ? offset > getWidth() * 2 / 3f : offset > getWidth() / 3f;
                    animateTo(clear);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setOffset(float offset) {
        this.offset = offset;
        for (View view : clearViews) {
            view.setTranslationX(offset);
        }
    }

    private void animateTo(final boolean clear) {
        if (animator != null) {
            // Cancelling the earlier animation keeps two animators from setting the offset at
            // once.
            animator.cancel();
        }
        // cleared is set before the animation runs, so a gesture begun during it is judged by the
        // target state.
        cleared = clear;
        // Starting from the current offset continues the motion from where the finger let go.
        animator = ValueAnimator.ofFloat(offset, clear ? getWidth() : 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
