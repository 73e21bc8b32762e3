package com.brabenor.youjiang.b_view.video_detail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical full-page layout for the video pager: a fling or drag always settles on one whole
 * item, and each time the settled item changes (also after the first layout or a jump with
 * scrollToPositionWithOffset) the {@link OnPageChangeListener} gets its position and view.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnPageChangeListener onPageChangeListener;
    private RecyclerView recyclerView;
    private int currentPosition = RecyclerView.NO_POSITION;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            reportCurrentPage();
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // Reported after the layout pass, since the listener may change the items.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    reportCurrentPage();
                }
            });
        }
    }

    private void reportCurrentPage() {
        if (getChildCount() == 0) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
            currentPosition = position;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position, snapView);
            }
        }
    }
}
