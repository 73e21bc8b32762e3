/*
 * Lifecycle observer that turns stop and start events into AppBackgroundUtil's background flag and
 * notifies that object's listeners.
 */
package com.brabenor.yjlibrary.util

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppBackgroundObserver : LifecycleObserver {

    /**
     * The flag is set before dispatching, so listeners reading isAppBackground inside onChange see
     * the new value.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        Log.e("AppBackgroundObserver", "onAppBackground")
        AppBackgroundUtil.isBackground = true
        AppBackgroundUtil.dispatchBackgroundStatus(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        Log.e("AppBackgroundObserver", "onAppForeground")
        AppBackgroundUtil.isBackground = false
        AppBackgroundUtil.dispatchBackgroundStatus(false)
    }
}
