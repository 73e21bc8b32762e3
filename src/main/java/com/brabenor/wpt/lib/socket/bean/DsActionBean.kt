/*
 * Generic socket message envelope; by default each instance gets a new 32-character random
 * requestId and a timestamp in seconds.
 */
package com.brabenor.wpt.lib.socket.bean

import com.brabenor.yjlibrary.util.StringUtil

class DsActionBean<T> @JvmOverloads constructor(
    var action: String,
    var data: T,
    var requestId: String = StringUtil.getRandomString(32),
    var ackRequestId: String? = null,
    // 秒级时间戳
    var ts: String = (System.currentTimeMillis() / 1000).toString(),
    var topic: String? = null
)
