/*
 * Draws a floating copy of the current group's header over the rows of a ListView. On each scroll
 * callback, onScroll maps the first visible row to its group, builds and measures a header view
 * when the group changes, and looks for the next header row among the visible children to compute
 * an offset that slides the floating header up. dispatchDraw then paints that header at the offset
 * after the children. The view is its own scroll listener and forwards both callbacks to any
 * listener set from outside. SectionedBaseAdapter flattens the groups into one index space, and
 * the click listener maps a list position back to a group and a row.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Grouped list whose current group header stays pinned at the top while its rows scroll under it;
 * the next header pushes it out. It takes a {@link SectionedBaseAdapter}, which lays the groups
 * out as a header row followed by the group's rows, and reports taps as (section, position in the
 * section) through {@link OnItemClickListener}.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Null unless the adapter given to setAdapter implements the pinned contract; every pinning
     * step checks it first.
     */
    private PinnedSectionedHeaderAdapter adapter;
    /**
     * Never added to the view hierarchy, so measureHeader measures and lays it out by hand; null
     * means nothing is pinned.
     */
    private View currentHeader;
    /**
     * Group that currentHeader belongs to; it starts at -1, so the first scroll with rows always
     * builds a header.
     */
    private int currentSection = -1;
    /**
     * Vertical shift used in dispatchDraw: 0, or negative by the amount the next group's header
     * overlaps the pinned one.
     */
    private float headerOffset;
    /**
     * The listener set by callers is kept here because the list's own scroll-listener slot holds
     * this view.
     */
    private OnScrollListener scrollListener;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls super directly because the override below only stores the listener; without this
        // call onScroll would never run.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A plain adapter leaves this null, which turns pinning off while the list still works
        // normally.
        this.adapter = adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
        // Reset so the next scroll builds a header from the new data instead of keeping one from
        // the old adapter.
        currentHeader = null;
        currentSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // l is not passed to super; it is called from onScroll and onScrollStateChanged instead.
        scrollListener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (adapter == null || adapter.getCount() == 0 || getChildCount() == 0) {
            currentHeader = null;
            return;
        }
        // The list counts rows added with addHeaderView, but adapter indexes start after them;
        // while such a row is first on screen, nothing is pinned.
        firstVisibleItem -= getHeaderViewsCount();
        if (firstVisibleItem < 0) {
            currentHeader = null;
            return;
        }
        int section = adapter.getSectionForPosition(firstVisibleItem);
        // Inside this branch the convert view passed is null in every case, so each change of
        // group gets a freshly made header view.
        if (currentHeader == null || section != currentSection) {
            currentHeader = adapter.getSectionHeaderView(section, currentSection == section ? currentHeader : null, this);
            // Measured at once because the overlap check below needs its height.
            measureHeader(currentHeader);
            currentSection = section;
        }
        headerOffset = 0;
        // The next group's header pushes the pinned one up as it reaches it.
        for (int i = 0; i < getChildCount(); i++) {
            int position = firstVisibleItem + i;
            // Child i shows adapter row firstVisibleItem + i. Child 0 is skipped because it
            // belongs to the pinned group, and the break stops at the first later header.
            if (position > firstVisibleItem && position < adapter.getCount() && adapter.isSectionHeader(position)) {
                View next = getChildAt(i);
                float top = next.getTop();
                // Example: the header is 40 px tall and the next header's top is at 25, so the
                // offset is -15 and the pinned header is drawn 15 px higher; a top of 40 or more
                // leaves 0.
                if (top < currentHeader.getMeasuredHeight()) {
                    headerOffset = top - currentHeader.getMeasuredHeight();
                }
                break;
            }
        }
        // Redraw so dispatchDraw picks up the new header or offset.
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void measureHeader(View header) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // A fixed positive layout height is used exactly; otherwise the header takes its natural
        // height.
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Width matches the list's area between left and right padding.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        header.measure(widthSpec, heightSpec);
        // Laid out at the origin; dispatchDraw places it by translating the canvas.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the header covers the rows under it.
        super.dispatchDraw(canvas);
        if (adapter == null || currentHeader == null) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), headerOffset);
        // Limits drawing to the header's own box in the translated coordinates.
        canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
        currentHeader.draw(canvas);
        canvas.restore();
    }

    /**
     * Takes the grouped listener declared below and passes it on unchanged; that listener's
     * onItemClick splits the position into group and row.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    /**
     * Adapter contract of the list: which rows are group headers, and the header view of a group.
     */
    public interface PinnedSectionedHeaderAdapter {
        boolean isSectionHeader(int position);

        /**
         * Group index of a position in the flattened adapter.
         */
        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);

        /**
         * Total rows, header rows included.
         */
        int getCount();
    }

    /**
     * Tap on a row: a group header calls {@link #onSectionClick}, any other row
     * {@link #onItemClick(AdapterView, View, int, int, long)} with its group and its place in it.
     */
    public static abstract class OnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int rawPosition, long id) {
            ListAdapter listAdapter = ((ListView) adapterView).getAdapter();
            // Same header-row correction as in onScroll.
            int position = rawPosition - ((ListView) adapterView).getHeaderViewsCount();
            SectionedBaseAdapter sectioned = findSectioned(listAdapter);
            // Taps on list header or footer rows, or on an adapter that is not grouped, are
            // ignored.
            if (sectioned == null || position < 0 || position >= sectioned.getCount()) {
                return;
            }
            int section = sectioned.getSectionForPosition(position);
            int inSection = sectioned.getPositionInSectionForPosition(position);
            if (inSection == -1) {
                onSectionClick(adapterView, view, section, id);
            } else {
                onItemClick(adapterView, view, section, inSection, id);
            }
        }

        /**
         * addHeaderView wraps the adapter, so one wrapper level is unwrapped here.
         */
        private static SectionedBaseAdapter findSectioned(ListAdapter listAdapter) {
            if (listAdapter instanceof SectionedBaseAdapter) {
                return (SectionedBaseAdapter) listAdapter;
            }
            if (listAdapter instanceof android.widget.WrapperListAdapter) {
                ListAdapter wrapped = ((android.widget.WrapperListAdapter) listAdapter).getWrappedAdapter();
                return wrapped instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) wrapped : null;
            }
            return null;
        }

        public abstract void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        public abstract void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }

    /**
     * Base of the grouped adapters: each group is a header row followed by its rows. Subclasses
     * give the groups, their sizes and the views.
     */
    public static abstract class SectionedBaseAdapter extends BaseAdapter implements PinnedSectionedHeaderAdapter {

        /**
         * getViewTypeCount returns 2, which must match the number of distinct values returned by
         * getItemViewType.
         */
        private static final int HEADER_VIEW_TYPE = 0;
        private static final int ITEM_VIEW_TYPE = 1;

        public abstract Object getItem(int section, int position);

        public abstract long getItemId(int section, int position);

        public abstract int getSectionCount();

        public abstract int getCountForSection(int section);

        public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

        @Override
        public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

        /**
         * Each group adds its rows plus one header. Groups of 2 and 3 rows give 3 + 4 = 7. The
         * groups are walked again on every call.
         */
        @Override
        public final int getCount() {
            int count = 0;
            for (int i = 0; i < getSectionCount(); i++) {
                count += getCountForSection(i) + 1;
            }
            return count;
        }

        @Override
        public final Object getItem(int position) {
            int inSection = getPositionInSectionForPosition(position);
            // Header rows carry no item, so the result is null.
            return inSection == -1 ? null : getItem(getSectionForPosition(position), inSection);
        }

        @Override
        public final long getItemId(int position) {
            int inSection = getPositionInSectionForPosition(position);
            // Header rows get the id -1.
            return inSection == -1 ? -1 : getItemId(getSectionForPosition(position), inSection);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            int section = getSectionForPosition(position);
            int inSection = getPositionInSectionForPosition(position);
            if (inSection == -1) {
                return getSectionHeaderView(section, convertView, parent);
            }
            return getItemView(section, inSection, convertView, parent);
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return isSectionHeader(position) ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
        }

        @Override
        public final int getSectionForPosition(int position) {
            int start = 0;
            for (int i = 0; i < getSectionCount(); i++) {
                int end = start + getCountForSection(i) + 1;
                if (position >= start && position < end) {
                    return i;
                }
                start = end;
            }
            return 0;
        }

        /**
         * Place of the row within its group, or -1 for the group's header.
         */
        public int getPositionInSectionForPosition(int position) {
            int start = 0;
            for (int i = 0; i < getSectionCount(); i++) {
                int end = start + getCountForSection(i) + 1;
                if (position >= start && position < end) {
                    return position - start - 1;
                }
                start = end;
            }
            return 0;
        }

        @Override
        public final boolean isSectionHeader(int position) {
            return getPositionInSectionForPosition(position) == -1;
        }
    }
}
