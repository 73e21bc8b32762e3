/*
 * Carries one chat message record: ids, content type, send time and a loosely typed body, plus
 * three UinfoBean references.
 */
package com.brabenor.im.model;

public class MsgDataBean {

    /**
     * id : 20
     * content_type : text
     * msg : {"text":"12"}
     * msg_type : user
     */
    private boolean send_result; //发送消息结果标识
    private String msg_hash_id;
    /**
     * id is a long, so values beyond the int range keep their full value.
     */
    private long id;
    private String content_type;
    private String send_time;
    /**
     * getMsg returns Object, so callers must cast; when the value comes through setMsg it is
     * always a String.
     */
    private Object msg;
    private String msg_type;

    /**
     * cinfo and from_cinfo use UinfoBean, not CinfoBean, so they carry UinfoBean's fields.
     */
    private UinfoBean uinfo;
    private UinfoBean cinfo;
    private UinfoBean from_cinfo;
    /**
     * send_result stays false until setSend_result runs.
     */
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
