/*
 * Shows a follow-prompt bubble below the follow icon of BuyerLiveActivity when an Rx stream
 * delivers a weak reference to an activity. The popup is stored in the activity's guideFollowPopup
 * field. That lets FollowGuideDismissRunnable, posted on the activity's handler for five seconds
 * later, find the popup and close it.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveDetailBean

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

internal class FollowGuideConsumer // 弹出提示关注的气泡
(private val liveActivity: BuyerLiveActivity) : Consumer<WeakReference<Activity>> {
    @Throws(Exception::class)
    override fun accept(reference: WeakReference<Activity>) {
        val activity = reference.get()
        // The reference may already be cleared, or the activity may be closing. Either case skips
        // the bubble entirely.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            val data: LiveDetailBean? = liveActivity.mData
            // Only shown when isFollow is 0 and roomStatus is 2; any other value leaves
            // guideFollowPopup untouched.
            if (data != null && data.isFollow == 0 && data.roomStatus == 2) {
                liveActivity.guideFollowPopup = PopupWindow()
                val view = ImageView(liveActivity)
                view.setImageResource(R.mipmap.live_guide_follow)
                liveActivity.guideFollowPopup?.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                liveActivity.guideFollowPopup?.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                liveActivity.guideFollowPopup?.setContentView(view)
                // The offsets are converted from dp: the bubble sits 18dp left of and 3dp below
                // the icon's bottom-left corner.
                liveActivity.guideFollowPopup?.showAsDropDown(liveActivity.findViewById<ImageView>(R.id.ivFollow), -DpUtil.dp2px(18f), DpUtil.dp2px(3f))
                liveActivity.handler.postDelayed(FollowGuideDismissRunnable(liveActivity, activity), 5000)
            }
        }
    }
}
