/*
 * Keeps link taps inside a TextView working while letting taps on plain text reach the enclosing
 * layout's click handler; getInstance hands out one shared instance.
 */
package com.brabenor.youjiang.util;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static CustomLinkMovementMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean ret = super.onTouchEvent(widget, buffer, event);
        //未被链接消费的抬起事件交给父控件处理点击
        if (!ret && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                // The parent's performClick result is returned, so the touch counts as handled
                // when the parent had a click listener.
                return ((ViewGroup) parent).performClick();
            }
        }
        return ret;
    }

    public static CustomLinkMovementMethod getInstance() {
        // Created on the first call and reused for every later TextView.
        if (sInstance == null)
            sInstance = new CustomLinkMovementMethod();

        return sInstance;
    }

}
