/*
 * Wraps a poll answer: a status code and message beside a DataBean whose msg_data list reuses
 * MessageBean.DataBean.MsgDataBean. Because the element type is shared, the new messages can be
 * handled by the same code as the messages in MessageBean.
 */
package com.brabenor.youjiang.module.im.model;

import com.brabenor.youjiang.model.MessageBean;

import java.util.List;

/**
 * Messages that arrived in a conversation since the last poll, same message shape as MessageBean.
 */
public class NewChatMessage {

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
         * May be null when not set, so check it before adding the messages to an existing list.
         */
        private List<MessageBean.DataBean.MsgDataBean> msg_data;

        public List<MessageBean.DataBean.MsgDataBean> getMsg_data() {
            return msg_data;
        }

        public void setMsg_data(List<MessageBean.DataBean.MsgDataBean> msg_data) {
            this.msg_data = msg_data;
        }
    }
}
