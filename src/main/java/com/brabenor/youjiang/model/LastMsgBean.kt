/*
 * Message summary record; every field is mutable, and all fields except bizType are strings.
 */
package com.brabenor.youjiang.model

data class LastMsgBean(
        var msg: String,
        var no_read_nums: String,
        var time: String,
        var black: String,
        var bizType: Int//消息类型
)
