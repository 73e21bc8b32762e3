/*
 * Immutable record of four strings and two Ints, compared by value.
 */
package com.brabenor.youjiang.model

data class ConnectMicList(
    val userUri: String,
    val avatar: String,
    val nickname: String,
    val channel: Int,
    val message: String,
    val status: Int
)
