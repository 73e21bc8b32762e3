/*
 * Turns a touch on a TextView into a text offset and passes the span under it to a listener, with
 * links taking priority over images and images over other clickable spans. Each getInstance call
 * makes a new instance bound to its own listener, so widgets with different listeners share no
 * state.
 */
package com.brabenor.youjiang.util.htmlformat;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that reports taps on links and images of the text to an HtmlClickListener
 * instead of opening them: a URLSpan gives onHtmlLinkClick(url), an ImageSpan
 * onHtmlImageClick(src); other clickable spans run their own onClick.
 */
public class LinkMovementMethodExt extends LinkMovementMethod {

    private final HtmlClickListener listener;

    private LinkMovementMethodExt(HtmlClickListener listener) {
        this.listener = listener;
    }

    public static LinkMovementMethodExt getInstance(HtmlClickListener listener) {
        return new LinkMovementMethodExt(listener);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Moves, cancels and other actions are left to the parent class.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Converts the touch point from view coordinates to layout coordinates by removing the
        // padding and adding the current scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);

        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        ImageSpan[] images = buffer.getSpans(offset, offset, ImageSpan.class);
        ClickableSpan[] clickables = buffer.getSpans(offset, offset, ClickableSpan.class);
        // Touches on plain text fall through to the parent class.
        if (links.length == 0 && images.length == 0 && clickables.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // The down event is consumed without acting; only the up event fires. With a null
        // listener, link and image taps do nothing. URLSpan is itself a ClickableSpan, so the last
        // branch runs only for clickable spans that are neither links nor images.
        if (action == MotionEvent.ACTION_UP) {
            if (links.length > 0) {
                if (listener != null) {
                    listener.onHtmlLinkClick(links[0].getURL());
                }
            } else if (images.length > 0) {
                if (listener != null) {
                    listener.onHtmlImageClick(images[0].getSource());
                }
            } else {
                clickables[0].onClick(widget);
            }
        }
        return true;
    }
}
