/*
 * Lets the first child be dragged downward to dismiss it. onInterceptTouchEvent watches the raw
 * finger travel and, once a move is clearly vertical, takes the gesture and records its direction
 * in currentSwipeType. onTouchEvent reads that field: on move it hands downward drags to
 * processDownSwipe, which moves and shrinks the child and darkens this layout's background. On
 * release the child either closes through the listener or animates back. onSizeChanged must have
 * run before any drag, because it caches the height and the child that the drag code uses.
 */
package com.brabenor.youjiang.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

/**
 * 上下的手势遮盖的布局
 */
public class GalleryViewSwipeLayout extends FrameLayout {

    /**
     * Static hook checked by PatchProxy at the start of each method below; when the proxy reports
     * a call as supported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, written by both the intercept and touch
     * handlers and used as the origin for every drag offset.
     */
    private int previousFingerPositionX;
    private int previousFingerPositionY;

    /**
     * Makes onStartSwipe(SWIPE_TYPE_DOWN) fire once per drag; it is cleared when a downward swipe
     * is released.
     */
    private boolean hasStartSwipe = false;


    public static final int SWIPE_TYPE_NONE = 0;
    public static final int SWIPE_TYPE_DOWN = 1;
    public static final int SWIPE_TYPE_LEFT = 2;
    public static final int SWIPE_TYPE_RIGHT = 3;
    public static final int SWIPE_TYPE_UP = 4;
    /**
     * Written when onInterceptTouchEvent claims a vertical gesture, then read by onTouchEvent on
     * move and release.
     */
    private int currentSwipeType = SWIPE_TYPE_NONE;

    private int height;
    /**
     * Snapshot of this layout's own position at ACTION_DOWN; the child is placed at this base plus
     * the finger offset.
     */
    private int baseLayoutXPosition;
    private int baseLayoutYPosition;

    /**
     * When false, a vertical drag is still taken from the children but marked SWIPE_TYPE_NONE, so
     * onTouchEvent passes it to the FrameLayout default and nothing moves.
     */
    private boolean shouldSwipeBack = true;
    private View contentView;
    private long mCurTime = 0;

    public GalleryViewSwipeLayout(Context context) {
        this(context, null);
    }

