package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

/** Stand-in for the WeBank face verification SDK (not served): outcome of initSdk. */
public interface WbCloudFaceVeirfyLoginListner {

    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
