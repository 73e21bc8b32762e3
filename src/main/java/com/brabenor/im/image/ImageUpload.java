/*
 * A singleton that compresses batches of local images and uploads them to Tencent COS.
 * uploadImages adds each map to mPathMap and totalCount, and creates the upload thread and
 * compressor only when they are absent. Each compressed file, or the original if compression
 * failed, goes through UploadImageThread.sendMessage onto that thread's queue. Each upload reports
 * progress and then an end value above 1. When the count of ended uploads reaches totalCount,
 * onDestroy stops both threads and resets the shared state, so the next call starts fresh ones.
 */
package com.brabenor.im.image;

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
import com.brabenor.im.util.Tools;
import com.brabenor.im.util.WPTFileUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * 图片上传管理类
 */
public class ImageUpload {

    private int curPathIndex = 0;// 已上传结束的图片数
    private int totalCount = 0;// 本轮待上传的图片总数
    private ImageUploadListener mListener;
    /**
     * Original path per key, used as the fallback when compression fails and to avoid deleting the
     * original after upload.
     */
    private final HashMap<String, String> mPathMap = new HashMap<>();
    public static final String TXPHOTO_BUCKET = "appwpt";// 空间名称
    private static final int TXPHOTO_APPID = 10002380;  // appId

    private ImageCompress mImageCompress;
    private UploadImageThread mUploadThread;// 上传线程

    /**
     * The private constructor limits creation to getInstance.
     */
    private ImageUpload() {}

    public static ImageUpload getInstance() {
        return ImageUpload.SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance, which by class-initialisation
     * rules creates the instance once, lazily.
     */
    private static class SingletonHolder {
        private static final ImageUpload INSTANCE = new ImageUpload();
    }

    /**
     * 对外开放的上传方法调用
     * @param context 从哪个界面开始调用
     * @param compressMap 上传的图片列表(value是图片本地路径)
     */
    public void uploadImages(final Context context, final HashMap<String, String> compressMap,
                             final String uploadImgToken,
                             final ImageUploadListener listener) {
        // The thread and compressor are created only when absent. While a batch is running, the
        // token captured here stays in effect until onDestroy; the listener follows the latest call.
        mListener = listener;
        // Calls made before a batch ends add to the same totals, so overlapping batches finish
        // together.
        totalCount += compressMap.size();
        mPathMap.putAll(compressMap);
        if (mUploadThread == null) {
            mUploadThread = new UploadImageThread(context, uploadImgToken, new UploadImageThread.UploadListener() {
                @Override
                public void uploadResult(String accessUrl, String pathSign, String filePath, String selectPath, float pro) {
                    // Progress goes to the current listener; selectPath is not passed on.
                    if (mListener != null)
                        mListener.ImageUploadCallback(accessUrl, pathSign, filePath, pro);
                    if (pro > 1f) {// 上传百分比大于1，代表图片上传结束
                        curPathIndex++;// 上传第几张图片标识，每上传一张+1，全部上传成功，即完成

                        // The uploaded file is deleted only when it differs from the original
                        // stored under the key, that is, when it is the compressed copy. A failed
                        // compression uploads the original, which is kept.
                        if (selectPath != null && !selectPath.equals(mPathMap.get(accessUrl)))// 删除上传完成的图片
                            WPTFileUtil.deleteFile(selectPath);

                        // The batch ends after one end callback per queued map entry. For example, 3
                        // images tear down after the third.
                        if (curPathIndex == totalCount) {// 全部上传结束，释放资源
                            onDestroy();
                        }
                    }

                }
            });
            mUploadThread.start();
        }
        if (mImageCompress == null) {
            mImageCompress = new ImageCompress(context, new ImageCompress.ImageCompressListener() {
                @Override
                public void compressResult(String accessUrl, String filePath) {
                    if (filePath == null) {// 图片压缩失败，直接上传原图
                        filePath = mPathMap.get(accessUrl);// 获取以key作为标志的路径
                    }
                    // Results that arrive after teardown are dropped.
                    if (mUploadThread != null) {
                        mUploadThread.sendMessage(accessUrl, filePath);
                    }
                }
            });
        }
        mImageCompress.compressImage(compressMap);// 压缩处理后的图片上传
    }

    /**
     * A call in the middle of a batch also clears the counters and path map, so a later
     * compression fallback for an old key finds no path.
     */
    public void onDestroy() {
        if (mImageCompress != null) {
            mImageCompress.destroy();
            mImageCompress = null;
        }
        if (mUploadThread != null) {
            mUploadThread.onDestroy();
            mUploadThread = null;
        }
        curPathIndex = 0;
        totalCount = 0;
        mPathMap.clear();
    }

    /**
     * 图片上传线程，上传完成，销毁自身
     */
    static class UploadImageThread extends HandlerThread  {

        private Handler threadHandler;

        private WeakReference<Context> mContextWeakReaf;
        private UploadListener mUploadListener;
        private COSClient cosClient;
        /**
         * Opens once the handler and client exist; sendMessage waits on it so results from the
         * compressor are not posted to a missing handler.
         */
        private final CountDownLatch mLooperReady = new CountDownLatch(1);

        /**
         * 图片上传token
         */
        private String uploadImgToken;

        public UploadImageThread(Context context, String uploadImgToken, UploadListener listener) {
            super("uploadimage_task");
            mContextWeakReaf = new WeakReference<>(context);
            mUploadListener = listener;
            this.uploadImgToken = uploadImgToken;
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            threadHandler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    ImageParam param = (ImageParam) msg.obj;
                    uploadImageImp(param.getKey(), param.getImagePath());
                }
            };
            // The client is built once, on the upload thread, with endpoint "sh" and a pool of 9
            // threads.
            if (cosClient == null && mContextWeakReaf != null) {
                COSConfig config = new COSConfig();
                config.setEndPoint("sh");
                config.setThreadPoolSize(9);
                cosClient = new COSClient(mContextWeakReaf.get(),
                        "YOUR_COS_APP_ID",
                        config,
                        "wpt");
            }
            mLooperReady.countDown();
        }

