/*
 * A single shared listener that only closes the dialog whose button was clicked; the ban notice in
 * the center activity uses it.
 */
package com.brabenor.youjiang.a_part2

import android.app.Dialog
import android.view.View

import com.brabenor.youjiang.b_view.CommonAlertDialog

object DismissDialogClickListener: CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: Dialog, v: View?) {
        dialog.dismiss()
    }
}
