/*
 * Raises the bid held in the offsite live activity by one step from the bid dialog bean on each
 * click, then shows the new price. nowBidPrice is shared with OffsiteBidDecreaseListener, which
 * lowers it by the same step.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveBidDialogBean

internal class OffsiteBidIncreaseListener(private val bean: LiveBidDialogBean, private val activity: OffsiteLiveActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // When the proxy reports the call as supported, the click returns here without tracking or
        // changing the price.
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 609,
                arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        OctopusASMEventPicker.trackViewOnClick(view)
        // No upper bound is applied. Each click adds one step, so 100 with step 20 gives 120.
        activity.nowBidPrice += bean.increasePrice
        // Same yen-prefixed display as BidDecreaseListener.
        activity.findViewById<TextView>(R.id.tvBidPrice).text = "\u00a5${activity.nowBidPrice}"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
