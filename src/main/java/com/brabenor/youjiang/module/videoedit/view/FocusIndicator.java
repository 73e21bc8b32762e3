/*
 * Draws a square focus frame that callers drive in order: focus places it and starts a shrink,
 * then either focusSuccess turns it green and schedules a fade or focusCancel hides it at once.
 * The view keeps its laid-out position and moves only by translation, so its centre can follow
 * taps. State shared between calls is the paint colour and hideRunnable, which any new call
 * cancels before acting.
 */
package com.brabenor.youjiang.module.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tap-to-focus mark of the camera screen: a square frame that appears centred on the tapped point
 * and shrinks into place while the camera focuses, turns green when focus succeeds and then fades
 * away; a cancelled focus hides it at once.
 */
public class FocusIndicator extends View {

    private static final int COLOR_FOCUSING = Color.WHITE;
    /**
     * Success colour; focus resets the paint to white each time.
     */
    private static final int COLOR_SUCCESS = Color.parseColor("#4CD964");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fades to alpha 0 over 300ms and then goes INVISIBLE; it is kept in a field so that
     * removeCallbacks can cancel a pending hide.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(INVISIBLE);
                }
            }).start();
        }
    };

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        paint.setColor(COLOR_FOCUSING);
        // Hidden until the first focus call.
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 70dp square (210px at density 3); resolveSize lets the parent's constraints shrink it.
        int size = (int) (getResources().getDisplayMetrics().density * 70);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /**
     * Shows the frame centred on (x, y), given in the parent's coordinates.
     */
    public void focus(float x, float y) {
        // Cancels a pending hide and any running animation so that a new tap restarts cleanly.
        removeCallbacks(hideRunnable);
        animate().cancel();
        // Moves the centre onto (x, y) from the laid-out position; for example, with left 0, width
        // 210 and x 500, translationX is 395.
        setTranslationX(x - getLeft() - getWidth() / 2f);
        setTranslationY(y - getTop() - getHeight() / 2f);
        paint.setColor(COLOR_FOCUSING);
        setAlpha(1f);
        // Starts at 1.4x and shrinks to 1x over 250ms.
        setScaleX(1.4f);
        setScaleY(1.4f);
        setVisibility(VISIBLE);
        invalidate();
        animate().scaleX(1f).scaleY(1f).setDuration(250).start();
    }

    public void focusSuccess() {
        paint.setColor(COLOR_SUCCESS);
        invalidate();
        removeCallbacks(hideRunnable);
        // The green frame stays for 600ms before the fade begins.
        postDelayed(hideRunnable, 600);
    }

    public void focusCancel() {
        removeCallbacks(hideRunnable);
        animate().cancel();
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the stroke so that the outer edge of the line is not clipped at the
        // view's bounds.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        // Short ticks in the middle of each side.
        float tick = getWidth() / 10f;
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, tick, paint);
        canvas.drawLine(getWidth() / 2f, getHeight() - tick, getWidth() / 2f, getHeight(), paint);
        canvas.drawLine(0, getHeight() / 2f, tick, getHeight() / 2f, paint);
        canvas.drawLine(getWidth() - tick, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }
}
