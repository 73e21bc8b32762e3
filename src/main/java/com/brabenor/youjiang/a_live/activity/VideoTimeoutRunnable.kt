/*
 * Runs ten seconds after a loading event unless playback started first. While the activity is
 * alive, it shows the seller-leave view with 1 when roomStatus is 3 and with 2 otherwise
 * (including when mData is null). It then marks the video as stopped and hides the progress bar.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.View
import android.widget.ProgressBar

import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveDetailBean

// 播放超时的提示
internal class VideoTimeoutRunnable(private val liveActivity: BuyerLiveActivity) : Runnable {
    override fun run() {
        if (!liveActivity.isFinishing() && !liveActivity.isDestroyed()) {
            val data: LiveDetailBean? = liveActivity.mData
            if (data != null && data.roomStatus == 3) {
                liveActivity.showSellerLeaveView(1)
            } else {
                liveActivity.showSellerLeaveView(2)
            }
            liveActivity.isVideoPlaying = false
            val pb: ProgressBar? = liveActivity.findViewById(R.id.progressBar)
            pb?.visibility = View.GONE
        }
    }
}
