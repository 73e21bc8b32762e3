/*
 * Click handler for a text view: if the activity reports a user click, it shows a loading dialog
 * and requests a screenshot whose result goes to a SellerScreenShotCallback built on this handler.
 */
package com.brabenor.youjiang.a_live.activity

import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.view.MyLoadingDialog

class LotteryButtonClick(val activity: SellerLiveActivity) : Function1<TextView?, Unit> {

    override fun invoke(it: TextView?) {
        if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 714, arrayOf<Class<*>>(TextView::class.java), Void.TYPE).isSupported) return

        // Clicks that isUserClick does not flag return before any dialog appears.
        if (!activity.isUserClick)
            return

        MyLoadingDialog.show(activity)
        activity.getScreenShot(SellerScreenShotCallback(this))
    }

    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
