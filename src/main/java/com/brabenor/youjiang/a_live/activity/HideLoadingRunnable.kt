/*
 * Runnable that clears the activity's video-playing flag and hides its loading progress bar.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HideLoadingRunnable(val listener: SellerVideoPlayListener) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 695, arrayOf<Class<*>>(), Void.TYPE).isSupported) return

        // Skips both updates once the activity is finishing, so a late run changes nothing on a
        // closing screen.
        if (listener.activity.isFinishing)
            return
        listener.activity.isVideoPlaying = false
        listener.activity.pbVideoLoading?.visibility = View.GONE
    }
    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
