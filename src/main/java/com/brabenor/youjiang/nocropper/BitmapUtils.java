package com.brabenor.youjiang.nocropper;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the crop screens.
 */
public class BitmapUtils {

    /**
     * The centred square of the bitmap, as wide as its shorter side (the 1:1 default crop of
     * ImageBrowseEditActivity). A square bitmap comes back as it is.
     */
    public static Bitmap cropSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == height) return bitmap;
        int side = Math.min(width, height);
        return Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side);
    }
}
