/*
 * Posts a start-push request for the offsite room, sending the activity's roomUri as anchorUri.
 * StartPushCallback handles the reply and calls back into the same activity on failure.
 */
package com.brabenor.youjiang.a_live.activity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import java.util.HashMap

internal class StartPushRunnable(val activity: OffsiteLiveActivity) : Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 599, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val map = HashMap<String, String>()
        // roomUri must be set before run, since !! throws NullPointerException on null.
        map["anchorUri"] = activity.roomUri!!
        RetrofitUtil.post("live-connection/start-push", map, StartPushCallback(this))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
