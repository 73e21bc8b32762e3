/*
 * Read-only view of the new-chat answer: code, message and a DataBean with an unread total and a
 * list of sessions. It has getters and no setters, so outside code cannot change a parsed answer.
 * Each session repeats the field names of MessageList.DataBean, but its id is a long.
 */
package com.brabenor.youjiang.module.im.model;

import java.util.List;

/**
 * Sessions that got new chats since lastTime (RequestConfig.GENERAL_COMMENT_GET_NEW_CHAT), polled by the
 * message pages; total is the unread count, each entry has the MessageList.DataBean session shape.
 */
public class NewMessageList {

    private int code;

    private String msg;

    /**
     * May be null when the answer carries no data.
     */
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
         * An int over the whole answer, kept apart from the per-session no_read_nums strings; it
         * defaults to 0 when not set.
         */
        private int total;

        /**
         * May be null; check before looping over the sessions.
         */
        private List<NewMsgListBean> newMsgList;

        public int getTotal() {
            return total;
        }

        public List<NewMsgListBean> getNewMsgList() {
            return newMsgList;
        }

        public static class NewMsgListBean {

            /**
             * A long here, where MessageList keeps the id as a String, so code that compares
             * sessions across the two must convert one side.
             */
            private long id;

            private String uri;

            private String name;

            private String head;

            private String tag;

            private int in_blacklist;

            private long last_send_time;

            private LastMsgBean last_msg;

            public long getId() {
                return id;
            }

            public String getUri() {
                return uri;
            }

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }

            public String getTag() {
                return tag;
            }

            public int getIn_blacklist() {
                return in_blacklist;
            }

            public long getLast_send_time() {
                return last_send_time;
            }

            public LastMsgBean getLast_msg() {
                return last_msg;
            }

            public static class LastMsgBean {

                private String msg;

                private String time;

                /**
                 * A String, so parse it before any counting and allow for null.
                 */
                private String no_read_nums;

                private int black;

                public String getMsg() {
                    return msg;
                }

                public String getTime() {
                    return time;
                }

                public String getNo_read_nums() {
                    return no_read_nums;
                }

                public int getBlack() {
                    return black;
                }
            }
        }
    }
}
