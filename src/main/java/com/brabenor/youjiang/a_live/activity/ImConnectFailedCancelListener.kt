/*
 * Cancel button of the IM connect failure dialog. It closes the dialog and, unlike
 * ImConnectFailedRetryListener, does not restart the IM heartbeat.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.b_view.CommonAlertDialog

internal class ImConnectFailedCancelListener internal constructor() : CommonAlertDialog.OnClickListener {

    override fun onClick(dialog: Dialog?, view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(dialog, view), this, changeQuickRedirect, false, 588,
                arrayOf<Class<*>>(Dialog::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        // With a null dialog the safe call skips dismiss, so the click then does nothing.
        dialog?.dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
