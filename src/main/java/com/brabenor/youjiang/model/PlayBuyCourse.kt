/*
 * Carries purchase data for one course: a bought flag and a free flag stored as Int, the price as
 * text, and a uri.
 */
package com.brabenor.youjiang.model

/**
 * Because bought is var, changing it after the object is placed in a hash set or map also changes
 * the object's hashCode and its equality.
 */
data class PlayBuyCourse(
    var bought: Int,
    val isFree: Int,
    val price: String,
    val uri: String
) {

    override fun toString(): String {
        return "PlayBuyCourse(bought=$bought, isFree=$isFree, price=$price, uri=$uri)"
    }

    override fun hashCode(): Int {
        // Starts from the raw bought number rather than a hash; isFree is then added in the same
        // way.
        var result = bought
        result = 31 * result + isFree
        result = 31 * result + price.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayBuyCourse) return false

        if (bought != other.bought) return false
        if (isFree != other.isFree) return false
        if (price != other.price) return false
        if (uri != other.uri) return false

        return true
    }
}
