/*
 * Click handler for the minus button of the buyer live bid panel. It lowers the activity's shared
 * nowBidPrice by the bean's step and redraws the tvBidPrice label, working on the same field as
 * the increase handler.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveBidDialogBean

class BidDecreaseListener(private val bean: LiveBidDialogBean, private val activity: BuyerLiveActivity) :
        View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 259, arrayOf(View::class.java), Void.TYPE).isSupported) return
        OctopusASMEventPicker.trackViewOnClick(v)
        activity.nowBidPrice -= bean.increasePrice
        // A step that would bring the price to zero or below is undone: 100 minus a step of 100
        // gives 0, which is restored to 100.
        if (activity.nowBidPrice <= 0) {
            activity.nowBidPrice += bean.increasePrice
        }
        activity.findViewById<TextView>(R.id.tvBidPrice).text = "¥" + activity.nowBidPrice
    }
}
