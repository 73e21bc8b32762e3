/*
 * Holds one recommended topic as four string fields: cover image path, topic uri, topic name and
 * view count.
 */
package com.brabenor.youjiang.model;

public class RecommendTopicList {

    /**
     * coverPath : 2
     * topicUri : 3
     * topicName : 1
     * viewNumber : 4
     */

    public String coverPath;
    public String topicUri;
    public String topicName;
    public String viewNumber;
}
