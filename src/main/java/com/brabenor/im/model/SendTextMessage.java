package com.brabenor.im.model;

/**
 * Payload of an outgoing text message: the text, the receiver's uri and the content type ("text").
 */
public class SendTextMessage {

    private String msg;

    private String uri;

    private String content_type;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }
}
