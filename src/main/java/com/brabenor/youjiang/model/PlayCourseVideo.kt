/*
 * Describes one playable course video with its name, url, trial length, duration and the
 * PlayBuyCourse it belongs to. Purchase and free status are derived from those fields, and
 * equality and hashing reach into the nested course's fields as well.
 */
package com.brabenor.youjiang.model

data class PlayCourseVideo(
    val name: String,
    val url: String,
    val trialTime: Int,
    val duration: Int,
    val course: PlayBuyCourse
) {

    /**
     * A trialTime of 0 counts as bought. For example, trialTime 0 gives true and trialTime 30
     * gives false; the course's bought field is not read.
     */
    fun isBuy(): Boolean {
        return trialTime == 0
    }

    /**
     * Only an isFree value of exactly 1 gives true; 0 or any other number gives false.
     */
    fun isFree(): Boolean {
        return course.isFree == 1
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + trialTime
        result = 31 * result + duration
        result = 31 * result + course.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayCourseVideo(name=$name, url=$url, trialTime=$trialTime, duration=$duration, course=$course)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayCourseVideo)
            return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (trialTime != other.trialTime) return false
        if (duration != other.duration) return false
        if (course != other.course) return false
        return true
    }
}
