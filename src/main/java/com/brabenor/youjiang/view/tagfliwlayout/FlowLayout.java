package com.brabenor.youjiang.view.tagfliwlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children out left to right and starts a new line when the next child would not fit in
 * the width: the app's flow layout, under the name the tag list imports.
 */
public class FlowLayout extends com.brabenor.yjlibrary.view.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
