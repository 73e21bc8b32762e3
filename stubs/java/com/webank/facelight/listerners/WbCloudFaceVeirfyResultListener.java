package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceVerifyResult;

/** Stand-in for the WeBank face verification SDK (not served): outcome of a face check. */
public interface WbCloudFaceVeirfyResultListener {

    void onFinish(WbFaceVerifyResult result);
}
