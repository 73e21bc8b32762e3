/*
 * Wraps a mutable list of RecommendFollow items in one object.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect

data class RecommendFollowList(
    /**推荐关注列表*/
    val list: MutableList<RecommendFollow>
) {
    /**
     * Static field used by the Robust library.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
