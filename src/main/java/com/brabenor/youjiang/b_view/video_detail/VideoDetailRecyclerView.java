/*
 * Full-screen black container that stacks a hint TextView under a NestRecyclerView paged by
 * PagerLayoutManager, and adds rubber-band overscroll at both ends of the list.
 * onInterceptTouchEvent records where a gesture starts. It takes over vertical drags once the list
 * cannot scroll further that way, and long leftward swipes. onTouchEvent then moves the list by a
 * fraction of the finger travel and slides the hint text in; any non-move event animates both
 * back. Page selections and the leftward swipe reach callers through one OnDragListener. Gesture
 * state in mDownX, mDownY, mLastY and isPulling is shared by both touch methods.
 */
package com.brabenor.youjiang.b_view.video_detail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.view.NestRecyclerView;

public class VideoDetailRecyclerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;// patch热修复静态变量
    private final static int COLOR_BG = Color.BLACK;
    private final static int COLOR_TEXT = Color.parseColor("#999999");
    /**
     * Finger travel is divided by this, so a 250 px drag moves the list 100 px.
     */
    private final static float DRAG_RATE = 2.5f;

    private final static float TEXT_SIZE = 12f;
    /**
     * Gap kept between the hint text and the list edge it trails, and how far beyond the top or
     * bottom edge the text is parked when hidden.
     */
    private final static float TEXT_MARGIN = DpUtil.dp2px(50f);

    /**
     * Single receiver for both page changes and the leftward swipe; while it is null both are
     * dropped.
     */
    private OnDragListener onDragListener;
    private NestRecyclerView recyclerView;
    private TextView textView;
    private PagerLayoutManager layoutManager;

    /**
     * Raw screen coordinates where the current gesture began, set on ACTION_DOWN in
     * onInterceptTouchEvent; -1 means unset, and onTouchEvent then takes the first event it
     * receives as the start.
     */
    private float mDownX = -1;
    private float mDownY = -1;
    private float mLastY = -1;

    /**
     * Set once a move has displaced the list; only then does the release branch run its snap-back
     * animations.
     */
    private boolean isPulling;//下拉中

    public VideoDetailRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoDetailRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoDetailRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The hint text is added first and the list second, so the list draws on top and covers the
     * text until it is displaced; each constructor calls this.
     */
    private void init() {
        // When the proxy reports the call as supported, the method returns without running its own
        // body; the same guard recurs in the methods below.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4759, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        setBackgroundColor(COLOR_BG);
        textView = new TextView(getContext());
        textView.setTextSize(TEXT_SIZE);
        textView.setTextColor(COLOR_TEXT);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView = new NestRecyclerView(getContext());
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutManager = new PagerLayoutManager(getContext());
        // Page selections reported by the layout manager are forwarded as onPageChanged.
        layoutManager.setOnViewPagerListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position, View view) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 4764, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (onDragListener != null) {
                    onDragListener.onPageChanged(position, view);
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    public NestRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 4760, new Class[]{RecyclerView.Adapter.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setAdapter(adapter);
    }

    public void scrollToPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4761, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 4762, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int action = ev.getAction();
        switch (action) {
            // Records the start point for both touch methods; the down event itself falls through
            // to the default, so the child list still receives it.
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float xDistance = ev.getRawX() - mDownX;
                float yDistance = ev.getRawY() - mDownY;
                // Mostly vertical downward drag while the list is already at its top is
                // intercepted so onTouchEvent can pull the list down. Moving from (100,300) to
                // (110,420) gives x 10 and y 120, which qualifies when canScrollVertically(-1) is
                // false.
                if (Math.abs(yDistance) > Math.abs(xDistance) && yDistance > 0 && !recyclerView.canScrollVertically(-1)) {
                    return true;
                }
                // Mirror case: mostly vertical upward drag while the list cannot scroll further
                // down.
                if (Math.abs(yDistance) > Math.abs(xDistance) && yDistance < 0 && !recyclerView.canScrollVertically(1)) {
                    return true;
                }
                // Mostly horizontal drag with the finger more than 160 px left of its start fires
                // onRightDrag and takes the gesture. After interception, later events of the
                // gesture skip this method, so the callback fires once per gesture.
                if (Math.abs(xDistance) > Math.abs(yDistance) && xDistance < -160) {
                    if (onDragListener != null) {
                        onDragListener.onRightDrag();
                    }
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 4763, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Both are -1 after the previous gesture ended; if ACTION_DOWN did not pass through
        // onInterceptTouchEvent, the first event seen here becomes the start.
        if (mDownY == -1) {
            mDownY = ev.getRawY();
        }
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Signed travel since the start; positive means the finger moved down.
                float yY = ev.getRawY() - mDownY;
                // Pull-down at the top moves the list down by yY / DRAG_RATE, with the text riding
                // TEXT_MARGIN above it. With yY = 250 the list sits at 100 and the text at 100 -
                // TEXT_MARGIN.
                if (yY > 0 && !recyclerView.canScrollVertically(-1)) {//向下滑动
                    textView.setText("没有更多作品啦");
                    textView.setY(yY / DRAG_RATE - TEXT_MARGIN);
                    recyclerView.setY(yY / DRAG_RATE);
                    isPulling = true;
                } else if (yY < 0 && !recyclerView.canScrollVertically(1)) {//向上滑动拖动
                    textView.setText("已经到底啦");
                    textView.setY(getHeight() + yY / DRAG_RATE + TEXT_MARGIN);
                    recyclerView.setY(yY / DRAG_RATE);
                    isPulling = true;
                }
                mLastY = ev.getRawY();
                break;
            // Any action other than a move ends the gesture: the start point is reset and, if the
            // list was displaced, both views animate home.
            default:
                mDownY = -1;
                mLastY = -1;
                if (isPulling) {
                    TranslateAnimation animationText;
                    // A positive list Y means the last pull was downward, so the text leaves
                    // upward past the top; otherwise it leaves past the bottom.
                    if (recyclerView.getY() > 0) {
                        animationText = new TranslateAnimation(0, 0, textView.getY(), -TEXT_MARGIN - textView.getHeight());
                    } else {
                        animationText = new TranslateAnimation(0, 0, textView.getY(), getHeight() + TEXT_MARGIN);
                    }
                    animationText.setDuration(300);
                    animationText.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4765, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Parks the text above the top edge, whichever way it left, ready for
                            // the next pull.
                            textView.setY(-TEXT_MARGIN - textView.getHeight());
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    // TranslateAnimation offsets are relative to the view's own position, so
                    // setting Y to 0 first lets the absolute start and end values above serve as
                    // deltas.
                    textView.setY(0);
                    textView.startAnimation(animationText);

                    // Draws the list sliding from its displaced Y back to 0 over 300 ms.
                    TranslateAnimation animationRecycler = new TranslateAnimation(0, 0, recyclerView.getY(), 0);
                    animationRecycler.setDuration(300);
                    animationRecycler.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4766, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            recyclerView.setY(0);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The real position is reset before the animation starts, so layout and touch
                    // see the list at rest while the animation only draws the slide.
                    recyclerView.setY(0);
                    recyclerView.startAnimation(animationRecycler);
                    // Cleared at once so later non-move events do not restart the animations.
                    isPulling = false;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    /**
     * Callbacks for page selection and for the leftward swipe detected in onInterceptTouchEvent.
     */
    public interface OnDragListener {
        void onPageChanged(int position, View view);

        void onRightDrag();
    }
}
