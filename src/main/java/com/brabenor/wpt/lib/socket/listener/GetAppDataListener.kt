/*
 * Lets the app side supply the string returned by getUA.
 */
package com.brabenor.wpt.lib.socket.listener

interface GetAppDataListener {
    fun getUA(): String
}
