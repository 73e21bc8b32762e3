/*
 * Turns Tencent live player events into state on the offsite live activity: it toggles
 * isVideoPlaying, shows or hides the loading bar and sets the render mode. Event 2007 schedules
 * VideoLoadingTimeoutRunnable on the activity's handler and event 2004 cancels it. The bar is
 * hidden by whichever comes first, that event or the timer.
 */
package com.brabenor.youjiang.a_live.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.rtmp.ITXLivePlayListener

internal class OffsiteVideoPlayListener(val activity: OffsiteLiveActivity) : ITXLivePlayListener {

    /**
     * One instance is kept so that removeCallbacks matches and removes the same runnable that
     * postDelayed queued.
     */
    private val runable: Runnable = VideoLoadingTimeoutRunnable(this)

    override fun onPlayEvent(code: Int, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(code, bundle), this, changeQuickRedirect, false, 591,
                arrayOf(Int::class.javaPrimitiveType, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        when (code) {
            -2301, 2006 -> {
                activity.isVideoPlaying = false
            }
            2007 -> {
                // show the loading bar, hide it again after 10 s at the latest
                activity.pbVideoLoading?.visibility = View.VISIBLE
                // Each 2007 event queues one more post of the same runnable; removeCallbacks on
                // 2004 removes every pending post of it.
                activity.handler.postDelayed(runable, 10_000)
            }
            2003 -> {
                LogUtils.i("xyl", "video Prepared")
                activity.isVideoPlaying = true
            }
            2009 -> {
                activity.livePlayer?.setRenderMode(0)
            }
            2004 -> {
                activity.handler.removeCallbacks(runable)
                activity.pbVideoLoading?.visibility = View.GONE
            }
        }
    }

    override fun onNetStatus(bundle: Bundle?) {

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
