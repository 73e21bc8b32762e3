package com.brabenor.youjiang.nocropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted to the view with a crop frame over it. The frame is the largest
 * rectangle of the aspect ratio (the whole picture when no ratio is set) that fits the picture,
 * centred at first; dragging moves it within the picture, and the rest of the picture is dimmed.
 * getCroppedBitmap cuts the framed part out of the bitmap.
 */
public class CropperView extends View {
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF imageBounds = new RectF();
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    private float ratioX;
    private float ratioY;
    private float lastX;
    private float lastY;

    public CropperView(Context context) {
        this(context, null);
    }

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutFrame();
    }

    /**
     * Width to height of the frame, for example 1:1 for a square. 0 for either means free (the
     * whole picture).
     */
    public void setAspectRatio(float x, float y) {
        ratioX = x;
        ratioY = y;
        layoutFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    private void layoutFrame() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float imageWidth = bitmap.getWidth() * scale;
        float imageHeight = bitmap.getHeight() * scale;
        float imageLeft = (getWidth() - imageWidth) / 2;
        float imageTop = (getHeight() - imageHeight) / 2;
        imageBounds.set(imageLeft, imageTop, imageLeft + imageWidth, imageTop + imageHeight);

        float width = imageWidth;
        float height = imageHeight;
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if (width > height * ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = imageBounds.centerX() - width / 2;
        float top = imageBounds.centerY() - height / 2;
        frame.set(left, top, left + width, top + height);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageBounds.isEmpty()) return;
        canvas.drawBitmap(bitmap, null, imageBounds, bitmapPaint);
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(imageBounds, Path.Direction.CW);
        maskPath.addRect(frame, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageBounds.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                // The frame stays inside the picture.
                dx = Math.max(imageBounds.left - frame.left, Math.min(imageBounds.right - frame.right, dx));
                dy = Math.max(imageBounds.top - frame.top, Math.min(imageBounds.bottom - frame.bottom, dy));
                frame.offset(dx, dy);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * The framed part of the bitmap, at the bitmap's own resolution; null before a bitmap is set
     * and the view is laid out.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || imageBounds.isEmpty()) return null;
        float scale = bitmap.getWidth() / imageBounds.width();
        int x = clamp(Math.round((frame.left - imageBounds.left) * scale), 0, bitmap.getWidth() - 1);
        int y = clamp(Math.round((frame.top - imageBounds.top) * scale), 0, bitmap.getHeight() - 1);
        int width = clamp(Math.round(frame.width() * scale), 1, bitmap.getWidth() - x);
        int height = clamp(Math.round(frame.height() * scale), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
