package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.a_live.helper.TIMHelper
import com.brabenor.youjiang.b_view.CommonAlertDialog

/**
 * Retry button of the IM connect failure dialog. One class serves both failure dialogs: the one
 * paired with ImConnectFailedCancelListener and the one paired with ImConnectFailedDismissListener.
 */
internal class ImConnectFailedRetryListener internal constructor() : CommonAlertDialog.OnClickListener {

    override fun onClick(dialog: Dialog?, view: View?) {
        // A hot patch that handles this method replaces both the dismiss and the heartbeat
        // restart.
        if (PatchProxy.proxy(arrayOf<Any?>(dialog, view), this, changeQuickRedirect, false, 589,
                arrayOf<Class<*>>(Dialog::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Dismissed before the retry starts. A null dialog still lets the heartbeat restart.
        dialog?.dismiss()
        // Retrying means restarting the IM heartbeat.
        // The heartbeat restarts only after the failure dialog is closed, so a retry never leaves
        // it on screen.
        TIMHelper.startImHeartBeat()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
