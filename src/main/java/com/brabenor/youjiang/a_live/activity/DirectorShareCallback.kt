/*
 * Takes the result of a ShareUtil share and reports it with a toast: success shows "share
 * succeeded" and cancellation shows "share cancelled".
 */
package com.brabenor.youjiang.a_live.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.b_util.ShareUtil

class DirectorShareCallback internal constructor() : ShareUtil.OnShareCallback {

    override fun onSuccess() {
        // Both callbacks return early when a loaded Robust patch has already handled the call.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 372, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        ToastUtil.show("分享成功")
    }

    override fun onCancel() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 373, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        ToastUtil.show("取消分享")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
