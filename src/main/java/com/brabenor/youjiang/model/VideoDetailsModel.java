package com.brabenor.youjiang.model;

/**
 * One video fetched by uri (RequestConfig.GENERAL_VIDEO_GET_DETAIL), in the VideoMainBean shape the
 * video list screen takes.
 */
public class VideoDetailsModel {

    private int code;

    private String msg;

    private VideoMainBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VideoMainBean getData() {
        return data;
    }

    public void setData(VideoMainBean data) {
        this.data = data;
    }
}
