/*
 * Builds an ACTION_VIEW intent for a local file, choosing the URI by Android version and the MIME
 * type by file extension. From Android 7 (N) on, the file is shared through a FileProvider with
 * the authority "<package>.fileprovider", which the manifest must declare, and the receiving app
 * is granted read permission. Older versions get a plain file URI.
 */
package com.brabenor.yjlibrary.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.brabenor.yjlibrary.YJLibrary;

import java.io.File;
import java.util.Locale;

/**
 * Builds the intent that opens a downloaded file with the app that handles its type.
 */
public class OpenFileUtil {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    public static Intent getOpenIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = YJLibrary.getInstance().getContext().getPackageName() + ".fileprovider";
            uri = FileProvider.getUriForFile(YJLibrary.getInstance().getContext(), authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getMimeType(file));
        return intent;
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // With no dot the extension is "". "Report.PDF" gives "pdf" and "a.tar.gz" gives "gz".
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        // APK files are mapped by hand to the package-installer type.
        if ("apk".equals(extension)) {
            return APK_MIME;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }
}
