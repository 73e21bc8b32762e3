/*
 * Dialog button handler for a failed IM connection: it dismisses the dialog first, then calls
 * TIMHelper.startImHeartBeat to restart the heartbeat flow.
 */
package com.brabenor.youjiang.a_live.activity

import android.app.Dialog
import android.view.View
import com.brabenor.youjiang.a_live.helper.TIMHelper
import com.brabenor.youjiang.b_view.CommonAlertDialog

//IM连接失败恢复点击事件,主动触发心跳流程
class ReconnectClickListener: CommonAlertDialog.OnClickListener {
    override fun onClick(dialog: Dialog?, view: View?) {
        dialog?.dismiss()
        TIMHelper.startImHeartBeat()
    }

}
