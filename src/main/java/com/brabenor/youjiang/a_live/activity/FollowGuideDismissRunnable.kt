/*
 * Closes the follow-guide popup five seconds after FollowGuideConsumer shows it. It does nothing
 * if the activity is finishing, or if the popup is absent or already hidden.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Activity

internal class FollowGuideDismissRunnable(private val liveActivity: BuyerLiveActivity, private val activity: Activity) : Runnable {
    override fun run() {
        if (activity.isFinishing()) {
            return
        }
        val window = liveActivity.guideFollowPopup
        if (window != null && window.isShowing()) {
            window.dismiss()
        }
    }
}
