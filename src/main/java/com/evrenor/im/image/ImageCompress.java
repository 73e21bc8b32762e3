/*
 * Compresses batches of images with the Luban library on a dedicated looper thread, writing
 * results to a fixed directory. Each image's key is then reported with its compressed path, or
 * with null on failure. The wrapper starts the thread when it is constructed and forwards each
 * batch to it; destroy quits the thread. A batch handed over before the looper is ready is held in
 * the path map and posted when onLooperPrepared runs.
 */
package com.evrenor.im.image;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.evrenor.im.util.WPTFileUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompress {

    private ImageCompressThread mCompressThread;

    public ImageCompress(Context context, ImageCompressListener imageCompressListener) {
        // The field is always null in a new instance, so each ImageCompress starts its own thread.
        if (mCompressThread == null) {
            mCompressThread = new ImageCompressThread(context, imageCompressListener);
            mCompressThread.start();
        }
    }

    /**
     * 压缩图片
     */
    public void compressImage(HashMap imagePathMap) {
        if (mCompressThread != null) {
            mCompressThread.handleEvent(imagePathMap);
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        if (mCompressThread != null) {
            mCompressThread.onDestroy();
            // Once cleared, compressImage does nothing for this instance.
            mCompressThread = null;
        }
    }


    static class ImageCompressThread extends HandlerThread {

        /**
         * Held weakly so the thread does not keep the context alive.
         */
        private WeakReference<Context> mContextWeakReaf;
        private Handler threadHandler;
        /**
         * Becomes true only after the handler exists; until then handleEvent stores the batch
         * without posting it.
         */
        private boolean isStarted = false;
        /**
         * The latest batch of key to image path; each handleEvent replaces it with a fresh copy.
         */
        private HashMap<String, String> mPathMap;
        private ImageCompressListener mCompressListener;

        public ImageCompressThread(Context context, ImageCompressListener imageCompressListener) {
            super("imagecompress_task");
            mContextWeakReaf = new WeakReference<>(context);
            mCompressListener = imageCompressListener;
        }


        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            threadHandler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {

                    ImageParam imageParam = (ImageParam) msg.obj;
                    compress(imageParam.getKey(), imageParam.getImagePath());
                }
            };
            isStarted = true;
            // Posts any batch that arrived before the looper was ready.
            sendMessage();
        }

        public void handleEvent(HashMap imagePathMap) {
            // A new map per call, so batches already posted keep their messages; before start,
            // only the latest batch survives.
            mPathMap = new HashMap<>();
            if (imagePathMap != null) {
                mPathMap.putAll(imagePathMap);
            }
            if (isStarted) {
                sendMessage();
            }
        }

        public void onDestroy() {
            if (threadHandler != null) {
                threadHandler.removeCallbacks(null);
            }
            // Quitting the looper discards messages still queued, so images not yet compressed get
            // no result.
            quit();
            isStarted = false;
        }

        private void sendMessage() {
            if (mPathMap == null || mPathMap.isEmpty()) {
                return;
            }
            Iterator iterator = mPathMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String imagePath = mPathMap.get(key);
                // Before the looper is ready the handler is null and nothing is posted;
                // onLooperPrepared later posts the same batch.
                if (threadHandler != null) {
                    Message msg = threadHandler.obtainMessage();
                    ImageParam imageParam = new ImageParam();
                    imageParam.setKey(key);
                    imageParam.seImagePath(imagePath);
                    msg.obj = imageParam;
                    threadHandler.sendMessage(msg);
                }
            }
        }

        private String getPath() {
            String path = WPTFileUtil.WPTIMAGEPATH;
            File file = new File(path);
            // Creates the directory if it is missing; the path is returned whether or not mkdirs
            // made anything.
            if (file.mkdirs()) ;
            return path;
        }

        /**
         * 开始压缩
         */
        private void compress(final String imageKey, final String imagePath) {
            if (mContextWeakReaf != null) {

                // Each image is compressed on its own, and the result is reported by key so the
                // caller can match it to its batch entry.
                Luban.with(mContextWeakReaf.get())
                        .load(new File(imagePath))
                        .ignoreBy(0)//小于该大小(KB)的图片不压缩
                        .setTargetDir(getPath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                String url = file.getAbsolutePath();
                                Log.e("ImageCompress", "onSuccess  url = " + url);
                                mCompressListener.compressResult(imageKey, file.getAbsolutePath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("ImageCompress", "onError  url = " + e);
                                // A null path signals failure, letting the caller fall back to the
                                // original file.
                                mCompressListener.compressResult(imageKey, null);
                            }
                        }).launch();
            }
        }
    }

    /**
     * Receives each image's key with the compressed file path, or with null when compression
     * failed.
     */
    public interface ImageCompressListener {
        void compressResult(String key, String imagePath);
    }
}
