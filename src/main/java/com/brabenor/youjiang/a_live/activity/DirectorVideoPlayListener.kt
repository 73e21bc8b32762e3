/*
 * Reacts to the player events of DirectorLiveActivity's stream by updating its playing flag,
 * loading spinner, error image and seller-away view. Event 2007 shows the spinner and posts a
 * five-second runable on the activity's handler; event 2004 cancels that runable and hides the
 * spinner and error image. The runable therefore runs only when loading lasts five seconds without
 * a 2004. Event -2301 offers a dialog that restarts the activity for the same roomUri, and event
 * 2009 stores the video size and rebuilds the connect view.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.blankj.utilcode.util.LogUtils
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.ui.TXCloudVideoView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.CommonAlertDialog

class DirectorVideoPlayListener(private val activity: DirectorLiveActivity) : ITXLivePlayListener {

    override fun onNetStatus(status: Bundle?) {
    }

    override fun onPlayEvent(event: Int, param: Bundle?) {
        when (event) {
            2003 -> {
                LogUtils.i("xyl", "video Prepared")
                if (activity.isCompete) {
                    param!!.getInt("EVT_PARAM1")
                    param.getInt("EVT_PARAM2")
                }
                activity.isVideoPlaying = true
            }
            2004 -> {
                activity.handler.removeCallbacks(runable)
                var progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                progressBar?.visibility = View.GONE
                var errorView = activity.findViewById<ImageView>(R.id.ivError)
                errorView.visibility = View.GONE
            }
            2007 -> {
                var progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                progressBar?.visibility = View.VISIBLE
                // A second 2007 before any 2004 posts another copy of the runable. removeCallbacks
                // on 2004 removes every pending copy.
                activity.handler.postDelayed(runable, 5000)
            }
            2006 -> {
                activity.isVideoPlaying = false
            }
            -2301 -> CommonAlertDialog.Builder(activity)
                    .setTitle("直播间出错了，请重新进入")
                    .setRightButton("重新进入", object : CommonAlertDialog.OnClickListener {
                        override fun onClick(dialog: Dialog?, view: View?) {
                            // isRestarting is set before callFinish, so it is already true while
                            // the activity finishes.
                            activity.isRestarting = true
                            activity.callFinish()
                            DirectorLiveActivity.startActivity(activity, activity.roomUri)
                        }
                    })
                    .build()
                    .show()
                    .apply {
                        // This block runs as soon as the dialog is shown, not when the button is
                        // pressed: the seller-away view switches to state 2 and playing is marked
                        // off.
                        activity.showSellerLeaveView(2)
                        activity.isVideoPlaying = false
                    }
            2009 ->{
                activity.videoWidth = param!!.getInt("EVT_PARAM1")
                activity.videoHeight = param.getInt("EVT_PARAM2")
                val cloudVideoView = activity.findViewById<TXCloudVideoView>(R.id.viewVideo)
                // Posting to the video view runs setLiveConnectView on a later pass of the UI
                // thread, after both sizes have been stored.
                cloudVideoView.post(java.lang.Runnable { activity.setLiveConnectView() })
            }
        }
    }

    private val runable = java.lang.Runnable {
        // The runable returns early once the activity is finishing. Otherwise roomStatus 3 picks
        // seller-away state 1, and any other status or a null mData picks state 2. The spinner is
        // hidden either way.
        if (activity.isFinishing) return@Runnable
        if (activity.mData != null && activity.mData!!.roomStatus == 3) {
            activity.showSellerLeaveView(1)
        } else {
            activity.showSellerLeaveView(2)
        }
        val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
        progressBar?.visibility = View.GONE
    }
}
