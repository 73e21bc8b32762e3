/*
 * Immutable page of ShoppingBagBean items carrying its page number and an isEnd flag.
 */
package com.brabenor.youjiang.a_live.model

import com.meituan.robust.ChangeQuickRedirect

data class ShoppingBagList(
    val list: List<ShoppingBagBean>,
    val page: Int,
    val isEnd: Boolean
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
