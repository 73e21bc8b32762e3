package com.webank.facelight.ui;

/** Stand-in for the WeBank face verification SDK (not served): the check modes. */
public class FaceVerifyStatus {

    public enum Mode {
        REFLECTION
    }
}
