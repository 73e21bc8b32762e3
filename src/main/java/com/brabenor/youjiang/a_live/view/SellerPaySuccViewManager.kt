/*
 * Shows the seller payment-success view with incoming messages and hides it again 20 seconds after
 * the latest show call.
 */
package com.brabenor.youjiang.a_live.view

import android.os.Handler
import android.os.Looper
import android.view.View
import com.brabenor.youjiang.a_live.model.LiveIMBody

class SellerPaySuccViewManager(var liveSellerPaySuccView: LiveSellerPaySuccView) {

    private var handler:Handler = Handler(Looper.getMainLooper())
    // How long the view stays visible, in milliseconds
    private val showTime = 20_000L;

    fun show(data: List<LiveIMBody>) {
        liveSellerPaySuccView.visibility = View.VISIBLE
        // Dropping the pending hide restarts the timer, so calls at 0 s and 15 s keep the view up
        // until 35 s.
        handler.removeCallbacksAndMessages(null)
        liveSellerPaySuccView.receiveMsg(data)
        handler.postDelayed({
            liveSellerPaySuccView.visibility = View.GONE
        }, showTime)
    }

}
