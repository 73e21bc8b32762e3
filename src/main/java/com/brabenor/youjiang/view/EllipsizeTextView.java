package com.brabenor.youjiang.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that ends styled (span) text cut by maxLines with "…". The platform TextView often
 * does not draw the ellipsis for spanned text with maxLines; with the workaround enabled the text
 * is cut at the end of the last allowed line and "…" appended, keeping the spans of the part shown.
 */
public class EllipsizeTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "\u2026";

    private boolean enableEllipsizeWorkaround;
    private CharSequence fullText;
    private boolean settingText;
    private boolean showingCut;
    private int cutWidth;
    private int maxLinesValue = Integer.MAX_VALUE;

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxLines = getMaxLines();
        if (maxLines != -1) {
            maxLinesValue = maxLines;
        }
    }

    public void setEnableEllipsizeWorkaround(boolean enable) {
        enableEllipsizeWorkaround = enable;
        requestLayout();
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        maxLinesValue = maxLines;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingText) {
            fullText = text;
            showingCut = false;
        }
        super.setText(text, type);
    }

    private void setTextInternal(CharSequence text) {
        settingText = true;
        setText(text);
        settingText = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!enableEllipsizeWorkaround || getEllipsize() != TextUtils.TruncateAt.END || fullText == null
                || maxLinesValue == Integer.MAX_VALUE) {
            return;
        }
        if (showingCut) {
            if (getMeasuredWidth() == cutWidth) {
                return;
            }
            // The width changed: cut the full text again.
            showingCut = false;
            setTextInternal(fullText);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() <= maxLinesValue) {
            return;
        }
        CharSequence text = getText();
        int end = layout.getLineEnd(maxLinesValue - 1);
        float available = layout.getWidth();
        float ellipsisWidth = getPaint().measureText(ELLIPSIS);
        int lineStart = layout.getLineStart(maxLinesValue - 1);
        // Drop characters (and a trailing line break) until the last line leaves room for "…".
        while (end > lineStart && (text.charAt(end - 1) == '\n'
                || layout.getPrimaryHorizontal(end - 1) + getPaint().measureText(text, end - 1, end) + ellipsisWidth > available)) {
            end--;
        }
        SpannableStringBuilder cut = new SpannableStringBuilder(text, 0, end);
        cut.append(ELLIPSIS);
        setTextInternal(cut);
        showingCut = true;
        cutWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
