/*
 * Mirrors a page of notices: a status code and message beside a DataBean with an end flag and a
 * list of MsgDataBean items. Every member is a plain getter or setter with no checks. The getter
 * for is_end is named isIs_end, the JavaBean form for a boolean field with that name, so renaming
 * either side changes how the field is matched.
 */
package com.brabenor.youjiang.module.im.model;

import java.util.List;

/**
 * A page of official notices (RequestConfig.GENERAL_MESSAGE_NOTIFY_DETAIL). The DataBean is parsed
 * from the response data: the notices, paged by the last notice's create_time, and the end flag.
 */
public class NotifyDetail {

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
         * A boolean defaults to false when not set, so a missing flag reads as more pages to come.
         */
        private boolean is_end;

        /**
         * May be null when not set; check it before reading the last item's create_time.
         */
        private List<MsgDataBean> msg_data;

        public boolean isIs_end() {
            return is_end;
        }

        public void setIs_end(boolean is_end) {
            this.is_end = is_end;
        }

        public List<MsgDataBean> getMsg_data() {
            return msg_data;
        }

        public void setMsg_data(List<MsgDataBean> msg_data) {
            this.msg_data = msg_data;
        }

        /**
         * One notice: title, HTML text, optional picture with its size, the link behind the "look"
         * button (url, shown when urlFlag is set), the display time and create_time (paging cursor).
         */
        public static class MsgDataBean {

            private String title;

            private String msg;

            private String image;

            /**
             * Width and height are ints that default to 0; a caller that scales the picture must
             * guard against a zero width. For example, 400 by 300 shown 800 pixels wide gives a
             * height of 800 * 300 / 400 = 600.
             */
            private int image_width;

            private int image_height;

            private String url;

            /**
             * A String rather than a boolean, so callers compare its text to decide whether to
             * show the button.
             */
            private String urlFlag;

            /**
             * The display time is kept as text, while create_time is a long used for ordering and
             * paging.
             */
            private String send_time;

            private long create_time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getImage_width() {
                return image_width;
            }

            public void setImage_width(int image_width) {
                this.image_width = image_width;
            }

            public int getImage_height() {
                return image_height;
            }

            public void setImage_height(int image_height) {
                this.image_height = image_height;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrlFlag() {
                return urlFlag;
            }

            public void setUrlFlag(String urlFlag) {
                this.urlFlag = urlFlag;
            }

            public String getSend_time() {
                return send_time;
            }

            public void setSend_time(String send_time) {
                this.send_time = send_time;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }
        }
    }
}
