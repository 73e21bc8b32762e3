/*
 * Runs shareImage on whichever thread executes it; ShareImageTask posts it to the activity's
 * handler.
 */
package com.brabenor.youjiang.a_live.activity

internal class ShareImageRunnable(private val activity: BuyerLiveActivity) : Runnable {
    public override fun run() {
        activity.shareImage()
    }
}