        public interface UploadListener {
            void uploadResult(String url, String pathSign, String filePath, String selectPath, float pro);
        }

        public void onDestroy() {
            if (threadHandler != null) {
                threadHandler.removeCallbacks(null);
                threadHandler = null;
            }
            quit();
        }

        public void sendMessage(String key, String filePath) {
            // Waits until the looper is ready; requests are dropped after onDestroy.
            try {
                // Blocks the calling thread, here the compressor's callback, until
                // onLooperPrepared has run.
                mLooperReady.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and continues, so the handler check below still
                // decides whether the request is queued.
                Thread.currentThread().interrupt();
            }
            if (threadHandler != null) {
                Message msg = threadHandler.obtainMessage();
                ImageParam param = new ImageParam();
                param.setKey(key);
                param.seImagePath(filePath);
                msg.obj = param;
                threadHandler.sendMessage(msg);
            }
        }

        /**
         * 普通图片上传
         *
         * @param path       文件路径
         */
        private void uploadImageImp(final String key, final String path) {
            // Each upload gets a random object path, which is reported back as pathSign on
            // success.
            final String pathSign = Tools.randomPathSign();
            PutObjectRequest put = new PutObjectRequest();
            put.setBucket(TXPHOTO_BUCKET);
            put.setCosPath("/" + pathSign);
            put.setSrcPath(path);
            put.setInsertOnly("1");
            put.setSign(uploadImgToken);
            put.setListener(new IUploadTaskListener() {
                @Override
                public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {
                    // Progress is a fraction of bytes sent; for example, 512 of 2048 bytes gives
                    // 0.25.
                    mUploadListener.uploadResult(key, null, null, null, currentSize * 1f / totalSize);
                }

                @Override
                public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                    PutObjectResult result = (PutObjectResult) cosResult;
                    int resultCode = result.code;
                    Log.e("uploadImages sucess ","key " + key + "  path = " + path);
                    if (resultCode == 0) {  // 成功
                        String imgUrl = ImageUpload.replaceImageUrl(result.access_url);
                        // A value of 2 marks a successful end. It passes the rewritten access URL
                        // and the uploaded local path so the owner can delete that file.
                        mUploadListener.uploadResult(key, pathSign, imgUrl, path, 1f * 2);

                    } else {    // 失败
                        // A non-zero result code still ends the upload with 2, but gives no URL.
                        mUploadListener.uploadResult(key, null, null, null, 1f * 2);
                    }
                }

                @Override
                public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                    Log.e("uploadImages", "onFailed  code = " + path + "    msg:" + cosResult.msg);
                    if (mUploadListener != null)
                        mUploadListener.uploadResult(key, null, null, null, 1f * 2);
                }

                @Override
                public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                    Log.e("upload11", "图片上传取消");
                    if (mUploadListener != null)
                        mUploadListener.uploadResult(key, null, null, null, 1f * 3);
                }
            });
            cosClient.putObjectAsyn(put);
        }
    }

    /**
     * 旧图片转换
     *
     * @param url 图片地址
     * @return 返回新图片
     */
    public static String replaceImageUrl(String url) {

        // url must be non-null. Each matching host segment becomes ".image.", for example
        // "bucket.picsh.host" becomes "bucket.image.host".
        if (url.contains(".cos.ap-shanghai.")) {
            url = url.replace(".cos.ap-shanghai.", ".image.");
        }
        if (url.contains(".picsh.")) {
            url = url.replace(".picsh.", ".image.");
        }
        if (url.contains(".cossh.")) {
            url = url.replace(".cossh.", ".image.");
        }
        return url;
    }

    /**
     * 图片上传回调
     */
    public interface ImageUploadListener {
        /**
         *
         * @param filePath 上传后的图片地址
         * @param pro 上传进度，大于1表示上传结束（2为成功或失败，3为取消）
         */
        void ImageUploadCallback(String url, String pathSign, String filePath, float pro);
    }


}
