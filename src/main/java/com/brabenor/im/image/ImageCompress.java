/*
 * Compresses local images with the Luban library on a dedicated HandlerThread, one message per
 * image handled in queue order. The constructor starts the thread, and compressImage hands it a
 * map of key to file path. The handler exists only after onLooperPrepared runs, so a map given
 * earlier is held in mPathMap and posted from there; later maps post at once. Each result returns
 * to the listener with its key: the compressed file path on success or null on error. destroy
 * quits the thread, and compressImage then does nothing.
 */
package com.brabenor.im.image;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.brabenor.im.util.WPTFileUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩类
 */
public class ImageCompress {

    private ImageCompressThread mCompressThread;

    /**
     * 压缩图片回调
     */
    public interface ImageCompressListener {
        /**
         * 压缩处理后的图片
         * @param key 图片路径在Map中的key，可做标识使用
         * @param filePath 压缩后文件路径
         */
        void compressResult(String key, String filePath);
    }

    public ImageCompress(Context context, ImageCompressListener listener) {
        if (mCompressThread == null) {
            mCompressThread = new ImageCompressThread(context, listener);
            mCompressThread.start();
        }
    }

    /**
     * Keys are opaque tags echoed back in compressResult; values are local file paths.
     */
    public void compressImage(HashMap map) {
        if (mCompressThread != null)
            mCompressThread.handleEvent(map);
    }

    public void destroy() {
        if (mCompressThread != null) {
            mCompressThread.onDestroy();
            mCompressThread = null;
        }
    }

    static class ImageCompressThread extends HandlerThread{

        /**
         * The Context is held weakly so the long-lived thread does not keep it reachable.
         */
        private WeakReference<Context> mContextWeakReaf;
        private ImageCompressListener mCompressListener;
        private Handler threadHandler;
        private HashMap<String, String> mPathMap;
        /**
         * Becomes true once the handler exists and decides whether handleEvent posts now or leaves
         * posting to onLooperPrepared.
         */
        private boolean isStarted = false;

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler is bound to this thread's looper, so compress runs here for one image at
            // a time.
            threadHandler = new Handler(getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    ImageParam param = (ImageParam) msg.obj;
                    compress(param.getKey(), param.getImagePath());
                }
            };
            isStarted = true;
            // Posts any map that arrived before the looper was ready.
            sendMessage();
        }

        public ImageCompressThread(Context context, ImageCompressListener listener) {
            super("imagecompress_task");
            mContextWeakReaf = new WeakReference<>(context);
            mCompressListener = listener;
        }

        public void handleEvent(HashMap parmMap) {
            // Each call replaces the pending map with a copy, so a map still waiting for the
            // looper is replaced, not merged.
            mPathMap = new HashMap<>();
            if (parmMap != null) {
                mPathMap.putAll(parmMap);
            }
            if (isStarted) sendMessage();
        }

        public void onDestroy() {
            if (threadHandler != null)
                threadHandler.removeCallbacks(null);
            // quit ends the looper and discards messages not yet handled, so queued images get no
            // callback.
            quit();
            isStarted = false;
        }

        private void sendMessage() {
            if (mPathMap == null || mPathMap.isEmpty()) return;
            for (String key : mPathMap.keySet()) {
                String path = mPathMap.get(key);
                // Stops posting if the handler does not exist yet.
                if (threadHandler == null) return;
                Message msg = threadHandler.obtainMessage();
                ImageParam param = new ImageParam();
                param.setKey(key);
                param.seImagePath(path);
                msg.obj = param;
                threadHandler.sendMessage(msg);
            }
        }

        private String getPath() {
            String path = WPTFileUtil.WPTIMAGEPATH;
            File file = new File(path);
            // mkdirs also returns false when the directory already exists, so its result is not
            // used.
            if (file.mkdirs()) {

            }
            return path;
        }

        private void compress(final String key, final String path) {
            if (mContextWeakReaf != null) {
                Luban.with(mContextWeakReaf.get())
                        .load(new File(path))
                        .ignoreBy(0)
                        .setTargetDir(getPath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.e("ImageCompress", "onSuccess  url = " + file.getAbsolutePath());
                                mCompressListener.compressResult(key, file.getAbsolutePath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("ImageCompress", "onError  url = " + e);
                                // A null path tells the listener that compression failed, so it
                                // can fall back to the original file.
                                mCompressListener.compressResult(key, null);
                            }
                        }).launch();
            }
        }

    }

}
