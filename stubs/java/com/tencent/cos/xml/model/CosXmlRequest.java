package com.tencent.cos.xml.model;

/** Stand-in for the Tencent COS XML v5 SDK (not served): one request: the bucket and the
 * object path.
 */
public class CosXmlRequest {

    private final String bucket;
    private final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
