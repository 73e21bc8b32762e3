/*
 * Rejoin button of the room-error dialog: finishes this BuyerLiveActivity and starts a new one for
 * the same roomUri.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.view.View

import com.brabenor.youjiang.b_view.CommonAlertDialog

// 整个直播间停止了，提示重新进入的弹窗
internal class RejoinClickListener(private val liveActivity: BuyerLiveActivity) : CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: Dialog, view: View) {
        // Set before callFinish, so it is already true while finishing runs.
        liveActivity.isRestarting = true
        liveActivity.callFinish()
        BuyerLiveActivity.Companion.startActivity(liveActivity.mContext, liveActivity.roomUri)
    }
}
