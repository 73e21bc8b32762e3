/*
 * Report record made of time, type and a user URI, plus nested device and request details, a page
 * object, and free-form Gson JsonObject data.
 */
package com.brabenor.youjiang.model;

import com.google.gson.JsonObject;

public class Ereport {

    public String time;
    public String type;
    public String uuri;
    public RequestDataBean requestData;
    public PageBean page;
    public JsonObject data;

    /**
     * Request and environment details such as device ids, IP, app and OS versions, user agent,
     * screen, MAC, session and referrer, all stored as strings.
     */
    public static class RequestDataBean {
        public String deviceId;
        public String androidId;
        public String ip;
        public String appId;
        public String packageName;
        public String platform;
        public String os;
        public String oVersion;
        public String cVersion;
        public String userAgent;
        public String screen;
        public String mac;
        public String sessionId;
        public String referer;
        public String href;
    }

    public static class PageBean {
        public String r;
    }
}
