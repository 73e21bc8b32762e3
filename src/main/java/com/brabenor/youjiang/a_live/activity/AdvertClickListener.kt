/*
 * Singleton advert click handler that turns each click into an EventBusModel with code 54 posted
 * on the default EventBus, so any subscriber can react without a reference to the advert view.
 */
package com.brabenor.youjiang.a_live.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.youjiang.b_util.ActivityAdvertUtil
import org.greenrobot.eventbus.EventBus

object AdvertClickListener: ActivityAdvertUtil.OnAdvertClickListener {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun onClick() {
            // Returns early when PatchProxy reports the call as handled through
            // changeQuickRedirect.
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 264, arrayOf<Class<*>>(), Void::class.javaPrimitiveType).isSupported) return
            EventBus.getDefault().post(EventBusModel(54))
        }
}
