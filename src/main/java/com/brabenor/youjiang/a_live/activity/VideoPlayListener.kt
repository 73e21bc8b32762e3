/*
 * Mirrors Tencent live player events onto BuyerLiveActivity. It toggles the progress bar and error
 * icon, tracks isVideoPlaying, chooses a render mode from orientation and liveType, and shows a
 * rejoin dialog on disconnect. Each listener creates one VideoTimeoutRunnable. A loading event
 * schedules it on the activity's handler, and a play-start event removes it, so a stream that
 * starts within ten seconds never reaches the timeout.
 */
package com.brabenor.youjiang.a_live.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import com.blankj.utilcode.util.LogUtils
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveDetailBean
import com.brabenor.youjiang.b_view.CommonAlertDialog

internal class VideoPlayListener // 腾讯直播的回调
(private val liveActivity: BuyerLiveActivity) : ITXLivePlayListener {
    // Kept as a single instance so removeCallbacks can cancel the exact object that postDelayed
    // queued.
    private val runable: Runnable

    init {
        runable = VideoTimeoutRunnable(liveActivity)
    }

    override fun onPlayEvent(code: Int, bundle: Bundle?) {
        when (code) {
            // 正在加载
            2007 -> {
                val pb: ProgressBar? = liveActivity.findViewById(R.id.progressBar)
                pb?.visibility = View.VISIBLE
                // Repeated loading events queue the same runnable again. removeCallbacks on play
                // start clears every pending post of it.
                liveActivity.handler.postDelayed(runable, 1000 * 10.toLong())
            }
            // 播放开始
            2004 -> {
                liveActivity.handler.removeCallbacks(runable)
                val pb: ProgressBar? = liveActivity.findViewById(R.id.progressBar)
                pb?.visibility = View.GONE
                val ivError: ImageView = liveActivity.findViewById(R.id.ivError)
                ivError.visibility = View.GONE
            }
            // 播放结束
            2006 -> liveActivity.isVideoPlaying = false
            // 收到首帧
            2003 -> {
                LogUtils.i("xyl", "video Prepared")
                liveActivity.isVideoPlaying = true
            }
            // 分辨率改变
            2009 -> {
                liveActivity.videoWidth = bundle!!.getInt("EVT_PARAM1")
                liveActivity.videoHeight = bundle.getInt("EVT_PARAM2")
                // In portrait, liveType 1 keeps the stream's aspect ratio while other types fill
                // the screen; landscape always keeps the ratio.
                if (liveActivity.isPortrait) {
                    val data: LiveDetailBean? = liveActivity.mData
                    if (data != null && data.liveType == 1) {
                        liveActivity.livePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                    } else {
                        liveActivity.livePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
                    }
                } else {
                    // 设置播放画面比例
                    liveActivity.livePlayer?.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
                }
                // Posted to the video view so the connect layout is applied on the UI thread after
                // the render mode change.
                liveActivity.videoView?.post(LiveConnectRunnable(liveActivity))
            }
            // 网络断开
            -2301 -> {
                // The dialog and the seller-leave view appear only while the activity is alive,
                // but isVideoPlaying is cleared in either case.
                if (!liveActivity.isFinishing() && !liveActivity.isDestroyed()) {
                    val dialog = CommonAlertDialog.Builder(liveActivity.mContext)
                            .setTitle("直播间出错了，请重新进入")
                            .setRightButton("重新进入", RejoinClickListener(liveActivity))
                            .setCancelable(false)
                            .build()
                    dialog.show()
                    liveActivity.showSellerLeaveView(2)
                }
                liveActivity.isVideoPlaying = false
            }
        }
    }

    override fun onNetStatus(bundle: Bundle?) {
    }
}
