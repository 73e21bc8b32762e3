/*
 * Reports the outcome of fetching a WebSocket token and of refreshing it, with one success and one
 * error callback each.
 */
package com.brabenor.wpt.lib.socket.listener

import com.brabenor.wpt.lib.socket.bean.SocketTokenBean

interface DurationSocketUpdateListener {
    fun getWebSocketTokenError()
    fun getWebSocketTokenSuccess(data: SocketTokenBean?)
    fun refreshTokenError()
    fun refreshTokenSuccess(token: String?)
}
