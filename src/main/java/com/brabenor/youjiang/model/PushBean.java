package com.brabenor.youjiang.model;

/**
 * Extras of a push notification: the page url to open when it is tapped.
 */
public class PushBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
