package com.brabenor.youjiang.view.qmui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span with its own normal and pressed colours (text and background) and no underline.
 * The pressed state is set by {@link QMUISpanTouchFixTextView} while the finger is on the span; a
 * tap calls {@link #onSpanClick(View)}.
 */
public abstract class QMUITouchableSpan extends ClickableSpan {

    private boolean isPressed;
    private final int normalTextColor;
    private final int pressedTextColor;
    private final int normalBackgroundColor;
    private final int pressedBackgroundColor;

    /**
     * Same text colour pressed or not, no background.
     */
    public QMUITouchableSpan(int textColor) {
        this(textColor, textColor, 0, 0);
    }

    public QMUITouchableSpan(int normalTextColor, int pressedTextColor, int normalBackgroundColor, int pressedBackgroundColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.normalBackgroundColor = normalBackgroundColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public final void onClick(View widget) {
        if (widget.isAttachedToWindow()) {
            onSpanClick(widget);
        }
    }

    public void setPressed(boolean isSelected) {
        isPressed = isSelected;
    }

    public boolean isPressed() {
        return isPressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(isPressed ? pressedTextColor : normalTextColor);
        ds.bgColor = isPressed ? pressedBackgroundColor : normalBackgroundColor;
        ds.setUnderlineText(false);
    }
}
