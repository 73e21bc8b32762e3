/*
 * Starts an APK download through FileDownloadManager and stores its id in shared preferences so
 * DownLoadBroadcastReceiver can recognise its completion. Once the download completes, the file is
 * installed only if it is an archive of this same package, signed with the same certificates as
 * the installed app. installApk passes a FileProvider content URI on API 24 and above, and a file
 * URI below that.
 */
package com.brabenor.youjiang.module.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.EmptyUtils;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateCheckUtils {
    public static final String TAG = UpdateCheckUtils.class.getSimpleName();
    public static final String KEY_DOWNLOAD_ID = "downloadId";

    public static void download(Context context, String url, String title, String description, boolean isFormal) {
        ((Long) SharedPreferencesUtil.get(context, KEY_DOWNLOAD_ID, -1L)).longValue();
        UpdateCheckUtils.start(context, url, title, description);
    }

    private static void start(Context context, String url, String title, String description) {
        // The returned id is stored so the completion broadcast can be matched to this download; a
        // newer download overwrites it.
        long downloadId = FileDownloadManager.getInstance(context).startDownload(url, title, "下载完成后点击打开", description);
        SharedPreferencesUtil.put(context, KEY_DOWNLOAD_ID, downloadId);
    }

    public static PackageInfo getApkInfo(Context context, String apkFilePath) {
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, and null
        // is what reaches the caller.
        PackageInfo info = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            info = null;
        }
        return info;
    }

    /**
     * Returns true only after the install screen has been started. It returns false for an empty
     * path, a missing file, a signature or package mismatch, or any exception, which is swallowed;
     * the receiver reacts to false by dismissing the update dialog.
     */
    public static boolean installApk(Context context, long downloadId) {
        try {
            FileDownloadManager fileDownloadManager = FileDownloadManager.getInstance(context);
            String downloadPath = fileDownloadManager.getDownloadPath(downloadId);
            if (!EmptyUtils.isEmpty(downloadPath)) {
                // The download path is a URI string, so getPath extracts the file-system path.
                File file = new File(Uri.parse(downloadPath).getPath());
                if (file.exists() && isSignedAsInstalledApp(context, file.getAbsolutePath())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//注意使用权限
                        // may be started from a non-Activity context such as a receiver
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // This authority must match the FileProvider declared in the manifest, or
                        // getUriForFile throws and installApk returns false.
                        Uri contentUri = FileProvider.getUriForFile(context, "com.brabenor.youjiang.fileprovider", file);
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Rejects an archive that is unsigned, cannot be parsed or belongs to another package. The
     * signatures are compared as sets, so order does not matter: an archive signed with A matches
     * an installed app signed with A, and a NameNotFoundException propagates to installApk.
     */
    private static boolean isSignedAsInstalledApp(Context context, String apkFilePath) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (installed.signatures == null) {
            return false;
        }
        return new HashSet<Signature>(Arrays.asList(archive.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
    }
}
