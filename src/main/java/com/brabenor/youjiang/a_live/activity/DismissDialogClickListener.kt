/*
 * Dialog button handler that just dismisses the clicked dialog; a null dialog is ignored.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.view.View
import com.brabenor.youjiang.b_view.CommonAlertDialog

//点击直接取消Dialog就行了
class DismissDialogClickListener: CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
    }

}
