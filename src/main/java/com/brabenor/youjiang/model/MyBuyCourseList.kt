/*
 * Immutable holder pairing MyBuyCourse entries with two Int counts.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect

data class MyBuyCourseList(
    val list: List<MyBuyCourse>,
    val total: Int,
    val size: Int
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
