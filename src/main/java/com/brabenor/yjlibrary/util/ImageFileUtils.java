package com.brabenor.yjlibrary.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.brabenor.yjlibrary.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as JPEG files and lets the gallery know about them.
 */
public class ImageFileUtils {

    /**
     * Writes the bitmap to path, or to a new file in Constant.DEFAULT_IMG_FOLDER when path is
     * null. With notify (and a context) the gallery is told about the file.
     *
     * @return the file path, or null when writing failed
     */
    public static String saveImage(Context context, Bitmap bitmap, String path, boolean notify) {
        if (bitmap == null) {
            return null;
        }
        if (path == null) {
            path = Constant.DEFAULT_IMG_FOLDER + File.separator + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (notify && context != null) {
            notifyGallery(context, path);
        }
        return path;
    }

    /**
     * Asks the media scanner to index the file so it shows in the gallery.
     */
    public static void notifyGallery(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
