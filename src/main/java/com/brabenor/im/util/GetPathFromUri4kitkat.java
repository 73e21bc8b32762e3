/*
 * Turns a picker's Uri into a file path on disk. getPath sorts the Uri by kind: a document Uri is
 * resolved by the authority of its provider, a content Uri is looked up in the media _data column,
 * and a file Uri gives its own path. Every lookup against a provider goes through getDataColumn,
 * which runs a one-column query and closes its cursor. Any Uri the code does not recognise yields
 * null, so callers must handle a null path.
 */
package com.brabenor.im.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the Uri a picker returns into a file path. Since KitKat pickers may hand back document
 * Uris, which are resolved through their provider; plain content Uris are read from the _data
 * column and file Uris give their path. Returns null when no path can be found.
 */
public class GetPathFromUri4kitkat {

    public static String getPath(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document Uris must be checked first, because they also use the content scheme and would
        // otherwise reach the plain _data query below.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/a.mp4" lies on the primary external storage
                String[] split = docId.split(":");
                // Only the primary volume is mapped; a docId such as "1234-ABCD:DCIM/a.mp4" on
                // another volume falls through and returns null. A docId with no colon gives an
                // empty relative part, so the result is the storage root followed by "/".
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" docId already holds the path, so stripping the four prefix characters
                // returns it directly.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                long id;
                try {
                    // Any other download docId must be a numeric row id; a non-numeric id ends in
                    // null rather than throwing.
                    id = Long.parseLong(docId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id);
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "video:42" names row 42 of the video table
                String[] split = docId.split(":");
                Uri contentUri = null;
                // The type prefix picks which media table to query; any other prefix leaves
                // contentUri null.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Catches both an unknown type and a docId with no ":id" part, so split[1] below
                // is only read when it exists.
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        // A content Uri that is not a document Uri may still expose _data, as MediaStore Uris do.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the _data value of the first matching row, or null when the query returns no cursor
     * or no rows.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no _data column; the finally
                // block still closes the cursor before the exception leaves.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
