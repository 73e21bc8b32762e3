/*
 * Starts YJLogin from the offsite live activity's context when the bid text view is tapped.
 * BidLoginSuccessListener holds this object and calls the activity's toBid once login succeeds.
 */
package com.brabenor.youjiang.a_live.activity

import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.module.login.YJLogin

internal class BidLoginLambda(val activity: OffsiteLiveActivity) : Function1<TextView?, Unit> {

    override fun invoke(view: TextView?) {
        // When Robust has a patch loaded for this method, isSupported is true and the body below
        // is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 610,
                arrayOf<Class<*>>(TextView::class.java), Void.TYPE).isSupported) {
            return
        }
        YJLogin(activity.mContext).startLogin(BidLoginSuccessListener(this))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
