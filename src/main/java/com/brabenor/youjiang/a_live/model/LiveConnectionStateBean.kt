/*
 * Immutable connection state: status code, user identity, play URL and channel, plus float width,
 * height, dx and dy.
 */
package com.brabenor.youjiang.a_live.model

data class LiveConnectionStateBean(
        val status: Int,
        val userUri: String,
        val playUrl: String,
        val channel: Int,
        val avatar: String,
        val nickname: String,
        val width: Float,
        val height: Float,
        val dx: Float,
        val dy: Float
)
