/*
 * Draws a row of stars filled left to right up to a fractional mark and lets the user set that
 * mark by touch. onTouchEvent turns a touch position into a mark and passes it to setStarMark.
 * setStarMark rounds in integer mode, clamps to 0..starCount, notifies the listener and redraws.
 * onDraw paints every star empty, then overlays the filled part clipped to that star's share of
 * the mark. It uses the drawables if they are set, or a path built by buildStarPath. The measured
 * size follows from starCount, starSize and starDistance.
 */
package com.brabenor.youjiang.view.pb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brabenor.youjiang.R;

/**
 * Row of rating stars. Touching or dragging along the row (while clickable) sets the mark (whole stars in integer
 * mode, at least one); every change is reported to the {@link OnStarChangeListener}.
 * <p>
 * Attributes (StarBar styleable): starCount (integer, default 5), starSize and starDistance
 * (dimensions), starEmpty and starFill (drawables; without them the stars are drawn grey and
 * orange).
 */
public class StarBar extends View {

    private int starCount = 5;
    private int starSize;
    private int starDistance;
    private Drawable starEmpty;
    private Drawable starFill;
    /**
     * Kept between 0 and starCount by setStarMark; 2.5 fills two stars and half of the third.
     */
    private float starMark;
    /**
     * Read only when a mark is set, so switching it does not round a mark already held.
     */
    private boolean integerMark;
    private boolean starClickable = true;
    private OnStarChangeListener onStarChangeListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Falls back to 24dp and 8dp when the attributes are absent; the TypedArray is recycled
        // once every value has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        starCount = a.getInteger(R.styleable.StarBar_starCount, 5);
        starSize = a.getDimensionPixelSize(R.styleable.StarBar_starSize, (int) (24 * density));
        starDistance = a.getDimensionPixelSize(R.styleable.StarBar_starDistance, (int) (8 * density));
        starEmpty = a.getDrawable(R.styleable.StarBar_starEmpty);
        starFill = a.getDrawable(R.styleable.StarBar_starFill);
        a.recycle();
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * true: marks are whole stars.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        // Rounds up, so 2.1 becomes 3; a direct call with 0 still gives 0, while a touch gives at
        // least 1.
        if (integerMark) {
            mark = (float) Math.ceil(mark);
        }
        // The listener fires on every call here, even when the clamped mark equals the old one.
        starMark = Math.max(0, Math.min(starCount, mark));
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
        invalidate();
    }

    /**
     * false: touches no longer change the mark.
     */
    public void setStarClickable(boolean clickable) {
        this.starClickable = clickable;
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        onStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars of 24 px spaced 8 px give 5*24 + 4*8 = 152 px plus padding; resolveSize then
        // applies the parent's limits.
        int width = starCount * starSize + (starCount - 1) * starDistance + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!starClickable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the drag; the request is released on up
                // or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE: {
                // With starSize 24 and starDistance 8 the step is 32. x = 40 gives index 1 and
                // inStar (40-32)/24 ≈ 0.33, so the mark is about 1.33, or 2 in integer mode. A
                // touch in the gap at x = 28 clamps inStar to 1, giving 1. A touch left of the
                // first star gives 0, which integer mode raises to 1.
                float x = event.getX() - getPaddingLeft();
                float step = starSize + starDistance;
                int index = (int) (x / step);
                float inStar = Math.min(1f, Math.max(0f, (x - index * step) / starSize));
                float mark = index + inStar;
                if (integerMark) {
                    mark = Math.max(1, (float) Math.ceil(mark));
                }
                mark = Math.max(0, Math.min(starCount, mark));
                // Skipping equal marks avoids a listener call for each move event that lands on
                // the same value.
                if (mark != starMark) {
                    setStarMark(mark);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            int left = getPaddingLeft() + i * (starSize + starDistance);
            // Share of star i to fill: a mark of 2.5 gives 1, 1, 0.5 and then 0 for the rest.
            float fill = Math.max(0f, Math.min(1f, starMark - i));
            // The empty star is drawn whole first, so the partial fill lies on top of it.
            drawStar(canvas, left, top, starEmpty, Color.parseColor("#E5E5E5"), 1f);
            if (fill > 0) {
                drawStar(canvas, left, top, starFill, Color.parseColor("#FF9500"), fill);
            }
        }
    }

    /**
     * Draws one star, clipped to the given share of its width.
     */
    private void drawStar(Canvas canvas, int left, int top, Drawable drawable, int color, float share) {
        canvas.save();
        // Only the clip narrows; the drawable or path keeps its full size, so a share of 0.5 shows
        // the left half of the star.
        canvas.clipRect(left, top, left + starSize * share, top + starSize);
        if (drawable != null) {
            drawable.setBounds(left, top, left + starSize, top + starSize);
            drawable.draw(canvas);
        } else {
            buildStarPath(left, top);
            paint.setColor(color);
            canvas.drawPath(starPath, paint);
        }
        canvas.restore();
    }

    private void buildStarPath(float left, float top) {
        // The path is shared by every star, so it is cleared before each one is built.
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        float inner = outer * 0.4f;
        // Ten points are placed every 36 degrees, starting straight up, alternating between the
        // outer radius and an inner radius of 0.4 of it. Every point is moved down by a tenth of
        // the outer radius.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle) + outer * 0.1f);
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
