/*
 * Moves the header, target and footer together by one vertical offset: a pull sets it to half the
 * finger's travel, a release past the edge view's measured height (64 dp when that is zero or the
 * view is missing) starts the refresh or load, and setRefreshing and setLoadingMore animate it
 * over 200 ms. Unlike the library's layout, which reports each pull's progress to header and
 * footer views that implement its SwipeTrigger interfaces and offers several swipe styles, this
 * stub only slides plain views in one style and calls nothing on them.
 */
package com.aspsine.swipetoloadlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for SwipeToLoadLayout (not served): a ViewGroup hosting a scrollable target child (id swipe_target), with an
 * optional refresh header (id swipe_refresh_header) above it and load-more footer (id swipe_load_more_footer) below
 * it. Pulling down at the top refreshes, pulling up at the bottom loads more; setRefreshing(true) /
 * setLoadingMore(true) do the same from code. Each start tells its listener once; (false) slides the content back.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int NONE = 0;
    private static final int PULL_REFRESH = 1;
    private static final int PULL_LOAD_MORE = 2;

    private View mTargetView;
    private View mHeaderView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private final int mTouchSlop;
    private final int mDefaultTrigger;
    private float mDownX;
    private float mDownY;
    private int mPull = NONE;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int headerId = idOf("swipe_refresh_header");
        int targetId = idOf("swipe_target");
        int footerId = idOf("swipe_load_more_footer");
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id != NO_ID && id == headerId) {
                mHeaderView = child;
            } else if (id != NO_ID && id == footerId) {
                mFooterView = child;
            } else if (id != NO_ID && id == targetId) {
                mTargetView = child;
            }
        }
        if (mTargetView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mTargetView = child;
                    break;
                }
            }
        }
    }

    public void setRefreshHeaderView(View view) {
        if (mHeaderView != null && mHeaderView != view) {
            removeView(mHeaderView);
        }
        mHeaderView = view;
        if (view != null && view.getParent() != this) {
            addView(view);
        }
    }

    public void setLoadMoreFooterView(View view) {
        if (mFooterView != null && mFooterView != view) {
            removeView(mFooterView);
        }
        mFooterView = view;
        if (view != null && view.getParent() != this) {
            addView(view);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /** true shows the header and tells the OnRefreshListener (once); false hides it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!mRefreshEnabled || mRefreshing || mLoadingMore) {
                return;
            }
            mRefreshing = true;
            animateOffsetTo(mHeaderView != null ? mHeaderView.getMeasuredHeight() : 0);
            post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshing && mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                }
            });
        } else if (mRefreshing) {
            mRefreshing = false;
            animateOffsetTo(0);
        }
    }

    /** true shows the footer and tells the OnLoadMoreListener (once); false hides it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!mLoadMoreEnabled || mLoadingMore || mRefreshing) {
                return;
            }
            mLoadingMore = true;
            animateOffsetTo(mFooterView != null ? -mFooterView.getMeasuredHeight() : 0);
            post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingMore && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        } else if (mLoadingMore) {
            mLoadingMore = false;
            animateOffsetTo(0);
        }
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        if (mTargetView != null) {
            mTargetView.measure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        for (View edge : new View[]{mHeaderView, mFooterView}) {
            if (edge != null) {
                LayoutParams lp = edge.getLayoutParams();
                int heightSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.AT_MOST);
                edge.measure(widthSpec, heightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), right, top);
        }
        if (mTargetView != null) {
            mTargetView.layout(left, top, right, bottom);
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom, right, bottom + mFooterView.getMeasuredHeight());
        }
        applyOffset(mOffset);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        for (View child : new View[]{mHeaderView, mTargetView, mFooterView}) {
            if (child != null) {
                child.setTranslationY(offset);
            }
        }
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPull = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTargetView == null || mRefreshing || mLoadingMore) {
                    break;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 && mRefreshEnabled && !mTargetView.canScrollVertically(-1)) {
                        mPull = PULL_REFRESH;
                    } else if (dy < 0 && mLoadMoreEnabled && !mTargetView.canScrollVertically(1)) {
                        mPull = PULL_LOAD_MORE;
                    }
                    if (mPull != NONE) {
                        mDownY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPull == NONE) {
            // No child took the touch: watch the gesture here the same way.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                onInterceptTouchEvent(ev);
                return mRefreshEnabled || mLoadMoreEnabled;
            }
            if (!onInterceptTouchEvent(ev)) {
                return true;
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = (ev.getY() - mDownY) / 2f;
                applyOffset(mPull == PULL_REFRESH ? Math.max(offset, 0) : Math.min(offset, 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = NONE;
                if (pull == PULL_REFRESH && mOffset >= trigger(mHeaderView)) {
                    setRefreshing(true);
                } else if (pull == PULL_LOAD_MORE && -mOffset >= trigger(mFooterView)) {
                    setLoadingMore(true);
                } else {
                    animateOffsetTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private int trigger(View edge) {
        return edge != null && edge.getMeasuredHeight() > 0 ? edge.getMeasuredHeight() : mDefaultTrigger;
    }
}
