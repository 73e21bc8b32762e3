/*
 * Callable action that starts a YJLogin login on the activity's mContext and, once login succeeds,
 * starts the bid flow with activity.toBid().
 */
package com.brabenor.youjiang.a_live.activity

import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.module.login.YJLogin

class BidLoginAction(private val activity: BuyerLiveActivity) : (TextView) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(it: TextView) {
        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 261, arrayOf<Class<*>>(TextView::class.java), Void::class.javaPrimitiveType).isSupported) return
        // toBid is reached only from onLoginSuccess, so no other outcome of this login starts a
        // bid.
        YJLogin(activity.mContext).startLogin(object : YJLogin.LoginListener {
            override fun onLoginSuccess() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 262, arrayOf<Class<*>>(), Void::class.javaPrimitiveType).isSupported) return
                activity.toBid()
            }
        })
    }
}
