/*
 * Handles taps on clickable spans in a TextView's text directly. On press or release it finds the
 * character under the finger and runs the first span there on release only. Other touches, and
 * touches that miss every span, go to the parent LinkMovementMethod.
 */
package com.brabenor.youjiang.b_view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LinkMovementNoScrollMethod extends LinkMovementMethod {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Returns true for a press or release over a span so the parent never sees it. If a patch
     * registered in changeQuickRedirect handles the call, its result is returned instead.
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{widget, buffer, event}, this, changeQuickRedirect, false, 4472, new Class[]{TextView.class, Spannable.class, MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are moved into text space: padding is subtracted and scroll added.
            // For example, x 100, left padding 20 and scrollX 0 give x2 80.
            int x = ((int) event.getX()) - widget.getTotalPaddingLeft();
            int y = ((int) event.getY()) - widget.getTotalPaddingTop();
            int x2 = x + widget.getScrollX();
            int y2 = y + widget.getScrollY();
            Layout layout = widget.getLayout();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y2), (float) x2);
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }
                return true;
            }
            // A tap that misses every span clears the text selection before falling through to the
            // parent.
            Selection.removeSelection(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
