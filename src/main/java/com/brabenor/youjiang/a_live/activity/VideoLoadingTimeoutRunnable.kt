/*
 * Runs from the handler when the offsite player's loading bar has stayed up for the delay: it
 * marks the video as not playing and hides the bar.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class VideoLoadingTimeoutRunnable(val listener: OffsiteVideoPlayListener) : Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 592, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // A run that fires while the activity is finishing leaves its state and views untouched.
        if (listener.activity.isFinishing) {
            return
        }
        listener.activity.isVideoPlaying = false
        listener.activity.pbVideoLoading?.visibility = View.GONE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
