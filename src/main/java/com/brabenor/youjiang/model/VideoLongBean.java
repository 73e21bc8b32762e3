package com.brabenor.youjiang.model;

import java.util.List;

/**
 * Whether the user may publish long videos (RequestConfig.GET_CHECK_LONG_VIDEO_PERMISSION).
 * addRight: 0 not yet granted (first-time text), 1 over the length limit, 2 no right to add; each
 * text is [title, content].
 */
public class VideoLongBean {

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

        private int addRight;

        private TextBean text;

        public int getAddRight() {
            return addRight;
        }

        public void setAddRight(int addRight) {
            this.addRight = addRight;
        }

        public TextBean getText() {
            return text;
        }

        public void setText(TextBean text) {
            this.text = text;
        }

        public static class TextBean {

            private List<String> firstRight;

            private List<String> videoLimit;

            private List<String> noAddRight;

            public List<String> getFirstRight() {
                return firstRight;
            }

            public void setFirstRight(List<String> firstRight) {
                this.firstRight = firstRight;
            }

            public List<String> getVideoLimit() {
                return videoLimit;
            }

            public void setVideoLimit(List<String> videoLimit) {
                this.videoLimit = videoLimit;
            }

            public List<String> getNoAddRight() {
                return noAddRight;
            }

            public void setNoAddRight(List<String> noAddRight) {
                this.noAddRight = noAddRight;
            }
        }
    }
}
