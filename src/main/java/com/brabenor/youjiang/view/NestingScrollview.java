/*
 * NestedScrollView that takes vertical drags away from its children early and can stop scrolling
 * itself toward focused content. It records the raw down point and claims the gesture once
 * vertical travel passes the system touch slop. It also forwards each scroll change to one
 * optional listener.
 */
package com.brabenor.youjiang.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NestingScrollview extends NestedScrollView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int downY;
    private int downX;
    /**
     * System touch slop in pixels: the least travel that counts as a drag.
     */
    private int mTouchSlop;

    /**
     * When false, computeScrollDeltaToGetChildRectOnScreen reports zero, so a child gaining focus
     * or requesting a rectangle on screen does not scroll the view.
     */
    private boolean autoScroll = true;


    public NestingScrollview(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestingScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestingScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rect}, this, changeQuickRedirect, false, 9182, new Class[]{Rect.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (autoScroll) {
            return super.computeScrollDeltaToGetChildRectOnScreen(rect);
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 9183, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Only vertical distance is tested, so a vertical drag longer than the slop is
                // taken from the children here, while horizontal travel alone is not.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
        }

        // Otherwise NestedScrollView applies its own interception rules.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)},
                this,
                changeQuickRedirect,
                false,
                9184,
                new Class[]{int.class, int.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }
        // super runs first, so the listener gets the new offsets l and t with the old ones after
        // the view has updated its own scroll state.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    private OnScrollChangeListener mOnScrollChangeListener;

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        mOnScrollChangeListener = onScrollChangeListener;
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
