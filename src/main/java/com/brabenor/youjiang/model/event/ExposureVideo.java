package com.brabenor.youjiang.model.event;

/**
 * 视频 - 曝光
 */

public class ExposureVideo {
    /**
     * Video id as passed in; the constructor stores it without checking for null.
     */
    public String id;

    /**
     * @param id 视频id
     */
    public ExposureVideo(String id) {
        this.id = id;
    }
}
