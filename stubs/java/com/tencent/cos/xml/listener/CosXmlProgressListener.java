package com.tencent.cos.xml.listener;

/** Stand-in for the Tencent COS XML v5 SDK (not served): bytes sent so far. */
public interface CosXmlProgressListener {

    void onProgress(long complete, long target);
}
