/*
 * On click, the listener opens the seller order list with orderType set to OrderStateEnum.all,
 * passed as a serializable extra. It also clears the seller center notify flag, which the center
 * screen reads for its order tip.
 */
package com.brabenor.youjiang.a_part2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.brabenor.youjiang.a_order.OrderStateEnum
import com.brabenor.youjiang.b_util.NotifyManager
import com.brabenor.youjiang.module.order.activity.YJSellerOrderListActivity

/**
 * 订单管理 - 点击事件
 */
class OrderListClickListener(private val view: View): View.OnClickListener {
    override fun onClick(v: View?) {
        val activity: Context = view.context
        val intent = Intent(view.context, YJSellerOrderListActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("orderType", OrderStateEnum.all)
        // The flag is cleared on the click itself, before the list screen starts.
        NotifyManager.getInstance().resetSellerCenterNotify()
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
