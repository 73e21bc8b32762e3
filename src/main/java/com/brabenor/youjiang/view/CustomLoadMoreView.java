/*
 * Builds the load-more footer for the library's LoadMoreView in code rather than from a layout.
 * One 44dp frame holds three overlapping children: a spinner with text, the failure text and the
 * end text. Their ids are returned by the getters so the base class can show the one that fits the
 * current load state.
 */
package com.brabenor.youjiang.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more row of the app's lists: a small spinner with "加载中..." while loading, a tap-to-retry
 * text on failure and a grey "没有更多了" line at the end. The row is built in code.
 */
public class CustomLoadMoreView extends LoadMoreView {

    /**
     * The ids come from View.generateViewId for each instance, so they don't clash with ids in the
     * app's layouts. The getters hand back the ids set on the children in createView, so the ids
     * and the views must come from the same instance.
     */
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout root = new FrameLayout(context);
        // The row height is fixed at 44dp. Each child fills it with MATCH_PARENT and centred
        // gravity, so whichever child is visible sits in the middle.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingId);
        loading.setOrientation(LinearLayout.HORIZONTAL);
        loading.setGravity(Gravity.CENTER);
        ProgressBar bar = new ProgressBar(context);
        // A 16dp spinner with a 6dp gap before the loading text.
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(dp(context, 16), dp(context, 16));
        barParams.rightMargin = dp(context, 6);
        loading.addView(bar, barParams);
        loading.addView(text(context, "加载中..."));
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView fail = text(context, "加载失败，点击重试");
        fail.setId(failId);
        root.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView end = text(context, "没有更多了");
        end.setId(endId);
        root.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Gives the three messages the same style: centred 12sp grey text.
     */
    private static TextView text(Context context, String s) {
        TextView textView = new TextView(context);
        textView.setText(s);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#999999"));
        return textView;
    }

    /**
     * Converts dp to pixels for this display and truncates; e.g. 44dp at density 2.75 gives 121
     * px.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The row is built in {@link #createView(ViewGroup)}, not inflated.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
