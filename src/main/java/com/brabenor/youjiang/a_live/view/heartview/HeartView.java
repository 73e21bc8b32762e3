package com.brabenor.youjiang.a_live.view.heartview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One floating "like" picture sent up by {@link HeartLayout}.
 */
public class HeartView extends AppCompatImageView {

    public HeartView(Context context) {
        super(context);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param resId picture of this heart
     */
    public void setDrawable(int resId) {
        setImageResource(resId);
    }
}
