/*
 * Shrinks its text so that, measured as one line, it fits the width inside the padding. onDraw
 * calls refitText after drawing. refitText measures the text on a copy of the view's paint, lowers
 * the size one pixel at a time until it fits, then applies that size in pixels. The size starts
 * from the current text size, so it only shrinks and never grows back for shorter text.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自动设置文字大小以填充view
 */
public class AutoFitTextView extends AppCompatTextView{
    public static ChangeQuickRedirect changeQuickRedirect;

    private Paint mTextPaint;
    private float mTextSize;

    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void refitText(String text, int textWidth) {
        if (PatchProxy.proxy(new Object[]{text, textWidth}, this, changeQuickRedirect, false, 4260,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        if ((text == null) || (textWidth <= 0)) {
            return;
        }

        // Measuring on a copy keeps trial sizes off the view's own paint until the final one is
        // set.
        mTextPaint = new Paint();
        mTextPaint.set(this.getPaint());

        int targetWidth = getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        if (targetWidth <= 0) {
            return;
        }
        mTextSize = this.getTextSize();
        float realTextwidth = mTextPaint.measureText(text);

        // E.g. text measuring 120 px at size 40 in a 100 px target tries 39, 38 and so on until
        // its measured width is at most 100.
        while (realTextwidth > targetWidth) {
            mTextSize = mTextSize - 1;
            mTextPaint.setTextSize(mTextSize);
            realTextwidth = mTextPaint.measureText(text);
        }
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }

    /**
     * Resize the text size with default width and height
     */

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4261,
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        super.onDraw(canvas); // don't forget this one!

        // re-fit the text size whenever draw.
        refitText(this.getText().toString(), this.getWidth());
    }

}