    public GalleryViewSwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryViewSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private Context context;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)},
                this,
                changeQuickRedirect,
                false,
                9044,
                new Class[]{int.class, int.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Both values are read on every drag, so the swipe logic assumes the content is child 0
        // and that layout has happened.
        height = getHeight();
        contentView = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false,
                9045, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Raw coordinates stay stable while the child moves under the finger, so the offset from
        // the down point is not skewed by the drag itself.
        int newY = (int) event.getRawY();
        int newX = (int) event.getRawX();
        int subY = newY - previousFingerPositionY;
        int subX = newX - previousFingerPositionX;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                previousFingerPositionX = newX;
                previousFingerPositionY = newY;
                break;
            case MotionEvent.ACTION_MOVE:
                // The gesture is claimed only when vertical travel beats horizontal travel by more
                // than 200 px. For example, subY 250 and subX 30 claim it, since 250 > 230, while
                // subY 150 never does.
                if (subY > 0 && Math.abs(subY) > Math.abs(subX) + 200) {
                    if (shouldSwipeBack) {
                        currentSwipeType = SWIPE_TYPE_DOWN;
                        return true;
                    } else {
                        currentSwipeType = SWIPE_TYPE_NONE;
                        return true;
                    }
                } else if (subY < (0) && Math.abs(subY) > Math.abs(subX) + 200) {
                    if (shouldSwipeBack) {
                        currentSwipeType = SWIPE_TYPE_UP;
                        return true;
                    } else {
                        currentSwipeType = SWIPE_TYPE_NONE;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        // Short or mostly horizontal moves stay with the children.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 9046, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        int newY = (int) event.getRawY();
        int newX = (int) event.getRawX();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                previousFingerPositionX = newX;
                previousFingerPositionY = newY;

                // Base position for processDownSwipe, taken at the same moment as the finger
                // origin.
                baseLayoutYPosition = (int) getY();
                baseLayoutXPosition = (int) getX();
                break;

            case MotionEvent.ACTION_UP:
                if (currentSwipeType == SWIPE_TYPE_DOWN) {
                    hasStartSwipe = false;

                    // The close threshold is a quarter of the child's height, tested against its
                    // current translated y. A 1600 px child closes once dragged past 400 px;
                    // otherwise it springs back.
                    int contentViewHeight = contentView.getHeight();
                    if (Math.abs(contentView.getY()) > contentViewHeight / 4) {
                        // Closing resets the child's transform at once and returns without
                        // animating; with no listener, the code falls through to the spring-back
                        // animation.
                        if (onSwipeListener != null) {
                            setBackgroundColor(context.getResources().getColor(R.color.transparent));
                            onSwipeListener.onSwipeClosed();
                            contentView.setX(0);
                            contentView.setY(0);
                            contentView.setScaleX(1);
                            contentView.setScaleY(1);
                            return true;
                        }
                    } else {
                        if (onSwipeListener != null) {
                            onSwipeListener.onSwipeBack();
                        }
                    }
                    // Animates position and scale from wherever the drag left them back to the
                    // origin over 300 ms.
                    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", contentView.getScaleX(), 1);
                    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", contentView.getScaleY(), 1);
                    PropertyValuesHolder positionX = PropertyValuesHolder.ofFloat("x", contentView.getX(), 0);
                    PropertyValuesHolder positionY = PropertyValuesHolder.ofFloat("y", contentView.getY(), 0);
                    ObjectAnimator.ofPropertyValuesHolder(contentView, positionX, positionY, scaleX, scaleY)
                            .setDuration(300)
                            .start();
                    return true;
                } else if (currentSwipeType == SWIPE_TYPE_LEFT) {
                    if (onSwipeListener != null) {
                        onSwipeListener.onStartSwipe(SWIPE_TYPE_LEFT);
                    }
                }
                if (currentSwipeType == SWIPE_TYPE_RIGHT) {
                    if (onSwipeListener != null) {
                        onSwipeListener.onStartSwipe(SWIPE_TYPE_RIGHT);
                    }
                }
                if (currentSwipeType == SWIPE_TYPE_UP) {
                    if (onSwipeListener != null) {
                        onSwipeListener.onStartSwipe(SWIPE_TYPE_UP);
                    }
                }
                // Reached for every type except DOWN, whose branch returns above.
                currentSwipeType = SWIPE_TYPE_NONE;

                break;
            case MotionEvent.ACTION_MOVE:
                switch (currentSwipeType) {
                    case SWIPE_TYPE_DOWN:
                        processDownSwipe(event);
                        return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Follows the finger. The child shifts by the full x and y offset from the down point, and
     * shrinks in proportion to vertical distance over the layout height.
     */
    private void processDownSwipe(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event},
                this,
                changeQuickRedirect,
                false,
                9047,
                new Class[]{MotionEvent.class},
                void.class).isSupported) {
            return;
        }
        int newY = (int) event.getRawY();
        int newX = (int) event.getRawX();

        int subY = newY - previousFingerPositionY;
        int subX = newX - previousFingerPositionX;

        // For a 2000 px layout and subY 500, process is 1 - 500/2000 = 0.75.
        float process = 1 - ((float) Math.abs(subY) / height);

        contentView.setX(baseLayoutXPosition + subX);
        contentView.setY(baseLayoutYPosition + subY);
        contentView.setScaleX(process);
        contentView.setScaleY(process);

        // Background alpha runs 0.2 below the scale and is held to at least 0.2. A scale of 0.75
        // gives 0.55, which becomes "#8c000000".
        process -= 0.2f;

        setBackgroundColor(Color.parseColor(addAlpha("#" + "000000", process < 0.2 ? 0.2d : process)));
        if (!hasStartSwipe) {
            if (onSwipeListener != null) {
                onSwipeListener.onStartSwipe(SWIPE_TYPE_DOWN);
            }
            hasStartSwipe = true;
        }
        requestLayout();
        contentView.invalidate();

    }

    //添加透明度
    private String addAlpha(String color, double alpha) {
        // Puts a two-digit alpha byte after '#' to form the #AARRGGBB form that Color.parseColor
        // reads. For example, 0.2 rounds to 51 and gives "33", and a single hex digit gets a
        // leading zero.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{color, new Double(alpha)}, this, changeQuickRedirect, false, 9048, new Class[]{String.class, double.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        long alphaValue = Math.round(alpha * 255);
        String alphaHex = Long.toHexString(alphaValue);
        if (alphaHex.length() == 1) {
            alphaHex = "0" + alphaHex;
        }
        return color.replace("#", "#" + alphaHex);
    }

    private OnSwipeListener onSwipeListener;

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setShouldSwipeBack(boolean shouldSwipeBack) {
        this.shouldSwipeBack = shouldSwipeBack;
    }

    /**
     * onStartSwipe receives a SWIPE_TYPE constant: DOWN when a downward drag first moves, other
     * types on release. onSwipeBack precedes the spring-back, and onSwipeClosed follows passing
     * the close threshold.
     */
    public interface OnSwipeListener {
        public void onStartSwipe(int type);

        public void onSwipeBack();

        public void onSwipeClosed();
    }
}
