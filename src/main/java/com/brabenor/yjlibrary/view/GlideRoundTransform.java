/*
 * Center-crops the incoming bitmap to the requested size, then paints it through a bitmap shader
 * as a rounded rectangle onto a bitmap taken from Glide's pool. The corner radius is the only
 * setting. equals, hashCode and updateDiskCacheKey all depend on it, so requests with the same
 * radius can share cached results and requests with different radii cannot.
 */
package com.brabenor.yjlibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: center-crop, then round the corners with the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.brabenor.yjlibrary.view.GlideRoundTransform";

    /**
     * Corner radius in pixels, fixed at construction.
     */
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels with the screen density. Example: density 3 and dp 4 give 12 px.
        radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the cropped pixels wherever the round rect is filled. The rectangle is
        // exactly the source size, so the edge clamping never stretches pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their pixel radii match. Equal dp values on screens of
        // different density are therefore not equal.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Mixes the ID hash with the radius bits, which matches the radius comparison in equals.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key is ID followed by the radius as text. Example: radius 12 gives ID +
        // "12.0".
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
