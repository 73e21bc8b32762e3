package com.brabenor.im.util;

import android.os.Environment;

import java.io.File;

/**
 * File locations and clean-up for chat media. WPTIMAGEPATH is the folder compressed images are
 * written to before upload (callers create it with mkdirs); deleteFile removes a local file once
 * its upload has finished.
 */
public class WPTFileUtil {

    public static final String WPTIMAGEPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "youjiang" + File.separator + "image" + File.separator;

    /**
     * Deletes the file at path; a missing path or file is left alone.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
