/*
 * Runs a one-at-a-time queue that publishes recorded videos. For each entry it gets upload tokens
 * from the server, sends the video file through the Qiniu upload manager, sends the cover image
 * through the COS transfer manager, and then posts the resulting keys and metadata to the server.
 * start moves the first WAITING entry into uploadingVideo. Every stage's callback reads that
 * shared field and either calls the next stage or marks the entry FAILED and calls start again, so
 * entries run one after another. Listeners hear of every change through a Handler post rather than
 * directly from the upload callbacks.
 */
package com.brabenor.youjiang.b_util;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.util.Log;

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
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.model.UploadVideoBean;
import com.brabenor.youjiang.model.UploadVideoBean.UploadState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VideoUploader {
    /**
     * Lazily created singleton; the thread that first calls getInstance also supplies the Looper
     * for the Handler built in the constructor.
     */
    private static VideoUploader instance;
    private List<UploadVideoBean> list = new ArrayList<>();
    /**
     * True from the moment start begins a scan until a scan finds no WAITING entry; add and retry
     * use it to decide whether a new scan is needed.
     */
    private boolean isUploading;
    /**
     * The entry every stage and callback works on; it stays set after the entry fails or is
     * removed, and start only replaces it when it finds another WAITING entry.
     */
    private UploadVideoBean uploadingVideo;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that built
     * the singleton; all listener calls run there.
     */
    private Handler handler;
    private UploadManager uploadManager;
    private TransferManager transferManager;
    private List<OnVideoUploadChangeListener> listeners = new ArrayList<>();

    private VideoUploader() {
        handler = new Handler();
        initUploader();
    }

    public static VideoUploader getInstance() {
        if (instance == null)
            instance = new VideoUploader();
        return instance;
    }

    public List<UploadVideoBean> getList() {
        return list;
    }

    /**
     * Keeps the list to the newest entry: any previous entries, including one currently uploading,
     * are dropped with a toast before the new one is added. If a stage is already running, the new
     * entry only waits until that stage's callback calls start.
     */
    public void add(UploadVideoBean uploadVideoBean) {
        if (list.size() > 0) {
            ToastUtil.show("未发布的作品已保存至草稿");
            list.clear();
        }

        list.add(uploadVideoBean);
        if (isUploading)
            onDataChanged();
        else
            start();
    }

    /**
     * Marking the active entry CANCEL is what stops it: the Qiniu cancellation signal and publish
     * both check that state and then call start to move on.
     */
    public void delete(UploadVideoBean uploadVideoBean) {
        if (uploadVideoBean == uploadingVideo)
            uploadVideoBean.uploadState = UploadState.CANCEL;
        list.remove(uploadVideoBean);
        onDataChanged();
    }

    /**
     * Only the state is reset, so the tokens and keys gathered earlier are kept. For example, an
     * entry whose publish call failed has backVideoPath and backCoverPath set and goes straight
     * back to publish.
     */
    public void retry(UploadVideoBean uploadVideoBean) {
        uploadVideoBean.uploadState = UploadVideoBean.UploadState.WAITING;
        if (isUploading)
            onDataChanged();
        else
            start();
    }

    private void initUploader() {
        // Directory where the Qiniu recorder stores upload progress. If the recorder cannot be
        // created it stays null and the configuration is built with null.
        String dirPath = YJLibrary.getInstance().getContext().getExternalCacheDir() + File.separator + "qiniu";
        FileRecorder fileRecorder = null;
        try {
            fileRecorder = new FileRecorder(dirPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        KeyGenerator keyGen = new KeyGenerator() {
            // Recorder key is the upload key plus the reversed absolute file path; for key "a.mp4"
            // and file "/sdcard/v.mp4" it gives "a.mp4_._4pm.v/dracds/".
            public String gen(String key, File file) {
                // 不必使用"特殊符号"拼接key, 但需要保证其唯一性
                // 推荐使用原文件路径
                String path = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                return path;
            }
        };
        Configuration config = new Configuration.Builder().recorder(fileRecorder, keyGen).build();
        uploadManager = new UploadManager(config);

        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                .setAppidAndRegion("YOUR_COS_APPID", "ap-shanghai")
                .isHttps(true)
                .setDebuggable(true)
                .builder();
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(YJLibrary.getInstance().getContext(), cosXmlServiceConfig);
        TransferConfig transferConfig = new TransferConfig.Builder()
                .build();
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    /**
     * Scans from the front for the first WAITING entry and resumes it at the first stage whose
     * result is still empty: token, then video key, then cover key, then publish. FAILED, CANCEL
     * and UPLOADING entries are skipped, so an entry that just failed is not picked again. When
     * nothing is waiting, the queue goes idle.
     */
    private void start() {
        isUploading = true;
        onDataChanged();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).uploadState == UploadState.WAITING) {
                uploadingVideo = list.get(i);
                list.get(i).uploadState = UploadState.UPLOADING;
                onDataChanged();

                if (StringUtil.isEmpty(uploadingVideo.videoToken))
                    getUploadToken();
                else if (StringUtil.isEmpty(uploadingVideo.backVideoPath))
                    uploadVideo();
                else if (StringUtil.isEmpty(uploadingVideo.backCoverPath))
                    uploadImage();
                else
                    publish();
                // Only one entry runs at a time; the stage's callback calls start again once it
                // finishes.
                return;
            }

        }
        isUploading = false;
    }

    private void getUploadToken() {
        RetrofitUtil.post(null, "upload/get-token", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                // A non-zero code counts as failure, the same as a network error in onFailure.
                if (baseModel.code == 0) {
                    JsonObject data = baseModel.data.getAsJsonObject();
                    // The Qiniu token authorises the video upload, and ciToken is later returned
                    // as the signature for every COS request of the cover upload.
                    uploadingVideo.videoToken = data.get("qiniuToken").getAsString();
                    uploadingVideo.coverToken = data.get("ciToken").getAsString();
                    uploadVideo();
                } else {
                    uploadingVideo.uploadState = UploadState.FAILED;
                    start();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(Throwable t) {
                uploadingVideo.uploadState = UploadState.FAILED;
                start();
            }
        });
    }

    private void uploadVideo() {
        // Hashing fileKey with the current time gives a new object name on each attempt; e.g. the
        // hash of "k1" plus the millisecond value, followed by ".mp4".
        String videoName = MD5.getStr2Md5(uploadingVideo.fileKey + System.currentTimeMillis()) + ".mp4";
        uploadManager.put(uploadingVideo.videoPath, videoName, uploadingVideo.videoToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // The stored key marks the video stage as done, so a later retry goes straight
                    // to the cover upload.
                    uploadingVideo.backVideoPath = key;
                    uploadImage();
                } else {
                    uploadingVideo.uploadState = UploadState.FAILED;
                    start();
                }
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // The SDK reports a fraction from 0 to 1; 0.37 becomes the integer 37.
                        uploadingVideo.uploadProgress = (int) (percent * 100);
                        onDataChanged();
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The SDK polls this while uploading. Once delete has set CANCEL, start is called
                // here to hand the queue to the next waiting entry before the upload stops.
                if (uploadingVideo.uploadState == UploadState.CANCEL) {
                    start();
                    return true;
                }
                return false;
            }
        }));

    }

    private void uploadImage() {
        final String imageName = MD5.getStr2Md5(uploadingVideo.fileKey + System.currentTimeMillis());
        // Uploads the local cover to the "wanwanimg" bucket under a hashed name without an
        // extension; the signature listener ignores the request and always supplies the
        // server-issued cover token.
        COSXMLUploadTask uploadTask = transferManager.upload("wanwanimg", imageName, uploadingVideo.coverPath, null, new COSXMLTask.OnSignatureListener() {
            @Override
            public String onGetSign(CosXmlRequest request) {
                return uploadingVideo.coverToken;
            }
        });

        uploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                Log.i("Cos", "upload progress:" + complete / target);
            }
        });
        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                Log.i("Cos", result.printResult());
                // Setting backCoverPath marks the cover as uploaded; publish uses an empty value
                // to set isCoverMark to 1.
                uploadingVideo.backCoverPath = imageName;
                publish();
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                // publish without an uploaded cover; the server then marks the cover itself
                publish();
            }
        });
    }

    private void publish() {
        // A delete during the cover upload is caught here, before anything is sent to the server.
        if (uploadingVideo.uploadState == UploadState.CANCEL) {
            start();
            return;
        }
        int[] size;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only reads the image header to fill outWidth
            // and outHeight and allocates no pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(uploadingVideo.coverPath, opts);
            size = new int[]{opts.outWidth, opts.outHeight};
        } catch (Exception e) {
            e.printStackTrace();
            size = new int[]{0, 0};
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("videoPath", uploadingVideo.backVideoPath);
        map.put("coverPath", uploadingVideo.backCoverPath);
        map.put("content", uploadingVideo.content);
        map.put("themeId", uploadingVideo.themeId);
        map.put("mid", uploadingVideo.musicId);
        map.put("coverWidth", "" + size[0]);
        map.put("coverHeight", "" + size[1]);
        // The video dimensions are sent as the cover's decoded size, not read from the video file.
        map.put("videoWidth", "" + size[0]);
        map.put("videoHeight", "" + size[1]);
        map.put("isWaterMark", "1");
        map.put("isLong", uploadingVideo.isLong + "");
        if (!StringUtil.isEmpty(uploadingVideo.topicName))
            map.put("topicName", uploadingVideo.topicName);
        if (StringUtil.isEmpty(uploadingVideo.backCoverPath))
            map.put("isCoverMark", "1");
        else
            map.put("isCoverMark", "0");

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(uploadingVideo.videoPath);
        String length = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try { mmr.release(); } catch (Exception e) { e.printStackTrace(); } // newer SDKs declare IOException on release()

        // Duration metadata is in milliseconds and is sent as whole seconds: "15400" becomes "15".
        // A missing value becomes "0".
        map.put("videoTime", (length == null ? 0 : Long.valueOf(length) / 1000) + "");

        RetrofitUtil.post(null, "video/add", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    JsonObject data = baseModel.data.getAsJsonObject();
                    // videoUri is stored on the entry before listeners get onUploadSuccess, so
                    // they can read it.
                    uploadingVideo.backVideoUri = data.get("videoUri").getAsString();
                    onUploadSuccess(uploadingVideo);
                    // Removing the published entry and deleting its local video file happen only
                    // after the server accepts it; failures keep both so retry can reuse them.
                    list.remove(uploadingVideo);

                    File file = new File(uploadingVideo.videoPath);
                    if (file.exists())
                        file.delete();
                    ToastUtil.show("发布成功");
                    start();
                } else {
                    // The server's message is shown to the user and the entry stays in the list as
                    // FAILED.
                    ToastUtil.show(baseModel.msg);
                    uploadingVideo.uploadState = UploadState.FAILED;
                    start();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(Throwable t) {
                uploadingVideo.uploadState = UploadState.FAILED;
                start();
            }
        });
    }


    /**
     * Posting makes listeners run on the Handler's thread even when upload callbacks fire
     * elsewhere; several quick posts each produce a separate call.
     */
    private void onDataChanged() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (OnVideoUploadChangeListener listener : listeners) {
                    listener.onDataChanged();
                }
            }
        });
    }

    /**
     * The entry is captured at post time, so listeners get the published entry even though start
     * may already have changed uploadingVideo.
     */
    private void onUploadSuccess(final UploadVideoBean uploadVideoBean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (OnVideoUploadChangeListener listener : listeners) {
                    listener.onUploadSuccess(uploadVideoBean);
                }
            }
        });
    }

    public void addOnVideoUploadChangeListener(OnVideoUploadChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnVideoUploadChangeListener(OnVideoUploadChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * A class with empty default methods rather than an interface, so a listener overrides only
     * the callbacks it needs.
     */
    public static class OnVideoUploadChangeListener {
        public void onDataChanged() {
        }

        public void onUploadSuccess(UploadVideoBean uploadVideoBean) {
        }
    }
}
