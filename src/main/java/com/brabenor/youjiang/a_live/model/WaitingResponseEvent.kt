/*
 * Immutable value pairing an author uri and a user uri with a head image and a nickname.
 */
package com.brabenor.youjiang.a_live.model

import com.meituan.robust.ChangeQuickRedirect

data class WaitingResponseEvent(

    val authorUri: String,

    val userUri: String,

    val headImage: String,

    val nickname: String

) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
