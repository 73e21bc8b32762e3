/*
 * Uploads batches of local images to Tencent COS, compressing each one first. The caller's
 * key-to-path map goes to ImageCompress, and each compressed path (or the original path if
 * compression failed) is posted to an upload looper thread. The COS callbacks then flow back to
 * the caller's listener with a percent value. A percent above 1 marks an image as finished; when
 * the finished count reaches the total queued, the singleton quits both threads and resets its
 * counters. The counters and the key-to-original-path map are shared, and later calls add to them
 * while threads are still running.
 */
package com.evrenor.im.image;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.evrenor.im.util.Tools;
import com.evrenor.im.util.WPTFileUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class ImageUpload {

    public static final String TXPHOTO_BUCKET = "YOUR_COS_BUCKET";
    private static final String TXPHOTO_APPID = "YOUR_COS_APP_ID";
    private UploadImageThread mUploadThread;
    private ImageCompress mImageCompress;
    /**
     * Counts finished images against totalCount, which counts queued ones; onDestroy resets both
     * to zero.
     */
    private int curPathIndex = 0;
    private int totalCount = 0;
    private ImageUploadListener mListener;
    /**
     * Original path per key, used as the fallback when compression fails and to keep the original
     * from being deleted after upload.
     */
    private final HashMap<String, String> mPathMap = new HashMap<>();

    private ImageUpload() {
    }

    public static ImageUpload getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void uploadImages(Context mContext, final HashMap<String, String> imagePathMap, String appSign, final ImageUploadListener listener) {

        // Threads are built only while none exist, so the appSign of the call that built them
        // stays in use until onDestroy; the listener follows the latest call.
        mListener = listener;
        // Totals add up across calls: for example, batches of 2 and 3 give 5, and teardown waits
        // for five finished images.
        totalCount += imagePathMap.size();
        mPathMap.putAll(imagePathMap);
        if (mUploadThread == null) {
            mUploadThread = new UploadImageThread(mContext, appSign, new UploadImageThread.UploadListener() {
                @Override
                public void uploadResult(String imageFileKey, String sign, String access_url, String localPath, float percent) {
                    if (mListener != null) {
                        mListener.ImageUploadCallback(imageFileKey, sign, access_url, percent);
                    }
                    if (percent > 1.0f) {//上传结束之后在删除本地路径
                        curPathIndex++;
                        // localPath is only non-null after a successful upload; the original
                        // image, uploaded when compression failed, is kept.
                        if (localPath != null && !localPath.equals(mPathMap.get(imageFileKey))) {
                            WPTFileUtil.deleteFile(localPath);
                        }
                        // The count is compared against all images queued since the threads were
                        // built.
                        if (curPathIndex == totalCount) {
                            // Teardown clears both threads, so the next uploadImages call builds
                            // new ones with its own appSign.
                            onDestroy();
                        }
                    }
                }
            });
            mUploadThread.start();
        }
        if (mImageCompress == null) {
            mImageCompress = new ImageCompress(mContext, new ImageCompress.ImageCompressListener() {
                @Override
                public void compressResult(String imageFileKey, String imagePath) {
                    // When compression failed, the original path is uploaded instead.
                    String path = imagePath == null ? mPathMap.get(imageFileKey) : imagePath;
                    // Null after teardown, so compression results that arrive late are dropped.
                    if (mUploadThread != null) {
                        mUploadThread.sendMessage(imageFileKey, path);
                    }
                }
            });
        }

        // Only the new batch is compressed, while mPathMap still holds earlier batches for
        // fallback lookups.
        mImageCompress.compressImage(imagePathMap);

    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Resets the counters and path map, then quits the compression and upload threads.
        curPathIndex = 0;
        totalCount = 0;
        mPathMap.clear();
        if (mImageCompress != null) {
            mImageCompress.destroy();
            mImageCompress = null;
        }
        if (mUploadThread != null) {
            mUploadThread.onDestroy();
            mUploadThread = null;
        }
    }

    /**
     * Gets every progress and end update; sign and accessUrl are non-null only on a successful
     * finish, and percent follows the UploadListener convention.
     */
    public interface ImageUploadListener {
        void ImageUploadCallback(String imageFileKey, String sign, String accessUrl, float percent);
    }

    static class UploadImageThread extends HandlerThread {

        /**
         * Signature attached to every upload request from this thread.
         */
        private String uploadImgToken;
        private WeakReference<Context> mContextWeakReaf;
        private Handler threadHandler;
        private UploadListener mUploadListener;

        private COSClient cosClient;

        /**
         * Released once the handler and COS client exist, which lets sendMessage calls from other
         * threads proceed.
         */
        private final CountDownLatch mLooperReady = new CountDownLatch(1);

        public UploadImageThread(Context context, String sign, UploadListener uploadListener) {
            super("uploadimage_task");
            mContextWeakReaf = new WeakReference<>(context);
            mUploadListener = uploadListener;
            uploadImgToken = sign;
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            threadHandler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    ImageParam imageParam = (ImageParam) msg.obj;
                    uploadImageImp(imageParam.getKey(), imageParam.getImagePath());
                }
            };
            if (cosClient == null && mContextWeakReaf != null) {
                COSConfig config = new COSConfig();
                config.setEndPoint("sh");
                config.setThreadPoolSize(9);
                cosClient = new COSClient(mContextWeakReaf.get(), TXPHOTO_APPID, config, "example");
            }
            // The client is built before the latch opens, so uploadImageImp always runs after it
            // exists.
            mLooperReady.countDown();
        }


        public void onDestroy() {
            if (threadHandler != null) {
                threadHandler.removeCallbacks(null);
                threadHandler = null;
            }
            // Quitting discards uploads that are still queued.
            quit();
        }

        public void sendMessage(String key, String imagePath) {
            // Waits until the looper is prepared; drops the request after destroy.
            try {
                // Blocks the calling thread until onLooperPrepared finishes; if interrupted, the
                // interrupt flag is restored and posting goes ahead only if the handler already
                // exists.
                mLooperReady.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (threadHandler != null) {
                Message msg = threadHandler.obtainMessage();
                ImageParam mParam = new ImageParam();
                mParam.setKey(key);
                mParam.seImagePath(imagePath);
                msg.obj = mParam;
                threadHandler.sendMessage(msg);
            }
        }


        private void uploadImageImp(final String key, final String path) {
            // A new random COS path for each upload, which the success callback passes on as the
            // sign.
            String pathSign = Tools.randomPathSign();//本地随机生成上传路径
            PutObjectRequest putObjectRequest = new PutObjectRequest();
            putObjectRequest.setBucket(TXPHOTO_BUCKET);
            putObjectRequest.setCosPath("/" + pathSign);                   //服务器地址
            putObjectRequest.setSrcPath(path);                             //本地地址
            putObjectRequest.setInsertOnly("1");                           //设置同名文件是否可覆盖，0为能覆盖，1为不能覆盖
            putObjectRequest.setSign(uploadImgToken);                      //设置签名
            putObjectRequest.setListener(new IUploadTaskListener() {       //设置监听器
                @Override
                public void onProgress(COSRequest cosRequest, long values1, long values2) {
                    // Progress as a fraction, so 512 of 2048 gives 0.25; if values2 is 0, float
                    // division yields NaN or Infinity.
                    float prog = values1;
                    float curProg = prog / values2;
                    mUploadListener.uploadResult(key, null, null, null, curProg);

                }

                @Override
                public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                    Log.e("upload11", "图片上传取消");
                    if (mUploadListener != null) {
                        // 3 marks a cancel; since it exceeds 1, the caller counts the image as
                        // finished with no URL.
                        mUploadListener.uploadResult(key, null, null, null, 3);
                    }
                }

                @Override
                public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                    PutObjectResult putObjectResult = (PutObjectResult) cosResult;
                    int code = putObjectResult.code;
                    Log.e("uploadImages sucess ", "key " + key + "  path = " + path);
                    // Only code 0 passes on the path, URL and local path, which lets the caller
                    // delete the compressed file.
                    if (code == 0) {
                        String access_url = putObjectResult.access_url;
                        // Swaps the ".file." segment for ".image.", so "a.file.b" becomes
                        // "a.image.b".
                        if (access_url.contains(".file.")){
                            access_url = access_url.replace(".file.",".image.");
                        }

                        mUploadListener.uploadResult(key, pathSign, access_url, path, 2);
                    } else {
                        // An end signal with no URL: the caller counts the image but deletes
                        // nothing.
                        mUploadListener.uploadResult(key, null, null, null, 2);
                    }
                }

                @Override
                public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                    Log.e("uploadImages", "onFailed  code = " + path + "    msg:" + cosResult.msg);

                    if (mUploadListener != null) {
                        mUploadListener.uploadResult(key, null, null, null, 2);
                    }
                }
            });
            // The listener above reports progress and the end of this request.
            cosClient.putObjectAsyn(putObjectRequest);
        }

        public interface UploadListener {
            // percent >1 为结束；取消时为3
            void uploadResult(String imageFileKey, String sign, String accessUrl, String imagePath, float percent);
        }
    }

    /**
     * 单例对象实例
     */
    private static class SingletonHolder {
        /**
         * Built on the first getInstance call, when the holder class is initialized; the JVM runs
         * that initialization only once.
         */
        private static final ImageUpload INSTANCE = new ImageUpload();
    }
}
