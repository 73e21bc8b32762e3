/*
 * Turns touch drags and scroll stops into refresh and load-more requests on a ListView. The header
 * is a fixed first row whose inner content height follows the drag. onTouchEvent grows it, and on
 * release either starts a refresh with the header held at full height or animates it shut. The
 * footer is the last row only while load-more is enabled, and a tap on it or an idle stop with it
 * in view starts a load. The pullRefreshing and pullLoading flags stop each request from starting
 * twice and stop a load during a refresh; stopRefresh and stopLoadMore clear them.
 */
package com.brabenor.youjiang.view.listscrool;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and pull-up load-more. Pulling the list down from its top opens
 * a header; releasing it past its full height calls {@link IXListViewListener#onRefresh()} until
 * {@link #stopRefresh()}. When load-more is enabled, reaching the end of the list (or tapping the
 * footer) calls {@link IXListViewListener#onLoadMore()} until {@link #stopLoadMore()}.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Drag damping: 90 px of finger movement grows the header by 50 px (90 / 1.8).
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int SCROLL_DURATION = 300;

    private final LinearLayout headerView;
    private final LinearLayout headerContent;
    private final ProgressBar headerProgress;
    private final TextView headerText;
    /**
     * Full header height in px; pulling past it and releasing starts a refresh.
     */
    private final int headerHeight;
    private final LinearLayout footerView;
    private final ProgressBar footerProgress;
    private final TextView footerText;

    private IXListViewListener listener;
    private OnScrollListener scrollListener;
    private boolean enablePullRefresh = true;
    private boolean enablePullLoad = false;
    private boolean pullRefreshing = false;
    private boolean pullLoading = false;
    private boolean footerAdded = false;
    /**
     * -1 means no drag is being tracked.
     */
    private float lastY = -1;
    private ValueAnimator headerAnimator;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registered through super, so the overriding setOnScrollListener can't replace it;
        // outside listeners are forwarded instead.
        super.setOnScrollListener(this);

        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.HORIZONTAL);
        headerContent.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(dp(18), dp(18));
        barParams.rightMargin = dp(6);
        headerContent.addView(headerProgress, barParams);
        headerText = label(context);
        headerContent.addView(headerText);
        headerHeight = dp(50);
        // The content starts at height 0, so the header row takes no room until it is pulled.
        headerView.addView(headerContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so taps on the header row are not item clicks.
        addHeaderView(headerView, null, false);
        // Must follow the addView above, because the label reads the height from headerContent's
        // layout params, which exist only once the view is added.
        setHeaderState(false);

        footerView = new LinearLayout(context);
        footerView.setOrientation(LinearLayout.HORIZONTAL);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, dp(12), 0, dp(12));
        footerProgress = new ProgressBar(context);
        LinearLayout.LayoutParams footBarParams = new LinearLayout.LayoutParams(dp(18), dp(18));
        footBarParams.rightMargin = dp(6);
        footerView.addView(footerProgress, footBarParams);
        footerText = label(context);
        footerView.addView(footerText);
        // A tap starts a load under the same guards as a scroll stop.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setFooterLoading(false);
    }

    private TextView label(Context context) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        return textView;
    }

    private int dp(float dp) {
        // Truncates to whole px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in before the adapter so the list wraps the adapter once.
        if (enablePullLoad && !footerAdded) {
            addFooterView(footerView, null, false);
            footerAdded = true;
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // Collapses the header at once, with no animation.
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (enable && !footerAdded) {
            addFooterView(footerView, null, false);
            footerAdded = true;
        } else if (!enable && footerAdded) {
            removeFooterView(footerView);
            footerAdded = false;
        }
        // Whichever way it is switched, this clears any load in progress and resets the footer
        // label.
        pullLoading = false;
        setFooterLoading(false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Kept separately and fed from onScroll and onScrollStateChanged.
        scrollListener = l;
    }

    /**
     * Ends a refresh: the header closes.
     */
    public void stopRefresh() {
        // Acts only during a refresh, so extra calls are ignored.
        if (pullRefreshing) {
            pullRefreshing = false;
            setHeaderState(false);
            animateHeaderTo(0);
        }
    }

    /**
     * Ends a load: the footer returns to "load more".
     */
    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            setFooterLoading(false);
        }
    }

    private void startLoadMore() {
        // Allows one load at a time, and none while disabled or refreshing.
        if (!enablePullLoad || pullLoading || pullRefreshing) {
            return;
        }
        pullLoading = true;
        setFooterLoading(true);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setFooterLoading(boolean loading) {
        footerProgress.setVisibility(loading ? VISIBLE : GONE);
        footerText.setText(loading ? "正在加载..." : "查看更多");
    }

    private void setHeaderState(boolean refreshing) {
        headerProgress.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            headerText.setText("正在加载...");
        } else {
            // While not refreshing, the label shows whether releasing now would start a refresh,
            // that is whether the header is past headerHeight.
            headerText.setText(getHeaderHeight() > headerHeight ? "松开加载更多" : "下拉加载更多");
        }
    }

    private int getHeaderHeight() {
        return headerContent.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
        // Clamped at 0, so dragging up past closed leaves the header shut.
        params.height = Math.max(0, height);
        headerContent.setLayoutParams(params);
    }

    private void animateHeaderTo(int height) {
        // Cancels a running animation so two animators don't both set the height.
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        headerAnimator = ValueAnimator.ofInt(getHeaderHeight(), height);
        headerAnimator.setDuration(SCROLL_DURATION);
        headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        headerAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the last position when the list didn't see the down event, so the first move is
        // measured from here and not from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // A pull works only with the header row on screen, no refresh running, and either
                // a downward move or a header already open; moving up then shrinks the header.
                if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
                    setHeaderState(false);
                    // Keeps the list at its top while the header grows; returning true stops the
                    // list from also scrolling by this move.
                    setSelection(0);
                    return true;
                }
                break;
            }
            // Any other action, up and cancel included, ends the drag.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && !pullRefreshing && getHeaderHeight() > 0) {
                    // Released past full height, a refresh starts and the header settles to
                    // exactly headerHeight; opened to 70 px against 50, it animates down to 50.
                    // Otherwise the header closes.
                    if (enablePullRefresh && getHeaderHeight() > headerHeight) {
                        pullRefreshing = true;
                        setHeaderState(true);
                        animateHeaderTo(headerHeight);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        animateHeaderTo(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so a last visible index of count minus 1
        // means the footer row is in view when scrolling stops.
        if (scrollState == SCROLL_STATE_IDLE && footerAdded && getLastVisiblePosition() >= getCount() - 1) {
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Refresh and load-more callbacks.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
