/*
 * Adds pull-to-refresh and load-more paging to a list backed by an LRecyclerViewAdapter.
 * setAdapter gives the adapter the header and footer views. onTouchEvent feeds vertical drags to
 * the header while the header row is attached, and on release starts a refresh when the header
 * reports one. onScrollStateChanged starts a load when scrolling stops with the last row visible.
 * The flags refreshing, loadingData and noMore gate each other. refreshComplete or onNoMore must
 * be called to clear them before paging continues.
 */
package com.brabenor.youjiang.view.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brabenor.youjiang.interfaces.ILoadMoreFooter;
import com.brabenor.youjiang.interfaces.IRefreshHeader;
import com.brabenor.youjiang.interfaces.OnLoadMoreListener;
import com.brabenor.youjiang.interfaces.OnRefreshListener;
import com.brabenor.youjiang.module.common.adapter.LRecyclerViewAdapter;

/**
 * RecyclerView with pull-to-refresh and load-more. It is given an {@link LRecyclerViewAdapter},
 * into which it puts its refresh header (row 0) and its load-more footer (last row).
 * <p>
 * Pulling down while the list is at the top stretches the header; releasing it past its full
 * height calls the refresh listener. Stopping the scroll on the last row calls the load-more
 * listener. Both end with {@link #refreshComplete(int)}; {@link #onNoMore()} ends the paging.
 */
public class LRecyclerView extends RecyclerView {

    /**
     * Finger movement is divided by this: a 40 px drag moves the header 20 px.
     */
    private static final float DRAG_RATE = 2.0f;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /**
     * refreshing and loadingData are never both true. Starting a refresh clears loadingData, and
     * no load starts while refreshing.
     */
    private boolean refreshing = false;
    private boolean loadingData = false;
    private boolean noMore = false;
    private int pageSize = 10;
    private int refreshProgressStyle;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LRecyclerViewAdapter wrapAdapter;
    private IRefreshHeader refreshHeader;
    private ILoadMoreFooter loadMoreFooter;

