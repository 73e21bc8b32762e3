/*
 * Network callback whose response handler only runs the Robust patch check and otherwise ignores
 * the returned JSON, so a successful response changes no local state.
 */
package com.brabenor.youjiang.a_live.activity

import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback

class NotifyStartPushCallback : OnNetworkCallback(){

    override fun onResponse(data: JsonElement) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 704, arrayOf<Class<*>>(JsonElement::class.java), Void.TYPE).isSupported) return
    }
    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
