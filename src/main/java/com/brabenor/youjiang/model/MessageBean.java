/*
 * Wraps one conversation response in nested beans: the outer code and msg, then DataBean with the
 * message list, the two UserInfoBean sides and the connection fields. MsgDataBean holds the server
 * fields and also the local send state in load_type and loading, so a bubble's upload progress is
 * tracked on the same object as its content. Every accessor stores and returns its field as is,
 * with no checks.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * The latest page of a private-message conversation: the messages, both sides' info (uri, official
 * account flag) and the connection state (connect_status non-zero with middle_msg, e.g. 1503 when
 * blocked).
 */
public class MessageBean {

    /**
     * Outer result code, 0 when never set. It is independent of connect_status inside data.
     */
    private int code;

    private String msg;

    /**
     * Null until set. A null here means there is no message list, no user info and no connection
     * status to read.
     */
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
         * Order is as set; nothing here sorts the list by send_time or id.
         */
        private List<MsgDataBean> msg_data;

        /**
         * selfInfo and userInfo share UserInfoBean. Which side is which depends only on the field
         * used, not on anything inside the bean.
         */
        private UserInfoBean selfInfo;

        private UserInfoBean userInfo;

        /**
         * 0 when never set. The class comment pairs a non-zero value with middle_msg, but nothing
         * here enforces that pairing, so middle_msg may be null or set whatever this value is.
         */
        private int connect_status;

        private String middle_msg;

        public List<MsgDataBean> getMsg_data() {
            return msg_data;
        }

        public void setMsg_data(List<MsgDataBean> msg_data) {
            this.msg_data = msg_data;
        }

        public UserInfoBean getSelfInfo() {
            return selfInfo;
        }

        public void setSelfInfo(UserInfoBean selfInfo) {
            this.selfInfo = selfInfo;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public int getConnect_status() {
            return connect_status;
        }

        public void setConnect_status(int connect_status) {
            this.connect_status = connect_status;
        }

        public String getMiddle_msg() {
            return middle_msg;
        }

        public void setMiddle_msg(String middle_msg) {
            this.middle_msg = middle_msg;
        }

        /**
         * Holds only a uri and the official flag, and the flag defaults to false.
         */
        public static class UserInfoBean {

            private String uri;

            /**
             * The getter is isOfficial() and the setter is setOfficial(boolean), so the accessor
             * names differ from the field name.
             */
            private boolean isOfficial;

            public String getUri() {
                return uri;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

            public boolean isOfficial() {
                return isOfficial;
            }

            public void setOfficial(boolean official) {
                isOfficial = official;
            }
        }

        /**
         * One chat bubble. msg_type: "self", "code" (a status row) or the other side; content_type:
         * "text", "image", "media" or "code". msg is the text or the image url. load_type is the
         * local send state (0 sent, 1 sending with loading %, 2 failed).
         */
        public static class MsgDataBean {

            /**
             * Defaults to 0 when never set.
             */
            private int id;

            private String msg;

            private String msg_type;

            private String content_type;

            /**
             * Kept as text; nothing here parses or compares it.
             */
            private String send_time;

            /**
             * Filled for video messages and otherwise null unless set.
             */
            private MediaMsgBean media_msg;

            private int load_type;

            /**
             * Read together with load_type 1. The int has no range check, so the setter stores
             * whatever value it gets.
             */
            private int loading;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMsg() {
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

            public MediaMsgBean getMedia_msg() {
                return media_msg;
            }

            public void setMedia_msg(MediaMsgBean media_msg) {
                this.media_msg = media_msg;
            }

            public int getLoad_type() {
                return load_type;
            }

            public void setLoad_type(int load_type) {
                this.load_type = load_type;
            }

            public int getLoading() {
                return loading;
            }

            public void setLoading(int loading) {
                this.loading = loading;
            }

            /**
             * A video message: storage key, cover image and video path.
             */
            public static class MediaMsgBean {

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
    }
}
