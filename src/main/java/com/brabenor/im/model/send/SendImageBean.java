package com.brabenor.im.model.send;

/**
 * Send payload of an image message once the picture is uploaded: receiver uri, content type
 * ("image") and the uploaded image (media id and url).
 */
public class SendImageBean {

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

    public static class MsgBean {

        private String media_id;

        private String image_url;

        public String getMedia_id() {
            return media_id;
        }

        public void setMedia_id(String media_id) {
            this.media_id = media_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
