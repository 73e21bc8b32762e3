/*
 * Implements a panel that drops in from the top, hides itself after five seconds, and can be
 * dragged upward to dismiss it early. Making it visible resets its offset and arms a five-second
 * timer on the handler. A touch-down cancels that timer, and moves then follow the finger upward
 * only. On release the panel either slides off the top or snaps back and re-arms the timer. The
 * slide-out animation sets the view to GONE once its offset reaches minus its height.
 */
package com.brabenor.youjiang.b_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public class DragTopAlwayLayout extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;// PatchProxy.proxy({params}, this, changeQuickRedirect, false, {index}, new Class[]{params}, {return});
    /**
     * Raw screen y of the touch-down; each move is measured from it.
     */
    private float downY;
    /**
     * Measured height, saved on each measure pass.
     */
    private int height;
    /**
     * Handler on the constructing thread, used to post the delayed auto-hide; removing its
     * callbacks cancels a pending hide.
     */
    private Handler handler = new Handler();

    public DragTopAlwayLayout(Context context) {
        super(context);
    }

    public DragTopAlwayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragTopAlwayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 4419, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4420, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.pull_top_in_100ms);
        startAnimation(anim);
        // This calls the override below, so showing also resets the offset and starts the
        // auto-hide timer.
        setVisibility(VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4421, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves while dragging, which
                // would shift view-relative y values.
                downY = event.getRawY();
                // Cancels any pending auto-hide so the panel is not pulled away in the middle of a
                // drag.
                handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getRawY() - downY;
                // Downward drags are clamped to 0, so the panel never moves below its resting
                // place.
                if (moveY > 0)//向上滑才有效
                    moveY = 0;
                setTranslationY(moveY);
                break;
            case MotionEvent.ACTION_UP:
                // getHeight() / 3 is integer division. For a height of 300 the threshold is -100,
                // so a release at -120 slides to -300 and hides. A release at -80 snaps back to 0
                // and waits another five seconds.
                if (getTranslationY() < -getHeight() / 3) {//向上滑动到头
                    playAnim(getTranslationY(), -getHeight());
                } else {
                    playAnim(getTranslationY(), 0);
                    dimissAfter5Sec();
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        // Every handled action returns true so the panel keeps receiving the rest of the gesture;
        // other actions fall back to the default handling.
        return true;
    }

    private void playAnim(float fromY, float toY) {
        if (PatchProxy.proxy(new Object[]{new Float(fromY), new Float(toY)}, this, changeQuickRedirect, false, 4422, new Class[]{float.class, float.class}, Void.TYPE).isSupported) {
            return;
        }

        // Animates the translation from fromY to toY over 100 ms, writing each frame's value
        // directly.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromY, toY);
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4425, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                setTranslationY((float) animation.getAnimatedValue());
                // Hides only when a frame lands exactly on -getHeight(); a snap back to 0 never
                // matches, so the panel stays visible.
                if (getTranslationY() == -getHeight())
                    setVisibility(GONE);
            }
        });
        valueAnimator.start();
    }

    private void dimissAfter5Sec() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4423, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Each call posts a new 5000 ms task; only a touch-down removes pending ones.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4426, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Slides from wherever the panel currently sits up to fully hidden.
                playAnim(getTranslationY(), -getHeight());
            }
        }, 5000);

    }

    @Override
    public void setVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 4424, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        super.setVisibility(visibility);
        // Only VISIBLE re-arms the timer; GONE or INVISIBLE leave any pending task in place.
        if (visibility == VISIBLE) {
            setTranslationY(0);
            dimissAfter5Sec();
        }
    }
}
