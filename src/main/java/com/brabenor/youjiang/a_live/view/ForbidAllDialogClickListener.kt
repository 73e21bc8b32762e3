/*
 * Handles a button click on a CommonAlertDialog by dismissing the dialog and doing nothing else.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Dialog
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.b_view.CommonAlertDialog

/**
 * 全员禁言时事件
 */
class ForbidAllDialogClickListener : CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: Dialog?, view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(dialog, view), this, changeQuickRedirect, false, 1343, arrayOf<Class<*>>(Dialog::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null dialog is accepted, and the click then has no effect.
        dialog?.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
