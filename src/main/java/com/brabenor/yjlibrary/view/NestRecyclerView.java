/*
 * Stops a RecyclerView from taking touch streams whose movement since the down event is more
 * horizontal than vertical, so child views can handle horizontal swipes. The down point is stored
 * on ACTION_DOWN and compared on each ACTION_MOVE. Everything else goes to RecyclerView's own
 * interception.
 */
package com.brabenor.yjlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NestRecyclerView extends RecyclerView {

    private float downX;
    private float downY;
    private float xDistance;
    private float yDistance;

    public NestRecyclerView(Context context) {
        super(context);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                xDistance = Math.abs(moveX - downX);
                yDistance = Math.abs(moveY - downY);
                // 横向滑动时不拦截，交给子控件处理
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }


}
