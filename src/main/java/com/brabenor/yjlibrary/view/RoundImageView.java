package com.brabenor.yjlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn with rounded corners, or as an oval after setOval(). The corner radius comes
 * from setRadius (dp) or, in a layout, from the app attribute "radius" (dimension) and "oval"
 * (boolean) when the app declares them; otherwise it is 4dp.
 */
public class RoundImageView extends AppCompatImageView {

    private static final float DEFAULT_RADIUS_DP = 4f;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;
    private boolean oval;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = DEFAULT_RADIUS_DP * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            int radiusAttr = getResources().getIdentifier("radius", "attr", context.getPackageName());
            if (radiusAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{radiusAttr});
                radius = a.getDimension(0, radius);
                a.recycle();
            }
            int ovalAttr = getResources().getIdentifier("oval", "attr", context.getPackageName());
            if (ovalAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ovalAttr});
                oval = a.getBoolean(0, false);
                a.recycle();
            }
        }
    }

    /**
     * Corner radius in dp; turns the oval shape off.
     */
    public void setRadius(float dp) {
        radius = dp * getResources().getDisplayMetrics().density;
        oval = false;
        invalidate();
    }

    /**
     * Draws the image as an oval (a circle in a square view).
     */
    public void setOval() {
        oval = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        if (oval) {
            clipPath.addOval(rect, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
