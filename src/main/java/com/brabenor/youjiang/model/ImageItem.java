package com.brabenor.youjiang.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * One picked picture: its file path and, once asked for, the decoded bitmap shown as a thumbnail.
 */
public class ImageItem {

    /** Longest side, in pixels, the decoded thumbnail is brought under. */
    private static final int MAX_SIDE = 800;

    private String imagePath;

    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        this.bitmap = null;
    }

    /**
     * Decodes the file at imagePath on first use, halving the size until the longest side is at
     * most MAX_SIDE. Returns null when there is no path or the file cannot be decoded.
     */
    public Bitmap getBitmap() {
        if (bitmap == null && imagePath != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
