/*
 * Declares WebSocket status callbacks with empty default bodies, so a subclass overrides only the
 * events it needs. Text and binary frames arrive through separate onMessage overloads.
 */
package com.brabenor.wpt.lib.socket.listener

import okhttp3.Response
import okio.ByteString

abstract class DsWsStatusListener {
    open fun onOpen(response: Response?) {}
    open fun onMessage(text: String?) {}
    open fun onMessage(bytes: ByteString?) {}
    open fun onReconnect() {}
    open fun onClosing(code: Int, reason: String?) {}
    open fun onClosed(code: Int, reason: String?) {}
    open fun onFailure(t: Throwable?, response: Response?) {}
}
