/*
 * Wraps the adapter given to setAdapter in WrapAdapter, which builds one list: position 0 is the
 * refresh header, then headerViews, then the adapter's rows starting at headerViews.size() + 1,
 * then footerViews, and, while load-more is enabled, a load-more footer last. dataObserver
 * forwards the inner adapter's change events shifted by that offset. onTouchEvent grows the
 * refresh header while the header row is attached, and on release asks the header whether to start
 * a refresh. onScrollStateChanged starts a load when the list comes to rest with its last row in
 * view. isLoadingData, isNoMore and the header state gate both actions, and the caller reports
 * outcomes through setRefreshComplete, setLoadMoreComplete, setNoMore or setLoadError.
 */
package com.brabenor.yjlibrary.view.xrecyclerview;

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

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with pull-to-refresh, load-more at the end and extra header/footer views.
 * <p>
 * The adapter given to setAdapter is wrapped: position 0 is the refresh header (zero height
 * unless pulled), then the header views, the adapter's rows, the footer views and last the
 * load-more footer (while load-more is enabled). getRealPosition turns an adapter position into a
 * position of this list. Row clicks go to the OnItemClickListener with the adapter position.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Refresh states, as returned by getRefreshState().
     */
    public static final int STATE_NORMAL = 0;
    /**
     * States are compared by order: below STATE_REFRESHING means idle or armed, and
     * STATE_REFRESHING or above blocks pulling and load-more.
     */
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    /**
     * View types of the extra rows. Header types count up from TYPE_HEADER_BASE and footer types
     * from TYPE_FOOTER_BASE. The inner adapter's types pass through unchanged, so they must stay
     * clear of these values.
     */
    private static final int TYPE_REFRESH_HEADER = 100000;
    private static final int TYPE_LOAD_MORE_FOOTER = 100001;
    private static final int TYPE_HEADER_BASE = 100100;
    private static final int TYPE_FOOTER_BASE = 100500;
    /**
     * Finger travel is divided by this. Example: a 100 px pull grows the header by 50 px.
     */
    private static final float DRAG_RATE = 2f;

    private final List<View> headerViews = new ArrayList<>();
    /**
     * Each header view that has been given a view type, in the order first seen. Its index is its
     * type offset, so a view keeps its type when others are inserted before it.
     */
    private final List<View> headerTypeViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private RefreshHeader refreshHeader;
    private LoadMoreFooter loadMoreFooter;
    private WrapAdapter wrapAdapter;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /**
     * True from startLoadMore until the caller reports back. It blocks another load-more.
     */
    private boolean isLoadingData = false;
    /**
     * Blocks load-more until setNoMore(false) or setLoadMoreLoading clears it.
     */
    private boolean isNoMore = false;
    /**
     * -1 marks "no previous y", so the next event seeds it.
     */
    private float lastY = -1;

    private OnLoadingListener loadingListener;
    private OnItemClickListener itemClickListener;

    /**
     * Registered on the inner adapter, it shifts each position by getAdapterOffset. Example: with
     * two header views, an insert at 0 becomes an insert at 3 in the wrapped list.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + getAdapterOffset(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + getAdapterOffset(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + getAdapterOffset(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + getAdapterOffset(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = getAdapterOffset();
            // Forwarded as one move from fromPosition to toPosition, both shifted. itemCount is
            // not passed on.
            wrapAdapter.notifyItemMoved(fromPosition + offset, toPosition + offset);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        loadMoreFooter = new LoadMoreFooter(context);
        // Tapping the footer retries only in the error state. A listener is required because
        // startLoadMore calls it.
        loadMoreFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreFooter.state == LoadMoreFooter.STATE_ERROR && loadingListener != null) {
                    startLoadMore();
                }
            }
        });
    }

    public interface OnLoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        loadingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        // Rebinding every row lets onBindViewHolder attach click handlers that call the new
        // listener.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * Shows or hides the load-more footer (its "loading" / "no more" text) whatever its state,
     * e.g. hidden for an empty list.
     */
    public void showFootView(boolean show) {
        loadMoreFooter.setShown(show);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // The same value is a no-op, which avoids a full rebind.
        if (loadMoreEnabled == enabled) {
            return;
        }
        loadMoreEnabled = enabled;
        if (!enabled) {
            // COMPLETE hides the footer, and since the footer row itself is about to go away it
            // also clears any earlier footer state.
            loadMoreFooter.setState(LoadMoreFooter.STATE_COMPLETE);
        }
        if (wrapAdapter != null) {
            // The item count changes by one, because the footer row is added or removed.
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With true the footer says there is no more and load-more stops; false allows it again.
     */
    public void setNoMore(boolean noMore) {
        // Also ends any load in progress, so no separate setLoadMoreComplete is needed.
        isLoadingData = false;
        isNoMore = noMore;
        loadMoreFooter.setState(noMore ? LoadMoreFooter.STATE_NO_MORE : LoadMoreFooter.STATE_COMPLETE);
    }

    /**
     * The page asked by onLoadMore has arrived.
     */
    public void setLoadMoreComplete() {
        isLoadingData = false;
        // Keeps "no more" when it was set earlier. Otherwise the footer hides.
        loadMoreFooter.setState(isNoMore ? LoadMoreFooter.STATE_NO_MORE : LoadMoreFooter.STATE_COMPLETE);
    }

    /**
     * The page asked by onLoadMore failed; tapping the footer asks again.
     */
    public void setLoadError() {
        isLoadingData = false;
        // Also folds the refresh header, so a failed request made during a refresh leaves neither
        // indicator spinning.
        refreshComplete();
        loadMoreFooter.setState(LoadMoreFooter.STATE_ERROR);
    }

    /**
     * Resets load-more for a new list: more pages may follow and the footer shows "loading".
     */
    public void setLoadMoreLoading() {
        isNoMore = false;
        isLoadingData = false;
        // The footer shows its loading text even though no load has been started.
        loadMoreFooter.setState(LoadMoreFooter.STATE_LOADING);
    }

    /**
     * The refresh asked by onRefresh has finished: the header folds away.
     */
    public void setRefreshComplete() {
        refreshComplete();
    }

    private void refreshComplete() {
        // Folds only when a refresh is running or the header still has height. Otherwise there is
        // nothing to hide and the state stays as it is.
        if (refreshHeader.state == STATE_REFRESHING || refreshHeader.getVisibleHeight() > 0) {
            refreshHeader.refreshComplete();
        }
    }

    /**
     * Starts a refresh as if the list had been pulled: the header shows "refreshing" and
     * onRefresh is called (when pull-to-refresh is enabled and a listener is set).
     */
    public void refresh() {
        // Ignored while already refreshing, so onRefresh is not called twice. showRefreshing opens
        // the header to its trigger height.
        if (pullRefreshEnabled && loadingListener != null && refreshHeader.state != STATE_REFRESHING) {
            refreshHeader.setState(STATE_REFRESHING);
            refreshHeader.showRefreshing();
            loadingListener.onRefresh();
        }
    }

    public int getRefreshState() {
        return refreshHeader.state;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the header view at the given place among the header views.
     */
    public void addHeaderView(int index, View view) {
        headerViews.add(index, view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeHeadView(View view) {
        if (headerViews.remove(view) && wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Position in this list of the adapter's row at the given position.
     */
    public int getRealPosition(int position) {
        return position + getAdapterOffset();
    }

    /**
     * Adapter position of the row at the given position of this list (the inverse of
     * getRealPosition).
     */
    public int getItemPosition(int position) {
        return position - getAdapterOffset();
    }

    private int getAdapterOffset() {
        return headerViews.size() + 1;
    }

    public WrapAdapter getWrapAdapter() {
        return wrapAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        adapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks only when scrolling comes to rest. It skips when a load is running, load-more is
        // off, there is no more, or the header is refreshing or showing done.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || !loadMoreEnabled || isNoMore
                || refreshHeader.state >= STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || wrapAdapter == null) {
            return;
        }
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids also take this branch.
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // For a staggered grid, the furthest last visible position across all spans is used.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = positions[0];
            for (int position : positions) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            // Other layout managers never trigger load-more.
            return;
        }
        // the last row of the adapter's own items (the hidden load-more footer has no height, so it is never visible)
        int lastRow = getAdapterOffset() + wrapAdapter.adapter.getItemCount() - 1;
        // Needs laid-out children, the last adapter row in view, and more items than children
        // attached, so a list that fits on one screen does not load. Example: one header and 20
        // rows give lastRow 2 + 20 - 1 = 21.
        if (layoutManager.getChildCount() > 0 && lastVisible >= lastRow
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        // The flag is set before the listener runs, so a scroll during the call cannot start a
        // second load.
        isLoadingData = true;
        loadMoreFooter.setState(LoadMoreFooter.STATE_LOADING);
        loadingListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when this view missed the down, for example after the list took over a
        // gesture that a child had started.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are not shifted by the list's own scrolling, so deltas
                // between events stay comparable.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && loadingListener != null && isOnTop() && refreshHeader.state < STATE_REFRESHING) {
                    // A positive delta means the finger moves down. Halved by DRAG_RATE, it grows
                    // the header, and a negative one shrinks it.
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        // While the header is visible, the move is not passed on, so the list does
                        // not scroll by the same amount.
                        return false;
                    }
                }
                break;
            default:
                // Every action other than down and move ends the pull and clears lastY.
                lastY = -1;
                // releaseAction snaps the header to trigger height or to 0 and returns true only
                // when it entered refreshing, so onRefresh runs once per release.
                if (pullRefreshEnabled && loadingListener != null && isOnTop() && refreshHeader.releaseAction()) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        // The header row has a parent only while it is attached to the list, and this is taken to
        // mean the top of the list is reached.
        return refreshHeader.getParent() != null;
    }

    /**
     * The adapter that joins the refresh header, header views, rows, footer views and the
     * load-more footer.
     */
    public class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;
        private GridLayoutManager.SpanSizeLookup userLookup;
        /**
         * userLookup is the grid's earlier lookup, restored on detach. wrapLookup is kept to check
         * whether it is still the one installed.
         */
        private GridLayoutManager.SpanSizeLookup wrapLookup;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Stable ids follow the inner adapter. Extra rows report NO_ID.
            setHasStableIds(adapter.hasStableIds());
        }

        /**
         * The adapter given to setAdapter.
         */
        public Adapter getAdapter() {
            return adapter;
        }

        private boolean isRefreshHeader(int position) {
            return position == 0;
        }

        private boolean isHeader(int position) {
            // Header views take positions 1 to headerViews.size().
            return position >= 1 && position < getAdapterOffset();
        }

        private boolean isFooter(int position) {
            // Footers begin right after the last inner row.
            int start = getAdapterOffset() + adapter.getItemCount();
            return position >= start && position < start + footerViews.size();
        }

        private boolean isLoadMoreFooter(int position) {
            // The last position is the load-more footer only while load-more is on.
            // getItemViewType checks this before footers.
            return loadMoreEnabled && position == getItemCount() - 1;
        }

        private boolean isExtraView(int position) {
            return isRefreshHeader(position) || isHeader(position) || isFooter(position) || isLoadMoreFooter(position);
        }

        @Override
        public int getItemCount() {
            // Example: 2 headers, 10 rows, 1 footer and load-more on give 3 + 10 + 1 + 1 = 15.
            return getAdapterOffset() + adapter.getItemCount() + footerViews.size() + (loadMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                // A header view gets its type the first time it is seen and keeps it afterwards.
                View header = headerViews.get(position - 1);
                if (!headerTypeViews.contains(header)) {
                    headerTypeViews.add(header);
                }
                return TYPE_HEADER_BASE + headerTypeViews.indexOf(header);
            }
            if (isLoadMoreFooter(position)) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            if (isFooter(position)) {
                // A footer's type is TYPE_FOOTER_BASE plus its index in footerViews.
                return TYPE_FOOTER_BASE + position - getAdapterOffset() - adapter.getItemCount();
            }
            return adapter.getItemViewType(position - getAdapterOffset());
        }

        @Override
        public long getItemId(int position) {
            if (isExtraView(position)) {
                return NO_ID;
            }
            return adapter.getItemId(position - getAdapterOffset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // The same RefreshHeader instance serves every holder of this type. The load-more
                // footer below works the same way.
                return new SimpleViewHolder(refreshHeader);
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                return new SimpleViewHolder(loadMoreFooter);
            }
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerTypeViews.size()) {
                // A view can have only one parent, so a header or footer view is removed from any
                // earlier parent before a new holder wraps it.
                return new SimpleViewHolder(detach(headerTypeViews.get(viewType - TYPE_HEADER_BASE)));
            }
            if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
                return new SimpleViewHolder(detach(footerViews.get(viewType - TYPE_FOOTER_BASE)));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Extra rows are prebuilt views with nothing to bind.
            if (isExtraView(position)) {
                return;
            }
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is worked out at click time, so rows inserted after binding
                        // are counted. A negative result means a header row, and the click is
                        // ignored.
                        int adapterPosition = holder.getAdapterPosition() - getAdapterOffset();
                        if (adapterPosition >= 0 && itemClickListener != null) {
                            itemClickListener.onItemClick(adapterPosition);
                        }
                    }
                });
            }
            adapter.onBindViewHolder(holder, position - getAdapterOffset());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // Without payloads, or for extra rows, this falls back to a full bind.
            if (payloads.isEmpty() || isExtraView(position)) {
                onBindViewHolder(holder, position);
                return;
            }
            adapter.onBindViewHolder(holder, position - getAdapterOffset(), payloads);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
                userLookup = lookup;
                // Extra rows span the whole grid, and inner rows ask the earlier lookup with the
                // shifted position, or take 1 span when there was none. Example: span count 3 and
                // a header at position 1 give 3.
                wrapLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isExtraView(position)) {
                            return gridManager.getSpanCount();
                        }
                        return lookup == null ? 1 : lookup.getSpanSize(position - getAdapterOffset());
                    }
                };
                gridManager.setSpanSizeLookup(wrapLookup);
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            // Restores the earlier lookup only when this adapter's lookup is still installed, so a
            // lookup set later by other code is left in place.
            if (manager instanceof GridLayoutManager && wrapLookup != null
                    && ((GridLayoutManager) manager).getSpanSizeLookup() == wrapLookup) {
                ((GridLayoutManager) manager).setSpanSizeLookup(userLookup);
            }
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (holder instanceof SimpleViewHolder) {
                // Extra rows take the full width in a staggered grid. The return keeps these
                // holders away from the inner adapter, which did not create them.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            adapter.onViewAttachedToWindow(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) {
                // Extra rows are simply dropped when RecyclerView cannot recycle them.
                return false;
            }
            return adapter.onFailedToRecycleView(holder);
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            // Header and footer views added without params get full width and wrap their height.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Header that grows while the list is pulled down at its top.
     */
    private class RefreshHeader extends LinearLayout {
        private final TextView tvStatus;
        /**
         * Pulling past this height arms a refresh, and the header stays at this height while
         * refreshing. 60 dp is 120 px at density 2.
         */
        private final int triggerHeight;
        int state = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            triggerHeight = (int) (60 * density);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            ProgressBar progressBar = new ProgressBar(context);
            addView(progressBar, new LayoutParams((int) (20 * density), (int) (20 * density)));
            tvStatus = new TextView(context);
            tvStatus.setTextColor(Color.GRAY);
            tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvStatus.setPadding((int) (8 * density), 0, 0, 0);
            addView(tvStatus);
            // Starts at zero height, so the row is present but takes no space.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        int getVisibleHeight() {
            // The visible height is the layout height itself.
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Never negative, so pushing up folds the header to 0 and no further.
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    tvStatus.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    tvStatus.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    tvStatus.setText("刷新完成");
                    break;
                default:
                    tvStatus.setText("下拉刷新");
                    break;
            }
        }

        void onMove(float delta) {
            // Grows only when already showing or when the finger moves down. An upward move at
            // height 0 is ignored, so the list scrolls normally.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                // Only NORMAL and RELEASE_TO_REFRESH switch during a drag, so the refreshing and
                // done labels stay. Example: trigger 120 and height 130 arm the refresh.
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > triggerHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * @return true when the release starts a refresh
         */
        boolean releaseAction() {
            boolean refreshing = false;
            // Past the trigger and not yet refreshing, it enters refreshing. The header then rests
            // at trigger height while refreshing and otherwise folds to 0.
            if (getVisibleHeight() > triggerHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                refreshing = true;
            }
            setVisibleHeight(state == STATE_REFRESHING ? triggerHeight : 0);
            return refreshing;
        }

        void showRefreshing() {
            setVisibleHeight(triggerHeight);
        }

        void refreshComplete() {
            setState(STATE_DONE);
            // Shows the done label for 200 ms, then folds and returns to NORMAL. During that time,
            // state DONE still blocks pulling and load-more.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibleHeight(0);
                    setState(STATE_NORMAL);
                }
            }, 200);
        }
    }

    /**
     * Last row while load-more is enabled: loading, error, or "no more".
     */
    private static class LoadMoreFooter extends LinearLayout {
        /**
         * The footer's own states, separate from the refresh states.
         */
        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NO_MORE = 2;
        static final int STATE_ERROR = 3;

        private final ProgressBar progressBar;
        private final TextView tvStatus;
        private final int minHeight;
        /**
         * The caller's switch from showFootView. It is combined with the state in show.
         */
        private boolean shown = true;
        /**
         * Starts as COMPLETE, which is hidden.
         */
        int state = STATE_COMPLETE;

        LoadMoreFooter(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            minHeight = (int) (44 * density);
            progressBar = new ProgressBar(context);
            addView(progressBar, new LayoutParams((int) (18 * density), (int) (18 * density)));
            tvStatus = new TextView(context);
            tvStatus.setTextColor(Color.GRAY);
            tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvStatus.setPadding((int) (8 * density), 0, 0, 0);
            addView(tvStatus);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setState(STATE_COMPLETE);
        }

        void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_LOADING:
                    show(true);
                    progressBar.setVisibility(VISIBLE);
                    tvStatus.setText("正在加载...");
                    break;
                case STATE_NO_MORE:
                    show(true);
                    progressBar.setVisibility(GONE);
                    tvStatus.setText("没有更多了");
                    break;
                case STATE_ERROR:
                    show(true);
                    progressBar.setVisibility(GONE);
                    tvStatus.setText("加载失败，点击重试");
                    break;
                default:
                    // COMPLETE hides the footer, while loading, no more and error all show it.
                    show(false);
                    break;
            }
        }

        void setShown(boolean shown) {
            this.shown = shown;
            // Reapplies the current state so the new switch takes effect at once.
            setState(state);
        }

        /**
         * A hidden footer keeps its row but with no height.
         */
        private void show(boolean shown) {
            // The footer is visible only when both the state and the caller allow it. A hidden
            // footer is INVISIBLE with height and minimum height 0, so it takes no space while the
            // item count stays the same.
            shown = shown && this.shown;
            setVisibility(shown ? VISIBLE : INVISIBLE);
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            setLayoutParams(lp);
            setMinimumHeight(shown ? minHeight : 0);
        }
    }
}
