/*
 * A singleton Runnable that, when run, asks FloatWindowManager to apply the floating-window
 * permission against the current top activity with BuyerLiveFloatWindowConfirmCallback, doing
 * nothing if no top activity exists or it is finishing.
 */
package com.brabenor.youjiang.a_live.activity

import com.blankj.utilcode.util.ActivityUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.a_live.window.FloatWindowManager

object FloatWindowPermissionRunnable : Runnable {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun run() {
        // Robust hot-patch hook: a patch may replace this method's body
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 274, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            // A finishing activity is skipped so the permission request is never started on a
            // screen that is already closing.
            if (!topActivity.isFinishing()) {
                FloatWindowManager.getInstance().applyPermission(topActivity, BuyerLiveFloatWindowConfirmCallback)
            }
        }
    }
}
