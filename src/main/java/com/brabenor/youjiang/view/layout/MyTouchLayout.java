/*
 * FrameLayout that traces touch handling by logging each basic touch action as it passes through
 * dispatch, intercept and its own touch callback, while leaving the event routing to FrameLayout.
 * When unpatched, dispatch and onTouchEvent log and then defer to the superclass, and
 * onInterceptTouchEvent logs and returns false, so children are offered touches first and keep
 * their gestures. Each override first consults the Robust patch redirect and returns the
 * redirect's result instead when it handles the call. setTopView and setRv only store the given
 * views in fields.
 */
package com.brabenor.youjiang.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyTouchLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag shared by all three callbacks; messages are written at error level, so they still
     * appear when lower levels are filtered out.
     */
    private final String TAG = "MyTouchLayout";
    private Context context;
    private LinearLayout llTop;
    private RecyclerView rvLocalVideo;

    public void setTopView(LinearLayout ll) {
        llTop = ll;
    }


    public void setRv(RecyclerView rv) {
        rvLocalVideo = rv;
    }

    public MyTouchLayout(Context context) {
        super(context);
        this.context = context;
    }

    public MyTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 9400, new Class[]{MotionEvent.class}, Boolean.TYPE);
        boolean handled;
        if (proxy.isSupported) {
            handled = (Boolean) proxy.result;
        } else {
            // getAction also carries the pointer index for secondary-pointer events, so those
            // values match none of the codes 0 to 3 below (down, up, move, cancel) and are not
            // logged.
            int action = ev.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        if (action == 3) {
                            Log.e(TAG, "dispatchTouchEvent action:ACTION_CANCEL");
                        }
                    } else {
                        Log.e(TAG, "dispatchTouchEvent action:ACTION_MOVE");
                    }
                } else {
                    Log.e(TAG, "dispatchTouchEvent action:ACTION_UP");
                }
            } else {
                Log.e(TAG, "dispatchTouchEvent action:ACTION_DOWN");
            }
            // Routing stays FrameLayout's: children get the event first, and this view's
            // onTouchEvent runs only if none of them consumes it.
            handled = super.dispatchTouchEvent(ev);
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 9401, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            intercepted = (Boolean) proxy.result;
        } else {
            int action = ev.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        if (action == 3) {
                            Log.e(TAG, "onInterceptTouchEvent action:ACTION_CANCEL");
                        }
                    } else {
                        Log.e(TAG, "onInterceptTouchEvent action:ACTION_MOVE");
                    }
                } else {
                    Log.e(TAG, "onInterceptTouchEvent action:ACTION_UP");
                }
            } else {
                Log.e(TAG, "onInterceptTouchEvent action:ACTION_DOWN");
            }
            // Never intercepting means a child that took ACTION_DOWN keeps the rest of the
            // gesture; returning true here would send the child ACTION_CANCEL and route later
            // events to this view's onTouchEvent.
            intercepted = false;
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 9402, new Class[]{MotionEvent.class}, Boolean.TYPE);
        boolean handled;
        if (proxy.isSupported) {
            handled = (Boolean) proxy.result;
        } else {
            int action = event.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        if (action == 3) {
                            Log.e(TAG, "---onTouchEvent action:ACTION_CANCEL");
                        }
                    } else {
                        Log.e(TAG, "---onTouchEvent action:ACTION_MOVE");
                    }
                } else {
                    Log.e(TAG, "---onTouchEvent action:ACTION_UP");
                }
            } else {
                Log.e(TAG, "---onTouchEvent action:ACTION_DOWN");
            }
            // Default View handling returns false unless the layout is clickable, so after an
            // unhandled ACTION_DOWN the later events of that gesture do not reach this method.
            handled = super.onTouchEvent(event);
        }
        return handled;
    }
}
