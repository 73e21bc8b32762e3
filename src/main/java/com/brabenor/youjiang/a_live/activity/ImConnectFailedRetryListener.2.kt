package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.a_live.helper.TIMHelper
import com.brabenor.youjiang.b_view.CommonAlertDialog

class ImConnectFailedRetryListener : CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: Dialog?, anchorView: View?) {
        // A hot patch that handles this method replaces both the dismiss and the heartbeat
        // restart.
        if (PatchProxy.proxy(arrayOf<Any?>(dialog, anchorView), this, changeQuickRedirect, false, 693, arrayOf<Class<*>>(Dialog::class.java, View::class.java), Void.TYPE).isSupported) return
        dialog?.dismiss()
        // The heartbeat restarts only after the failure dialog is closed, so a retry never leaves
        // it on screen.
        TIMHelper.startImHeartBeat()
    }
    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

}
