/*
 * Immutable data holder for one bought course; equality, hashCode and copy come from its four
 * strings.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect

data class MyBuyCourse(
    val uri: String,
    val nickname: String,
    val cover: String,
    val name: String
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
