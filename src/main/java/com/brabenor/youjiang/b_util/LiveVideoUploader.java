/*
 * Uploads one recorded video to Qiniu and its cover image to Tencent COS, after fetching upload
 * tokens from the server. add stores the bean, clears the cancel flag, notifies the listener and
 * calls start; when the token request succeeds, both uploads launch at the same time. Each
 * successful upload writes its remote key into the shared bean and calls publish, which reports
 * success only once both keys are set. The singleton keeps one bean and one listener, and the
 * listener must be set before add, because add calls it without a null check.
 */
package com.brabenor.youjiang.b_util;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.MD5;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.model.LiveUploadVideoBean;

import java.io.File;

import org.json.JSONObject;

public class LiveVideoUploader {

    /**
     * Created on the first getInstance call; the private constructor builds both upload clients
     * once.
     */
    private static LiveVideoUploader instance;
    private UploadManager uploadManager;
    private TransferManager transferManager;
    /**
     * Every callback reads this field rather than a captured copy, so it must stay on the same
     * bean until both uploads finish.
     */
    private LiveUploadVideoBean uploadingVideo;
    private OnVideoUploadChangeListener listener;
    /**
     * Only the Qiniu cancellation signal reads this flag; the cover upload never checks it.
     */
    private boolean isCancelled = false;

    public static LiveVideoUploader getInstance() {
        if (instance == null) instance = new LiveVideoUploader();
        return instance;
    }

    public void cancel() {
        isCancelled = true;
    }

    /**
     * Clears the flag despite its name, the same reset that add performs.
     */
    public void setCancel() {
        isCancelled = false;
    }

    public boolean isCancel() {
        return isCancelled;
    }

    /**
     * Resets cancellation before starting, so an earlier cancel does not stop the new upload.
     */
    public void add(LiveUploadVideoBean liveUploadVideoBean) {
        uploadingVideo = liveUploadVideoBean;
        isCancelled = false;
        listener.onDataChanged();
        start();
    }

    private void initUploader() {
        String dirPath = YJLibrary.getInstance().getContext().getExternalCacheDir() + File.separator + "qiniu";
        FileRecorder recorder = null;
        try {
            // If this throws, the error is only printed and the builder receives a null recorder.
            recorder = new FileRecorder(dirPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resume records are keyed by upload key plus the reversed file path
        KeyGenerator keyGen = new KeyGenerator() {
            public String gen(String key, File file) {
                // Example: key "abc.mp4" and file "/a/b.mp4" give "abc.mp4_._4pm.b/a/".
                String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                return path;
            }
        };
        Configuration config = new Configuration.Builder().recorder(recorder, keyGen).build();
        uploadManager = new UploadManager(config);


        String appId = "YOUR_COS_APP_ID";
        String region = "ap-shanghai";

        // HTTPS client for region ap-shanghai; the transfer manager built from it is used only by
        // uploadImage.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setAppidAndRegion(appId, region).isHttps(true).setDebuggable(true).builder();
        CosXmlSimpleService cosXmlServiceKotlin = new CosXmlSimpleService(YJLibrary.getInstance().getContext(), serviceConfig);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosXmlServiceKotlin, transferConfig);
    }


    private void start() {
        // Posts with no context or parameters; on code 0 the data object must contain both
        // qiniuToken and ciToken.
        RetrofitUtil.post(null, "upload/get-token", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel response) {
                if (response.code == 0) {
                    JsonObject obj = response.data.getAsJsonObject();
                    uploadingVideo.videoToken = obj.get("qiniuToken").getAsString();
                    uploadingVideo.coverToken = obj.get("ciToken").getAsString();
                    // The two uploads run independently, and publish joins their results.
                    uploadImage();
                    uploadVideo();
                } else {
                    // Neither upload starts on this path; the caller learns of it only through
                    // onUploadFailure.
                    ToastUtil.show("上传视频失败!");
                    listener.onUploadFailure();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("上传视频失败!");
                listener.onUploadFailure();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void uploadVideo() {
        // Adding the current millis to fileKey before hashing gives each attempt a distinct key
        // ending in ".mp4".
        String key = MD5.getStr2Md5(uploadingVideo.fileKey + System.currentTimeMillis()) + ".mp4";
        uploadManager.put(uploadingVideo.videoPath, key, uploadingVideo.videoToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo response, JSONObject res) {
                if (response.isOK()) {
                    uploadingVideo.backVideoPath = key;
                    publish();
                } else {
                    listener.onUploadFailure();
                }
                // The local video is deleted on success and on failure, so a retry needs the file
                // again.
                deleteFile(uploadingVideo.videoPath);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // percent runs from 0 to 1 and is truncated, for example 0.456 becomes 45.
                uploadingVideo.uploadProgress = (int) (percent * 100);
                listener.onDataChanged();
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return LiveVideoUploader.this.isCancelled;
            }
        }));
    }

    private void uploadImage() {
        // Same hashing scheme with no extension; it is computed separately, so its timestamp can
        // differ from the video's.
        String coverPath = MD5.getStr2Md5(uploadingVideo.fileKey + System.currentTimeMillis());
        // Uploads to bucket "wanwanimg", and every request is signed with the server-supplied
        // ciToken.
        COSXMLUploadTask uploadTask = transferManager.upload("wanwanimg", coverPath, uploadingVideo.coverPath, null, new COSXMLTask.OnSignatureListener() {
            @Override
            public String onGetSign(CosXmlRequest cosXmlRequest) {
                return uploadingVideo.coverToken;
            }
        });
        uploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {

            }
        });
        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // Records the key before calling publish, so publish can see the cover as done.
                uploadingVideo.backCoverPath = coverPath;
                deleteFile(uploadingVideo.coverPath);
                publish();
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                // The video upload keeps running after this; if it succeeds, publish returns early
                // because backCoverPath is still empty.
                deleteFile(uploadingVideo.coverPath);
                ToastUtil.show("上传封面失败!");
                listener.onUploadFailure();
            }
        });
    }


    private void deleteFile(String path) {
        File f = new File(path);
        // Only regular files are removed, and the result of delete is ignored.
        if (f.exists() && f.isFile()) {
            f.delete();
        }
    }

    /**
     * Both upload callbacks call this. Example: the cover finishes first, backVideoPath is empty,
     * so it returns; the video then finishes, both keys are set, and success is reported.
     */
    private void publish() {
        if (TextUtils.isEmpty(uploadingVideo.backCoverPath) || TextUtils.isEmpty(uploadingVideo.backVideoPath)) {
            return;
        }
        onUploadSuccess(uploadingVideo);
    }


    private void onUploadSuccess(LiveUploadVideoBean liveUploadVideoBean) {
        listener.onUploadSuccess(liveUploadVideoBean);
    }

    public void setOnVideoUploadChangeListener(OnVideoUploadChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Plain class with empty methods, so a subclass overrides only the events it needs.
     */
    public static class OnVideoUploadChangeListener {

        public void onDataChanged() {

        }

        public void onUploadFailure() {

        }

        public void onUploadSuccess(LiveUploadVideoBean liveUploadVideoBean) {

        }
    }

    private LiveVideoUploader() {
        initUploader();
    }


}
