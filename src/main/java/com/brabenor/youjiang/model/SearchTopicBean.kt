/*
 * Holds one search topic as four strings, with equality and a hash built over every field.
 */
package com.brabenor.youjiang.model

data class SearchTopicBean(val topicUri: String, val topicName: String, val viewNumber: String, val image: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchTopicBean) return false

        if (topicUri != other.topicUri) return false
        if (topicName != other.topicName) return false
        if (viewNumber != other.viewNumber) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from topicUri and folds in each later field as 31 * result + field hash.
        // This keeps it consistent with equals, which checks the same four fields.
        var result = topicUri.hashCode()
        result = 31 * result + topicName.hashCode()
        result = 31 * result + viewNumber.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

}
