/*
 * Data holder for an outgoing video message: a uri, a content type string and a nested MsgBean
 * with key, media path and cover image path. Unlike MsgVideoBean, which holds the same three media
 * values, it does not extend WptBaseMessage and has no display logic.
 */
package com.evrenor.im.model;

public class SendVideoMessage {

    private String uri;
    private MsgBean msg;
    private String content_type;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    /**
     * A static nested class, so it can be created without an enclosing SendVideoMessage. Its three
     * fields start as null.
     */
    public static class MsgBean {

        private String mediaImg;
        private String mediaPath;
        private String key;


        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMediaImg() {
            return mediaImg;
        }

        public void setMediaImg(String mediaImg) {
            this.mediaImg = mediaImg;
        }

        public String getMediaPath() {
            return mediaPath;
        }

        public void setMediaPath(String mediaPath) {
            this.mediaPath = mediaPath;
        }
    }
}
