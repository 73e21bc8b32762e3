/*
 * Draws a narrow vertical bar of 27 section labels, "#" then A to Z, spread evenly over its
 * height, and turns touches on it into section picks. A down or move event maps the touch's y to a
 * slot, and each newly entered slot is reported once, so sliding within one letter sends nothing
 * more. Up or cancel clears the pick and the shading. Drawing and touch handling use the same slot
 * height, so the highlighted label is the one reported.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar "#", A … Z at the side of a grouped list. Touching or sliding over a letter
 * reports it to the {@link OnItemClickListener}; the bar is shaded while touched.
 */
public class BladeView extends View {

    /**
     * Array order fixes each slot: slot 0 is "#" at the top and slot 26 is "Z" at the bottom.
     */
    private static final String[] SECTIONS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemClickListener onItemClickListener;
    /**
     * Slot last reported; -1 while no touch is active, so the first slot of a new touch is always
     * reported.
     */
    private int choose = -1;
    private boolean touching;

    public BladeView(Context context) {
        this(context, null);
    }

    public BladeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BladeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        // Width asks for 24dp, subject to the parent's spec; height takes the size the parent's
        // spec gives.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (touching) {
            canvas.drawColor(Color.parseColor("#1A000000"));
        }
        // Example: 540 px of height inside the padding over 27 labels gives 20 px per slot.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SECTIONS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < SECTIONS.length; i++) {
            paint.setColor(i == choose && touching ? Color.parseColor("#576B95") : Color.parseColor("#666666"));
            // Subtracting half of ascent plus descent centres the glyphs on the slot; with 20 px
            // slots and no top padding, slot 2 ("B") is centred at 50 px.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(SECTIONS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SECTIONS.length;
        // The cast truncates toward zero: with 20 px slots, y = 45 gives slot 2, and y from -19 to
        // -1 also gives slot 0.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                // Slots outside 0 to 26 report nothing, though the bar stays shaded while the
                // finger is there.
                if (index >= 0 && index < SECTIONS.length && index != choose) {
                    choose = index;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(SECTIONS[index]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Clearing the pick lets the next touch report its slot even if it is the same
                // letter as before.
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnItemClickListener {
        /**
         * @param section the touched letter, "#" or "A" to "Z"
         */
        void onItemClick(String section);
    }
}
