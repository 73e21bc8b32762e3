/*
 * Immutable value holding a head image, nickname, uri and integer connect status, plus a static
 * patch-redirect field.
 */
package com.brabenor.youjiang.a_live.model

import com.meituan.robust.ChangeQuickRedirect

data class LiveConnectionUser(

    val headImage: String,

    val connectStatus: Int,

    val nickname: String,

    val uri: String

) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
