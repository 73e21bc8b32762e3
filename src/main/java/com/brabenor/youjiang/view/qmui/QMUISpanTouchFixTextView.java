/*
 * Keeps a tap on a clickable span from also firing the text view's own click or long-click. On
 * touch down, a shared movement method finds the span under the finger, presses and selects it,
 * and records in the view whether a span was hit. performClick and performLongClick return early
 * while that flag is set. The span is clicked on release only if the finger never left it. Leaving
 * the span, or any action other than down, move and up, clears the pressed state and the
 * selection.
 */
package com.brabenor.youjiang.view.qmui;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose clickable spans and own click listener do not fire together: a tap on a span
 * only clicks the span (showing a {@link QMUITouchableSpan} pressed meanwhile), a tap elsewhere
 * only clicks the view. Call {@link #setMovementMethodDefault()} to turn span handling on.
 */
public class QMUISpanTouchFixTextView extends AppCompatTextView {

    /**
     * Set on each touch down and cleared by actions other than down, move and up. Release leaves
     * it set, so the view's click for that same touch is still swallowed.
     */
    private boolean touchSpanHit;

    public QMUISpanTouchFixTextView(Context context) {
        super(context);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMovementMethodDefault() {
        setMovementMethod(TouchSpanMovementMethod.INSTANCE);
    }

    void setTouchSpanHit(boolean hit) {
        touchSpanHit = hit;
    }

    @Override
    public boolean performClick() {
        if (touchSpanHit) {
            return true;
        }
        return super.performClick();
    }

    @Override
    public boolean performLongClick() {
        if (touchSpanHit) {
            return true;
        }
        return super.performLongClick();
    }

    /**
     * Finds the span under the finger, keeps it pressed while the finger stays on it and clicks it
     * on release.
     */
    private static class TouchSpanMovementMethod extends LinkMovementMethod {
        /**
         * One instance serves every view that uses it, so pressedSpan is shared between them.
         */
        static final TouchSpanMovementMethod INSTANCE = new TouchSpanMovementMethod();

        private ClickableSpan pressedSpan;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                pressedSpan = spanAt(widget, buffer, event);
                setPressed(pressedSpan, true);
                hit(widget, pressedSpan != null);
                if (pressedSpan != null) {
                    // Selecting the span's range highlights it while it is pressed.
                    Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
                    widget.invalidate();
                }
                // Returning false when no span was hit lets the view handle the touch itself.
                return pressedSpan != null;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                // Once the finger leaves the pressed span, the span is dropped for the rest of the
                // gesture; moving back onto it does not press it again.
                if (pressedSpan != null && spanAt(widget, buffer, event) != pressedSpan) {
                    setPressed(pressedSpan, false);
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                    widget.invalidate();
                }
                return pressedSpan != null;
            }
            if (action == MotionEvent.ACTION_UP) {
                boolean handled = false;
                if (pressedSpan != null) {
                    setPressed(pressedSpan, false);
                    // Reached only if the span is still pressed, that is, the finger stayed on it.
                    pressedSpan.onClick(widget);
                    handled = true;
                }
                pressedSpan = null;
                Selection.removeSelection(buffer);
                widget.invalidate();
                return handled;
            }
            // Any other action, such as cancel, unpresses the span and clears the hit flag and the
            // selection.
            setPressed(pressedSpan, false);
            pressedSpan = null;
            hit(widget, false);
            Selection.removeSelection(buffer);
            widget.invalidate();
            return false;
        }

        private static void hit(TextView widget, boolean hit) {
            if (widget instanceof QMUISpanTouchFixTextView) {
                ((QMUISpanTouchFixTextView) widget).setTouchSpanHit(hit);
            }
        }

        private static void setPressed(ClickableSpan span, boolean pressed) {
            if (span instanceof QMUITouchableSpan) {
                ((QMUITouchableSpan) span).setPressed(pressed);
            }
        }

        private static ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
            // Converts view coordinates to layout coordinates by removing the total padding and
            // adding the scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                return null;
            }
            int line = layout.getLineForVertical(y);
            // Taps beside a line's text return no span; without this check getOffsetForHorizontal
            // would snap to the nearest character at the line's end.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return null;
            }
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            // When several spans cover the offset, the first one returned is used.
            return spans.length > 0 ? spans[0] : null;
        }
    }
}
