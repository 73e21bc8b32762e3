package com.brabenor.youjiang.tools;

import java.io.File;
import java.util.Locale;

/**
 * Measures cache directories for the settings screen and formats the size for display.
 */
public class GetCacheSizeUtil {

    /**
     * Total size in bytes of all files under the directory, subdirectories included; -1 when the
     * path is not a directory.
     */
    public static long getDirLength(String dirPath) {
        if (dirPath == null) {
            return -1;
        }
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return -1;
        }
        return lengthOf(dir);
    }

    private static long lengthOf(File dir) {
        long len = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                len += file.isDirectory() ? lengthOf(file) : file.length();
            }
        }
        return len;
    }

    /**
     * Formats a byte count in the largest fitting unit with one decimal, e.g. 1536 → "1.5KB".
     */
    public static String byte2FitMemorySize(long byteNum) {
        if (byteNum < 1024) {
            return String.format(Locale.getDefault(), "%.1fB", (double) byteNum);
        } else if (byteNum < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", byteNum / 1024d);
        } else if (byteNum < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fMB", byteNum / (1024d * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.1fGB", byteNum / (1024d * 1024 * 1024));
        }
    }
}
