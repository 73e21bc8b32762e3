/*
 * Receives text messages as non-null strings, plus a failure signal that carries no details.
 */
package com.brabenor.wpt.lib.socket.listener

interface OnMessageListener {
    fun onMessage(message: String)
    fun onFailure()
}
