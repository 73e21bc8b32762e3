/*
 * Holds one page of topics. isEnd marks the last page, and each ItemBean carries a topic's name,
 * uri and view count, all as strings.
 */
package com.brabenor.youjiang.model;

import java.util.List;

public class TopicList {

    public String page;
    public boolean isEnd;
    public List<ItemBean> item;

    public static class ItemBean {
        /**
         * topicName : 1
         * topicUri : 3
         * viewNumber : 4
         */

        public String topicName;
        public String topicUri;
        public String viewNumber;
    }
}
