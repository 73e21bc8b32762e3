/*
 * Holds the latest message for one subscriber and posts it to onMessageReceive on the main thread.
 * Posting happens when the bound lifecycle event occurs, or right away when the target is ON_ANY.
 * Version counters make each stored message post at most once, and terminate stops every later
 * post.
 */
package com.brabenor.wpt.messenger

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Lifecycle

abstract class Observer() {
    /**
     * Only the newest message is kept; a second store before posting overwrites the first.
     */
    private val message: Bundle = Bundle()
    private var targetEvent: Lifecycle.Event = Lifecycle.Event.ON_ANY
    private var terminated: Boolean = false
    private var lastVersion = 0
    private var currentVersion = 0

    internal fun bindLifecycleEvent(targetEvent: Lifecycle.Event) {
        this.targetEvent = targetEvent
    }

    internal fun updateCurrentEvent(currentEvent: Lifecycle.Event) {
        if (currentEvent == targetEvent) {
            postMessage()
        }
    }

    fun storeMessage(message: Bundle) {
        Log.e("Messenger", "storeMessage:" + message)
        this.message.clear()
        this.message.putAll(message)
        currentVersion++
        if (targetEvent == Lifecycle.Event.ON_ANY) {
            postMessage()
        }
    }

    private fun postMessage() {
        if (terminated) return
        // For example, two stores while waiting for ON_RESUME raise currentVersion from 0 to 2.
        // The next ON_RESUME then posts once with the second bundle and sets lastVersion to 2.
        if (lastVersion != currentVersion) {
            Log.e("Messenger", "postMessage:" + message)
            lastVersion = currentVersion
            // onMessageReceive always runs on the main thread and reads a copy of the bundle taken
            // when the message is posted.
            val snapshot = Bundle(message)
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    Log.e("Messenger", "Handler postMessage:" + snapshot.toString())
                    onMessageReceive(snapshot)
                }
            })
        }
    }

    abstract fun onMessageReceive(bundle: Bundle)

    internal fun terminate() {
        terminated = true
    }
}
