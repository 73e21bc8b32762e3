/*
 * A Timer task that moves the work from the Timer thread onto the activity's handler so shareImage
 * runs there.
 */
package com.brabenor.youjiang.a_live.activity

import java.util.TimerTask

class ShareImageTask(private val activity: BuyerLiveActivity) : TimerTask() {
    public override fun run() {
        activity.handler.post(ShareImageRunnable(activity))
    }

}
