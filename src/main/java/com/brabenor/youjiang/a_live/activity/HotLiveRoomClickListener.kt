/*
 * Switches to a recommended live room on click. The current BuyerLiveActivity is closed through
 * callFinish, and a new one is then started with the clicked room's uri.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.View

import com.brabenor.youjiang.model.RecommendLiving

// 点击热门的直播间，进入直播间
internal class HotLiveRoomClickListener(private val recommendLiving: RecommendLiving, private val liveActivity: BuyerLiveActivity) : View.OnClickListener {
    public override fun onClick(view: View) {
        liveActivity.callFinish()
        BuyerLiveActivity.Companion.startActivity(liveActivity, recommendLiving.uri)
    }
}
