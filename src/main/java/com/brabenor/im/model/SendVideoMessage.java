/*
 * Plain holder for a media send request: a uri, a content type string, and a nested body with a
 * key, a preview image and a path. It does not extend WptBaseMessage, so it has no item type or
 * rendering.
 */
package com.brabenor.im.model;

public class SendVideoMessage {

    /**
     * uri : app://user/video/send?setting_id=123&h5
     * content_type : media
     */

    private String uri;
    /**
     * msg stays null until setMsg runs.
     */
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
     * Static nested class, so it can be built without an outer instance. Its three fields match
     * those of MsgVideoBean.
     */
    public static class MsgBean {
        /**
         * key : media/201904/5a/581556013412288.mp4
         */

        private String key;
        private String mediaImg;
        private String mediaPath;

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
