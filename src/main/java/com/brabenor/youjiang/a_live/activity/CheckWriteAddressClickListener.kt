/*
 * Handles the "fill in now" button of the missing-address dialog. It opens the buyer order list
 * with orderType set to waitDeliver, dismisses the dialog, and then posts an EventBusModel
 * carrying 54 on the default bus.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.content.Intent
import android.view.View

import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.youjiang.a_order.OrderStateEnum
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity

import org.greenrobot.eventbus.EventBus

internal class CheckWriteAddressClickListener(private val owner: CheckWriteAddressCallback) : CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: Dialog, view: View) {
        val intent = Intent(owner.activity, YJBuyerOrderListActivity::class.java)
        intent.putExtra("orderType", OrderStateEnum.waitDeliver)
        owner.activity.startActivity(intent)
        dialog.dismiss()

        // Posted after startActivity and dismiss, so subscribers see the dialog already closed.
        EventBus.getDefault().post(EventBusModel(54))
    }
}
