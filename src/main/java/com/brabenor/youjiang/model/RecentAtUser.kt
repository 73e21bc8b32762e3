/*
 * Holds one user entry with an avatar image url, a nickname and a uri. Its equals and hashCode use
 * all three strings in the same order, so entries with equal values match in sets and maps.
 */
package com.brabenor.youjiang.model

data class RecentAtUser(
    val headimgurl: String,
    val nickname: String,
    val uri: String
) {

    override fun hashCode(): Int {
        var result = headimgurl.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    /**
     * Null and other types fail the is check before any string is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentAtUser) return false
        if (headimgurl != other.headimgurl) return false
        if (nickname != other.nickname) return false
        if (uri != other.uri) return false
        return true
    }

    override fun toString(): String {
        return "RecentAtUser(headimgurl=$headimgurl, nickname=$nickname, uri=$uri)"
    }
}
