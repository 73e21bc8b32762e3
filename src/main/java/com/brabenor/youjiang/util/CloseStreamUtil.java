package com.brabenor.youjiang.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams in finally blocks.
 */
public class CloseStreamUtil {

    /**
     * Closes the stream if there is one; an error while closing is only printed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
