/*
 * Ends the login-then-bid path that BidLoginLambda begins: when YJLogin reports success, it
 * reaches the activity through that lambda and calls toBid.
 */
package com.brabenor.youjiang.a_live.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.module.login.YJLogin

internal class BidLoginSuccessListener(private val parent: BidLoginLambda) : YJLogin.LoginListener {

    override fun onLoginSuccess() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 611, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        parent.activity.toBid()
    }

    companion object {
        /**
         * Robust sets this when it loads a patch for the class; while it is null, proxy finds no
         * patch and the original body runs.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
