/*
 * Status codes and callbacks that the recording and camera code report through a listener.
 */
package com.dalmeza.recoder;

/**
 * desc：录音录屏回调状态变化
 */

public interface RecoderStatusInterface {
    // 音频录制初始化失败
    public static final int STATUS_AUDIO_INIT_FAIL = 1001;
    // 视频录制初始化失败
    public static final int STATUS_VIDEO_INIT_FAIL = 1002;

    // 无录音权限
    public static final int STATUS_NO_AUDIO_PREMMISSON = 1003;

    /**
     * Reported by YJCameraView when opening the camera throws any exception.
     */
    public static final int STATUS_NO_CAMERA_PREMMISSON = 1004;
    // 录音录屏停止完毕
    public static final int STATUS_STOP_DONE = 1005;
    // 音频开始接受回调
    public static final int STATUS_START_DONE = 1006;

    /**
     * 状态变化结果
     * value状态码
     *
     * @param value
     */
    public void onStatusResult(int value);

    /**
     * 点击屏幕显示聚焦框
     */
    public void onFocusing(float x, float y);
}
