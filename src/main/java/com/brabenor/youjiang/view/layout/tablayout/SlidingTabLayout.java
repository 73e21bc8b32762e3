/*
 * Keeps a row of tabs in step with a ViewPager it listens to. setViewPager checks the titles
 * against the adapter, registers this view as a page listener and builds one TabView per title.
 * notifyDataSetChanged reads the titles, so it needs setViewPager to have run first. The pager
 * then drives two shared fields, currentTab and currentPositionOffset, from onPageScrolled; these
 * scroll the row and place the indicator drawn in onDraw, while onPageSelected only recolours the
 * titles. Taps work the other way: they move the pager and tell the listener.
 */
package com.brabenor.youjiang.view.layout.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.view.layout.tablayout.listener.OnTabSelectListener;

/**
 * Row of title tabs bound to a ViewPager: the selected title is highlighted and an indicator bar
 * under it follows the pager while it scrolls. A tap on a tab moves the pager and is reported to
 * the {@link OnTabSelectListener}. Each tab can carry a red count badge near the top-right corner
 * of its title ({@link #showMsg(int, int)}).
 * <p>
 * Looks are read from the tl_* attributes of the SlidingTabLayout styleable: tl_indicator_color,
 * tl_indicator_height, tl_indicator_width, tl_indicator_corner_radius, tl_indicator_margin_bottom,
 * tl_tab_padding, tl_tab_space_equal, tl_textsize, tl_textSelectColor, tl_textUnselectColor and
 * tl_textBold (0 none, 1 the selected tab, 2 every tab).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds the TabViews in title order, so a child index is a tab position; tabAt and the
     * indicator code look tabs up by that index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw, so onDraw creates no rect.
     */
    private final RectF indicatorRect = new RectF();

    private ViewPager viewPager;
    private String[] titles;
    /**
     * Page index last reported by onPageScrolled (the left page during a swipe) or set through
     * setCurrentTab; the indicator starts from this tab.
     */
    private int currentTab;
    /**
     * Fraction, from 0 up to 1, of the swipe from currentTab toward the next page; it is 0 when
     * the pager rests on a page.
     */
    private float currentPositionOffset;
    private OnTabSelectListener listener;

    private int indicatorColor;
    private float indicatorHeight;
    private float indicatorWidth;
    private float indicatorCornerRadius;
    private float indicatorMarginBottom;
    private float tabPadding;
    private boolean tabSpaceEqual;
    private float textSize;
    private int textSelectColor;
    private int textUnselectColor;
    private int textBold;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab container to at least this view's width, which lets weighted tabs
        // (tl_tab_space_equal) share the whole row.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this is cleared, and the indicator is drawn there.
        setWillNotDraw(false);
        // Together with the container's same setting, this lets a badge placed beyond its tab's
        // bounds by setMsgMargin still be drawn.
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);

        // Dimensions come back in px; when an attribute is missing, the dp or sp default given
        // beside it is converted with the screen density.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorColor = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor("#333333"));
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, dp(2));
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, dp(20));
        indicatorCornerRadius = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_radius, dp(1));
        indicatorMarginBottom = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_margin_bottom, dp(2));
        tabPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, dp(15));
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        textSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.parseColor("#333333"));
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.parseColor("#999999"));
        // Defaults to 1, which bolds only the selected title.
        textBold = a.getInt(R.styleable.SlidingTabLayout_tl_textBold, 1);
        // Every attribute is read above, because the array can't be used after recycle.
        a.recycle();

        indicatorPaint.setStyle(Paint.Style.FILL);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setClipChildren(false);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Binds the tabs to the pager, one tab per title; the pager's adapter must be set and have as
     * many pages as there are titles.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        // Example: a 3-page adapter needs exactly 3 titles; null or empty titles fail as well.
        if (titles == null || titles.length == 0 || titles.length != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count");
        }
        // Drops the listener on a pager bound earlier, so only the new pager moves this row.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.titles = titles;
        viewPager.addOnPageChangeListener(this);
        // Starts from the pager's current page, so the first highlight matches what is shown.
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the titles.
     */
    public void notifyDataSetChanged() {
        // Removes the old tabs first, so calling this again gives one tab per title instead of
        // adding to the row; any badge shown on the old tabs goes with them.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            tab.title.setText(titles[i]);
            tab.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setCurrentItem makes the pager report the page change, which updates the
                    // titles and the indicator; the listener hears of the tap afterwards.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Equal spacing gives each tab weight 1 and zero width, so the tabs split the row
            // evenly; otherwise each tab is as wide as its title plus tabPadding on both sides.
            LinearLayout.LayoutParams params = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, params);
        }
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TabView tab = (TabView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.title.setTextColor(selected ? textSelectColor : textUnselectColor);
            // With textBold 2 every title is bold, with 1 only the selected one, with 0 none; for
            // example, textBold 1 and position 2 bolds just the third tab.
            boolean bold = textBold == 2 || (textBold == 1 && selected);
            tab.title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * Moves the pager as well as the row; the OnTabSelectListener is not called from here.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
        // Redraws so the indicator moves to the new tab.
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the badge of a tab: the count (99+ above 99), or a small dot for a count of 0 or less.
     */
    public void showMsg(int position, int num) {
        TabView tab = tabAt(position);
        if (tab == null) {
            return;
        }
        TextView badge = tab.badge;
        // A count of 0 or less gives an empty 8dp dot; a positive count gives a pill at least 16dp
        // across with 4dp side padding, so 7 shows 7 and 150 shows 99+.
        if (num <= 0) {
            badge.setText("");
            int size = (int) dp(8);
            badge.setMinWidth(size);
            badge.setMinHeight(size);
            badge.setPadding(0, 0, 0, 0);
        } else {
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            int size = (int) dp(16);
            badge.setMinWidth(size);
            badge.setMinHeight(size);
            badge.setPadding((int) dp(4), 0, (int) dp(4), 0);
        }
        // Visible badges are placed by TabView.onLayout; a GONE badge is skipped there.
        badge.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        TabView tab = tabAt(position);
        if (tab != null) {
            tab.badge.setVisibility(GONE);
        }
    }

    /**
     * Places a tab's badge relative to the top-right corner of its title: the badge's right edge
     * is leftPadding dp right of that corner and its top is bottomPadding dp above it.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TabView tab = tabAt(position);
        if (tab != null) {
            // Stored in px on the tab; requestLayout makes onLayout place the badge again using
            // these values.
            tab.msgRight = dp(leftPadding);
            tab.msgUp = dp(bottomPadding);
            tab.requestLayout();
        }
    }

    private TabView tabAt(int position) {
        // Positions outside the built tabs give null, so badge calls for them do nothing.
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (TabView) tabsContainer.getChildAt(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame. position is the left of the two pages in view and
        // positionOffset is how far the next one has come in; halfway from page 1 to 2 gives 1 and
        // 0.5.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only the titles change here; the indicator and the scroll follow onPageScrolled.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Scrolls the row so that the current tab sits in the middle.
     */
    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        // There is nothing to scroll while all tabs fit inside the view.
        if (tab == null || tabsContainer.getWidth() <= getWidth()) {
            return;
        }
        int offset = (int) (currentPositionOffset * tab.getWidth());
        // Puts the tab's centre, shifted by the swipe, at the view's centre. Example: tab left
        // 300, width 100, view 400, offset 0.5 gives 300 + 50 - (200 - 50) = 200.
        int target = tab.getLeft() + offset - (getWidth() / 2 - tab.getWidth() / 2);
        scrollTo(target, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Slides both edges toward the next tab in step with the swipe. Example: tab 0 spans 0 to
        // 100, tab 1 spans 100 to 250, offset 0.4 gives left 40, right 160, centre 100.
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentPositionOffset > 0) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2;
        // A positive tl_indicator_width fixes the bar's width; otherwise the bar spans the tab
        // minus its padding on both sides, so a span of 120 with padding 15 gives a half of 45.
        float half = indicatorWidth > 0 ? indicatorWidth / 2 : (right - left) / 2 - tabPadding;
        // The bar's bottom sits indicatorMarginBottom above the bottom padding, and the bar
        // extends upward by indicatorHeight.
        float bottom = getHeight() - getPaddingBottom() - indicatorMarginBottom;
        indicatorRect.set(center - half, bottom - indicatorHeight, center + half, bottom);
        indicatorPaint.setColor(indicatorColor);
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }

    /**
     * One tab: the centred title and its badge.
     */
    private static class TabView extends FrameLayout {
        final TextView title;
        final TextView badge;
        /**
         * msgRight is the px from the title's right edge to the badge's right edge, and msgUp the
         * px from the title's top up to the badge's top; both stay 0 until setMsgMargin, which
         * puts the badge's corner on the title's corner.
         */
        float msgRight;
        float msgUp;

        TabView(Context context) {
            super(context);
            setClipChildren(false);
            setClipToPadding(false); // the badge sits in the tab's padding, right of the title
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            badge = new TextView(context);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setIncludeFontPadding(false);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#FF3B30"));
            // A radius far larger than the badge rounds it into a circle or a pill.
            background.setCornerRadius(1000);
            badge.setBackground(background);
            // Hidden until showMsg.
            badge.setVisibility(GONE);
            addView(badge, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // FrameLayout first places the badge at the top-left; it is then laid out again
            // relative to the title, using the sizes already measured.
            super.onLayout(changed, left, top, right, bottom);
            if (badge.getVisibility() == GONE) {
                return;
            }
            // Example: title right 120, msgRight 6 and badge width 16 give a badge spanning 110 to
            // 126.
            int badgeRight = (int) (title.getRight() + msgRight);
            int badgeTop = (int) (title.getTop() - msgUp);
            badge.layout(badgeRight - badge.getMeasuredWidth(), badgeTop,
                    badgeRight, badgeTop + badge.getMeasuredHeight());
        }
    }
}
