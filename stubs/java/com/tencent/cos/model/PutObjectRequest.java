package com.tencent.cos.model;

import com.tencent.cos.task.listener.IUploadTaskListener;

/** Stand-in for the Tencent COS v4 SDK (a jar never on Maven): an upload of one local file. */
public class PutObjectRequest extends COSRequest {

    private String bucket;
    private String cosPath;
    private String srcPath;
    private String sign;
    private String insertOnly;
    private IUploadTaskListener listener;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getInsertOnly() {
        return insertOnly;
    }

    /**
     * COSClient never sends this value, so unlike in the COS v4 SDK it cannot keep an existing
     * object from being overwritten.
     */
    public void setInsertOnly(String insertOnly) {
        this.insertOnly = insertOnly;
    }

    public IUploadTaskListener getListener() {
        return listener;
    }

    public void setListener(IUploadTaskListener listener) {
        this.listener = listener;
    }
}
