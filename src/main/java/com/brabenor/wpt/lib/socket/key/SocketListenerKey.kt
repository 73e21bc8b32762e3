/*
 * Holds string keys for socket listeners: fixed names for known listeners, and an activity's
 * toString value for per-screen keys.
 */
package com.brabenor.wpt.lib.socket.key

import android.app.Activity

object SocketListenerKey {
    @JvmStatic
    fun getActivityToString(activity: Activity): String {
        return activity.toString()
    }

    const val VideoServiceViewModel = "VideoServiceViewModel"

    const val AppLogUpload = "AppLogUpload"

    const val TcTaskGlobal = "TcTaskGlobal"

    const val DurationImManager = "DurationImManager"
}
