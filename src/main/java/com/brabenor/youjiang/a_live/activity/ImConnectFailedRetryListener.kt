package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.a_live.helper.TIMHelper
import com.brabenor.youjiang.b_view.CommonAlertDialog

internal class ImConnectFailedRetryListener internal constructor() : CommonAlertDialog.OnClickListener {

    override fun onClick(dialog: Dialog?, view: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(dialog, view), this, changeQuickRedirect, false, 589,
                arrayOf<Class<*>>(Dialog::class.java, View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Dismissed before the retry starts. A null dialog still lets the heartbeat restart.
        dialog?.dismiss()
        // Retrying means restarting the IM heartbeat.
        TIMHelper.startImHeartBeat()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
