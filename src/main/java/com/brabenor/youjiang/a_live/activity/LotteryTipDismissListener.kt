/*
 * Click listener that records the click with the event tracker and then dismisses the popup window
 * given at construction.
 */
package com.brabenor.youjiang.a_live.activity

import android.view.View
import android.widget.PopupWindow
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker

class LotteryTipDismissListener(val pop: PopupWindow) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 716, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) return

        // Tracking runs first, so the click is logged before the popup closes.
        OctopusASMEventPicker.trackViewOnClick(view)
        pop.dismiss()
    }

    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
