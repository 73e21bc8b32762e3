/*
 * Arranges children in rows, left to right, and starts a new row when the next child's width plus
 * margins would pass the width available inside the padding. The number of rows is capped at
 * maxLines, and a set suffix can be cut from the text of the last shown TextView. onMeasure runs
 * measureLines twice: the first pass finds the last shown child, and the second runs after that
 * child's text is trimmed, because the trim can change its width. The count from the second pass
 * goes into shownCount. onLayout places only the children before that index. The trimmed TextView
 * and its two texts stay in fields, so the next measure can put the full text back before it
 * starts again.
 */
package com.brabenor.yjlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lays its children left to right and wraps to a new line when a child does not fit. At most
 * maxLines lines are shown; children that would start a further line are not shown. When
 * cutLastTextStr is set and the last shown child is a TextView whose text ends with it, that
 * ending is removed (e.g. the trailing separator of a list of names).
 */
public class FlowLayout extends ViewGroup {

    /**
     * With the default Integer.MAX_VALUE, lines can never exceed the cap, so measureLines always
     * returns getChildCount().
     */
    private int maxLines = Integer.MAX_VALUE;
    private String cutLastTextStr;
    /**
     * Index of the first child that is not shown. onMeasure writes it and onLayout reads it, so
     * layout uses the result of the latest measure.
     */
    private int shownCount;
    /**
     * TextView whose text the last measure trimmed, or null when nothing was trimmed.
     */
    private TextView cutView;
    /**
     * Text the TextView had before trimming. It is set back on the next measure.
     */
    private CharSequence cutFullText;
    /**
     * Trimmed text that was set on cutView. It is compared with the current text to tell whether
     * other code has replaced the text since.
     */
    private String cutShownText;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // The number of shown children depends on maxLines, so a new measure and layout is needed.
        requestLayout();
    }

    public String getCutLastTextStr() {
        return cutLastTextStr;
    }

    public void setCutLastTextStr(String cutLastTextStr) {
        this.cutLastTextStr = cutLastTextStr;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so no child wraps.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        // The full text goes back before measuring, so each pass trims from the original text and
        // not from an already shortened one. It is restored only when the view still shows exactly
        // the trimmed string, so text set elsewhere in between is kept.
        if (cutView != null) {
            if (cutView.getText().toString().equals(cutShownText)) {
                cutView.setText(cutFullText);
            }
            cutView = null;
        }
        // First pass, measured with every text in full.
        int count = measureLines(widthMeasureSpec, heightMeasureSpec, maxWidth);
        View last = lastShownChild(count);
        // Trimming needs a non-empty suffix and a shown last child that is a TextView.
        // lastShownChild returns null when nothing is shown, and null fails the instanceof check.
        if (cutLastTextStr != null && cutLastTextStr.length() > 0 && last instanceof TextView) {
            TextView textView = (TextView) last;
            String text = textView.getText().toString();
            // Example: with suffix ", " the text "Ann, " is shown as "Ann".
            if (text.endsWith(cutLastTextStr)) {
                cutView = textView;
                cutFullText = textView.getText();
                cutShownText = text.substring(0, text.length() - cutLastTextStr.length());
                textView.setText(cutShownText);
            }
        }
        // Second pass, so measured widths reflect the trimmed text. This count is the one stored
        // and laid out.
        count = measureLines(widthMeasureSpec, heightMeasureSpec, maxWidth);
        shownCount = count;

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        // Repeats the wrap rule of measureLines over the shown children to total the row widths
        // and the tallest child of each row.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test lets a child wider than maxWidth take a row of its own
            // instead of leaving an empty row before it. Example: maxWidth 100 and widths 40, 50,
            // 30 give rows 40+50=90 and 30, so usedWidth is 90.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Adds the last row, which the loop never closes itself.
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;

        // resolveSize keeps the content size within an AT_MOST limit and gives way to an EXACTLY
        // size.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Measures the children and returns how many of them fit in maxLines lines.
     */
    private int measureLines(int widthMeasureSpec, int heightMeasureSpec, int maxWidth) {
        // The first child always sits on row 1, so even with maxLines 1 or less the first row is
        // counted before any limit is checked.
        int lines = 1;
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Every non-GONE child is measured with the full parent spec and no used space,
            // whether or not it ends up shown.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                lines++;
                // Returns the index of the child that would open row maxLines + 1. Example:
                // maxLines 1, maxWidth 100 and two children 60 wide: the second wraps, lines
                // becomes 2, and the method returns 1.
                if (lines > maxLines) {
                    return i;
                }
                lineWidth = 0;
            }
            lineWidth += childWidth;
        }
        // Every child fits, so the full child count is returned.
        return getChildCount();
    }

    private View lastShownChild(int count) {
        // Walks back from count - 1 and skips GONE children. It returns null when count is 0 or
        // every earlier child is GONE.
        for (int i = count - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != GONE) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates, inside the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children past the cap get an empty rectangle, so they are not drawn at bounds left
            // over from an earlier layout.
            if (i >= shownCount) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as in measuring. Here x beyond the left padding plays the role of
            // lineWidth > 0, so the rows match the measured height.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // The child is placed inside its margins at its measured size.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Measuring and layout cast every child's params to MarginLayoutParams, so only those are
        // accepted.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content and have zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margins are kept when the given params already carry them.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
