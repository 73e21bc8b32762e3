/*
 * Reads the finished download's id from the broadcast and compares it with the id that
 * UpdateCheckUtils stored under KEY_DOWNLOAD_ID. Only a match leads to installApk. When installApk
 * returns false, the update dialog held by UpdateManager is dismissed if one exists.
 */
package com.brabenor.youjiang.module.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brabenor.youjiang.util.file.SharedPreferencesUtil;

/**
 * Installs the downloaded APK when its download completes.
 */

public class DownLoadBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the extra is missing, -1 is used; the stored value also defaults to -1L.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        long downloadIdApk = (long) SharedPreferencesUtil.get(context, UpdateCheckUtils.KEY_DOWNLOAD_ID, -1L);
        if (downloadId == downloadIdApk) {
            boolean afterDownload = UpdateCheckUtils.installApk(context, downloadIdApk);
            if (!afterDownload) {
                if (UpdateManager.getUpdateManager().mDialog != null) {
                    UpdateManager.getUpdateManager().mDialog.dismiss();
                }
            }
        }
    }
}
