/*
 * Holds the socket token and URL returned by the token endpoints.
 */
package com.brabenor.wpt.lib.socket.bean

data class SocketTokenBean(var token:String?,var url:String?)
