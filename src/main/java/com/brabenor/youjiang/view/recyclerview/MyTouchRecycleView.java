/*
 * Lets a downward drag on a list at its top pull an external header down by changing its top
 * margin, and snaps the header back when the finger lifts. setTopView and setContext must both be
 * called before touches arrive, because the intercept handler reads the header's position on
 * ACTION_DOWN and uses the activity for dp conversion. The dispatch and touch handlers only log
 * each action and delegate to RecyclerView.
 */
package com.brabenor.youjiang.view.recyclerview;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brabenor.youjiang.util.app.PixelUtil;

public class MyTouchRecycleView extends RecyclerView {

    private final String TAG = "MyTouchRecycleView";

    /**
     * Bound, in dp, on how far above 0 the header's top margin may be set; it is converted to
     * pixels with the activity on each move.
     */
    private int maxMargin = 350;

    private Activity activity;

    public MyTouchRecycleView(Context context) {
        super(context);
    }

    public MyTouchRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTouchRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private LinearLayout llTop;

    public void setTopView(LinearLayout llTop) {
        this.llTop = llTop;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction keeps the pointer index bits, so multi-pointer actions match no case and are
        // passed on unlogged.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.e(TAG, "dispatchTouchEvent action:ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e(TAG, "dispatchTouchEvent action:ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG, "dispatchTouchEvent action:ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.e(TAG, "dispatchTouchEvent action:ACTION_CANCEL");
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private int lastY;

    private int lastTop;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        boolean intercepted = false;

        int action = event.getAction();
        int y = (int) event.getY();
        View v = getChildAt(0);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.e("ttt", "onInterceptTouchEvent action:ACTION_DOWN");
                lastY = y;
                // The header's top at the start of the gesture is the base for both the move
                // offset and the snap-back test.
                lastTop = llTop.getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("ttt", "onInterceptTouchEvent action:ACTION_MOVE");
                // The drag is handled only when the first child's top is at 0, which stands for
                // the list being scrolled to its start.
                if (v.getTop() == 0) {
                    int offY = y - lastY;

                    //判断是否需要向下滑动
                    int newTop = llTop.getTop();
                    int dis = newTop - lastTop;

                    // Continues when the finger has moved down since the down event, or when the
                    // header already sits lower than it did at that point.
                    if (offY > 0 || dis > 0) {


                        //判断是否在可移动范围内
                        int SY = lastTop + offY;
                        // The new margin is the start top plus finger travel. With lastTop = -300
                        // and offY = 120, SY = -180, which is applied if it is not below
                        // -maxMargin in pixels (-700 at density 2). Zero or positive SY is never
                        // applied.
                        if (SY < 0) {
                            if (SY >= -PixelUtil.dp2px(activity, maxMargin)) {
                                ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) llTop.getLayoutParams();
                                mlp2.topMargin = SY;
                                llTop.setLayoutParams(mlp2);
                                // Returning false keeps the stream with the children, so the list
                                // still receives the move while the header shifts.
                                return false;
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e("ttt", "onInterceptTouchEvent action:ACTION_UP");
                //再手指离开时确定是否需要回弹
                int newTop = llTop.getTop();
                int dis = newTop - lastTop;

                // A header lower at lift than at the down event is reset to margin 0.
                if (dis > 0) {
                    //需要回弹
                    ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) llTop.getLayoutParams();
                    mlp2.topMargin = 0;
                    llTop.setLayoutParams(mlp2);

                    // Intercepting on ACTION_UP makes the children receive ACTION_CANCEL instead,
                    // so the lift that ended a header drag does not also act as a tap on an item.
                    intercepted = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.e("ttt", "onInterceptTouchEvent action:ACTION_CANCEL");
                break;
            default:
                break;
        }

        if (intercepted) {

            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.e(TAG, "---onTouchEvent action:ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e(TAG, "---onTouchEvent action:ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG, "---onTouchEvent action:ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.e(TAG, "---onTouchEvent action:ACTION_CANCEL");
                break;
        }
        return super.onTouchEvent(ev);
    }
}
