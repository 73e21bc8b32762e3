package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Replacement for the served Qiniu storage client's UploadManager (com.qiniu:qiniu-android-sdk 7.3.15), whose upload
 * host comes from Qiniu's zone service and can't be pointed at this machine without a change of the app's
 * configuration. put() sends the file as a form upload (parts token, key, file) with one HTTP POST to the host of the
 * system property {@code yj.qiniu.host} (the stand-in server), else to {@code yj.server}, else to Qiniu's upload host,
 * on a worker thread. Progress goes to the options' UpProgressHandler (0..1) on the main thread, as the served SDK
 * delivers it (ChatVideoUpload's caller updates its list from it), the UpCancellationSignal is polled while
 * sending, and the completion handler gets the key the storage answered (the JSON {"key":...}) with an OK
 * ResponseInfo; a missing file, a network error or a non-2xx answer report a failed ResponseInfo.
 * The rest of the client (Configuration, UploadOptions, ResponseInfo, FileRecorder) is the served jar's.
 */
public final class UploadManager {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    public UploadManager() {
    }

    public UploadManager(Configuration config) {
    }

    public void put(final String filePath, final String key, final String token, final UpCompletionHandler handler,
                    final UploadOptions options) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                send(filePath == null ? null : new File(filePath), key, token, handler, options);
            }
        });
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(file == null ? null : file.getPath(), key, token, handler, options);
    }

    private static void send(final File file, final String key, String token, UpCompletionHandler handler,
                             final UploadOptions options) {
        String host = host();
        if (file == null || !file.isFile()) {
            handler.complete(key, info(null, ResponseInfo.InvalidFile, host, "file not found: " + file), null);
            return;
        }
        RequestBody fileBody = new RequestBody() {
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
                long total = file.length();
                long sent = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                            throw new IOException("cancelled");
                        }
                        sink.write(buffer, 0, n);
                        sent += n;
                        if (options != null && options.progressHandler != null) {
                            final double percent = total == 0 ? 1 : (double) sent / total;
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    options.progressHandler.progress(key, percent);
                                }
                            });
                        }
                    }
                }
            }
        };
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (token != null) {
            form.addFormDataPart("token", token);
        }
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        form.addFormDataPart("file", file.getName(), fileBody);
        Request request = new Request.Builder().url(host + "/").post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                handler.complete(key, info(null, response.code(), host, response.code() + " " + response.message()), null);
                return;
            }
            JSONObject json = new JSONObject(body);
            String answered = json.getString("key");
            handler.complete(answered, info(json, 200, host, null), json);
        } catch (IOException | JSONException e) {
            boolean cancelled = options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled();
            handler.complete(key, info(null, cancelled ? ResponseInfo.Cancelled : ResponseInfo.NetworkError, host,
                    String.valueOf(e.getMessage())), null);
        }
    }

    private static ResponseInfo info(JSONObject response, int status, String host, String error) {
        return ResponseInfo.create(response, status, "stand-in", "", "", host, "/", "", 80, 0, 0, error, null, 0);
    }

    private static String host() {
        String host = System.getProperty("yj.qiniu.host");
        if (host == null || host.isEmpty()) {
            host = System.getProperty("yj.server");
        }
        if (host == null || host.isEmpty()) {
            host = "https://upload.qiniup.com";
        } else if (!host.contains("://")) {
            host = "http://" + host;
        }
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }
}
