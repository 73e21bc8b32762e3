/*
 * Wraps setLiveConnectView so VideoPlayListener can post it to the video view's queue.
 */
package com.brabenor.youjiang.a_live.activity

internal class LiveConnectRunnable(private val liveActivity: BuyerLiveActivity) : Runnable {
    public override fun run() {
        liveActivity.setLiveConnectView()
    }
}
