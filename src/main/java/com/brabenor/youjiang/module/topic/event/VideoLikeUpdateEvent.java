package com.brabenor.youjiang.module.topic.event;

/**
 * Posted on EventBus when a video is liked or unliked, so the topic grids can update that video's
 * like state and count.
 */
public class VideoLikeUpdateEvent {

    private String videoUri;

    private boolean isLike;

    public VideoLikeUpdateEvent(String videoUri, boolean isLike) {
        this.videoUri = videoUri;
        this.isLike = isLike;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
