/*
 * Draws a drawable inline in text so that it sits vertically centred on the line, not on the
 * baseline. getSize reports the drawable's width and rewrites the line metrics around its height.
 * draw then translates the canvas to place the drawable midway between the line's top and bottom.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 使Span的图片，垂直居中
 */
public class VerticalCenterImageSpan extends ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;


    public VerticalCenterImageSpan(Context context, int resId) {
        super(context, resId);
    }


    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, charSequence, new Integer(start), new Integer(end), fontMetricsInt}, this, changeQuickRedirect, false, 4673, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // A null fontMetricsInt asks only for the width, so the metrics are left untouched.
        // Example: with a font from top -30 to bottom 10 and a drawable 60 high, quarterY is 10
        // and y is 20. ascent and top become -40, and descent and bottom become 20, a line exactly
        // 60 high, shifted up by a quarter of the font height.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt paintFontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = paintFontMetricsInt.bottom - paintFontMetricsInt.top;// 字体高度
            int drHeight = rect.bottom - rect.top;// drawable显示的高度
            int centerY = drHeight / 2;
            int quarterY = fontHeight / 4;
            int y = centerY - quarterY;// 计算y方向需要偏离的位置
            fontMetricsInt.ascent = -drHeight / 2 - quarterY;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = y;
            fontMetricsInt.descent = y;
        }

        // The width is the bounds' right edge, which equals the drawable width only when its left
        // bound is 0.
        return rect.right;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 4674, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }

        Drawable drawable = getDrawable();

        canvas.save();

        // Example: with top 0, bottom 60 and a drawable 40 high, transY is (60 - 0 - 40) / 2 + 0 =
        // 10, leaving 10 pixels above and below it.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;


        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
