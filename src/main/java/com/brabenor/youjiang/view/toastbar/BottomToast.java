/*
 * Fixes this package's Toast to the BOTTOM position, with factories that take either a parent view
 * group or a context.
 */
package com.brabenor.youjiang.view.toastbar;

import android.content.Context;
import android.view.ViewGroup;

public class BottomToast extends Toast {

    private BottomToast(Context context) {
        super(context);
    }

    public static Toast make(ViewGroup root, String text, long timeStamp) {
        return make(Toast.Position.BOTTOM, root, text, timeStamp);
    }

    public static Toast make(Context context, String text, long timeStamp) {
        return make(Toast.Position.BOTTOM, context, text, timeStamp);
    }
}
