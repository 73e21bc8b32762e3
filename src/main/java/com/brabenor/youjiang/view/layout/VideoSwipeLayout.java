/*
 * Turns vertical and horizontal drags over a paged video list into pull feedback and swipe
 * callbacks. onSizeChanged takes child 0 as a message TextView and child 1 as a ViewPager, so the
 * layout must hold them in that order. onInterceptTouchEvent records the down point and whether
 * the pager is on its first or last page, then claims the gesture once a move passes a direction
 * threshold. onTouchEvent then drags the pager and message with the finger, and on lift springs
 * both back and reports left or right swipes to the listener.
 */
package com.brabenor.youjiang.view.layout;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;
import com.brabenor.youjiang.util.app.PixelUtil;

public class VideoSwipeLayout extends FrameLayout {
    /**
     * Only processDownSwipe reads and sets this flag, so it fires the SWIPE_TYPE_DOWN callback
     * once.
     */
    private boolean hasStartSwipe = false;

    private View contentView;
    public final static int SWIPE_TYPE_NONE = 0;
    public final static int SWIPE_TYPE_DOWN = 1;
    public final static int SWIPE_TYPE_LEFT = 2;
    public final static int SWIPE_TYPE_RIGHT = 3;
    public final static int SWIPE_TYPE_UP = 4;
    /**
     * Set by onInterceptTouchEvent when a horizontal swipe is claimed, read and reset to NONE on
     * ACTION_UP in onTouchEvent.
     */
    private int currentSwipeType = SWIPE_TYPE_NONE;

    private boolean shouldSwipeBack = true;

    /**
     * onStartSwipe receives one of the SWIPE_TYPE constants; the listener may be unset, and
     * onTouchEvent checks for null before each call.
     */
    public interface OnSwipeListener {
        void onStartSwipe(int type);

        void onSwipeBack();
        void onSwipeClosed();
    }

    private OnSwipeListener onSwipeListener;

    private long mCurTime = 0;
    private Context context;

    public VideoSwipeLayout(Context context) {
        this(context, null, 0);
    }

    public VideoSwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Children and height are read here rather than in the constructor because they are only
        // known once the view has been laid out.
        height = getHeight();
        textView = (TextView) getChildAt(0);
        contentView = getChildAt(1);
        viewPager = (ViewPager)contentView;
        // The 60dp margin keeps the message TextView just outside the visible area when it is
        // parked above or below the pager.
        topAndBottomMargin = PixelUtil.dp2px(context,60);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While this static flag is set, every touch stream is intercepted here and consumed in
        // onTouchEvent, so children receive no touches.
        if (WPTVideoDetailsListActivity.mNextVideo) {
            return true;
        }

        final int Y = (int) ev.getRawY();
        final int X = (int) ev.getRawX();
        // Diffs are taken from the ACTION_DOWN point, not the previous move, so the thresholds
        // below compare the total travel of the gesture.
        final int diffY = Y - previousFingerPositionY;
        final int diffX = X - previousFingerPositionX;

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                previousFingerPositionX = X;
                previousFingerPositionY = Y;
                int index = viewPager.getCurrentItem();
                int count = viewPager.getAdapter().getCount();
                // Edge flags are recomputed on every down: mTop on the first page, mBottom on the
                // last page, both for a single page.
                mTop = false;
                mBottom = false;
                mStartTopAndBottom = false;
                if (index == 0) {
                    mTop = true;
                }
                if (index + 1 == count) {
                    mBottom = true;
                }
                lastY = Y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal travel must beat vertical travel by 200px to the right or 150px to
                // the left; for example, dx=-180 and dy=20 gives 180 > 170, a left swipe, while
                // dx=+180 and dy=20 is not claimed.
                if (diffX > 0 && Math.abs(diffX) > Math.abs(diffY) + 200) {  //向右滑动
                    currentSwipeType = SWIPE_TYPE_RIGHT;
                    return true;
                } else if (diffX < 0 && Math.abs(diffX) > Math.abs(diffY) + 150) { //向左滑动
                    currentSwipeType = SWIPE_TYPE_LEFT;
                    return true;
                } else if (mTop && diffY > 0 && Math.abs(diffY)>Math.abs(diffX)+50) {//向下滑动
                    mStartTopAndBottom = true;
                    return true;
                } else if (mBottom && diffY < 0 && Math.abs(diffY)>Math.abs(diffX)+50) { //向上滑动
                    mStartTopAndBottom = true;
                    return true;
                }
            // An unclaimed move falls through to here.
            default:
                return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    private int height;

    private boolean mStartTopAndBottom;
    private boolean mTop, mBottom;
    private TextView textView;
    private ViewPager viewPager;
    private int topAndBottomMargin;

