/*
 * Declares a camera contract covering opening by id, starting and closing preview, a surface
 * texture target, a per-frame callback receiving raw bytes with width and height, and size
 * settings.
 */
package com.dalmeza.recoder.camera;

import android.graphics.Point;
import android.graphics.SurfaceTexture;

public interface ICamera {

    void open(int cameraId);
    void preview();
    boolean close();
    void setPreviewTexture(SurfaceTexture surfaceTexture);
    void setOnPreviewFrameCallback(PreviewFrameCallback callback);
    void setConfig(Config config);
    Point getPreviewSize();
    Point getPictureSize();

    interface PreviewFrameCallback{
        void onPreviewFrame(byte[] data, int width, int height);
    }

    /**
     * Fields left unset keep Java's defaults, so both minimum widths start at zero.
     */
    class Config{
        public float rate = 1.778f;
        public int minPreviewWidth;
        public int minPictureWidth;
    }
}
