/*
 * Holds stickers in a list whose order is the draw order, with the last one on top. Each sticker
 * keeps its drawable at intrinsic size and a matrix that maps it into view space. dispatchDraw
 * paints the children, then each sticker through its matrix, then a frame around currentSticker.
 * Touch handling intercepts a DOWN that lands on a sticker, selects it, and moves it by the
 * finger's deltas. findSticker hit-tests through each inverted matrix. currentSticker is shared by
 * the touch, flip and draw paths.
 */
package com.brabenor.youjiang.module.videoedit.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer of stickers over a picture or video. A tap selects the sticker under the finger (framed),
 * a drag moves it, and {@link #flipCurrentSticker(int)} mirrors it.
 */
public class StickerView extends FrameLayout {

    /**
     * Bit flags; 3 (both bits set) flips both axes.
     */
    public static final int FLIP_HORIZONTALLY = 1;
    public static final int FLIP_VERTICALLY = 2;

    /**
     * findSticker scans this list from the end so that the top-most sticker wins.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch objects reused by drawing and hit-testing.
     */
    private final RectF tempRect = new RectF();
    private final float[] tempPoint = new float[2];
    /**
     * Target of moves, flips and the frame; a DOWN on empty space sets it to null.
     */
    private Sticker currentSticker;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // 1dp border.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Adds a sticker in the middle of the view and selects it.
     */
    public void addSticker(Drawable drawable) {
        Sticker sticker = new Sticker(drawable);
        // Centres the intrinsic-size box; for example, in a 1080x1920 view a 200x100 sticker is
        // translated to (440, 910).
        sticker.matrix.postTranslate((getWidth() - sticker.width()) / 2f, (getHeight() - sticker.height()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Mirrors the selected sticker about its centre: 1 left-right, 2 top-bottom, 3 both.
     */
    public void flipCurrentSticker(int direction) {
        if (currentSticker == null) {
            return;
        }
        // The mirror axis is the centre of the mapped bounds, so the flip happens in place;
        // postScale keeps earlier moves.
        currentSticker.mappedBounds(tempRect);
        float sx = (direction & FLIP_HORIZONTALLY) != 0 ? -1f : 1f;
        float sy = (direction & FLIP_VERTICALLY) != 0 ? -1f : 1f;
        currentSticker.matrix.postScale(sx, sy, tempRect.centerX(), tempRect.centerY());
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first so that stickers appear above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            // concat maps the drawable's 0..w, 0..h bounds into view space; save/restore keeps one
            // sticker's matrix from affecting the next.
            canvas.concat(sticker.matrix);
            sticker.drawable.draw(canvas);
            canvas.restore();
        }
        if (currentSticker != null) {
            // The frame is the axis-aligned box around the transformed sticker.
            currentSticker.mappedBounds(tempRect);
            canvas.drawRect(tempRect, borderPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from the children only when DOWN lands on a sticker; otherwise the
        // children keep it.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && findSticker(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN on empty space deselects; returning false then drops the rest of that
                // gesture.
                currentSticker = findSticker(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    // Moves by the delta since the last event, in view coordinates.
                    currentSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            default:
                // UP, CANCEL and other actions keep the gesture only while a sticker is selected.
                return currentSticker != null;
        }
    }

    /**
     * The top-most sticker under the point, or null.
     */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            Matrix inverse = new Matrix();
            // A singular matrix, such as one with zero scale, cannot be inverted, so that sticker
            // is skipped.
            if (!sticker.matrix.invert(inverse)) {
                continue;
            }
            tempPoint[0] = x;
            tempPoint[1] = y;
            // Maps the touch into the drawable's own space and tests it against 0..width and
            // 0..height; for example, a sticker at (440, 910) tapped at (500, 950) gives local
            // (60, 40), inside a 200x100 sticker.
            inverse.mapPoints(tempPoint);
            if (tempPoint[0] >= 0 && tempPoint[0] <= sticker.width() && tempPoint[1] >= 0 && tempPoint[1] <= sticker.height()) {
                return sticker;
            }
        }
        return null;
    }

    /**
     * A drawable placed on the view by its matrix.
     */
    public static class Sticker {
        final Drawable drawable;
        final Matrix matrix = new Matrix();

        Sticker(Drawable drawable) {
            this.drawable = drawable;
            // getIntrinsicWidth/Height return -1 for drawables without a size, so each side is at
            // least 1.
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            drawable.setBounds(0, 0, w, h);
        }

        int width() {
            return drawable.getBounds().width();
        }

        int height() {
            return drawable.getBounds().height();
        }

        void mappedBounds(RectF out) {
            out.set(0, 0, width(), height());
            // mapRect yields the bounding box of the transformed rectangle.
            matrix.mapRect(out);
        }
    }
}
