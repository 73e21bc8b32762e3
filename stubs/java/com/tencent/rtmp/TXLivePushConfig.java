package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Stand-in for the Tencent LiteAV SDK (not usable here: native libraries): pusher settings. The
 * values are only kept; nothing is encoded.
 */
public class TXLivePushConfig {

    boolean frontCamera = true;
    boolean touchFocus = true;
    int hardwareAcceleration;
    int pauseTime;
    int pauseFps;
    Bitmap pauseImg;
    int pauseFlag;
    boolean autoAdjustBitrate;
    int minVideoBitrate;
    int maxVideoBitrate;
    int videoResolution;
    int homeOrientation = 1;
    int videoFPS = 20;
    boolean nearestIP;
    boolean pureAudioPush;

    public void setFrontCamera(boolean front) {
        this.frontCamera = front;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    public void setHardwareAcceleration(int mode) {
        this.hardwareAcceleration = mode;
    }

    public void setPauseImg(int time, int fps) {
        this.pauseTime = time;
        this.pauseFps = fps;
    }

    public void setPauseImg(Bitmap bitmap) {
        this.pauseImg = bitmap;
    }

    public void setPauseFlag(int flag) {
        this.pauseFlag = flag;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        this.autoAdjustBitrate = enable;
    }

    public void setMinVideoBitrate(int bitrate) {
        this.minVideoBitrate = bitrate;
    }

    public void setMaxVideoBitrate(int bitrate) {
        this.maxVideoBitrate = bitrate;
    }

    public void setVideoResolution(int resolution) {
        this.videoResolution = resolution;
    }

    public int getHomeOrientation() {
        return homeOrientation;
    }

    public void setHomeOrientation(int orientation) {
        this.homeOrientation = orientation;
    }

    public void setVideoFPS(int fps) {
        this.videoFPS = fps;
    }

    public void enableNearestIP(boolean enable) {
        this.nearestIP = enable;
    }

    public void enablePureAudioPush(boolean enable) {
        this.pureAudioPush = enable;
    }
}
