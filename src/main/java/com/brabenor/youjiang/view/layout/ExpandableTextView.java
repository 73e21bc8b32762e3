package com.brabenor.youjiang.view.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that is folded to a few lines with a "展开" link and unfolds to the full text on a tap.
 * Unfolded, the text ends with a "收起" link, unless the text was set to hide it on expand. When a
 * time is set it is kept visible after the "展开" link of the folded text.
 * <p>
 * Lists should call {@link #updateForRecyclerView(CharSequence, int, int)} with the width the view
 * will have, so the folding is done before the row is laid out.
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    private static final String ELLIPSIS = "\u2026";
    private static final String TO_EXPAND_HINT = "展开";
    private static final String TO_SHRINK_HINT = "收起";
    private static final int HINT_COLOR = Color.parseColor("#576B95");

    private int maxLinesOnShrink = 2;
    private int currState = STATE_SHRINK;
    private boolean hideOnExpand;
    private String time;
    private CharSequence origText;
    private int futureTextViewWidth;
    private boolean settingText;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true: the unfolded text has no "收起" link, so it stays unfolded.
     */
    public void setHideOnExpand(boolean hideOnExpand) {
        this.hideOnExpand = hideOnExpand;
    }

    /**
     * Time label kept after the "展开" link of the folded text.
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Sets the text for a list row.
     *
     * @param futureTextViewWidth width the view will have, in px
     * @param expandState         {@link #STATE_SHRINK} or {@link #STATE_EXPAND}
     */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        this.futureTextViewWidth = futureTextViewWidth;
        currState = expandState;
        if (getMovementMethod() == null) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (settingText) {
            super.setText(text, type);
            return;
        }
        origText = text == null ? "" : text;
        super.setText(origText, type);
        applyState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && futureTextViewWidth == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    applyState();
                }
            });
        }
    }

    private int layoutWidth() {
        int width = futureTextViewWidth > 0 ? futureTextViewWidth : getWidth();
        return width - getPaddingLeft() - getPaddingRight();
    }

    private void applyState() {
        if (origText == null) {
            return;
        }
        int width = layoutWidth();
        if (width <= 0) {
            return;
        }
        TextPaint paint = getPaint();
        Layout layout = new StaticLayout(origText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        CharSequence shown;
        if (layout.getLineCount() <= maxLinesOnShrink) {
            shown = origText;
        } else if (currState == STATE_EXPAND) {
            SpannableStringBuilder builder = new SpannableStringBuilder(origText);
            if (!hideOnExpand) {
                builder.append(" ");
                appendHint(builder, TO_SHRINK_HINT, STATE_SHRINK);
            }
            shown = builder;
        } else {
            shown = shrunkText(layout, paint, width);
        }
        if (shown != origText && getMovementMethod() == null) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        settingText = true;
        setText(shown);
        settingText = false;
    }

    /**
     * The first lines of the text, cut so that "…展开" (and the time) fit on the last line.
     */
    private CharSequence shrunkText(Layout layout, TextPaint paint, int width) {
        String tail = ELLIPSIS + " " + TO_EXPAND_HINT + (TextUtils.isEmpty(time) ? "" : " " + time);
        float tailWidth = paint.measureText(tail);
        int lastLine = maxLinesOnShrink - 1;
        int lineStart = layout.getLineStart(lastLine);
        int end = layout.getLineEnd(lastLine);
        while (end > lineStart && (origText.charAt(end - 1) == '\n'
                || paint.measureText(origText, lineStart, end) + tailWidth > width)) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(origText, 0, end);
        builder.append(ELLIPSIS).append(" ");
        appendHint(builder, TO_EXPAND_HINT, STATE_EXPAND);
        if (!TextUtils.isEmpty(time)) {
            int start = builder.length();
            builder.append(" ").append(time);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private void appendHint(SpannableStringBuilder builder, String hint, final int newState) {
        int start = builder.length();
        builder.append(hint);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                currState = newState;
                applyState();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(HINT_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
