/*
 * Turns a horizontal ViewPager into a vertically paged one by swapping touch coordinates before
 * the base class sees them, so vertical drags drive its horizontal paging. Both touch handlers
 * share per-gesture state: the Y at ACTION_DOWN, the Y of the previous event, and two direction
 * flags that each ACTION_MOVE recomputes. onInterceptTouchEvent may claim a vertical swipe early,
 * and onTouchEvent turns the latest flag into a one-page step on ACTION_UP.
 */
package com.brabenor.youjiang.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class VideoDetailsViewPager extends ViewPager {
    /**
     * Raw Y of the latest ACTION_DOWN; the sign of the current Y minus this value gives the drag
     * direction.
     */
    private int previousFingerPositionY;
    private boolean mPrevious;
    private boolean mNext;
    /**
     * Raw Y of the previous event, rewritten after every event, so distances only compare
     * consecutive events.
     */
    private float mLastMotionY;
    /**
     * Pixel distance one move must exceed between two events to count as a swipe.
     */
    private float mTouchSlop = 5;
    private int lastPositionX;

    public VideoDetailsViewPager(Context context) {
        super(context);
        init();
    }

    public VideoDetailsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new DefaultTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Maps the point by its relative position: on a 1080x1920 view, (0, 1920) becomes (1080, 0).
     * Applying it twice restores the original point.
     */
    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        //交换触摸点的横纵坐标
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;
        event.setLocation(swappedX, swappedY);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int currentFingerPositionY = (int) ev.getRawY();
        int diff = currentFingerPositionY - previousFingerPositionY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                previousFingerPositionY = currentFingerPositionY;
                mNext = false;
                mPrevious = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mPrevious = false;
                mNext = false;
                // A downward move that passes the slop since the last event marks the previous
                // page and intercepts, so children get no more of this gesture.
                if (diff > 0) {
                    float distanceY = ev.getRawY() - mLastMotionY;
                    if (distanceY > 0 && Math.abs(distanceY) > mTouchSlop) {//下滑
                        mPrevious = true;
                        mLastMotionY = ev.getRawY();
                        return true;
                    }
                }
                if (diff < 0) {
                    float distanceY = ev.getRawY() - mLastMotionY;
                    if (distanceY < 0 && Math.abs(distanceY) > mTouchSlop) {//上滑
                        mNext = true;
                        mLastMotionY = ev.getRawY();
                        return true;
                    }
                }
                break;
        }
        mLastMotionY = ev.getRawY();
        // Swaps the coordinates for the base class, then swaps them back so children still receive
        // the original coordinates.
        boolean intercept = super.onInterceptTouchEvent(swapTouchEvent(ev));
        swapTouchEvent(ev);
        return intercept;
    }

    /**
     * 上下滑动时在抬起手指后切换到上一页或下一页，其余事件交换坐标后交给ViewPager处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int currentFingerPositionY = (int) ev.getRawY();
        int diff = currentFingerPositionY - previousFingerPositionY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                previousFingerPositionY = currentFingerPositionY;
                mNext = false;
                mPrevious = false;
                break;
            case MotionEvent.ACTION_UP:
                // Only the direction set by the last ACTION_MOVE counts. The page changes by one,
                // and the base class never sees this ACTION_UP.
                if (mPrevious) {
                    setCurrentItem(getCurrentItem() - 1);
                    return true;
                } else if (mNext) {
                    setCurrentItem(getCurrentItem() + 1);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mPrevious = false;
                mNext = false;
                if (diff > 0) {
                    float distanceY = ev.getRawY() - mLastMotionY;
                    if (distanceY > 0 && Math.abs(distanceY) > mTouchSlop) {//下滑
                        mPrevious = true;
                        mLastMotionY = ev.getRawY();
                    }
                }
                if (diff < 0) {
                    float distanceY = ev.getRawY() - mLastMotionY;
                    if (distanceY < 0 && Math.abs(distanceY) > mTouchSlop) {//上滑
                        mNext = true;
                        mLastMotionY = ev.getRawY();
                    }
                }
                break;
        }
        mLastMotionY = ev.getRawY();
        // Unlike the interception path, the event is left swapped here.
        return super.onTouchEvent(swapTouchEvent(ev));
    }
}
