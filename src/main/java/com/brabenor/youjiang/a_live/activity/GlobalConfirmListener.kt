/*
 * Singleton receiver for the float-window confirm result that stores the answer in the
 * FloatWindowManager singleton's needShow flag, so the choice is kept in the shared manager.
 */
package com.brabenor.youjiang.a_live.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.a_live.window.FloatWindowManager

object GlobalConfirmListener: FloatWindowManager.OnGlobalConfirmResult {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun globalConfirmResult(needShow: Boolean) {
        // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any>((if (needShow) 1 else 0).toByte()), this, changeQuickRedirect, false, 275, arrayOf(java.lang.Boolean.TYPE), Void.TYPE).isSupported) return
        FloatWindowManager.getInstance().needShow = needShow
    }
}
