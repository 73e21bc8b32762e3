/*
 * Draws a bitmap clipped to a fixed-size circle. The constructor scales the bitmap to a
 * widthAndHeight square and installs it as a repeating shader on an anti-aliased paint. draw then
 * fills a circle with that paint. Both intrinsic dimensions report the same fixed size. setBounds,
 * draw and resizeImage first offer their call to the Robust PatchProxy and skip their own body
 * when a patch handles it.
 */
package com.brabenor.youjiang.a_live.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ConvertUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CircleDrawable extends Drawable {

    public static ChangeQuickRedirect changeQuickRedirect; //补丁的静态成员变量

    private RectF rectF;
    /**
     * Set by the field initializer before the constructor body runs, so resizeImage already sees
     * the final size; for example, at a density of 2 it is 40 pixels.
     */
    private int widthAndHeight = ConvertUtils.dp2px(20);
    private Paint paint;
    private Bitmap bitmap;

    public CircleDrawable(Bitmap bitmap) {
        // The field keeps the unscaled bitmap; only the local parameter is replaced by the scaled
        // copy below, and that copy is what the shader uses.
        this.bitmap = bitmap;
        try {
            bitmap = resizeImage(bitmap, widthAndHeight, widthAndHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(bitmapShader);
    }

    @Override
    public void setBounds(int l, int t, int r, int b) {
        //补丁方法 1186
        if(PatchProxy.proxy(new Object[]{l, t, r, b}, this, changeQuickRedirect, false, 1186, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported)
            return;
        super.setBounds(l, t, r, b);
        this.rectF = new RectF(l, t, r, b);
    }

    @Override
    public int getIntrinsicHeight() {
        return widthAndHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return widthAndHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        //补丁方法 1187
        if(PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1187, new Class[]{Canvas.class}, Void.TYPE).isSupported)
            return;
        // Uses the intrinsic size, not the bounds. At 40 pixels the circle is centred at (20, 20)
        // with radius 20 in canvas coordinates, and integer division drops an odd half-pixel.
        canvas.drawCircle(getIntrinsicWidth() / 2, getIntrinsicHeight() / 2, getIntrinsicWidth() / 2, paint);
    }

    public Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        //补丁方法 1188
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, w, h}, this, changeQuickRedirect, false, 1188, new Class[]{Bitmap.class, int.class, int.class}, Bitmap.class);
        if(proxyResult.isSupported)
            return (Bitmap)proxyResult.result;

        Bitmap BitmapOrg = bitmap;
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();
        int newWidth = w;
        int newHeight = h;

        // Each axis is scaled independently, so the aspect ratio is not kept: a 100 by 50 bitmap
        // scaled to 40 by 40 gets factors 0.4 and 0.8.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // Filtering is enabled, so the scaled pixels are smoothed rather than sampled.
        Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
