/*
 * Mutable data holder for one banner entry whose five string fields are all non-null.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect

data class MsgBannerBean(
    var id: String,
    var pit: String,
    var image: String,
    var url: String,
    var title: String
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
