/*
 * Data holder for one recommended live item with four read-only, non-null String properties.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect

data class RecommendLiving(
    val avatar: String,
    val cover: String,
    val nickname: String,
    val uri: String

) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
