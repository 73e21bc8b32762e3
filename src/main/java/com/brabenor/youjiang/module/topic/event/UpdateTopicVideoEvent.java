/*
 * Holds a list of videos, a page value kept as a string, and a hot-topic flag, all set together in
 * the constructor. Each value can later be replaced through its setter.
 */
package com.brabenor.youjiang.module.topic.event;

import com.brabenor.youjiang.model.VideoMainBean;

import java.util.List;

public class UpdateTopicVideoEvent {
    private boolean isHotTopic;
    private List<VideoMainBean> videoMainBeanList;
    private String page;

    /**
     * The list is kept by reference, so later changes made by the sender show up through
     * getVideoMainBeanList.
     */
    public UpdateTopicVideoEvent(boolean isHotTopic, List<VideoMainBean> videoMainBeanList, String page) {
        this.isHotTopic = isHotTopic;
        this.videoMainBeanList = videoMainBeanList;
        this.page = page;
    }

    public boolean isHotTopic() {
        return isHotTopic;
    }

    public void setHotTopic(boolean hotTopic) {
        isHotTopic = hotTopic;
    }

    public List<VideoMainBean> getVideoMainBeanList() {
        return videoMainBeanList;
    }

    public void setVideoMainBeanList(List<VideoMainBean> videoMainBeanList) {
        this.videoMainBeanList = videoMainBeanList;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
