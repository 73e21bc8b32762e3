/*
 * Routes Bundle messages between components by integer channel. send hands a message to every
 * observer on that channel, and sendSticky also keeps it so that observers registering later get
 * it at once. Observers tied to a LifecycleOwner are told of each lifecycle event, which decides
 * when their stored message is delivered. On ON_DESTROY they are removed and terminated. All
 * public methods lock on the single instance, so sends and registrations do not interleave.
 */
package com.brabenor.wpt.messenger

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.util.concurrent.ConcurrentHashMap

class Messenger private constructor() {
    /**
     * Observers per channel; the list is created on the first registration and dropped by
     * stopObserve(channel).
     */
    private val observerMap = ConcurrentHashMap<Int, MutableList<Observer>>()
    /**
     * Keeps the last sticky message per channel. Nothing here removes it, so every later observe
     * on that channel replays it.
     */
    private val stickyMessageMap = ConcurrentHashMap<Int, Bundle>()

    @Synchronized
    fun send(channel: Int, message: Bundle) {
        // With no observers on the channel, a plain send is lost. Each observer only stores the
        // message and decides itself when to post it.
        observerMap[channel]?.forEach {
            it.storeMessage(message)
        }
    }

    @Synchronized
    fun sendSticky(channel: Int, message: Bundle) {
        stickyMessageMap[channel] = message
        send(channel, message)
    }

    @Synchronized
    private fun observe(channel: Int, observer: Observer) {
        // add returns a non-null Boolean, so the run block only executes when the channel has no
        // list yet.
        observerMap[channel]?.add(observer) ?: kotlin.run {
            val list = mutableListOf<Observer>()
            list.add(observer)
            observerMap[channel] = list
        }
        // For example, sendSticky on 10003 followed by observe on 10003 stores that bundle in the
        // new observer straight away.
        stickyMessageMap[channel]?.let {
            observer.storeMessage(it)
        }
    }

    @Synchronized
    fun observe(lifecycleOwner: LifecycleOwner, channel: Int, observer: Observer) {
        // ON_ANY as the target makes each stored message post immediately instead of waiting for a
        // lifecycle event.
        observe(lifecycleOwner, Lifecycle.Event.ON_ANY, channel, observer)
    }

    @Synchronized
    fun observe(
        lifecycleOwner: LifecycleOwner,
        targetEvent: Lifecycle.Event,
        channel: Int,
        observer: Observer
    ) {
        observer.bindLifecycleEvent(targetEvent)
        // Adding to the lifecycle replays events up to the current state before observe(channel,
        // observer) below runs. A replayed sticky message therefore waits for the next occurrence
        // of a non-ON_ANY target event.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                observer.updateCurrentEvent(event)
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopObserve(channel, observer)
                }
            }
        })
        observe(channel, observer)
    }

    @Synchronized
    fun observe(
        lifecycleOwner: LifecycleOwner,
        targetEvent: Lifecycle.Event,
        channel: Int,
        onMessageReceive: (Bundle) -> Unit
    ) {
        // The caller never gets this wrapper, so only ON_DESTROY or stopObserve(channel) can
        // remove it.
        val observer = object : Observer() {
            override fun onMessageReceive(bundle: Bundle) {
                onMessageReceive.invoke(bundle)
            }
        }
        observer.bindLifecycleEvent(targetEvent)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                observer.updateCurrentEvent(event)
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopObserve(channel, observer)
                }
            }
        })
        observe(channel, observer)
    }

    @Synchronized
    fun stopObserve(channel: Int, observer: Observer) {
        Log.e("Messenger", "stopObserve")
        observerMap[channel]?.remove(observer)
        observer.terminate()
    }

    @Synchronized
    fun stopObserve(channel: Int) {
        Log.e("Messenger", "stopObserve")
        observerMap[channel]?.forEach {
            it.terminate()
        }
        // Dropping the key means a later observe starts a fresh list, while the terminated
        // observers stay terminated.
        observerMap.remove(channel)?.clear()
    }

    companion object {
        /**
         * Created eagerly; the private constructor makes getInstance the only access.
         */
        private val messenger = Messenger()

        @JvmStatic
        fun getInstance() = messenger
    }
}
