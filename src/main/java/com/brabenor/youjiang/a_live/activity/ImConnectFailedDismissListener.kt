/*
 * Dialog click listener that only dismisses the dialog it receives; a null dialog is ignored.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.youjiang.b_view.CommonAlertDialog

class ImConnectFailedDismissListener : CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: Dialog?, anchorView: View?) {
        // When a Robust patch is installed for this method, the proxy reports isSupported and the
        // patched code runs instead of the dismissal.
        if (PatchProxy.proxy(arrayOf<Any?>(dialog, anchorView), this, changeQuickRedirect, false, 692, arrayOf<Class<*>>(Dialog::class.java, View::class.java), Void.TYPE).isSupported) return
        dialog?.dismiss()
    }
    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
