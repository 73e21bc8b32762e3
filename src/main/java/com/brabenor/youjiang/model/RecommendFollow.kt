/*
 * Data holder for one recommended user card with sample works; isFollow is its only reassignable
 * property.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect

/**
 * Omitting isFollow makes it true.
 */
data class RecommendFollow(
    /**用户头像*/
    val avatar: String,
    /**工匠头衔*/
    val jobTitle: String,
    /**用户作品*/
    val masterpieces: MutableList<String>,
    /**用户名*/
    val nickname: String,
    /**uri*/
    val uri: String,
    /**是否关注*/
    var isFollow: Boolean = true
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