    /**
     * -1 means no previous touch position; sumOffSet is the reduced drag distance since the last
     * down.
     */
    private float lastY = -1;
    private float sumOffSet;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        loadMoreFooter = new LoadingFooter(context);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Any other adapter leaves wrapAdapter null, so pull-to-refresh never starts; load-more
        // can still fire, but no footer row is in the list.
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            // The enable setters also update the adapter later, so they may be called before or
            // after this.
            wrapAdapter.setRefreshHeader(pullRefreshEnabled ? refreshHeader : null);
            wrapAdapter.setLoadMoreFooter(loadMoreEnabled ? loadMoreFooter : null);
        } else {
            wrapAdapter = null;
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeader(enabled ? refreshHeader : null);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.setLoadMoreFooter(enabled ? loadMoreFooter : null);
        }
        // Clearing loadingData stops a load that was running when disabled from blocking load-more
        // after it is enabled again.
        if (!enabled) {
            loadingData = false;
        }
    }

    /**
     * Style number of the header spinner. The header draws the platform spinner whatever the
     * number.
     */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Opens the header in the refreshing state and calls the refresh listener, as if the user had
     * pulled the list down.
     */
    public void refresh() {
        if (refreshing || !pullRefreshEnabled) {
            return;
        }
        // Jumping to row 0 lets the header row be laid out as it opens.
        scrollToPosition(0);
        refreshing = true;
        // A refresh restarts paging: noMore and loadingData are cleared and the footer is hidden.
        noMore = false;
        loadingData = false;
        loadMoreFooter.onReset();
        ((RefreshHeader) refreshHeader).startRefreshing();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Ends the running refresh (the header closes) or load (the footer resets).
     *
     * @param pageSize rows asked for per page
     */
    public void refreshComplete(int pageSize) {
        this.pageSize = pageSize;
        // Ends whichever of the two is running; with neither running, the call only stores
        // pageSize.
        if (refreshing) {
            refreshing = false;
            refreshHeader.refreshComplete();
        }
        if (loadingData) {
            loadingData = false;
            loadMoreFooter.onComplete();
        }
    }

    /**
     * There are no more pages: load-more is no longer triggered until the next refresh.
     */
    public void onNoMore() {
        // Clearing loadingData lets onNoMore end a running load without a call to refreshComplete.
        loadingData = false;
        noMore = true;
        loadMoreFooter.onNoMore();
    }

    /**
     * true: the same as {@link #onNoMore()}; false: load-more is triggered again and the footer
     * is reset.
     */
    public void setNoMore(boolean noMore) {
        if (noMore) {
            onNoMore();
        } else {
            loadingData = false;
            this.noMore = false;
            loadMoreFooter.onReset();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private boolean isOnTop() {
        // The header view has a parent only while row 0 is attached to the list, which is taken as
        // the list being at its top.
        return pullRefreshEnabled && wrapAdapter != null && refreshHeader.getHeaderView().getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the down event was not seen here, the first move starts from its own position and
        // gives a zero delta.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                sumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaY = (ev.getRawY() - lastY) / DRAG_RATE;
                lastY = ev.getRawY();
                sumOffSet += deltaY;
                // While a refresh runs the header is left alone, and drags scroll the list
                // normally.
                if (isOnTop() && !refreshing) {
                    refreshHeader.onMove(deltaY, sumOffSet);
                    // Returning without calling super keeps the list from also scrolling by the
                    // same drag.
                    if (refreshHeader.getVisibleHeight() > 0) {
                        // The header is being stretched: the list itself does not scroll.
                        return false;
                    }
                }
                break;
            }
            default:
                // Up, cancel and every other action end the drag. onRelease returns true only when
                // the header was pulled past its full height, and the flags are then reset as in
                // refresh().
                lastY = -1;
                if (isOnTop() && !refreshing && refreshHeader.onRelease()) {
                    refreshing = true;
                    noMore = false;
                    loadingData = false;
                    loadMoreFooter.onReset();
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A load starts only when scrolling has come to rest and no refresh, load or end of paging
        // is in effect.
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled
                || refreshing || loadingData || noMore) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (manager == null || manager.getChildCount() == 0) {
            return;
        }
        int lastVisible = lastVisiblePosition(manager);
        // The footer is the last row: with a header, ten items and the footer (12 rows), a last
        // visible position of 11 starts a load.
        if (lastVisible >= manager.getItemCount() - 1) {
            // Set before the listener runs, so a later idle event cannot start a second load
            // before refreshComplete.
            loadingData = true;
            loadMoreFooter.onLoading();
            loadMoreListener.onLoadMore();
        }
    }

    private static int lastVisiblePosition(LayoutManager manager) {
        // GridLayoutManager is also a LinearLayoutManager; both branches call the same method.
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the highest is used: [9,
            // 11] gives 11.
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : last) {
                max = Math.max(max, p);
            }
            return max;
        }
        // For any other manager, -1 stays below the last row index, so load-more does not start
        // for a list with rows.
        return -1;
    }

    private static int dp(Context context, float dp) {
        // 20 dp at density 2 gives 40 px; any fraction is truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Pull-to-refresh header: a spinner and a state text in a box whose visible height follows the
     * pull.
     */
    static class RefreshHeader extends LinearLayout implements IRefreshHeader {
        /**
         * The container's layout height is the header's visible height; it starts at 0, so the
         * header takes no space until pulled.
         */
        private final LinearLayout container;
        private final ProgressBar progressBar;
        private final TextView statusText;
        /**
         * 50 dp is both the pull threshold for a refresh and the height the header rests at while
         * refreshing.
         */
        private final int measuredHeight;
        /**
         * Changed only through setState, which also sets the spinner and text for the new state.
         */
        private int state = STATE_NORMAL;
        private ValueAnimator animator;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            container = new LinearLayout(context);
            container.setOrientation(HORIZONTAL);
            container.setGravity(Gravity.CENTER);
            progressBar = new ProgressBar(context);
            int size = dp(context, 20);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(size, size);
            barParams.rightMargin = dp(context, 8);
            container.addView(progressBar, barParams);
            statusText = new TextView(context);
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            statusText.setTextColor(Color.parseColor("#999999"));
            container.addView(statusText);
            measuredHeight = dp(context, 50);
            addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            onReset();
        }

        private void setState(int newState) {
            state = newState;
            switch (newState) {
                case STATE_RELEASE_TO_REFRESH:
                    progressBar.setVisibility(GONE);
                    statusText.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    progressBar.setVisibility(VISIBLE);
                    statusText.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    progressBar.setVisibility(GONE);
                    statusText.setText("刷新完成");
                    break;
                default:
                    progressBar.setVisibility(GONE);
                    statusText.setText("下拉刷新");
                    break;
            }
        }

        void startRefreshing() {
            setState(STATE_REFRESHING);
            smoothScrollTo(measuredHeight);
        }

        private void setVisibleHeight(int height) {
            // A drag upward past zero stops at a closed header instead of a negative height.
            if (height < 0) {
                height = 0;
            }
            LayoutParams lp = (LayoutParams) container.getLayoutParams();
            lp.height = height;
            container.setLayoutParams(lp);
        }

        @Override
        public int getVisibleHeight() {
            return container.getLayoutParams().height;
        }

        @Override
        public int getVisibleWidth() {
            return getWidth();
        }

        @Override
        public View getHeaderView() {
            return this;
        }

        @Override
        public void onMove(float delta, float totalDy) {
            // A closed header opens only on a downward delta; once open, upward moves shrink it.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) delta + getVisibleHeight());
                // States numbered at or below STATE_RELEASE_TO_REFRESH are treated as pull states;
                // refreshing and done are left as they are. With a 100 px threshold, 90 px plus a
                // delta of 15 gives 105, which switches to release-to-refresh.
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > measuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        @Override
        public boolean onRelease() {
            boolean startRefresh = false;
            int height = getVisibleHeight();
            if (height == 0) {
                return false;
            }
            // An existing refresh does not start another, but the header still animates back to
            // full height.
            if (height > measuredHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                startRefresh = true;
            }
            smoothScrollTo(state == STATE_REFRESHING ? measuredHeight : 0);
            return startRefresh;
        }

        @Override
        public void refreshComplete() {
            setState(STATE_DONE);
            // The done text stays for 200 ms before the header closes and returns to its normal
            // text.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0);
                    setState(STATE_NORMAL);
                }
            }, 200);
        }

        @Override
        public void onReset() {
            setState(STATE_NORMAL);
        }

        @Override
        public void onPrepare() {
            setState(STATE_RELEASE_TO_REFRESH);
        }

        @Override
        public void onRefreshing() {
            setState(STATE_REFRESHING);
        }

        private void smoothScrollTo(int destHeight) {
            // A running animation is cancelled so that two animators never set the height at once.
            if (animator != null) {
                animator.cancel();
            }
            // Runs for 300 ms from the current height, so a release partway continues from where
            // the finger stopped.
            animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setVisibleHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    /**
     * Load-more footer: a spinner with "loading" while a page loads, a "no more" line at the end,
     * nothing otherwise.
     */
    static class LoadingFooter extends LinearLayout implements ILoadMoreFooter {
        private final ProgressBar progressBar;
        private final TextView statusText;
        /**
         * Vertical padding of 12 dp, applied only while the row is shown.
         */
        private final int padding;

        LoadingFooter(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            padding = dp(context, 12);
            progressBar = new ProgressBar(context);
            int size = dp(context, 20);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(size, size);
            barParams.rightMargin = dp(context, 8);
            addView(progressBar, barParams);
            statusText = new TextView(context);
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            statusText.setTextColor(Color.parseColor("#999999"));
            addView(statusText);
            onReset();
        }

        @Override
        public void onReset() {
            // The row stays in the list but takes no height.
            progressBar.setVisibility(GONE);
            statusText.setVisibility(GONE);
            setPadding(0, 0, 0, 0);
        }

        /**
         * Shows the text and the padding; callers set the spinner's visibility themselves.
         */
        private void showRow() {
            statusText.setVisibility(VISIBLE);
            setPadding(0, padding, 0, padding);
        }

        @Override
        public void onLoading() {
            showRow();
            progressBar.setVisibility(VISIBLE);
            statusText.setText("正在加载...");
        }

        @Override
        public void onComplete() {
            // After a page loads, the footer hides again until the next load or the end of paging.
            onReset();
        }

        @Override
        public void onNoMore() {
            showRow();
            progressBar.setVisibility(GONE);
            statusText.setText("没有更多了");
        }

        @Override
        public View getFootView() {
            return this;
        }
    }
}
