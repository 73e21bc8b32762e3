/*
 * Handles the server's answer to the missing-address check. When the returned JSON array holds at
 * least one element, it shows a dialog. The dialog's right button goes to
 * CheckWriteAddressClickListener, which reaches the activity back through this callback.
 */
package com.brabenor.youjiang.a_live.activity

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.youjiang.b_view.CommonAlertDialog

internal class CheckWriteAddressCallback(val activity: BuyerLiveActivity) : OnNetworkCallback() {
    /**
     * 请求数据成功
     *
     * @param data
     */
    public override fun onResponse(data: JsonElement) {
        // An empty array shows nothing. getAsJsonArray expects the payload to be a JSON array.
        if (data.getAsJsonArray().size() > 0) {
            val dialog = CommonAlertDialog.Builder(activity.mContext)
                    .setContent("您有订单无收货地址，卖家无法发货，请立即前往填写。")
                    .setLeftButton("取消")
                    .setRightButton("立即填写", CheckWriteAddressClickListener(this))
                    .build()
            dialog.show()
        }
    }

    /**
     * 请求数据失败
     *
     * @param msg
     * @param code
     */
    public override fun onFailure(msg: String?, code: Int) {

    }
}
