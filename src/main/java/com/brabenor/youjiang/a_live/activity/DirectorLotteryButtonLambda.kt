/*
 * Handles a tap on a lottery text view in DirectorLiveActivity by showing a loading dialog and
 * then asking the activity for a screenshot. DirectorScreenShotCallback then opens the lottery
 * dialog with the resulting image path.
 */
package com.brabenor.youjiang.a_live.activity

import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.view.MyLoadingDialog

internal class DirectorLotteryButtonLambda(val activity: DirectorLiveActivity) : Function1<TextView?, Unit> {

    override fun invoke(view: TextView?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 386,
                arrayOf<Class<*>>(TextView::class.java), Void.TYPE).isSupported) {
            return
        }
        // The loading dialog goes up before the screenshot request, whose result arrives later
        // through the callback.
        MyLoadingDialog.show(activity)
        activity.getScreenShot(DirectorScreenShotCallback(this))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
