/*
 * Holds four user strings, compared and hashed over all of them.
 */
package com.brabenor.youjiang.model

data class UserinfoBean(val userinfoId: String, val userinfoUri: String, val nickname: String, val headimgurl: String) {
    override fun equals(other: Any?): Boolean {
        // The identity check skips the field comparisons. Null or any non-UserinfoBean is never
        // equal.
        if (this === other) return true
        if (other !is UserinfoBean) return false

        if (userinfoId != other.userinfoId) return false
        if (userinfoUri != other.userinfoUri) return false
        if (nickname != other.nickname) return false
        if (headimgurl != other.headimgurl) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as 31 * result + hash, so swapping two field values usually changes
        // the result, and Int overflow wraps silently.
        var result = userinfoId.hashCode()
        result = 31 * result + userinfoUri.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + headimgurl.hashCode()
        return result
    }
}
