/*
 * Mirrors a reply made of code, msg and data, where data holds one page of conversation messages
 * and the is_end flag. Each accessor only reads or writes its field, so any field never set keeps
 * its Java default of 0, null or false.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * An older page of a private-message conversation (pull-down), same message shape as MessageBean.
 */
public class ChatMessageBean {

    private int code;

    private String msg;

    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Typed with MessageBean's nested message class, so messages from this page and messages
         * from a MessageBean are the same Java type.
         */
        private List<MessageBean.DataBean.MsgDataBean> msg_data;

        /**
         * True when there is no older history to pull.
         */
        private boolean is_end;

        public List<MessageBean.DataBean.MsgDataBean> getMsg_data() {
            return msg_data;
        }

        public void setMsg_data(List<MessageBean.DataBean.MsgDataBean> msg_data) {
            this.msg_data = msg_data;
        }

        public boolean isIs_end() {
            return is_end;
        }

        public void setIs_end(boolean is_end) {
            this.is_end = is_end;
        }
    }
}
