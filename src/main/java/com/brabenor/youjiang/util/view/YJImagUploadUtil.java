/*
 * Uploads a batch of local image files one after another to Tencent COS and reports the remote
 * names in one callback. Call order: init builds the COS client and lists, then uploadImage resets
 * batch state and either fetches an upload signature through requestCiToken or, when one is
 * cached, calls upload on the first path. Each upload's listener feeds setResult, which records
 * the remote name and key and starts the next path, so only one upload is in flight at a time. A
 * failure at any step stops the batch with a LOAD_ERROR callback carrying null lists.
 */
package com.brabenor.youjiang.util.view;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.model.UploadTokenBean;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.encrypt.MD5Utils;

import java.util.ArrayList;
import java.util.List;

public class YJImagUploadUtil {
    /**
     * Values passed as loadState to YJUplaodCallback: 1 once every path is uploaded, 0 on the
     * first failure.
     */
    public static final int LOAD_SUCCESS = 1;
    public static final int LOAD_ERROR = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    private COSClient cosClient = null;
    private String mImageToken = null;
    /**
     * Application context taken when the object is built, so YJApplication's instance must already
     * exist; used for the COS client and the token request.
     */
    private Context mContext = YJApplication.getInstance().getApplicationContext();
    private ArrayList<String> mLocalImagePathList;//需要上传的图片地址
    private ArrayList<String> mRemoteImagePathList;//上传后的远程图片地址
    /**
     * Random keys from Tools.randomPathSign, one per uploaded file, kept in the same order as
     * mRemoteImagePathList.
     */
    private ArrayList<String> mFileKeyList;
    /**
     * Callback of the current batch; setResult drops results while it is null.
     */
    private YJUplaodCallback mCallback;

    /**
     * Number of paths uploaded in this batch and index of the next one to send; e.g. with 3 paths
     * it goes 0, 1, 2, and reaching 3 triggers the success callback.
     */
    private int curPathCount;

    /**
     * Must run before uploadImage: the lists used there and the cosClient used by upload are
     * created only here.
     */
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8970, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        COSConfig cosConfig = new COSConfig();
        cosConfig.setEndPoint("sh");
        String appId = "YOUR_COS_APP_ID";
        String bucket = "wpt";
        // The client is created with this bucket, while upload sets its own bucket name on each
        // request.
        cosClient = new COSClient(mContext, appId, cosConfig, bucket);

