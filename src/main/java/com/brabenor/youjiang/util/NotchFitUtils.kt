/*
 * Hook for fitting a full-screen view around a display notch; past the patch check its body does
 * nothing, so only a Robust patch set through changeQuickRedirect can give it behavior.
 */
package com.brabenor.youjiang.util

import android.app.Activity
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @Description: 刘海屏适配，当前为空实现
 */
object NotchFitUtils {
    fun fitFullScreenView(activity: Activity, view: View) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity, view),
                this,
                changeQuickRedirect,
                false,
                8550,
                arrayOf<Class<*>>(Activity::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
