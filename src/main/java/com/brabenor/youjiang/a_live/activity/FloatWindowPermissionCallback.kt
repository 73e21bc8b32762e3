/*
 * Singleton that receives the result of FloatWindowManager.applyPermission, which
 * ShowFloatWindowRunnable starts. It stores on the FloatWindowManager instance whether the float
 * window should show.
 */
package com.brabenor.youjiang.a_live.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.a_live.window.FloatWindowManager

object FloatWindowPermissionCallback : FloatWindowManager.OnGlobalConfirmResult {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun globalConfirmResult(needShow: Boolean) {
        // Robust takes an Object array, so the Boolean is passed as a byte: true as 1, false as 0.
        if (PatchProxy.proxy(arrayOf<Any>((if (needShow) 1 else 0).toByte()), this, changeQuickRedirect, false,
                381, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        FloatWindowManager.getInstance().needShow = needShow
    }
}
