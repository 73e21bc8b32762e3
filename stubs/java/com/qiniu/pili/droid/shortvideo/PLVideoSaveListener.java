package com.qiniu.pili.droid.shortvideo;

/** Stand-in for the Qiniu PLDroidShortVideo SDK (not served): progress and outcome of a save. */
public interface PLVideoSaveListener {

    void onSaveVideoSuccess(String filePath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    /** percentage runs from 0 to 1. */
    void onProgressUpdate(float percentage);
}
