/*
 * Mirrors the session-list answer: a status code and message beside a list of DataBean sessions.
 * Each session carries id, address, name, avatar, kind tag, a blacklist flag, the last send time
 * and a nested LastMsgBean with the latest message. Every member is a plain getter or setter with
 * no checks. NewMessageList.DataBean.NewMsgListBean has the same field names but a long id and no
 * setters, so code that handles both must convert the id.
 */
package com.brabenor.youjiang.module.im.model;

import java.util.List;

/**
 * The user's message sessions (RequestConfig.GENERAL_MESSAGE_SESSION_LIST). tag tells the kind of
 * session ("userMsg", "systemMsg", "agenterMsg", "partnerMsg", "dynamicMsg").
 */
public class MessageList {

    private int code;

    private String msg;

    /**
     * May be null when not set; check before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String here, while the same session id is a long in NewMessageList, so matching the
         * two needs a conversion.
         */
        private String id;

        private String uri;

        private String name;

        private String head;

        /**
         * A plain String; callers compare it against the kind names, so spelling and case must
         * match exactly.
         */
        private String tag;

        /**
         * Kept as the int received rather than a boolean, so callers test it against a number.
         */
        private int in_blacklist;

        /**
         * Held as a long so large time values do not overflow an int.
         */
        private long last_send_time;

        /**
         * May be null when the answer has no latest message for the session.
         */
        private LastMsgBean last_msg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public long getLast_send_time() {
            return last_send_time;
        }

        public void setLast_send_time(long last_send_time) {
            this.last_send_time = last_send_time;
        }

        public LastMsgBean getLast_msg() {
            return last_msg;
        }

        public void setLast_msg(LastMsgBean last_msg) {
            this.last_msg = last_msg;
        }

        /**
         * The latest message of the session: its text, time, unread count and block state.
         */
        public static class LastMsgBean {

            private String msg;

            private String time;

            /**
             * A String here, unlike the int count in Notify, so it must be parsed before any
             * arithmetic and may be null.
             */
            private String no_read_nums;

            /**
             * A separate int block state on the message, apart from the session's own
             * in_blacklist.
             */
            private int black;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getNo_read_nums() {
                return no_read_nums;
            }

            public void setNo_read_nums(String no_read_nums) {
                this.no_read_nums = no_read_nums;
            }

            public int getBlack() {
                return black;
            }

            public void setBlack(int black) {
                this.black = black;
            }
        }
    }
}