    private int lastY;
    public boolean onTouchEvent(@NonNull MotionEvent ev) {

            if(WPTVideoDetailsListActivity.mNextVideo){
                return true;
            }

            final int Y = (int) ev.getRawY();
            final int X = (int) ev.getRawX();
            final int diffY = Y - previousFingerPositionY;
            final int diffX = X - previousFingerPositionX;

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    previousFingerPositionX = X;
                    previousFingerPositionY = Y;
                    // Once a move is intercepted, the child gets ACTION_CANCEL and later events
                    // arrive here without a down, so the finger origin and lastY used below come
                    // from onInterceptTouchEvent.
                    baseLayoutYPosition = (int) getY();
                    baseLayoutXPosition = (int) getX();
                    lastY = Y;
                    break;
                case MotionEvent.ACTION_UP:
                    // A nonzero Y means the pager was pulled at an edge. It is reset to 0 at once,
                    // so the 300ms animation's deltas are relative to the rest position and draw
                    // it sliding back from the dragged offset.
                    float y  = viewPager.getY();
                    if (y!=0){
                        TranslateAnimation animation = new TranslateAnimation(0, 0, y, 0);
                        animation.setDuration(300);
                        viewPager.startAnimation(animation);
                        viewPager.setY(0);
                        TranslateAnimation animation1;
                        // A pager pulled down sends the message up to -topAndBottomMargin; one
                        // pulled up sends it to height + topAndBottomMargin, below the view.
                        if (y > 0){
                            animation1 = new TranslateAnimation(0, 0, textView.getY(), -topAndBottomMargin);
                        }else {
                            animation1 = new TranslateAnimation(0, 0, textView.getY(), height + topAndBottomMargin);
                        }
                        animation1.setDuration(300);
                        textView.startAnimation(animation1);
                        textView.setY(0);
                    }

                    // Only the swipe type claimed during this gesture is reported, once, on finger
                    // lift.
                    if (currentSwipeType == SWIPE_TYPE_LEFT && onSwipeListener !=null) {
                        onSwipeListener.onStartSwipe(SWIPE_TYPE_LEFT);
                    }
                    if (currentSwipeType == SWIPE_TYPE_RIGHT && onSwipeListener !=null) {
                        onSwipeListener.onStartSwipe(SWIPE_TYPE_RIGHT);
                    }
                    if (currentSwipeType == SWIPE_TYPE_UP && onSwipeListener != null) {
                        onSwipeListener.onStartSwipe(SWIPE_TYPE_UP);
                    }
                    currentSwipeType = SWIPE_TYPE_NONE;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mStartTopAndBottom) {
                        // newTop is the signed vertical travel since the down point: positive when
                        // pulling down, negative when pushing up.
                        int newTop = Y - lastY;
                            if (mTop && newTop > 0 && newTop>=0) {
                                textView.setText("没有更多视频啦");

                                // The content follows at 48% of finger travel. Pulling 200px down
                                // gives offset 96, so the pager sits 96px down and the message
                                // sits at 96 - topAndBottomMargin, sliding into the gap above it.
                                int offset = (int) (newTop*0.48);
                                textView.setY(offset - topAndBottomMargin);
                                viewPager.setY(offset);
                            }
                            // Moving against the allowed pull direction pins the pager at 0
                            // instead of letting it drift.
                            if (mBottom == false && newTop <= 0) {
                                viewPager.setY(0);
                            }
                            if (mBottom && newTop < 0 && newTop < 0) {
                                textView.setText("已经到底啦");
                                int offset = (int) (newTop*0.48);
                                // At the bottom, newTop = -200 gives offset -96, putting the
                                // message at height + topAndBottomMargin - 96 so it rises into the
                                // gap under the lifted pager.
                                textView.setY(height+topAndBottomMargin + offset);
                                viewPager.setY(offset);
                            }
                            if (mTop == false && newTop >= 0) {
                                viewPager.setY(0);
                            }
                    }
                    break;
            }

        return super.onTouchEvent(ev);
    }

    private void processDownSwipe(MotionEvent event) {
        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();

        final int diffY = Y - previousFingerPositionY;
        final int diffX = X - previousFingerPositionX;

        // Scale shrinks with vertical travel: with height 2000 and diffY 500, scale = 0.75 and the
        // content moves by the full finger delta.
        final float scale = 1 - (float) Math.abs(diffY) / height;
        contentView.setX(baseLayoutXPosition + diffX);
        contentView.setY(baseLayoutYPosition + diffY);
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);
        // Background opacity trails the scale by 0.2 and is clamped at 0.2; scale 0.75 gives alpha
        // 0.55.
        float alpha = scale - 0.2f;
        if (alpha < 0.2) {
            alpha = 0.2f;
        }
        this.setBackgroundColor(Color.parseColor(addAlpha("#FFFFFF", alpha)));
        if (!hasStartSwipe) {
            onSwipeListener.onStartSwipe(SWIPE_TYPE_DOWN);
            hasStartSwipe = true;
        }

        requestLayout();
        contentView.invalidate();
    }

    private String addAlpha(String originalColor, double alpha) {
        // alpha 0.55 gives round(140.25) = 140, hex "8c"; single-digit results get a leading zero
        // so the alpha is always two hex digits.
        long alphaFixed = Math.round(255 * alpha);
        String alphaHex = Long.toHexString(alphaFixed);
        if (alphaHex.length() == 1) {
            alphaHex = "0"+alphaHex;
        }
        // Inserting the alpha after '#' yields an ARGB string that Color.parseColor accepts, for
        // example "#8cFFFFFF".
        originalColor = originalColor.replace("#", "#" + alphaHex);
        return originalColor;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    private int baseLayoutXPosition;
    private int baseLayoutYPosition;
    /**
     * Finger origin of the current gesture, shared by the intercept and touch handlers and by
     * processDownSwipe.
     */
    private int previousFingerPositionX = 0;
    private int previousFingerPositionY = 0;


    public void setShouldSwipeBack(boolean shouldSwipeBack) {
        this.shouldSwipeBack = shouldSwipeBack;
    }
}
