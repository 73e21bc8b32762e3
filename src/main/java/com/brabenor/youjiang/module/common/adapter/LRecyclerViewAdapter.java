/*
 * Puts an optional header row before the rows of another adapter and an optional footer row after
 * them, and maps each outer position to an inner one by subtracting the header count. The
 * constructor subscribes to the inner adapter's change events and re-issues them shifted, while
 * the header and footer setters trigger a full refresh. View types, ids, creation, binding and
 * attach or recycle callbacks go to the inner adapter for its rows and are handled here for the
 * two fixed rows. Grid and staggered layouts are made to stretch the fixed rows over all columns.
 */
package com.brabenor.youjiang.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brabenor.youjiang.interfaces.ILoadMoreFooter;
import com.brabenor.youjiang.interfaces.IRefreshHeader;

import java.util.List;

/**
 * Wraps the rows adapter of an LRecyclerView: the pull-to-refresh header is row 0 and the
 * load-more footer is the last row, both set by the LRecyclerView. Row changes reported by the
 * inner adapter are passed on with the header offset, so the caller keeps notifying the inner
 * adapter only.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are fixed view types for the two extra rows. An inner view type equal to one of them
     * would get the header or footer view in onCreateViewHolder.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;

    private final RecyclerView.Adapter innerAdapter;
    private IRefreshHeader refreshHeader;
    private ILoadMoreFooter loadMoreFooter;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Each inner change is forwarded with positions shifted by the header count. For example,
        // with a header an insert at inner 0 becomes an insert at outer 1.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are not shifted but turned into a full refresh.
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * Set by LRecyclerView; null removes the header row.
     */
    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        // Only a different instance triggers a refresh, because adding or dropping the row moves
        // every later position.
        if (this.refreshHeader != refreshHeader) {
            this.refreshHeader = refreshHeader;
            notifyDataSetChanged();
        }
    }

    /**
     * Set by LRecyclerView; null removes the footer row.
     */
    public void setLoadMoreFooter(ILoadMoreFooter loadMoreFooter) {
        if (this.loadMoreFooter != loadMoreFooter) {
            this.loadMoreFooter = loadMoreFooter;
            notifyDataSetChanged();
        }
    }

    /**
     * Either 0 or 1; this is the offset between outer and inner positions used by every mapping
     * below.
     */
    public int getHeaderViewsCount() {
        return refreshHeader == null ? 0 : 1;
    }

    public int getFooterViewsCount() {
        return loadMoreFooter == null ? 0 : 1;
    }

    public boolean isRefreshHeader(int position) {
        return refreshHeader != null && position == 0;
    }

    /**
     * The footer is the last outer row. With a header, 3 inner rows and a footer the count is 5,
     * so position 4 is the footer.
     */
    public boolean isFooter(int position) {
        return loadMoreFooter != null && position == getItemCount() - 1;
    }

    /**
     * Index of the given row in the inner adapter, or -1 for the header and footer rows.
     */
    public int getInnerPosition(int position) {
        if (isRefreshHeader(position) || isFooter(position)) {
            return -1;
        }
        // With a header, outer position 1 maps to inner 0.
        return position - getHeaderViewsCount();
    }

    @Override
    public int getItemCount() {
        // The header and the footer each add one row, and only while they are set.
        return innerAdapter.getItemCount() + getHeaderViewsCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) {
            return TYPE_REFRESH_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        // Any row that is neither header nor footer asks the inner adapter with the shifted
        // position.
        return innerAdapter.getItemViewType(position - getHeaderViewsCount());
    }

    @Override
    public long getItemId(int position) {
        int inner = getInnerPosition(position);
        // Fixed rows report NO_ID, so only inner rows carry ids from the inner adapter.
        return inner < 0 ? RecyclerView.NO_ID : innerAdapter.getItemId(inner);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            // The header and footer views come from the objects that own them and are reused.
            // detach removes each view from any former parent so the new holder can take it, since
            // a view has only one parent.
            return new FixedViewHolder(detach(refreshHeader.getHeaderView()));
        }
        if (viewType == TYPE_FOOTER) {
            return new FixedViewHolder(detach(loadMoreFooter.getFootView()));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fixed rows are not bound; their views come ready from the header and footer objects.
        int inner = getInnerPosition(position);
        if (inner >= 0) {
            innerAdapter.onBindViewHolder(holder, inner);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int inner = getInnerPosition(position);
        if (inner >= 0) {
            innerAdapter.onBindViewHolder(holder, inner, payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The grid's former lookup is kept and asked with inner positions, while fixed rows
            // take the full span count. For example, with a span count of 3 the header takes 3.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isRefreshHeader(position) || isFooter(position)) {
                        return grid.getSpanCount();
                    }
                    // With no former lookup each inner row takes one span.
                    return old == null ? 1 : old.getSpanSize(position - getHeaderViewsCount());
                }
            });
        }
        // The inner adapter still gets its own attach callback after the lookup is wrapped.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        int position = holder.getLayoutPosition();
        // In a staggered layout the fixed rows are marked full span once their holders attach,
        // because their layout params exist only then.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams
                && (isRefreshHeader(position) || isFooter(position))) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
        // Fixed holders are not passed to the inner adapter because it never created them.
        if (!(holder instanceof FixedViewHolder)) {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) {
            innerAdapter.onViewRecycled(holder);
        }
    }

    /**
     * Holder of the header and footer rows.
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            // Gives each fixed view a match-parent width and a wrap-content height, replacing
            // whatever layout params it had before.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
