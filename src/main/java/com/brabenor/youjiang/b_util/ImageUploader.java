/*
 * Uploads a list of images one at a time to a Tencent COS bucket and reports the object keys and
 * access URLs to a listener. upload builds the COS TransferManager and calls moveNext. moveNext
 * skips entries already starting with http, passing them through as both key and URL, and stops at
 * the first local path to fetch a token. When the upload succeeds, the result is appended and
 * moveNext resumes from the current list size. Completion or failure is reported through
 * OnImageUploadListener.
 */
package com.brabenor.youjiang.b_util;

import android.os.Handler;
import android.util.Log;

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
import com.brabenor.yjlibrary.util.SettingsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传到腾讯COS
 *
 */
public class ImageUploader {

    /**
     * onSuccess receives two lists in the same order as the input list, and onFailed is called on
     * the first token or upload failure.
     */
    public interface OnImageUploadListener {

        void onStart();

        void onSuccess(ArrayList<String> listKey, ArrayList<String> listUrl);

        void onFailed();
    }

    /**
     * listKey and listUrl are never cleared, so their size marks how far the upload has
     * progressed. A second upload call after a failure resumes at the failed image.
     */
    private ArrayList<String> listKey = new ArrayList<>();
    private ArrayList<String> listUrl = new ArrayList<>();
    private String appid = "YOUR_COS_APP_ID";
    private String bucket = "wanwanimg";
    private String getTokenUrl = "upload/get-token";
    /**
     * Must be called before upload: the token URL and bucket are read during uploading, and the
     * app id is read when the service config is built.
     */
    public void useWptCOS(boolean use){
        if(use){
            appid = "YOUR_WPT_COS_APP_ID";
            bucket = "appwpt";
            getTokenUrl =   "upload/get-head-img-token" ;
        }else{
            appid = "YOUR_COS_APP_ID";
            bucket = "wanwanimg";
            getTokenUrl =   "upload/get-token" ;
        }
    }
    private TransferManager transferManager;
    private List<String> listPic;
    private OnImageUploadListener listener;
    private Handler handler;

    public ImageUploader(List<String> listPic, OnImageUploadListener listener) {
        this.listPic = listPic;
        this.listener = listener;
        // The no-argument Handler binds to the constructing thread's Looper, so the COS callbacks
        // are posted back to that thread before they touch the lists or the listener.
        handler = new Handler();
    }

    public void upload() {
        listener.onStart();
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setAppidAndRegion(appid, "ap-shanghai")
                .isHttps(true)
                .setDebuggable(true)
                .builder();
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(YJLibrary.getInstance().getContext(), serviceConfig);
        transferManager = new TransferManager(cosXmlService, new TransferConfig.Builder().build());
        moveNext();

    }

    private void moveNext() {
        // Resumes at the first unprocessed index. For example, with one input path starting with
        // http and one local file, the first is copied into both lists, and the second triggers a
        // token request and returns.
        for (int i = listKey.size(); i < listPic.size(); i++) {
            String path = listPic.get(i);
            if (path.startsWith("http")) {
                listKey.add(path);
                listUrl.add(path);
            } else {
                getUploadToken(path);
                return;
            }
        }
        // Reached when no local path remains, which is also the case for an empty input list, so
        // onSuccess is called with empty lists.
        if (listKey.size() == listPic.size()) {
            listener.onSuccess(listKey, listUrl);
        }
    }

    private void getUploadToken(String path) {

        RetrofitUtil.post(null, getTokenUrl, null, new OnRetrofitCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(BaseModel bean) {
                if (bean.code == 0) {
                    // The token is read from the ciToken field of the response data object.
                    String ciToken = bean.data.getAsJsonObject().get("ciToken").getAsString();
                    uploadImage(ciToken, path);
                } else {
                    listener.onFailed();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFailed();
            }
        });


    }

    private void uploadImage(String token, String path) {
        // The object key is the MD5 of the user URI plus the current time, so a new key is
        // generated for each upload.
        String key = MD5.getStr2Md5(SettingsUtil.getUserUri() + System.currentTimeMillis());

        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, key, path, null, new COSXMLTask.OnSignatureListener() {
            @Override
            public String onGetSign(CosXmlRequest request) {
                // Returns the same server-issued token as the signature for every request this
                // task makes.
                return token;
            }
        });


        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                float v = (float) progress / (float) max;
                Log.i("Cos", "upload progress:" + v);
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, final CosXmlResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Cos", result.printResult());
                        // Appending here advances the index that moveNext resumes from, so the
                        // images are uploaded strictly one after another.
                        listKey.add(key);
                        listUrl.add(result.accessUrl);
                        moveNext();
                    }
                });

            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailed();
                    }
                });
            }
        });
    }


}
