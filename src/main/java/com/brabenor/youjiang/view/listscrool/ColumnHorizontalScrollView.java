package com.brabenor.youjiang.view.listscrool;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Horizontally scrolling row of column tabs; the screen moves it with smoothScrollTo so that the
 * selected tab comes into view. {@link #setParam(Activity, int, View)} hands it the screen, its
 * width and the tab container.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

    private Activity activity;
    private int screenWidth;
    private View content;

    public ColumnHorizontalScrollView(Context context) {
        super(context);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param activity    the screen holding the row
     * @param screenWidth width of the screen in px
     * @param content     the container of the tabs
     */
    public void setParam(Activity activity, int screenWidth, View content) {
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.content = content;
    }
}
