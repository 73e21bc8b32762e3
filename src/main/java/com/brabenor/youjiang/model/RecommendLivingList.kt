/*
 * Wraps a mutable list of RecommendLiving items; equality and hashing follow that list's contents.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect

data class RecommendLivingList(
    /**推荐直播列表*/
    val list: MutableList<RecommendLiving>
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
