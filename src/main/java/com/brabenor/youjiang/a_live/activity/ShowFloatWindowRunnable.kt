/*
 * Asks for float window permission on whichever activity is on top when this runs. The answer
 * arrives in FloatWindowPermissionCallback, which records on FloatWindowManager whether the window
 * should show.
 */
package com.brabenor.youjiang.a_live.activity

import com.blankj.utilcode.util.ActivityUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.a_live.window.FloatWindowManager

object ShowFloatWindowRunnable : Runnable {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 380, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // No request is made when there is no top activity or when that activity is finishing.
        ActivityUtils.getTopActivity()?.run {
            if (!isFinishing) {
                FloatWindowManager.getInstance().applyPermission(this, FloatWindowPermissionCallback)
            }
        }
    }
}
