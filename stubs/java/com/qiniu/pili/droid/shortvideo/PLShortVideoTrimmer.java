package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

/**
 * Stand-in for the Qiniu PLDroidShortVideo trimmer (not served; a renderer). The duration comes from
 * the source file's metadata (0 when the platform cannot read it). A frame is the platform's
 * decoded frame at that time when it has one, otherwise a small plain Bitmap; when a size is asked
 * for, the frame has that size. Frames are upright (rotation 0). There is no frame when the
 * source file is missing or after destroy.
 */
public class PLShortVideoTrimmer {

    /** Width of a frame when no size is asked for; the height follows the video's shape. */
    private static final int DEFAULT_FRAME_WIDTH = 160;

    private final String srcPath;
    private final SourceVideo source;
    private MediaMetadataRetriever retriever;
    private boolean opened;
    private boolean destroyed;

    public PLShortVideoTrimmer(Context context, String srcFilePath, String dstFilePath) {
        this.srcPath = srcFilePath;
        this.source = new SourceVideo(srcFilePath);
    }

    public long getSrcDurationMs() {
        return source.durationMs;
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame) {
        return getVideoFrameByTime(timeMs, isKeyFrame, 0, 0);
    }

    public synchronized PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        if (destroyed || srcPath == null || !new java.io.File(srcPath).isFile()) {
            return null;
        }
        if (!opened) {
            opened = true;
            retriever = SourceVideo.open(srcPath);
        }
        Bitmap frame = null;
        if (retriever != null) {
            try {
                frame = retriever.getFrameAtTime(timeMs * 1000,
                        isKeyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
            } catch (RuntimeException e) {
                frame = null;
            }
        }
        boolean sized = width > 0 && height > 0;
        if (frame == null) {
            int w = width;
            int h = height;
            if (!sized) {
                w = DEFAULT_FRAME_WIDTH;
                h = source.width > 0 && source.height > 0 ? Math.max(1, w * source.height / source.width) : w * 9 / 16;
            }
            frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
        } else if (sized && (frame.getWidth() != width || frame.getHeight() != height)) {
            frame = Bitmap.createScaledBitmap(frame, width, height, true);
        }
        return new PLVideoFrame(frame, 0);
    }

    public synchronized void destroy() {
        destroyed = true;
        if (retriever != null) {
            SourceVideo.release(retriever);
            retriever = null;
        }
    }
}
