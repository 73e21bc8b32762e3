/*
 * Lowers the bid shown in OffsiteLiveActivity's bid panel by one increasePrice per click and
 * writes it to tvBidPrice after a yuan sign.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveBidDialogBean

internal class OffsiteBidDecreaseListener(private val bean: LiveBidDialogBean, private val activity: OffsiteLiveActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // When PatchProxy reports the call as supported, the method returns at once and the price
        // does not change.
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 608,
                arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        OctopusASMEventPicker.trackViewOnClick(view)
        // With a step of 100, a price of 300 becomes 200. A price of 100 would reach 0, so the
        // step is added back and the price stays 100.
        activity.nowBidPrice -= bean.increasePrice
        // the bid never drops to zero or below
        if (activity.nowBidPrice <= 0) {
            activity.nowBidPrice += bean.increasePrice
        }
        activity.findViewById<TextView>(R.id.tvBidPrice).text = "\u00a5${activity.nowBidPrice}"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
