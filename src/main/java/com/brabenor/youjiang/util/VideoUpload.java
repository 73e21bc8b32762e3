/*
 * Uploads videos to Qiniu storage on a dedicated HandlerThread, optionally transcoding them first.
 * Public calls store the request in the thread's fields and post a message. A message with what 0
 * transcodes the video and then posts what 1; what 1 uploads the file. Requests made before the
 * looper is ready are only stored and are posted from onLooperPrepared. Progress and results reach
 * the callback tagged with the uploadId, and the shared uploadCancelled flag lets cancelUpload
 * stop uploads that are still polling it.
 */
package com.brabenor.youjiang.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.util.log.LogUtil;
import com.brabenor.im.ImApplication;
import com.brabenor.im.util.MediaUtil;
import com.brabenor.im.util.WPTFileUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoUpload {

    /**
     * This flag is polled by the upload's cancellation signal. It is cleared when the next upload
     * is requested on this instance.
     */
    private volatile boolean uploadCancelled;

    /**
     * Setting the flag stops every upload that polls it until the next uploadVideo or
     * uploadVideoNoCompress call resets it to false.
     */
    public void cancelUpload() {

        this.uploadCancelled = true;
    }

    public interface VideoUploadCallback {
        void onProgress(String uploadId, double percent);

        /**
         * b is true when the upload succeeded, and qKeu is then the "key" field from the server
         * response. On failure b is false and the key is null.
         */
        void onUploadResult(boolean b, String uploadId, String qKeu);
    }

    public VideoUploadThread mUploadThread;

    /**
     * The thread starts at once, but its looper becomes ready asynchronously. Requests sent in
     * between are held in fields until onLooperPrepared.
     */
    public VideoUpload(VideoUploadCallback callback) {
        if (mUploadThread == null) {
            mUploadThread = new VideoUploadThread(callback);
            mUploadThread.start();
        }
    }

    public void uploadVideo(String videoPath, String uploadToken, String uploadId) {
        // With a null key, qiniuUpload falls back to a key derived from the file.
        uploadVideo(videoPath, uploadToken, uploadId, null);
    }

    public void uploadVideo(String videoPath, String uploadToken, String uploadId, String qKeu) {
        if (mUploadThread != null) {
            mUploadThread.sendMessage(videoPath, uploadToken, uploadId, true, qKeu);
        }
    }

    /**
     * Passing false posts what 1, so the original file is uploaded without transcoding.
     */
    public void uploadVideoNoCompress(String videoPath, String uploadToken, String uploadId, String qKeu) {
        if (mUploadThread != null) {
            mUploadThread.sendMessage(videoPath, uploadToken, uploadId, false, qKeu);
        }
    }

    /**
     * After quit the thread cannot restart. isStarted becomes false, so later upload calls only
     * store their request and never post it.
     */
    public void destroy() {
        if (mUploadThread != null) {
            mUploadThread.onDestroy();
        }
    }


    /**
     * Each request field holds a single value and every sendMessage overwrites them, while each
     * queued message carries its own copy of the request.
     */
    public class VideoUploadThread extends HandlerThread {

        /**
         * A non-null path marks a stored request that sendMessageToHandler can post. The compress
         * case clears it when handling starts.
         */
        private String mLocalVideoPath;
        private String uploadToken;
        private String uploadId;
        private UploadManager qiniuManager = null;
        private Handler threadHandler;
        /**
         * Stays false until threadHandler exists; sendMessage posts a message only after that.
         */
        private boolean isStarted = false;
        private boolean mNeedCompress = false;
        private VideoUploadCallback mCallback;
        private String compressCachePath;
        private String qKey;
        /**
         * The bundle of the message being handled. qiniuUpload reads qKey from it.
         */
        private Bundle mRequest;

        public VideoUploadThread(VideoUploadCallback callback) {
            super("videoypload_task");
            mCallback = callback;
            // Each compression writes to its own file named after this path, and that file is
            // deleted after its upload completes.
            compressCachePath = ImApplication.getContext().getExternalCacheDir() + "/videocache/compress.mp4";
        }


        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler is bound to this thread's looper, so transcoding starts and uploads run
            // here one message at a time.
            threadHandler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            mLocalVideoPath = null;
                            String localVideoPath = (String) msg.obj;
                            // compressVideo copies this bundle into its listener, so the later
                            // upload keeps this request's token and id even if mRequest is
                            // reassigned in the meantime.
                            mRequest = msg.getData();
                            compressVideo(localVideoPath);
                            break;
                        case 1:
                            String compressPath = (String) msg.obj;
                            mRequest = msg.getData();
                            qiniuUpload(compressPath, mRequest.getString("uploadToken"), mRequest.getString("uploadId"));
                            break;
                    }
                }
            };
            // Posts a request stored before the looper was ready. Because each call overwrites the
            // fields, only the latest such request is posted; none is posted if no path was
            // stored.
            sendMessageToHandler(mNeedCompress);
            isStarted = true;
        }

        private void sendMessage(String videoPath, String uploadToken, String uploadId, boolean needCompress, String qKek) {
            // Each new request resets the cancel flag, so an earlier cancel does not stop it.
            uploadCancelled = false;
            mLocalVideoPath = videoPath;
            this.uploadToken = uploadToken;
            this.mNeedCompress = needCompress;
            this.uploadId = uploadId;
            this.qKey = qKek;
            // Before the looper is ready, the request is only stored; onLooperPrepared posts it.
            if (isStarted) {
                sendMessageToHandler(needCompress);
            }
            Log.e("VideoUploadThread", "sendMessage");
        }

        public void onDestroy() {
            if (threadHandler != null) {
                threadHandler.removeCallbacks(null);
            }
            // Quitting the looper discards messages still queued, so pending uploads never run.
            this.quit();
            isStarted = false;
        }

        private void sendMessageToHandler(boolean needCompress) {
            if (mLocalVideoPath != null) {
                // The current field values are copied into a new bundle, so this message keeps its
                // own token, id and key after later calls overwrite the fields.
                Message msg = threadHandler.obtainMessage();
                if (needCompress) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
                msg.obj = mLocalVideoPath;
                Bundle request = new Bundle();
                request.putString("uploadToken", uploadToken);
                request.putString("uploadId", uploadId);
                request.putString("qKey", qKey);
                msg.setData(request);
                threadHandler.sendMessage(msg);
            }
        }

        /**
         * 压缩视频，完成后（失败时用原文件）交给上传
         *
         * @param currentPath
         */
        private void compressVideo(final String currentPath) {
            int MAX_WIDTH = 720;
            int MAX_HEIGHT = 720;
            int VDEIO_BITRATE = 1200 * 1000;
            PLShortVideoTranscoder mShortVideoTranscoder = null;
            final Bundle request = mRequest;
            // nanoTime gives each output a distinct name, such as
            // ".../videocache/compress_123456.mp4". qiniuUpload recognizes this pattern when it
            // deletes the file.
            final String outputPath = compressCachePath.replace("compress.mp4", "compress_" + System.nanoTime() + ".mp4");
            mShortVideoTranscoder = new PLShortVideoTranscoder(YJApplication.getAppContext(), currentPath, outputPath);
            int videoW = mShortVideoTranscoder.getSrcWidth();
            int videoH = mShortVideoTranscoder.getSrcHeight();
            int compressWidth;
            int compressHeight;
            // A source within both 720 limits keeps its exact size. A larger source is scaled by
            // its bigger ratio: 1920x1080 gives r = 1920/720 ≈ 2.667, then ceil gives 720x405, and
            // rounding down to a multiple of 4 gives 720x404.
            if (videoW <= MAX_WIDTH && videoH <= MAX_HEIGHT) {
                compressWidth = videoW;
                compressHeight = videoH;
            } else {
                float rWidth = (float) videoW / MAX_WIDTH;
                float rHight = (float) videoH / MAX_HEIGHT;
                float r = Math.max(rWidth, rHight);

                compressWidth = (int) Math.ceil(videoW / r);
                compressHeight = (int) Math.ceil(videoH / r);
                // The remainders by 4 are subtracted, so both scaled dimensions become multiples
                // of 4.
                int a = compressHeight % 4;
                int b = compressWidth % 4;

                compressWidth = compressWidth - b;
                compressHeight = compressHeight - a;
            }

            Log.e("VideoUploadThread", "compressVideo  " + "currentpath = " + currentPath + "   zipath = " + outputPath);
            Log.e("VideoUploadThread", "compressVideo  " + "compressWidth = " + compressWidth + "  compressHeight = " + compressHeight);

            // The transcode is started here and reports through the listener. On success the
            // transcoded file is posted for upload. On failure or cancel the partial output is
            // deleted and the original path is posted instead. Every case reposts what 1 with the
            // captured request, so the upload runs on the handler thread.
            mShortVideoTranscoder.transcode(compressWidth, compressHeight, VDEIO_BITRATE, new PLVideoSaveListener() {

                @Override
                public void onSaveVideoSuccess(String filePath) {
                    Log.e("VideoUploadThread", "onSaveVideoSuccess  filePath = " + filePath);
                    Message msg = new Message();
                    msg.setData(request);
                    msg.obj = filePath;
                    msg.what = 1;
                    threadHandler.sendMessage(msg);
                }

                @Override
                public void onSaveVideoFailed(int errorCode) {
                    Log.e("VideoUploadThread", "onSaveVideoFailed  errorCode = " + errorCode);
                    WPTFileUtil.deleteFile(outputPath);
                    Message msg = new Message();
                    msg.setData(request);
                    msg.obj = currentPath;
                    msg.what = 1;
                    threadHandler.sendMessage(msg);
                }

                @Override
                public void onSaveVideoCanceled() {
                    WPTFileUtil.deleteFile(outputPath);
                    Message msg = new Message();
                    msg.setData(request);
                    msg.obj = currentPath;
                    msg.what = 1;
                    threadHandler.sendMessage(msg);
                }

                @Override
                public void onProgressUpdate(float percentage) {
                }
            });
        }


        /**
         * 视频上传七牛
         *
         * @param filePath 视频地址
         * @param uploadToken 七牛token
         * @param uploadId 视频id
         */
        private void qiniuUpload(final String filePath, String uploadToken, final String uploadId) {
            Log.e("VideoUploadThread", "qiniuUpload  " + "filePath = " + filePath);
            // The manager is built on first use and reused for later uploads, with a connect
            // timeout of 10 and a response timeout of 60.
            if (qiniuManager == null) {
                Configuration config = new Configuration.Builder()
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .build();
                qiniuManager = new UploadManager(config);
            }
            // The storage key is the request's qKey when set, otherwise a value derived from the
            // file by MediaUtil.getKeyMD5.
            qiniuManager.put(filePath, TextUtils.isEmpty(mRequest.getString("qKey")) ? MediaUtil.getKeyMD5(filePath) : mRequest.getString("qKey") , uploadToken, new UpCompletionHandler() {
                        public void complete(String key, ResponseInfo info, JSONObject res) {

                            Log.e("VideoUploadThread", "qiniuUpload。。。complete   key = " + key);
                            // Success requires an OK response and a non-null JSON body; the stored
                            // key is read from that body.
                            if (info.isOK() && res != null) {
                                if (mCallback != null) {
                                    try {
                                        mCallback.onUploadResult(true, uploadId, res.getString("key"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                if (mCallback != null) {
                                    mCallback.onUploadResult(false, uploadId, null);
                                }
                            }
                            //删除缓存文件
                            if (compressCachePath != null && filePath.startsWith(compressCachePath.replace("compress.mp4", "compress_"))) {
                                // Only files named like compressVideo's output in the cache folder
                                // are deleted. Any other file, such as the original video, is
                                // kept.
                                WPTFileUtil.deleteFile(filePath);
                            }
                        }
                    },
                    new UploadOptions(null, null, false,
                            new UpProgressHandler() {
                                public void progress(String key, double percent) {
                                    if (mCallback != null) {
                                        // Progress is forwarded with the uploadId so callers can
                                        // tell concurrent requests apart.
                                        mCallback.onProgress(uploadId, percent);
                                    }
                                }
                            }, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            LogUtil.e("uploadCancelled= ", "" + uploadCancelled);
                            // The upload library polls this method during the transfer and stops
                            // the upload once it returns true.
                            return uploadCancelled;
                        }
                    }
                    ));
        }
    }
}
