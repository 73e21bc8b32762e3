/*
 * Downloads a URL to a local file through a streaming Retrofit call. It can run asynchronously
 * with callbacks, synchronously on a caller-supplied background thread, or behind a network-type
 * check that then shows progress in a notification. Every path ends in writeFile2Disk, which
 * copies the body into a .temp file beside the target and renames it into place once the stream
 * ends. Callbacks are posted through the static handler that download creates; downloadSync passes
 * a null callback and never touches it.
 */
package com.brabenor.yjlibrary.retrofit;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.brabenor.yjlibrary.util.NetManager;
import com.brabenor.yjlibrary.util.OpenFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitDownload {


    private static final String API_BASE_URL = "http://www.baidu.com/";
    private static APIInterface apiInterface;
    /**
     * Replaced on every download call and read by writeFile2Disk, so callbacks run on the looper
     * of whichever thread last called download.
     */
    private static Handler handler;

    static {
        // The read timeout measures silence between reads, so a long download that keeps receiving
        // data is not cut off after 20 s.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS) //连接超时时间 15s
                .readTimeout(20, TimeUnit.SECONDS)               //读取超时时间 20s
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);//连接失败后是否重新连接


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(okHttpClient.build())
                .build();

        apiInterface = retrofit.create(APIInterface.class);

    }



    /**
     * 异步方法
     */
    public static void download(final String url, final String path, final OnDownloadCallback callback) {
        // new Handler() binds to the current thread's looper, so download must be called from a
        // thread that has one, typically the main thread; otherwise it throws before any request
        // is sent.
        handler = new Handler();
        apiInterface.download(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                final File file = new File(path);
                // On Android, Retrofit delivers onResponse on the main thread, so the blocking
                // copy runs on a fresh thread.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // A non-2xx response is not filtered here; its body() is null, so the read
                        // inside writeFile2Disk throws, is caught, and is reported through
                        // onFailure.
                        writeFile2Disk(response, file, callback);
                    }
                };
                thread.start();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                callback.onFailure(t);
            }
        });
    }


    /**
     * 同步方法,执行该方法的线程不能是主线程（即：需要自己创建线程）
     */
    public static boolean downloadSync(String url, String path) {
        // Any exception, including an I/O error from execute(), is printed and turned into false,
        // with no further detail.
        try {
            Response<ResponseBody> response = apiInterface.download(url).execute();
            File file = new File(path);
            return writeFile2Disk(response, file, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only when the whole body was copied and the temp file was renamed onto the
     * target; with a null callback nothing is posted.
     */
    private static boolean writeFile2Disk(Response<ResponseBody> response, File file, OnDownloadCallback callback) {
        InputStream            is = null;
        OutputStream os = null;
        file.getParentFile().mkdirs();
        // Keeps a partial download from appearing under the final name: for example, dir/a.apk is
        // written as dir/a.apk.temp and renamed at the end.
        final File tempFile=new File(file.getAbsolutePath()+".temp");
        try {

            is = response.body().byteStream();
            // Equals -1 when the server sends no length, which startDownload turns into an
            // indeterminate bar.
            final long totalLength = response.body().contentLength();
            long currentLength = 0;
            os = new FileOutputStream(tempFile);

            byte[] buff = new byte[1024];
            int len = 0;
            long lastUpdateTime=0;
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                final long finalCurrentLength = currentLength;

                final long time=System.currentTimeMillis();
                // Limits progress to one post per 200 ms, since with 1024-byte reads a fast link
                // would otherwise post once per chunk. The first chunk always posts because
                // lastUpdateTime starts at 0.
                if(callback!=null && time-lastUpdateTime>200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloading(finalCurrentLength, totalLength);
                        }
                    });
                    lastUpdateTime=time;
                }
            }

            // renameTo signals failure by returning false rather than throwing, so a failed rename
            // is reported as onFailure with a bare Exception.
            boolean isCompleted=tempFile.renameTo(file);

            if(callback!=null){
                if(isCompleted){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(file);
                        }
                    });
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(new Exception());
                        }
                    });
                }
            }
            return isCompleted;
        } catch (Exception e) {
            // Read, write and missing-body errors end here; after finally closes the streams, the
            // method returns false.
            e.printStackTrace();
            if (callback != null) {
                final Exception error = e;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(error);
                    }
                });
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 带Notification的下载（先判读网络类型，后下载）
     */
    public static void downloadWithNotification(final Context context, final String url, final String path, final OnDownloadCallback callback) {
        // 0: 无网络, 1: WIFI
        if (NetManager.getNetworkType() == 0) {
            // With no network, the dialog offers only a button to system settings and never starts
            // the download.
            new AlertDialog.Builder(context)
                    .setMessage("无网络连接，请检查网络")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            context.startActivity(intent);
                        }
                    }).show();
        } else if (NetManager.getNetworkType() == 1) {
            startDownload(context, url, path, callback);
        } else {
            // Any other network type is treated as non-WIFI, and the user chooses between
            // downloading anyway and opening settings.
            new AlertDialog.Builder(context)
                    .setMessage("当前网络非WIFI环境，是否确认下载？")
                    .setNegativeButton("直接下载", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            startDownload(context, url, path, callback);
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                            context.startActivity(intent);
                        }
                    }).show();
        }
    }

    /**
     * 开始下载
     */
    private static void startDownload(final Context context, String url, String path, final OnDownloadCallback callback) {
        final File file = new File(path);
        final NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating an existing channel id again does
        // nothing, so this can run on every download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW);
            mNotifyManager.createNotificationChannel(channel);
        }
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "download");
        mBuilder.setContentTitle(file.getName())
                .setContentText("下载中")
                .setSmallIcon(context.getApplicationInfo().icon);
        // Every download uses notification id 10000, so a second download replaces the first one's
        // notification rather than adding another.
        mNotifyManager.notify(10000, mBuilder.build());

        // Each event is forwarded to the caller first, then the same notification entry is
        // updated.
        download(url, path, new OnDownloadCallback() {
            @Override
            public void onDownloading(long currentLength, long totalLength) {
                if (callback != null) {
                    callback.onDownloading(currentLength, totalLength);
                }
                // 总长度未知时无法计算进度
                if (totalLength > 0) {
                    // The percentage is computed in long before the int cast: 512000 of 2048000
                    // bytes gives 51200000 / 2048000 = 25.
                    mBuilder.setProgress(100, (int) (currentLength * 100 / totalLength), false);
                } else {
                    // A max of 0 with indeterminate set shows a moving bar when the length is -1
                    // or 0.
                    mBuilder.setProgress(0, 0, true);
                }
                mNotifyManager.notify(10000, mBuilder.build());
            }

            @Override
            public void onComplete(File file) {
                if (callback != null) {
                    callback.onComplete(file);
                }
                // Tapping the finished notification launches the intent OpenFileUtil builds for
                // the file; request code 0 with FLAG_UPDATE_CURRENT means each download reuses one
                // PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, OpenFileUtil.getOpenIntent(file), PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentText("下载完成").setProgress(0, 0, false);
                mBuilder.setContentIntent(pendingIntent);
                mNotifyManager.notify(10000, mBuilder.build());
            }

            @Override
            public void onFailure(Throwable t) {
                if (callback != null) {
                    callback.onFailure(t);
                }
                mBuilder.setContentText("下载失败").setProgress(0, 0, false);
                mNotifyManager.notify(10000, mBuilder.build());
            }
        });
    }

}
