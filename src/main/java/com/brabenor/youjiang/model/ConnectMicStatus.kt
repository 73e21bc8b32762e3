/*
 * Immutable record of four strings and three Ints, with value-based equality and copy.
 */
package com.brabenor.youjiang.model

data class ConnectMicStatus(
    val status: Int,
    val userUri: String,
    val anchorUri: String,
    val avatar: String,
    val nickname: String,
    val liveType: Int,
    val channel: Int
)
