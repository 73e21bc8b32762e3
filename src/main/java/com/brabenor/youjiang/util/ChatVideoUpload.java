/*
 * Compresses chat videos and uploads them to Qiniu storage on one background HandlerThread,
 * reporting progress and the result through VideoUploadCallback. Each request is posted as a
 * message carrying {path, token, id, key}: message 0 transcodes the video and then posts message
 * 1, message 1 uploads a file, and the upload's completion posts message 2, which frees the worker
 * for the next queued request. Requests that arrive while one is running wait in a queue, so only
 * one transcode or upload runs at a time. A request made before the thread's looper is ready is
 * held in fields and posted from onLooperPrepared, and the volatile cancel flag is read by the
 * upload's cancellation signal.
 */
package com.brabenor.youjiang.util;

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
import com.brabenor.im.ImApplication;
import com.brabenor.im.util.MediaUtil;
import com.brabenor.im.util.WPTFileUtil;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.youjiang.base.YJApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;

public class ChatVideoUpload {

    /**
     * Worker that owns the message queue; it is created and started in the constructor, so
     * requests can be made right after construction.
     */
    public VideoUploadThread mUploadThread;
    /**
     * Written by callers and read by the worker's cancellation signal; volatile so a write from
     * one thread is seen by the others.
     */
    private volatile boolean uploadCancelled;

    /**
     * Only sets the flag polled by the upload's cancellation signal. It is cleared when the next
     * upload is requested on this instance.
     */
    public void cancelUpload(){
        uploadCancelled = true;
    }

    /**
     * Starting the thread here means onLooperPrepared may run before or after the first
     * uploadVideo call; both orders are handled through isStarted.
     */
    public ChatVideoUpload(VideoUploadCallback uploadCallback) {
        if (mUploadThread == null) {
            mUploadThread = new VideoUploadThread(uploadCallback);
            mUploadThread.start();
        }
    }

    /**
     * Passes a null key, so qiniuUpload derives the storage key from the file path.
     */
    public void uploadVideo(String localVideoPath, String uploadToken, String uploadId){
        uploadVideo(localVideoPath, uploadToken, uploadId, null);
    }

    /**
     * Requests the transcode-then-upload path; a non-empty qiniuKey is used as the storage key.
     */
    public void uploadVideo(String localVideoPath, String uploadToken, String uploadId, String qiniuKey) {
        if (mUploadThread != null) {
            mUploadThread.sendMessage(localVideoPath, uploadToken, uploadId, true, qiniuKey);
        }
    }

    //不压缩直接上传
    public void uploadVideoNoCompress(String localVideoPath, String uploadToken, String uploadId, String qiniuKey) {
        // Posts message 1 directly, so the original file is uploaded without transcoding.
        if (mUploadThread != null) {
            mUploadThread.sendMessage(localVideoPath, uploadToken, uploadId, false, qiniuKey);
        }
    }

    /**
     * Quits the looper, which drops messages not yet handled; requests still waiting in
     * pendingRequests are never replayed after this.
     */
    public void destroy() {
        if (mUploadThread != null) {
            mUploadThread.onDestroy();
        }
    }

    public class VideoUploadThread extends HandlerThread {
        private VideoUploadCallback mCallback;
        private Handler threadHandler;
        private UploadManager qiniuManager = null;
        private String uploadToken;
        private String uploadId;
        /**
         * False until onLooperPrepared has created threadHandler; until then sendMessage only
         * stores the request in fields.
         */
        private boolean isStarted = false;
        private String mLocalVideoPath;
        /**
         * One output file per instance, named with the construction time; every transcode on this
         * instance writes this same file, so requests must run one at a time, and it is deleted
         * after each upload finishes.
         */
        private String compressCachePath;
        private boolean mNeedCompress = false;
        private String qiniuKey;
        /**
         * Copies of request messages that arrived while currentRequest was set, replayed in
         * arrival order as each upload finishes.
         */
        private final ArrayDeque<Message> pendingRequests = new ArrayDeque<>();
        /**
         * {path, token, id, key} of the request in progress, or null when the worker is idle.
         */
        private String[] currentRequest;

