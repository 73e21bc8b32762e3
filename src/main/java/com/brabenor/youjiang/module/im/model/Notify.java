/*
 * Read-only answer for the system-notice session: a status code and message beside a DataBean with
 * a single LastMsgBean that holds the last notice's text, time and unread count.
 */
package com.brabenor.youjiang.module.im.model;

/**
 * The system-notice session (RequestConfig.GENERAL_MESSAGE_NOTIFY): its last notice and the unread count.
 */
public class Notify {

    private int code;

    private String msg;

    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null when the session has no notice yet.
         */
        private LastMsgBean last_msg;

        public LastMsgBean getLast_msg() {
            return last_msg;
        }

        public static class LastMsgBean {

            private String msg;

            private String time;

            /**
             * An int here, unlike the String counts in MessageList and NewMessageList, so it reads
             * 0 when not set and needs no parsing.
             */
            private int no_read_nums;

            public String getMsg() {
                return msg;
            }

            public String getTime() {
                return time;
            }

            public int getNo_read_nums() {
                return no_read_nums;
            }
        }
    }
}
