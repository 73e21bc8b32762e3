/*
 * Mutable data holder for one message entry; only last_msg may be null, so every other field must
 * be supplied.
 */
package com.brabenor.youjiang.model

import com.meituan.robust.ChangeQuickRedirect

data class MsgBean(
    var id: String,
    var tag: String,
    var url: String,
    var systemIcon: Int,
    var head: String,
    var name: String,
    var uri: String,
    var in_blacklist: Int,
    var last_send_time: Long,
    var last_msg: LastMsgBean?
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
