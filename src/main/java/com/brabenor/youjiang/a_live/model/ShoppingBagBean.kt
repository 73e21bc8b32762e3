/*
 * Immutable value for one shopping-bag item: its name, cover, gid, status, stock and production
 * cycle, plus the auction type and integer current, begin and increase prices.
 */
package com.brabenor.youjiang.a_live.model

import com.meituan.robust.ChangeQuickRedirect

data class ShoppingBagBean(
    val auctionType: Int,
    val cover: String,
    val currentPrice: Int,
    val beginPrice: Int,
    val increasePrice: Int,
    val gid: String,
    val name: String,
    val status: Int,
    val productionCycle: String,
    val stockNum: Int
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
