package com.brabenor.youjiang.view.toastbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A toast bar shown inside the page rather than as a system toast: a full-width text bar put at the
 * top or bottom of a container, removed again after the given number of milliseconds. TopToast and
 * BottomToast fix the position.
 */
public class Toast {

    public enum Position {
        TOP,
        BOTTOM
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup container;
    private Position position;
    private String text;
    private long duration;
    private TextView barView;

    protected Toast(Context context) {
        this.context = context;
    }

    /**
     * The bar goes into container; duration is in milliseconds.
     */
    public static Toast make(Position position, ViewGroup container, String text, long duration) {
        Toast toast = new Toast(container.getContext());
        toast.container = container;
        toast.position = position;
        toast.text = text;
        toast.duration = duration;
        return toast;
    }

    /**
     * context must be an Activity: the bar goes into its content view.
     */
    public static Toast make(Position position, Context context, String text, long duration) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        return make(position, content, text, duration);
    }

    public void show() {
        barView = new TextView(context);
        barView.setText(text);
        barView.setTextColor(Color.WHITE);
        barView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        barView.setGravity(Gravity.CENTER);
        barView.setBackgroundColor(0xCC000000);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        barView.setPadding(padding, padding, padding, padding);
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    position == Position.TOP ? Gravity.TOP : Gravity.BOTTOM);
            container.addView(barView, lp);
        } else {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(barView, position == Position.TOP ? 0 : container.getChildCount(), lp);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(barView);
            }
        }, duration);
    }
}
