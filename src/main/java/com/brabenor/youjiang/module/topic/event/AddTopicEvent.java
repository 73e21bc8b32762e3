package com.brabenor.youjiang.module.topic.event;

/**
 * Event carrying the name of a topic chosen on the topic search screen, to be inserted into the
 * text being written.
 */
public class AddTopicEvent {
    private String topicName;

    public AddTopicEvent(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