        public VideoUploadThread(VideoUploadCallback callback) {
            super("videoypload_task");
            this.mCallback = callback;
            compressCachePath = ImApplication.getContext().getExternalCacheDir() + "/videocache" + "/compress_" + System.nanoTime() + ".mp4";
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            // Handler bound to this thread's looper, so every step below runs on the worker
            // thread.
            threadHandler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // A String[] payload marks a new request; message 1 posted by the transcoder
                    // carries a plain path and skips this block.
                    if (msg.obj instanceof String[]) {
                        if (currentRequest != null) {
                            // The message is copied because the original is recycled by the looper
                            // once handleMessage returns.
                            pendingRequests.add(Message.obtain(msg));
                            return;
                        }
                        currentRequest = (String[]) msg.obj;
                        // Replaces the array with its path so cases 0 and 1 can read msg.obj as a
                        // String.
                        msg.obj = currentRequest[0];
                    }
                    switch (msg.what) {
                        case 0:
                            mLocalVideoPath = null;
                            String localVideoPath = (String) msg.obj;
                            compressVideo(localVideoPath);
                            break;
                        case 1:
                            String filePath = (String) msg.obj;
                            // Token and id come from currentRequest, not from the fields, which a
                            // later sendMessage may already have overwritten.
                            qiniuUpload(filePath, currentRequest[1], currentRequest[2]);
                            break;
                        case 2:
                            // Message 2 is posted only by the upload completion; it ends the
                            // current request and runs the next queued one directly.
                            currentRequest = null;
                            if (!pendingRequests.isEmpty()) {
                                handleMessage(pendingRequests.poll());
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            // Posts a request stored by a sendMessage call that came before the looper was ready;
            // posts nothing when none was stored.
            sendMessageToHandler(mNeedCompress);
            isStarted = true;
        }

        /**
         * Request state is stored in fields and copied into each message, so every request keeps
         * its own token, id and key. Requests run one after another.
         */
        private void sendMessage(String localVideoPath, String uploadToken, String uploadId, boolean needCompress, String qiniuKey) {
            uploadCancelled = false;
            mLocalVideoPath = localVideoPath;
            this.uploadToken = uploadToken;
            mNeedCompress = needCompress;
            this.uploadId = uploadId;
            this.qiniuKey = qiniuKey;
            // Before the looper is ready the request stays only in fields and is posted by
            // onLooperPrepared, so a second call in that window replaces the first.
            if (isStarted) {
                sendMessageToHandler(mNeedCompress);
            }
            Log.e("VideoUploadThread", "sendMessage");
        }

        public void onDestroy() {
            if (threadHandler != null) {
                threadHandler.removeCallbacks(null);
            }
            quit();
            isStarted = false;
        }

        private void sendMessageToHandler(boolean needCompress) {
            if (mLocalVideoPath != null) {
                Message msg = threadHandler.obtainMessage();
                // what 0 starts with transcoding; what 1 uploads the file as given.
                if (needCompress) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
                msg.obj = new String[]{mLocalVideoPath, uploadToken, uploadId, qiniuKey};
                threadHandler.sendMessage(msg);
            }
        }

        /**
         * 压缩视频文件
         *
         * @param localVideoPath 本地视频文件路径
         */
        private void compressVideo(final String localVideoPath) {
            // The transcoder writes to compressCachePath; the source size is read first to choose
            // the target size.
            final PLShortVideoTranscoder transcoder = new PLShortVideoTranscoder(YJApplication.getContext(), localVideoPath, compressCachePath);
            final int width = transcoder.getSrcWidth();
            final int height = transcoder.getSrcHeight();
            int compressWidth = width;
            int compressHeight = height;

            // Scales so the longer side becomes 720 keeping the aspect ratio, then rounds each
            // side down to a multiple of 4; e.g. 1920x1080 gives a ratio of 1920/720 = 2.67, so
            // 720x405, rounded to 720x404. Videos with both sides up to 720 keep their size
            // unrounded.
            if (width > 720 || height > 720) {
                float ratioX = (float) width / 720;
                float ratioY = (float) height / 720;
                float maxRatio = Math.max(ratioX, ratioY);
                compressWidth = (int) Math.ceil(width / maxRatio);
                compressHeight = (int) Math.ceil(height / maxRatio);
                compressWidth = compressWidth - (compressWidth % 4);
                compressHeight = compressHeight - (compressHeight % 4);
            }
            Log.e("VideoUploadThread", "compressVideo  currentpath = " + localVideoPath + "   zipath = "+compressCachePath);
            Log.e("VideoUploadThread", "compressVideo  compressWidth = " + compressWidth + "  compressHeight = " + compressHeight);

            // 1200000 is passed as the bitrate; success, failure and cancellation of the transcode
            // each post message 1, so the request always goes on to upload.
            transcoder.transcode(compressWidth, compressHeight, 1200000, new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(final String filePath) {
                    Log.e("VideoUploadThread", "onSaveVideoSuccess  filePath = " + filePath);
                    Message msg = new Message();
                    msg.obj = filePath;
                    msg.what = 1;
                    threadHandler.sendMessage(msg);
                }

                @Override
                public void onSaveVideoFailed(final int errorCode) {
                    // 压缩失败使用原视频
                    Log.e("VideoUploadThread", "onSaveVideoFailed  errorCode = " + errorCode);
                    Message msg = new Message();
                    msg.obj = localVideoPath;
                    msg.what = 1;
                    threadHandler.sendMessage(msg);
                }

                @Override
                public void onSaveVideoCanceled() {
                    // A cancelled transcode also uploads the original file.
                    Message msg = new Message();
                    msg.obj = localVideoPath;
                    msg.what = 1;
                    threadHandler.sendMessage(msg);
                }

                @Override
                public void onProgressUpdate(float percentage) {
                }
            });
        }

        private void qiniuUpload(String filePath, String uploadToken, String uploadId) {
            Log.e("VideoUploadThread", "qiniuUpload  filePath = " + filePath);
            // The UploadManager is built on the first upload and reused for later requests.
            if (qiniuManager == null) {
                Configuration config = new Configuration.Builder()
                        .connectTimeout(10) // 链接超时
                        .responseTimeout(60) // 服务器响应超时
                        .build();
                qiniuManager = new UploadManager(config);
            }

            final String requestKey = currentRequest[3];
            // An empty or null request key falls back to MediaUtil.getKeyMD5 of the file path.
            qiniuManager.put(filePath, TextUtils.isEmpty(requestKey) ? MediaUtil.getKeyMD5(filePath) : requestKey, uploadToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject result) {
                            Log.e("VideoUploadThread", "qiniuUpload。。。complete   key = " + key);
                            // Success needs both an OK response and a JSON body, and the reported
                            // key is the one the server returns; if the body has no key field the
                            // exception is printed and no result callback is made, but cleanup and
                            // message 2 still follow.
                            if (info.isOK() && result != null) {
                                if (mCallback != null) {
                                    try {
                                        mCallback.onUploadResult(true, uploadId, result.getString("key"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                if (mCallback != null) {
                                    mCallback.onUploadResult(false, uploadId, null);
                                }
                            }
                            // The transcoded file is deleted whether or not this request was
                            // transcoded or succeeded.
                            if (compressCachePath != null) {
                                WPTFileUtil.deleteFile(compressCachePath);
                            }
                            // Without this message currentRequest stays set and every later
                            // request waits in pendingRequests.
                            threadHandler.sendEmptyMessage(2);
                        }
                    }

                    , new UploadOptions(null, null, false, new UpProgressHandler() {
                // Progress is tagged with the uploadId parameter of this request, so it is not
                // mixed with a queued request's id.
                @Override
                public void progress(String key, double percent) {
                    if (mCallback != null) {
                        mCallback.onProgress(uploadId, percent);
                    }
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    LogUtil.e("uploadCancelled= ", ""+uploadCancelled);
                    // Polled by the uploader while it runs; the flag is the outer instance's, set
                    // by cancelUpload.
                    return uploadCancelled;
                }
            }));
        }
    }

    /**
     * Both methods receive the uploadId given with the request so results can be matched to it; on
     * failure key is null.
     */
    public interface VideoUploadCallback {
        /**
         * 上传回调
         *
         * @param success      是否成功
         * @param uploadId 上传标识
         */
        void onUploadResult(boolean success, String uploadId, String key);

        /**
         * 上传进度
         *
         * @param uploadId 上传标识
         * @param percent  进度
         */
        void onProgress(String uploadId, double percent);
    }
}
