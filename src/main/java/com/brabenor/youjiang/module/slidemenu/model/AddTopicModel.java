/*
 * Holds one page of suggested topics for a video. data gives the rows, the cursor for the next
 * request and the end flag, while code and msg describe the reply. No field is checked or
 * defaulted beyond Java's own defaults.
 */
package com.brabenor.youjiang.module.slidemenu.model;

import java.util.List;

/**
 * A page of topics offered when adding a topic to a video (RequestConfig.GET_TOPIC_TUIJIAN), with
 * the next page cursor and the end flag.
 */
public class AddTopicModel {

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
         * Cursor for the next page as text; send it back unchanged to get the following page.
         */
        private String page;

        private boolean isEnd;

        private List<ListBean> list;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        /**
         * Named isIsEnd, so the flag is read through this name; true means the list is complete
         * and loading should stop.
         */
        public boolean isIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One topic: name, uri, view count and whether it is a competition topic (1).
         */
        public static class ListBean {

            /**
             * Topic name as the text received; the bean does no trimming or formatting.
             */
            private String topicName;

            /**
             * Topic uri as text; the bean attaches no format to it.
             */
            private String topicUri;

            /**
             * View count kept as the text received, so parse it before comparing counts.
             */
            private String viewNumber;

            /**
             * Competition flag as an int: only 1 marks a competition topic, and any other value,
             * including the default 0 when absent, does not.
             */
            private int isCompetition;

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public String getTopicUri() {
                return topicUri;
            }

            public void setTopicUri(String topicUri) {
                this.topicUri = topicUri;
            }

            public String getViewNumber() {
                return viewNumber;
            }

            public void setViewNumber(String viewNumber) {
                this.viewNumber = viewNumber;
            }

            public int getIsCompetition() {
                return isCompetition;
            }

            public void setIsCompetition(int isCompetition) {
                this.isCompetition = isCompetition;
            }
        }
    }
}
