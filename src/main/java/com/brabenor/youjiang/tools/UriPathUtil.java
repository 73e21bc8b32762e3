package com.brabenor.youjiang.tools;

import android.content.Context;
import android.net.Uri;

import com.brabenor.im.util.GetPathFromUri4kitkat;

/**
 * Turns a picker Uri (document, content or file Uri) into a file path; null when there is none.
 */
public class UriPathUtil {

    public static String getPath(Context context, Uri uri) {
        return GetPathFromUri4kitkat.getPath(context, uri);
    }
}
