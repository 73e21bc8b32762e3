/*
 * Data holder for one recommended artisan; every field is a mutable, non-null String.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect

/** 推荐关注工匠列表参数 */
data class RecommendArtisansBean(
    /**跳转uri*/
    var uri: String,
    /**头像*/
    var photo: String,
    /**用户名称*/
    var nickname: String,
    /**工匠头衔*/
    var jobTitle: String,
    /**地点*/
    var cityName: String
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
