/*
 * Button listener for a CommonAlertDialog that only dismisses the dialog and touches no activity
 * or player state.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.b_view.CommonAlertDialog

internal class OffsiteLeaveDialogListener internal constructor() : CommonAlertDialog.OnClickListener {

    override fun onClick(dialog: Dialog?, view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(dialog, view), this, changeQuickRedirect, false, 617,
                arrayOf<Class<*>>(Dialog::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Dismiss is skipped when the dialog argument is null.
        dialog?.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
