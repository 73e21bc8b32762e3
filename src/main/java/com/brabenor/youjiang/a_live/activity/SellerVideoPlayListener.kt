/*
 * Drives the video state of SellerLiveActivity from player events. The first I-frame marks the
 * video as playing; a network disconnect or play end marks it stopped. A resolution change sets
 * render mode 0 on livePlayer, and a loading event shows pbVideoLoading until play begins.
 */
package com.brabenor.youjiang.a_live.activity

import android.os.Bundle
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants

/**
 * 直播画面播放情况监听
 */
class SellerVideoPlayListener(val activity: SellerLiveActivity) : ITXLivePlayListener {
    /**
     * One runnable instance is shared, so removeCallbacks on PLAY_BEGIN cancels every copy posted
     * by earlier loading events.
     */
    private val runable = HideLoadingRunnable(this)

    override fun onPlayEvent(event: Int, param: Bundle?) {
        // When PatchProxy reports the call as supported, the method returns before any event is
        // handled.
        if (PatchProxy.proxy(arrayOf<Any?>(event, param), this, changeQuickRedirect, false, 694, arrayOf<Class<*>>(Int::class.java, Bundle::class.java), Void.TYPE).isSupported) return


        when (event) {
            TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> activity.isVideoPlaying = true

            TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                activity.pbVideoLoading?.visibility = View.VISIBLE
                // The runnable posted here runs only if PLAY_BEGIN does not remove it within ten
                // seconds.
                activity.handler.postDelayed(runable, 10000)
            }

            TXLiveConstants.PLAY_ERR_NET_DISCONNECT, TXLiveConstants.PLAY_EVT_PLAY_END -> activity.isVideoPlaying = false
            TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION ->
                activity.livePlayer?.setRenderMode(0)
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                activity.handler.removeCallbacks(runable)
                activity.pbVideoLoading?.visibility = View.GONE
            }
        }
    }

    override fun onNetStatus(bundle: Bundle?) {


    }
    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
