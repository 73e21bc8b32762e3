package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

/** Stand-in for the Qiniu PLDroidShortVideo SDK (not served): one decoded video frame. */
public class PLVideoFrame {

    private final Bitmap bitmap;
    private final int rotation;

    PLVideoFrame(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }

    /** Clockwise rotation in degrees that the frame needs for display; the trimmer hands out upright frames. */
    public int getRotation() {
        return rotation;
    }
}
