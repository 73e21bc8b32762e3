/*
 * Click handler for the plus button of the bid panel that raises BuyerLiveActivity.nowBidPrice by
 * the bean's increasePrice, with no upper limit, and shows the result in tvBidPrice.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveBidDialogBean

class BidIncreaseListener(
        private val bean: LiveBidDialogBean,
        private val activity: BuyerLiveActivity
) : View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 260, arrayOf(View::class.java), Void.TYPE).isSupported) return
        OctopusASMEventPicker.trackViewOnClick(v)
        // For example, a price of 200 with a step of 50 becomes 250 and is shown as ¥250.
        activity.nowBidPrice += bean.increasePrice
        activity.findViewById<TextView>(R.id.tvBidPrice).text = "¥" + activity.nowBidPrice
    }
}
