/*
 * Inserts a SwipeBackLayout between the window's decor view and its content; the layout turns a
 * rightward drag from the left edge into a horizontal translation of the content.
 * onInterceptTouchEvent takes the gesture from child views once it becomes a drag, while
 * onTouchEvent applies the same test to gestures no child claimed, then moves the content and
 * decides on release. Both share downX, downY, fromEdge and dragging, which are reset on each
 * ACTION_DOWN.
 */
package com.brabenor.wpt.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brabenor.wpt.lib.base.annos.SwipeEdgeSizeSmall;

/**
 * Swipe back for an activity: a drag that starts at the left edge of the screen moves the page
 * to the right; released beyond a third of the width, the activity finishes. The edge is narrower
 * for activities marked {@link SwipeEdgeSizeSmall}. An activity implementing
 * {@link OnSwipeBackListener} hears about it before it closes; an {@link OnInterceptSwipeBack}
 * can keep the swipe from starting.
 */
public class SmartSwipe {

    /**
     * At density 3, 24 dp becomes a 72 px edge and 10 dp a 30 px edge.
     */
    private static final int EDGE_SIZE_DP = 24;
    private static final int EDGE_SIZE_SMALL_DP = 10;

    private final SwipeBackLayout layout;

    private SmartSwipe(SwipeBackLayout layout) {
        this.layout = layout;
    }

    /**
     * Wraps the activity's window content (once; a second call returns the same wrapper).
     */
    public static SmartSwipe wrap(Activity activity) {
        // A previous wrap leaves the SwipeBackLayout as the decor's first child, which is how a
        // repeated call finds it.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content instanceof SwipeBackLayout) {
            return new SmartSwipe((SwipeBackLayout) content);
        }
        SwipeBackLayout layout = new SwipeBackLayout(activity);
        // The content must leave the decor before it joins the layout, since a view has only one
        // parent.
        decor.removeView(content);
        layout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        decor.addView(layout, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new SmartSwipe(layout);
    }

    public SmartSwipe setOnInterceptSwipeBack(OnInterceptSwipeBack interceptSwipeBack) {
        // Read only on ACTION_DOWN, so a change made during a gesture affects the next one.
        layout.interceptSwipeBack = interceptSwipeBack;
        return this;
    }

    private static class SwipeBackLayout extends FrameLayout {
        private final Activity activity;
        private final int edgeSize;
        private final int touchSlop;
        private OnInterceptSwipeBack interceptSwipeBack;
        private float downX;
        private float downY;
        private boolean fromEdge;
        private boolean dragging;

        SwipeBackLayout(Activity activity) {
            super(activity);
            this.activity = activity;
            boolean small = activity.getClass().getAnnotation(SwipeEdgeSizeSmall.class) != null;
            float density = activity.getResources().getDisplayMetrics().density;
            edgeSize = (int) ((small ? EDGE_SIZE_SMALL_DP : EDGE_SIZE_DP) * density);
            touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        private View content() {
            return getChildAt(0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    fromEdge = downX <= edgeSize
                            && (interceptSwipeBack == null || !interceptSwipeBack.isDisallowIntercept());
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    // A drag needs a rightward move beyond touchSlop that is larger than the
                    // vertical one: with slop 8, dx 20 and dy 10 starts it, but dx 20 and dy 25
                    // does not.
                    if (fromEdge && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                        dragging = true;
                        return true;
                    }
                    break;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // After a down that no child consumed, moves come here without passing
            // onInterceptTouchEvent, so the drag test is repeated.
            if (!dragging) {
                if (fromEdge && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    float dx = ev.getX() - downX;
                    dragging = dx > touchSlop && dx > Math.abs(ev.getY() - downY);
                }
                if (!dragging) {
                    // Claiming an edge down is what routes that gesture's later moves here.
                    return fromEdge && ev.getActionMasked() == MotionEvent.ACTION_DOWN;
                }
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Held at 0, so dragging back past the start never moves the page left.
                    content().setTranslationX(Math.max(0, ev.getX() - downX));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    // CANCEL counts as a release. On a 1080 px wide layout, 361 px slides off and
                    // finishes, while 360 px springs back.
                    if (content().getTranslationX() > getWidth() / 3f) {
                        slideTo(getWidth(), true);
                    } else {
                        slideTo(0, false);
                    }
                    return true;
            }
            return true;
        }

        private void slideTo(float target, final boolean finish) {
            // Starting from the current translation, the 200 ms animation covers only the distance
            // left.
            ValueAnimator animator = ValueAnimator.ofFloat(content().getTranslationX(), target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    content().setTranslationX((Float) animation.getAnimatedValue());
                }
            });
            if (finish) {
                if (activity instanceof OnSwipeBackListener) {
                    ((OnSwipeBackListener) activity).beforeSwipeOpened();
                }
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Finishing waits until the page has slid off; the zero transition stops a
                        // window exit animation from playing after it.
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                });
            }
            animator.start();
        }
    }
}