        mLocalImagePathList = new ArrayList<>();
        mRemoteImagePathList = new ArrayList<>();
        mFileKeyList = new ArrayList<>();
    }


    public void uploadImage(List<String> imagePathList, YJUplaodCallback callback) {
        if (PatchProxy.proxy(new Object[]{imagePathList, callback}, this, changeQuickRedirect, false, 8971, new Class[]{List.class, YJUplaodCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty paths or a null callback go to setResult's error path, which reports only
        // if mCallback was kept from an earlier batch, since it is not replaced yet.
        if (imagePathList == null
                || imagePathList.size() == 0
                || callback == null) {
            setResult(null, null);
            return;
        }
        // Each call starts a new batch: state from earlier calls is dropped and uploading starts
        // at index 0 of the new list.
        mLocalImagePathList.clear();
        // Fresh lists rather than clear(): the previous batch's callback received these list
        // objects, and clearing them would empty what the caller holds.
        mRemoteImagePathList = new ArrayList<>();
        mFileKeyList = new ArrayList<>();
        curPathCount = 0;
        mLocalImagePathList.addAll(imagePathList);
        mCallback = callback;
        // The first batch fetches a signature and starts uploading from the token callback; later
        // batches reuse the cached one directly.
        if (mImageToken == null) {
            requestCiToken();
        } else {
            upload(mLocalImagePathList.get(0));
        }

    }

    /**
     * Receives each upload outcome: a null path means failure and sends LOAD_ERROR with no further
     * uploads; any other path is appended with its key, then the next upload starts or, after the
     * last one, both lists are reported with LOAD_SUCCESS.
     */
    private void setResult(String path, String fileKey) {
        if (PatchProxy.proxy(new Object[]{path, fileKey}, this, changeQuickRedirect, false, 8972, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mCallback != null) {
            if (path == null) {
                mCallback.onUplaodResponse(LOAD_ERROR, null, null);
            } else {
                mRemoteImagePathList.add(path);
                mFileKeyList.add(fileKey);
                curPathCount++;
                if (curPathCount < mLocalImagePathList.size()) {
                    // Each success launches the next upload from here, which keeps the uploads
                    // strictly one at a time and in list order.
                    upload(mLocalImagePathList.get(curPathCount));
                } else {
                    mCallback.onUplaodResponse(LOAD_SUCCESS, mRemoteImagePathList,mFileKeyList);
                }
            }
        }
    }

    /**
     * Uploads one local file under a name built from a fresh random key plus the current time and
     * routes the listener's outcome to setResult.
     */
    private void upload(final String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 8973, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        //上传
        final String fileKey = Tools.randomPathSign();
        final String remoteImagePath;
        // An empty key from Tools.randomPathSign leaves remoteImagePath null.
        if (TextUtils.isEmpty(fileKey)) {
            remoteImagePath = null;
        } else {
            // Appending System.currentTimeMillis() before MD5Utils.ecode makes the remote name
            // differ even when randomPathSign repeats a key in another millisecond; the raw key is
            // what goes into mFileKeyList.
            String ecodeFileKey = MD5Utils.ecode(fileKey + System.currentTimeMillis());
            remoteImagePath = ecodeFileKey;
        }
        PutObjectRequest request = new PutObjectRequest();
        request.setBucket("wanwanimg");
        // The object sits at the bucket root under that name, and the same name without the slash
        // is what urlList reports.
        request.setCosPath("/" + remoteImagePath);
        request.setSrcPath(path);
        request.setInsertOnly("1");
        // The signature cached by requestCiToken authorizes this upload.
        request.setSign(mImageToken);

        request.setListener(new IUploadTaskListener() {
            @Override
            public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                if (PatchProxy.proxy(new Object[]{cosRequest, cosResult}, this, changeQuickRedirect, false, 8976, new Class[]{COSRequest.class, COSResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                PutObjectResult result = (PutObjectResult) cosResult;
                // Only result code 0 counts as success; other codes, failures and cancels all take
                // the error path.
                if (result.code == 0) {
                    setResult(remoteImagePath, fileKey);
                } else {
                    setResult(null,null);
                }

            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                if (PatchProxy.proxy(new Object[]{cosRequest, cosResult}, this, changeQuickRedirect, false, 8977, new Class[]{COSRequest.class, COSResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(null,null);
            }

            @Override
            public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                if (PatchProxy.proxy(new Object[]{cosRequest, cosResult}, this, changeQuickRedirect, false, 8975, new Class[]{COSRequest.class, COSResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(null,null);
            }

            // Progress is ignored; the callback learns only the final outcome of the batch.
            @Override
            public void onProgress(COSRequest cosRequest, long l, long l1) {

            }
        });
        cosClient.putObject(request);
    }

    /**
     * Fetches the upload signature from the GENERAL_GET_TOKEN endpoint, then starts the first
     * upload of the current batch.
     */
    private void requestCiToken() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8974, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GENERAL_GET_TOKEN,
                UploadTokenBean.class,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8978, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A non-zero code, a missing bean or missing data ends the batch with
                        // LOAD_ERROR and leaves mImageToken null, so the next batch asks again.
                        if (result.getCode() == 0) {
                            UploadTokenBean bean = (UploadTokenBean) result.getObject();
                            if (bean == null || bean.getData() == null) {
                                setResult(null,null);
                            } else {
                                // Kept for every later batch; nothing in this class clears or
                                // refreshes it.
                                mImageToken = bean.getData().getCiToken();
                                upload(mLocalImagePathList.get(0));
                            }
                        } else {
                            setResult(null, null);
                        }
                    }


                });


    }


    /**
     * Receives one response per batch: LOAD_SUCCESS with remote names and keys in upload order, or
     * LOAD_ERROR with both lists null.
     */
    public interface YJUplaodCallback {
        /**
         * 图片上传返回信息
         *
         * @param loadState  图片上传是否成功
         * @param urlList    上传后的远程图片地址
         * @param pathList   上传文件的key
         */
        void onUplaodResponse(int loadState, List urlList,List pathList);
    }
}
