/*
 * Draws an animated ring as a rotating arc. percent sets how much of the circle the arc spans, and
 * a SweepGradient of the colours turns with the arc so the shading moves along with it. start
 * posts a frame Runnable through the Drawable's callback every 16 ms, and the Runnable works out
 * the angle from elapsed time, so one turn takes a second even when frames are skipped; stop
 * cancels it. The gradient is built lazily in draw and dropped when the colours or the bounds
 * change.
 */
package com.brabenor.youjiang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Spinning ring used as a refresh indicator: an arc covering the given percent of the circle,
 * painted with a sweep of the given colours, turning while started.
 */
public class RingProgressDrawable extends Drawable implements Animatable {

    private static final long ROUND_MS = 1000;
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Matrix matrix = new Matrix();
    /**
     * Two light greys are the default colours.
     */
    private int[] colors = {0xFFD3D3D3, 0xFFC8C8C8};
    private SweepGradient shader;
    private float percent = 75f;
    private float rotation;
    private boolean running;
    private long startTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // The angle comes from elapsed time; e.g. 250 ms into a turn gives 250 * 360 / 1000 =
            // 90 degrees.
            rotation = ((SystemClock.uptimeMillis() - startTime) % ROUND_MS) * 360f / ROUND_MS;
            invalidateSelf();
            // The Runnable posts itself again. When stop clears running, the chain ends even if
            // one post is already queued.
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    };

    public RingProgressDrawable(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Colours of the ring, swept around the circle in this order.
     */
    public void setColors(int... colors) {
        if (colors.length == 1) {
            // A single colour is doubled because SweepGradient needs at least two colours.
            colors = new int[]{colors[0], colors[0]};
        }
        this.colors = colors;
        // Clearing the shader makes the next draw rebuild it with the new colours.
        shader = null;
        invalidateSelf();
    }

    /**
     * Share of the circle the arc covers, 0 to 100.
     */
    public void setPercent(float percent) {
        // The value is clamped, so 120 becomes 100 and -5 becomes 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The gradient is centred on the bounds, so it is rebuilt on the next draw.
        shader = null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        // The arc box is inset by half the stroke width so the stroke stays inside the bounds;
        // e.g. 48 px bounds with a 6 px stroke give a 42 px box starting 3 px in.
        float half = paint.getStrokeWidth() / 2;
        // The smaller side is used, so the ring stays round and centred in bounds that are not
        // square.
        float size = Math.min(bounds.width(), bounds.height());
        float left = bounds.centerX() - size / 2 + half;
        float top = bounds.centerY() - size / 2 + half;
        arcRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        if (shader == null) {
            shader = new SweepGradient(bounds.exactCenterX(), bounds.exactCenterY(), colors, null);
        }
        // The gradient rotates by the same angle as the arc, so the colours keep their place along
        // the arc.
        matrix.setRotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // The -90 offset starts the arc at the top. A percent of 75 sweeps 270 degrees clockwise.
        canvas.drawArc(arcRect, rotation - 90, percent * 360f / 100f, false, paint);
    }

    @Override
    public void start() {
        // A repeated start neither resets the timer nor posts a second chain of frames.
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(frame, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(frame);
        // One more redraw shows the ring still at its last angle.
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, since the ring leaves most of its bounds unpainted and its edges are
        // anti-aliased.
        return PixelFormat.TRANSLUCENT;
    }
}
