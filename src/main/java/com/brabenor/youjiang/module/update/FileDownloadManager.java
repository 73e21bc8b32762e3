/*
 * Wraps the system DownloadManager as a process-wide singleton for two jobs: saving a video under
 * a named folder of external storage, and fetching the app's update package into the public
 * Downloads folder while reporting progress. For the update, startDownload stores the download id
 * and registers a content observer on the downloads provider. Each change the observer sees
 * schedules progressRunnable once per second on a single-thread executor. That runnable reads the
 * byte counts for the stored id and posts them to downLoadHandler, which passes the fraction to
 * the OnProgressListener. unregisterContentObserver stops the change callbacks, and close stops
 * the polling and drops queued messages.
 */
package com.brabenor.youjiang.module.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.blankj.utilcode.util.ObjectUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.interfaces.OnProgressListener;
import com.brabenor.youjiang.tools.Tools;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Title:文件下载管理
 */

public class FileDownloadManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Obtained from the context passed to the first getInstance call and used for every enqueue,
     * query and remove.
     */
    private DownloadManager dm;
    private Context context;
    private static FileDownloadManager instance;
    /**
     * Observer of the latest startDownload; replaced on each call, and the one that
     * unregisterContentObserver removes.
     */
    private DownloadChangeObserver downloadObserver;
    /**
     * Id of the most recent update download; updateProgress always polls this id, so a second
     * startDownload moves progress reporting to the new download.
     */
    private long downloadId;
    /**
     * Created anew in each DownloadChangeObserver constructor; close shuts down whichever executor
     * is current.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private OnProgressListener onProgressListener;

    /**
     * The what code of progress messages; handleMessage ignores messages with any other code.
     */
    public final static int HANDLE_DOWNLOAD = 1; // 更新进度

    private FileDownloadManager(Context context) {
        this.dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Keeps the application context so the singleton does not hold on to the caller's own
        // context.
        this.context = context.getApplicationContext();
    }

    public static FileDownloadManager getInstance(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 7661, new Class[]{Context.class}, FileDownloadManager.class);
        if (proxyResult.isSupported) {
            return (FileDownloadManager) proxyResult.result;
        }

        // Only the first call's context is used; later calls return the same instance whatever
        // context they pass.
        if (instance == null) {
            instance = new FileDownloadManager(context);
        }
        return instance;
    }

    /**
     * 下载视频，传入视频url
     */
    public void startDownloadVideo(String url, String dirName) {
        if (PatchProxy.proxy(new Object[]{url, dirName}, this, changeQuickRedirect, false, 7662, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ObjectUtils.isEmpty(url) || ObjectUtils.isEmpty(dirName)) {
            return;
        }
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();// 保存到
        filePath = filePath + "/" + dirName + "/";
        String fileType = ".mp4";
        if (url != null && url.contains(".")) {
            fileType = url.substring(url.lastIndexOf("."));// 获取视频格式
        }
        // The same URL always gives the same name, so a repeat request finds the file and is
        // skipped; hashCode can be negative, giving names like -1234.mp4.
        String fileName = url.hashCode() + fileType;//采用hashCode来保证唯一，以及下载过的不再下载
        try {
            // Checks dirName/fileName under the external storage root, the same place
            // setDestinationInExternalPublicDir below writes to.
            if (new File(filePath + fileName).exists()) {
                Toast.makeText(context, "文件已存在", Toast.LENGTH_SHORT).show();
            } else {
                Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The notification title is the current time formatted yyMMddHHmmss plus the
                // extension, so it differs from the hash-based file name.
                request.setTitle(Tools.getStrTime(System.currentTimeMillis() / 1000 + "", "yyMMddHHmmss") + fileType);
                request.setVisibleInDownloadsUi(true);
                request.setMimeType("video/mp4");
                request.setDestinationInExternalPublicDir(dirName, fileName);
                if (Build.VERSION.SDK_INT > 11) {
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                dm.enqueue(request);
                Toast.makeText(context, "开始下载...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取下载的视频路径
     */
    public String getDownloadPath(long downloadId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{downloadId}, this, changeQuickRedirect, false, 7663, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns the COLUMN_LOCAL_URI string of the row, or null when the id has no row or no
        // cursor comes back; the finally closes the cursor even on the early return.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = dm.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                }
            } finally {
                c.close();
            }
        }
        return null;
    }

    /**
     * 获取下载的视频路径Uri
     */
    public Uri getDownloadUri(long downloadId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{downloadId}, this, changeQuickRedirect, false, 7664, new Class[]{Long.TYPE}, Uri.class);
        if (proxyResult.isSupported) {
            return (Uri) proxyResult.result;
        }
        // DownloadManager returns null here when the download has not completed successfully.
        return dm.getUriForDownloadedFile(downloadId);
    }

    public DownloadManager getDm() {
        return dm;
    }


    /**
     * 检验下载的状态
     */
    public int checkStatus(long downloadId, boolean showResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{downloadId, new Byte(showResult ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7665, new Class[]{Long.TYPE, Boolean.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // Returns the DownloadManager STATUS_* value for the id, or -1 when there is no row or the
        // query throws; it shows toasts only for success and failure, and only when showResult is
        // set.
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = dm.query(query);
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        break;
                    case DownloadManager.STATUS_PENDING:
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        if (showResult) {
                            Toast.makeText(YJApplication.getInstance().getApplicationContext(), "下载完成", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        if (showResult) {
                            // A failed download is removed from DownloadManager only when
                            // showResult is true, so a silent check leaves the failed entry in
                            // place.
                            dm.remove(downloadId);
                            Toast.makeText(YJApplication.getInstance().getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                return status;
            } else {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 下载安装包
     */
    public long startDownload(String url, String title, String desc, String versionName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, title, desc, versionName}, this, changeQuickRedirect, false, 7666, new Class[]{String.class, String.class, String.class, String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }

        // 保存到系统默认的下载目录
        File sdFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String sdPath = sdFile.getAbsolutePath();
        // Ensures a trailing separator so the apk name can be appended directly.
        if (!sdPath.endsWith(File.separator)) {
            sdPath = sdPath + File.separator;
        }

        // 删除之前的安装包
        File file = new File(sdPath + "yj_update.apk");
        // Deletes the previous package so the fixed name yj_update.apk is free for this download.
        if (file.exists()) {
            file.delete();
        }

        // 注册根据进度更新UI的内容观察者
        downloadObserver = new DownloadChangeObserver();
        registerContentObserver();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        setNotification(title, desc, request);// 显示在通知栏中

        // 指定下载地址
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "yj_update.apk");
        }

        // 开始下载
        downloadId = dm.enqueue(request);
        return downloadId;
    }

    /**
     * 设置通知栏Notification
     */
    private void setNotification(String title, String desc, DownloadManager.Request request) {
        if (PatchProxy.proxy(new Object[]{title, desc, request}, this, changeQuickRedirect, false, 7667, new Class[]{String.class, String.class, DownloadManager.Request.class}, Void.TYPE).isSupported) {
            return;
        }

        request.setTitle(title);// 标题
        request.setDescription(desc);// 描述
        request.setVisibleInDownloadsUi(true);// 允许此下载项显示在下载应用程序中的UI中


        request.setMimeType("application/vnd.android.package-archive");// 设置下载文件的MIME类型。

        // 下载过程中及完成后都在通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

    }

    // 注册内容观察者
    private void registerContentObserver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /** observer download change **/
        if (downloadObserver != null) {
            // Watches the app's downloads URI including descendants, so a change to any of this
            // app's downloads, the video ones too, triggers onChange.
            context.getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
        }
    }

    // 下载进度更新的观察者
    private class DownloadChangeObserver extends ContentObserver {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DownloadChangeObserver() {
            // Passing downLoadHandler makes onChange run on that handler's thread.
            super(downLoadHandler);
            // 创建一个轮询线程池，每隔1s查询一次下载进度而发送handle信息
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            if (PatchProxy.proxy(new Object[]{new Byte(selfChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7675, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Each change notification schedules another one-second fixed-rate task on the same
            // executor; the tasks run until close shuts the executor down.
            scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 1, TimeUnit.SECONDS);
        }
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    // 更新进度，并发送消息
    private Runnable progressRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7673, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Runs on the executor thread; the result goes back through downLoadHandler so the
            // listener is called on the handler's thread.
            updateProgress();
        }
    };

    // 更新下载进度的Handler
    public Handler downLoadHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7674, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);

            // Skips messages until the total is known, since arg2 is -1 before DownloadManager
            // reports a size or when no row is found. For example, arg1 512 and arg2 2048 give
            // 0.25.
            if (onProgressListener != null && FileDownloadManager.HANDLE_DOWNLOAD == msg.what
                    && msg.arg1 >= 0 && msg.arg2 > 0) {
                onProgressListener.onProgress((float) msg.arg1 / msg.arg2);
            }
        }
    };

    // 更新进度
    private void updateProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // bytesAndStatus[0]:downloaded., [1]:total, [2]:status
        int[] bytesAndStatus = getBytesAndStatus(downloadId);

        // The byte counts travel in arg1 and arg2, and the status travels boxed as obj, which
        // handleMessage does not read.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(
                FileDownloadManager.HANDLE_DOWNLOAD, bytesAndStatus[0],
                bytesAndStatus[1], bytesAndStatus[2]));
    }

    // 通过query查询下载状态，包括已下载数据大小，总大小，下载状态
    private int[] getBytesAndStatus(long downloadId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{downloadId}, this, changeQuickRedirect, false, 7670, new Class[]{Long.TYPE}, int[].class);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        // With no row for the id the result stays {-1, -1, 0}, which the handler's arg2 > 0 check
        // filters out.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterById(downloadId);
        Cursor c = null;
        try {
            c = dm.query(query);
            if (c != null && c.moveToFirst()) {
                // 已经下载的字节数
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // 总需下载的字节数
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // 下载状态
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * 移除下载的内容观察者
     */
    public void unregisterContentObserver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (downloadObserver != null) {
            // Only the latest observer is unregistered; polling tasks already scheduled keep
            // running until close.
            context.getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler != null) {
            // Drops progress messages already queued so the listener receives none of them after
            // close.
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }
}
