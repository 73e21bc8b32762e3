/*
 * Every upload goes out as one PUT of the whole file, whatever its size, and the TransferConfig
 * and uploadId arguments are ignored, unlike the real SDK, which can split a large file into a
 * multipart upload and continue one by its uploadId.
 */
package com.tencent.cos.xml.transfer;

import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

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
 * Stand-in for the Tencent COS XML v5 SDK (not served): upload sends the local file with one HTTP
 * PUT to {@code <host>/<cosPath>} on a worker thread. The host is the system property
 * {@code yj.cos.host} when set, else the storage host built from bucket, app id and region of the
 * service configuration. The signature from the OnSignatureListener goes in the Authorization
 * header. Success reports accessUrl = host + cosPath; a missing file or a network error fails with a
 * CosXmlClientException, a non-2xx answer with a CosXmlServiceException.
 */
public class TransferManager {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(final String bucket, final String cosPath, final String srcPath,
                                   String uploadId, final COSXMLTask.OnSignatureListener signatureListener) {
        final COSXMLUploadTask task = new COSXMLUploadTask();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                put(task, bucket, cosPath, srcPath, signatureListener);
            }
        });
        return task;
    }

    private void put(final COSXMLUploadTask task, String bucket, String cosPath, String srcPath,
                     COSXMLTask.OnSignatureListener signatureListener) {
        CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        final File file = srcPath == null ? null : new File(srcPath);
        if (file == null || !file.isFile()) {
            task.finish(request, null, new CosXmlClientException("source file not found: " + srcPath), null);
            return;
        }
        String url = objectUrl(bucket, cosPath);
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
                long total = file.length();
                long sent = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, n);
                        sent += n;
                        task.progress(sent, total);
                    }
                }
            }
        };
        Request.Builder builder = new Request.Builder().url(url).put(body);
        String sign = signatureListener == null ? null : signatureListener.onGetSign(request);
        if (!TextUtils.isEmpty(sign)) {
            builder.header("Authorization", sign);
        }
        try (Response response = HTTP.newCall(builder.build()).execute()) {
            if (response.isSuccessful()) {
                CosXmlResult result = new CosXmlResult();
                result.httpCode = response.code();
                result.httpMessage = response.message();
                result.accessUrl = url;
                task.finish(request, result, null, null);
            } else {
                task.finish(request, null, null,
                        new CosXmlServiceException(response.code() + " " + response.message()));
            }
        } catch (IOException e) {
            task.finish(request, null, new CosXmlClientException(String.valueOf(e.getMessage())), null);
        }
    }

    private String objectUrl(String bucket, String cosPath) {
        // The real SDK has no such override; here a host set in this system property wins over the
        // bucket, app id and region of the service configuration.
        String host = System.getProperty("yj.cos.host");
        if (TextUtils.isEmpty(host)) {
            CosXmlServiceConfig config = service == null ? null : service.getConfig();
            String scheme = config != null && config.isHttps() ? "https" : "http";
            String appid = config == null ? "" : config.getAppid();
            String region = config == null ? "" : config.getRegion();
            host = scheme + "://" + bucket + "-" + appid + ".cos." + region + ".myqcloud.com";
        } else if (!host.contains("://")) {
            host = "http://" + host;
        }
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        String path = cosPath == null ? "" : cosPath;
        return path.startsWith("/") ? host + path : host + "/" + path;
    }
}
