/*
 * Login listener that opens the live room's shopping bag once the user is logged in. The
 * ShoppingBagDialog is created lazily and stored in activity.dialogGoods, so later logins reuse it
 * and its buy listener. Each success loads the room's author and roomId into the dialog and shows
 * it, and tapping buy routes by auctionType and then dismisses the dialog.
 */
package com.brabenor.youjiang.a_live.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.youjiang.a_live.model.ShoppingBagBean
import com.brabenor.youjiang.a_live.view.ShoppingBagDialog
import com.brabenor.youjiang.a_order.activity.CommitOrderActivity
import com.brabenor.youjiang.a_part1.activity.GoodsDetailActivity
import com.brabenor.youjiang.model.CommitOrderInfo
import com.brabenor.youjiang.module.login.YJLogin
import org.greenrobot.eventbus.EventBus

class ShoppingBagLoginListener(private val activity: BuyerLiveActivity) : YJLogin.LoginListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onLoginSuccess() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 252, arrayOf<Class<*>>(), Void::class.javaPrimitiveType).isSupported) return
        // Nothing happens while the activity has no live data.
        activity.mData?.let { itLiveBean ->
            if (activity.dialogGoods == null) {
                activity.dialogGoods = ShoppingBagDialog(activity).also {
                    it.setShoppingBuyListener(object : ShoppingBagDialog.ShoppingBagListener {
                        override fun onNowBuy(bean: ShoppingBagBean) {
                            if (PatchProxy.proxy(arrayOf(bean), this, changeQuickRedirect, false, 253, arrayOf<Class<*>>(ShoppingBagBean::class.java), Void::class.javaPrimitiveType).isSupported) return
                            // Type 4 opens goods detail, 1 opens the bottom bid panel and 3 goes
                            // to order commit. Types 4 and 3 also post EventBusModel 54, and any
                            // other type only dismisses the dialog.
                            when (bean.auctionType) {
                                4 -> {
                                    GoodsDetailActivity.start(activity, bean.gid)
                                    EventBus.getDefault().post(EventBusModel(54))
                                }
                                1 -> {
                                    activity.showBottomBidView()
                                }
                                3 -> {
                                    // This reads activity.mData at tap time rather than the
                                    // captured itLiveBean, and throws if it is null. The order
                                    // result returns under REQUEST_COMMIT_GOODS_ORDER.
                                    val commitOrderInfo = CommitOrderInfo(activity.mData!!.author.nickname,
                                            bean.gid, bean.cover, bean.name, bean.currentPrice.toString(), 1,
                                            bean.productionCycle, CommitOrderInfo.OrderType.liveGoods)
                                    CommitOrderActivity.startActivityForResult(activity, commitOrderInfo, activity.REQUEST_COMMIT_GOODS_ORDER, true)
                                    EventBus.getDefault().post(EventBusModel(54))
                                }
                            }
                            activity.dialogGoods?.dismiss()
                        }
                    })
                }
            }
            // roomId!! throws when the room id is null, before show is reached.
            activity.dialogGoods?.setData(itLiveBean.author, itLiveBean.roomId!!)
            activity.dialogGoods?.show()
        }
    }
}
