/*
 * Immutable value holder describing one recommended user: nickname, avatar, uri, official
 * introduction text and whether they are followed.
 */
package com.brabenor.youjiang.b_view

import com.meituan.robust.ChangeQuickRedirect

data class RecommendUserBean (

    val nickname: String,

    val avatar: String,

    val uri: String,

    val officialIntro: String,

    val isFollow:Boolean
){
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
