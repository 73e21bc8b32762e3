/*
 * Holds one page of followed topics. isEnd marks the last page, and each ListBean gives a topic's
 * name, image, uri and view count. Every one of those values is a string, including the page
 * number and the count.
 */
package com.brabenor.youjiang.model;

import java.util.List;

public class MyFollowTopic {


    /**
     * page : 2
     * isEnd : false
     * list : [{"topicName":"1","image":"2","topicUri":"3","viewNumber":"4"},{"topicName":"5","image":"6","topicUri":"7","viewNumber":"8"}]
     */

    public String page;
    public boolean isEnd;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * topicName : 1
         * image : 2
         * topicUri : 3
         * viewNumber : 4
         */

        public String topicName;
        public String image;
        public String topicUri;
        public String viewNumber;
    }
}
