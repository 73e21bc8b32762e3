package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Part of the stand-in for the Qiniu PLDroidShortVideo SDK (not served): the metadata of a source
 * file read with the platform's MediaMetadataRetriever. Values the platform cannot read are 0.
 */
final class SourceVideo {

    final int width;
    final int height;
    final int bitrate;
    final long durationMs;

    SourceVideo(String path) {
        int w = 0;
        int h = 0;
        int b = 0;
        long d = 0;
        MediaMetadataRetriever retriever = open(path);
        if (retriever != null) {
            w = (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            h = (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            b = (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_BITRATE);
            d = number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
            release(retriever);
        }
        width = w;
        height = h;
        bitrate = b;
        durationMs = d;
    }

    /** A retriever on the file, or null when the file is missing or not readable as media. */
    static MediaMetadataRetriever open(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever;
        } catch (RuntimeException e) {
            release(retriever);
            return null;
        }
    }

    static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // nothing left to free
        }
    }

    private static long number(MediaMetadataRetriever retriever, int key) {
        try {
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
