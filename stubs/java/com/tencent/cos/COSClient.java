package com.tencent.cos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Stand-in for the Tencent COS v4 SDK (a jar never on Maven): uploads the request's file with an
 * HTTP PUT to {@code <host>/<cosPath>} and reports through the request's listener. The host is the
 * system property {@code yj.cos.host} when set, else the storage host built from the bucket, the
 * app id and the configured end point. Success carries code 0 and {@code access_url} =
 * host + cosPath; an unreadable file, a network error or a non-2xx answer goes to onFailed.
 * <p>
 * putObjectAsyn uploads on the client's thread pool and calls the listener on the main thread.
 * putObject blocks and calls the listener on the calling thread; on the main thread, where network
 * calls are not allowed, it works like putObjectAsyn and returns null.
 */
public class COSClient {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final String appId;
    private final COSConfig config;
    private final String bucket;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public COSClient(Context context, String appId, COSConfig config, String bucket) {
        this.appId = appId;
        this.config = config == null ? new COSConfig() : config;
        this.bucket = bucket;
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.config.threadPoolSize));
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            putObjectAsyn(request);
            return null;
        }
        PutObjectResult result = upload(request, null);
        report(request, result, null);
        return result;
    }

    public void putObjectAsyn(final PutObjectRequest request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PutObjectResult result = upload(request, mainHandler);
                report(request, result, mainHandler);
            }
        });
    }

    private PutObjectResult upload(final PutObjectRequest request, final Handler callbackHandler) {
        PutObjectResult result = new PutObjectResult();
        final File file = request.getSrcPath() == null ? null : new File(request.getSrcPath());
        if (file == null || !file.isFile()) {
            result.code = -1;
            result.msg = "source file not found: " + request.getSrcPath();
            return result;
        }
        String url = objectUrl(request);
        final IUploadTaskListener listener = request.getListener();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = file.length();
                long sent = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, n);
                        sent += n;
                        if (listener != null) {
                            final long done = sent;
                            run(callbackHandler, new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(request, done, total);
                                }
                            });
                        }
                    }
                }
            }
        };
        Request.Builder builder = new Request.Builder().url(url).put(body);
        if (!TextUtils.isEmpty(request.getSign())) {
            builder.header("Authorization", request.getSign());
        }
        // The file goes out in this one PUT, and only getSign() is sent with it; the request's
        // insertOnly value is never sent, so it has no effect here.
        try (Response response = HTTP.newCall(builder.build()).execute()) {
            if (response.isSuccessful()) {
                result.code = 0;
                result.msg = "SUCCESS";
                result.access_url = url;
            } else {
                result.code = response.code();
                result.msg = response.message();
            }
        } catch (IOException e) {
            result.code = -1;
            result.msg = String.valueOf(e.getMessage());
        }
        return result;
    }

    private void report(final PutObjectRequest request, final PutObjectResult result, Handler callbackHandler) {
        final IUploadTaskListener listener = request.getListener();
        if (listener == null) {
            return;
        }
        run(callbackHandler, new Runnable() {
            @Override
            public void run() {
                COSRequest req = request;
                COSResult res = result;
                // Only onSuccess or onFailed is ever called: this client offers no way to cancel
                // an upload, so the listener's onCancel never fires.
                if (result.code == 0) {
                    listener.onSuccess(req, res);
                } else {
                    listener.onFailed(req, res);
                }
            }
        });
    }

    private static void run(Handler handler, Runnable runnable) {
        if (handler == null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private String objectUrl(PutObjectRequest request) {
        String host = System.getProperty("yj.cos.host");
        if (TextUtils.isEmpty(host)) {
            String b = TextUtils.isEmpty(request.getBucket()) ? bucket : request.getBucket();
            host = "https://" + b + "-" + appId + ".cos" + config.endPoint + ".myqcloud.com";
        } else if (!host.contains("://")) {
            host = "http://" + host;
        }
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        String path = request.getCosPath() == null ? "" : request.getCosPath();
        return path.startsWith("/") ? host + path : host + "/" + path;
    }
}
