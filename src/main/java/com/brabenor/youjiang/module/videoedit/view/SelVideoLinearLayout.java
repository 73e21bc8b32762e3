/*
 * Lets the user drag a top header up and down over a video list, collapsing it until only a strip
 * shows or expanding it back. Vertical drags are caught in dispatchTouchEvent or onTouchEvent and
 * turned into header top-margin changes through moveHead and setHeadMargin, which also dim a mask
 * view. On finger lift, animHead picks a resting margin and runs one shared animator from the
 * current margin to it. The ifExpand flag is updated when that animation ends. The child views and
 * the animator are only set up in onLayout, so the drag and selectPosition code needs a layout
 * pass to have run first.
 */
package com.brabenor.youjiang.module.videoedit.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.youjiang.R;

public class SelVideoLinearLayout extends LinearLayout {
    /**
     * Every method first asks PatchProxy with this redirect and returns at once, with the proxy's
     * result where it has one, when isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private FrameLayout flTop;
    private View viewMask;
    private RecyclerView rvVideo;

    private ValueAnimator mAnimator;
    private final int ANIM_TIME = 300;

    /**
     * Current header top margin, kept in sync by setHeadMargin; it is zero or negative and is the
     * animation's start point.
     */
    private float headMoveCurrentY;
    /**
     * Target margin for the next animation: 0 when expanded, minVisibleHeight - flTop height when
     * collapsed.
     */
    private float headMoveEndY;

    /**
     * lastY is the previous y seen by onTouchEvent; -1 means no previous point, so the next move
     * only records a position. downY is where the gesture began.
     */
    private float lastY = -1, downY;
    private boolean ifExpand = true;//收起 或 展开 Video 列表
    private float lastDispatchY = -1;
    private int triggerDistance = DpUtil.dp2px(50);//触发 上划滑下划 动画的最小距离
    private int minVisibleHeight;//滑动到顶部后露出多少
    private boolean isPullingDown;

    public SelVideoLinearLayout(Context context) {
        this(context, null);
    }

    public SelVideoLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelVideoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minVisibleHeight = getResources().getDisplayMetrics().heightPixels / 9;
    }

    /**
     * Expands the header, then scrolls the list to the given position 400 ms later (ANIM_TIME +
     * 100), after the animation has finished; mAnimator must already exist.
     */
    public void selectPosition(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7969, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        headMoveEndY = 0;
        mAnimator.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7977, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                rvVideo.scrollToPosition(position);
            }
        }, ANIM_TIME + 100);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 7970, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Runs on every layout pass, so the views are looked up again and a new animator is built
        // each time.
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        flTop = (FrameLayout) findViewById(R.id.flTop);
        viewMask = findViewById(R.id.viewMask);
        rvVideo = (RecyclerView) findViewById(R.id.rvVideo);
        mAnimator = ValueAnimator.ofFloat(0, 1).setDuration(ANIM_TIME);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 7978, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float ratio = (float) valueAnimator.getAnimatedValue();
                // Interpolates linearly between the two margins; for example, from -400 to 0 at
                // ratio 0.25 gives -300.
                setHeadMargin((int) (headMoveCurrentY + ratio * (headMoveEndY - headMoveCurrentY)));
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7979, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Reports expanded unless the animation ended at the collapsed margin.
                ifExpand = headMoveEndY > minVisibleHeight - flTop.getHeight();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 7972, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        float dispatchY = ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = dispatchY;
            isPullingDown = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // An upward move that starts above the header's bottom edge moves the header itself.
            // Returning false keeps the event from the children.
            if (dispatchY < lastDispatchY && ev.getY() < flTop.getBottom()) {//向上滑动,需要child不能获取事件，本View才能获取事件

                moveHead((int) (dispatchY - lastDispatchY));
                lastDispatchY = dispatchY;
                // Clears onTouchEvent's last point so that a later move there does not jump by the
                // distance covered here.
                lastY = -1;
                return false;
            } else if (dispatchY > lastDispatchY && dispatchY - downY > 10 && ev.getY() > flTop.getBottom() && !rvVideo.canScrollVertically(-1)) {//向下滑动,不在FlTop区域需要child不能获取事件，本View才能获取事件
                moveHead((int) (dispatchY - lastDispatchY));
                lastDispatchY = dispatchY;
                lastY = -1;
                isPullingDown = true;
                return false;
            }
            isPullingDown = false;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Every lift settles the header. After a pull-down, the up event is consumed so that
            // the children never receive it.
            animHead();
            if (isPullingDown) {
                return true;
            }
        }
        lastDispatchY = dispatchY;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7973, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        final float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The first move after a reset only sets lastY, so a stale point cannot cause a jump.
            if (lastY != -1) {
                moveHead((int) (y - lastY));
            }
        }
        lastY = y;

        return true;
    }

    private void moveHead(int dv) {
        if (PatchProxy.proxy(new Object[]{new Integer(dv)}, this, changeQuickRedirect, false, 7974, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LayoutParams params = (LayoutParams) flTop.getLayoutParams();
        // dv is the finger's change in y since the last event, so the header follows the finger
        // one to one.
        setHeadMargin(params.topMargin + dv);
    }

    private void setHeadMargin(int margin) {
        if (PatchProxy.proxy(new Object[]{new Integer(margin)}, this, changeQuickRedirect, false, 7975, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A positive margin is ignored, so the header never goes below its expanded position.
        if (margin > 0) {
            return;
        }
        LayoutParams params = (LayoutParams) flTop.getLayoutParams();
        params.topMargin = margin;
        flTop.setLayoutParams(params);//这是用来控制展开和折叠的

        headMoveCurrentY = params.topMargin;//上滑时flTop.Y值为负
        // The mask's alpha grows from 0 as the header rises; with margin -400 and a header height
        // of 600, alpha is 0.8 * 400 / 600 ≈ 0.53.
        viewMask.setAlpha(-0.8f * margin / flTop.getHeight());//渐变,上滑时 topY 为负
    }

    private void animHead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With a 1800 px screen, minVisibleHeight is 200; if the header is 600 px tall, the
        // collapsed margin is -400. If the header was expanded, it collapses once it is above
        // -triggerDistance, for example -200 < -150 at 3x density; otherwise it springs back to 0.
        if (ifExpand) {//上滑回去
            if (headMoveCurrentY < -triggerDistance) {
                headMoveEndY = minVisibleHeight - flTop.getHeight();
            } else {
                headMoveEndY = 0;
            }
        } else {//下滑回去
            // If the header was collapsed, it expands only when dragged more than triggerDistance
            // below the collapsed margin; -300 is only 100 px below -400, so it stays collapsed.
            if (headMoveCurrentY - (minVisibleHeight - flTop.getHeight()) > triggerDistance) {
                headMoveEndY = 0;
            } else {
                headMoveEndY = minVisibleHeight - flTop.getHeight();
            }
        }
        mAnimator.start();
    }


}
