package com.tencent.cos;

/** Stand-in for the Tencent COS v4 SDK (a jar never on Maven): client settings. The end point is
 * the region part of the default storage host.
 */
public class COSConfig {

    String endPoint = "gz";
    int threadPoolSize = 3;

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setThreadPoolSize(int size) {
        this.threadPoolSize = size;
    }
}
