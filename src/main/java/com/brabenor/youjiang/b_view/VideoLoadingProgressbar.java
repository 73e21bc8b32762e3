/*
 * Draws a horizontal bar that grows from the centre outward while fading, then restarts every
 * cycle. onDraw computes the cycle fraction from the time since the last showing and posts the
 * next frame only while the view is on screen. onVisibilityChanged resets the start time and
 * restarts drawing.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Video buffering indicator: a thin line at the bottom of the video that grows from the centre to
 * the full width while fading out, over and over, as long as the view is shown.
 */
public class VideoLoadingProgressbar extends View {

    /**
     * Length of one grow-and-fade cycle in milliseconds.
     */
    private static final long CYCLE_MS = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reset whenever the view becomes visible, so each showing starts from an empty bar.
     */
    private long startTime;

    public VideoLoadingProgressbar(Context context) {
        this(context, null);
    }

    public VideoLoadingProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is the display density truncated to whole pixels, at least 1; for
        // example, density 2.75 gives 2 px.
        int defaultHeight = (int) Math.max(1, getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: 200 ms into a cycle gives a fraction of 0.25. On a 400 px width the bar then
        // spans 150 to 250, with alpha 255 × 0.775 = 197.
        float fraction = ((SystemClock.uptimeMillis() - startTime) % CYCLE_MS) / (float) CYCLE_MS;
        float half = getWidth() / 2f * fraction;
        float center = getWidth() / 2f;
        paint.setAlpha((int) (255 * (1 - fraction * 0.9f)));
        canvas.drawRect(center - half, 0, center + half, getHeight(), paint);
        // Frames are requested only while the view is shown; onVisibilityChanged restarts the
        // loop.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
