/*
 * Data holder for one chat message record: send result, hash id, numeric id, content type, send
 * time, payload, message type and three user-info blocks. Accessors store and return values as
 * given, with no validation.
 */
package com.evrenor.im.model;

public class MsgDataBean {
    /**
     * A primitive boolean, so the send result reads false until it is set.
     */
    private boolean send_result;
    private String msg_hash_id;
    private long id;
    private String content_type;
    /**
     * Send time is kept as a String rather than a number, so turning it into a time is up to the
     * caller.
     */
    private String send_time;
    /**
     * Declared as Object, so getMsg returns Object and callers must cast. The only setter takes a
     * String.
     */
    private Object msg;
    private String msg_type;
    /**
     * uinfo, cinfo and from_cinfo all use UinfoBean, not CinfoBean, so the three blocks share one
     * structure.
     */
    private UinfoBean uinfo;
    private UinfoBean cinfo;
    //客户
    private UinfoBean from_cinfo;

    public boolean isSend_result() {
        return send_result;
    }

    public void setSend_result(boolean send_result) {
        this.send_result = send_result;
    }

    public String getMsg_hash_id() {
        return msg_hash_id;
    }

    public void setMsg_hash_id(String msg_hash_id) {
        this.msg_hash_id = msg_hash_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public UinfoBean getUinfo() {
        return uinfo;
    }

    public void setUinfo(UinfoBean uinfo) {
        this.uinfo = uinfo;
    }

    public UinfoBean getCinfo() {
        return cinfo;
    }

    public void setCinfo(UinfoBean cinfo) {
        this.cinfo = cinfo;
    }

    public UinfoBean getFrom_cinfo() {
        return from_cinfo;
    }

    public void setFrom_cinfo(UinfoBean from_cinfo) {
        this.from_cinfo = from_cinfo;
    }


}
