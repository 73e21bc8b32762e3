/*
 * Wraps a list of RecentAtUser entries. Hashing and equality defer to the list, so two wrappers
 * match when they hold equal entries in the same order.
 */
package com.brabenor.youjiang.model

data class RecentAtUserList(
    val list: List<RecentAtUser>
) {

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "RecentAtUserList(list=$list)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentAtUserList) return false
        if (list != other.list) return false
        return true
    }
}
