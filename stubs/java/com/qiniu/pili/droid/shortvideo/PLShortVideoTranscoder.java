package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Qiniu PLDroidShortVideo transcoder (not served; a renderer). The source size and
 * bitrate come from the file's metadata (0 when the platform cannot read them). transcode does not
 * re-encode: on a worker thread it copies the source to the destination path, reports progress
 * from 0 to 1 and then onSaveVideoSuccess with the destination path. A missing source or a failed
 * copy reports onSaveVideoFailed(ERROR_IO).
 */
public class PLShortVideoTranscoder {

    /** Error code passed to onSaveVideoFailed when the source cannot be read or the copy fails. */
    private static final int ERROR_IO = -1;

    private final String srcPath;
    private final String dstPath;
    private final SourceVideo source;
    private int maxFrameRate;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        this.srcPath = srcFilePath;
        this.dstPath = dstFilePath;
        this.source = new SourceVideo(srcFilePath);
    }

    public int getSrcWidth() {
        return source.width;
    }

    public int getSrcHeight() {
        return source.height;
    }

    public int getSrcBitrate() {
        return source.bitrate;
    }

    public void setMaxFrameRate(int frameRate) {
        this.maxFrameRate = frameRate;
    }

    public boolean transcode(int width, int height, int bitrate, final PLVideoSaveListener listener) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                copy(listener);
            }
        }, "PLShortVideoTranscoder");
        worker.start();
        return true;
    }

    private void copy(PLVideoSaveListener listener) {
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile() || dstPath == null) {
            if (listener != null) {
                listener.onSaveVideoFailed(ERROR_IO);
            }
            return;
        }
        File dst = new File(dstPath);
        try {
            if (!src.getCanonicalFile().equals(dst.getCanonicalFile())) {
                File parent = dst.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                long total = Math.max(1, src.length());
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent && listener != null) {
                            lastPercent = percent;
                            listener.onProgressUpdate(percent / 100f);
                        }
                    }
                }
            } else if (listener != null) {
                listener.onProgressUpdate(1f);
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onSaveVideoFailed(ERROR_IO);
            }
            return;
        }
        if (listener != null) {
            listener.onSaveVideoSuccess(dstPath);
        }
    }
}
