/*
 * Saves and loads the signature or introduction text for either a studio (org) or an individual
 * account, and reports results to the screen through one-shot events held in uc. saveSignature
 * picks the endpoint and the JSON key from isOrg, posts the text, and on success echoes the same
 * text back through saveSuccess, or passes the server message through saveError.
 * getOrgIntroduction and getCraftsmanIntroduction both post with no parameters, parse the reply
 * into a ChangeSignature and publish it on the shared introduction event, so an observer cannot
 * tell which call produced a value. Every method and setter first checks the changeQuickRedirect
 * hook and returns early when a redirect handles the call.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.model.ChangeSignature
import com.brabenor.youjiang.util.data.GsonUtil

class ChangeSignatureViewModel(application: Application) : BaseViewModel(application) {

    //封装一个界面发生改变的观察者
    inner class UIChangeObservable() {
        //修改失败
        var saveError = SingleLiveEvent<String>()
            set(value) {
                // When a redirect is installed and reports this setter as supported, the
                // replacement runs and the field keeps its old event object; otherwise the new
                // event replaces it, and observers registered on the old object no longer receive
                // values.
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 3559, arrayOf<Class<*>>(SingleLiveEvent::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }

        //修改成功
        var saveSuccess = SingleLiveEvent<String>()
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 3560, arrayOf<Class<*>>(SingleLiveEvent::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }

        //获取个人/工作室信息
        val introduction = SingleLiveEvent<ChangeSignature>()
    }

    /**
     * uc is the one holder the view observes; replacing it through this setter leaves observers
     * bound to the previous instance's events.
     */
    var uc = UIChangeObservable()
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 3555, arrayOf<Class<UIChangeObservable>>(UIChangeObservable::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * 保存签名（个人 & 工作室）
     */
    fun saveSignature(isOrg: Boolean, signature: String) {
        // The Boolean is packed as a Byte (1 or 0) in the argument array given to the redirect,
        // while the declared parameter type stays primitive boolean.
        if (PatchProxy.proxy(arrayOf<Any>((if (isOrg) 1 else 0).toByte(), signature), this, changeQuickRedirect, false, 3556, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Studio text goes to org/add-introduction under the key introduction, personal text to
        // user/set-profile under the key signature; for example, isOrg = false with "hi" posts
        // {signature: "hi"} to user/set-profile.
        val url = if (isOrg) "org/add-introduction" else "user/set-profile"
        val jsonParams = HashMap<String, String>()

        if (isOrg) {
            //工作室签名
            jsonParams["introduction"] = signature
        } else {
            //个人签名
            jsonParams["signature"] = signature
        }

        // The response body is ignored: success is reported with the text that was submitted, not
        // with anything the server returns.
        RetrofitUtil.post(url, jsonParams, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3565, arrayOf<Class<JsonElement>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                uc.saveSuccess.value = signature
            }

            override fun onFailure(msg: String?, code: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(msg, code), this, changeQuickRedirect, false, 3566, arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
                    return
                }
                // msg is nullable in this callback, so saveError can receive null.
                uc.saveError.value = msg
            }
        })
    }


    /**
     * 获取工作室信息
     */
    fun getOrgIntroduction(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 3557, arrayOf<Class<Context>>(Context::class.java), Void.TYPE).isSupported) {
            return
        }
        // The Context goes along with the request, and the body is null because no parameters are
        // sent.
        RetrofitUtil.post(
            "org/get-introduction",
            null, context, object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3563, arrayOf<Class<JsonElement>>(JsonElement::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    val gson = Gson()
                    val dataJson: String = data.toString()
                    // The JSON element is turned back into a string and parsed by GsonUtil; the
                    // result is declared nullable, so introduction may receive null.
                    val orgIntroduction: ChangeSignature? = GsonUtil.gsonToBean(dataJson, ChangeSignature::class.java)
                    uc.introduction.value = orgIntroduction
                }

                override fun onFailure(msg: String, code: Int) {
                    if (PatchProxy.proxy(arrayOf<Any>(msg, code), this, changeQuickRedirect, false, 3564, arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
                        return
                    }
                    // Failure shows a toast only and fires no event, so observers of introduction
                    // receive nothing.
                    ToastUtil.show(msg)
                }
            })
    }

    /**
     * 获取个人信息
     */
    fun getCraftsmanIntroduction(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 3558, arrayOf<Class<Context>>(Context::class.java), Void.TYPE).isSupported) {
            return
        }
        // Same flow as getOrgIntroduction but against user/get-intro, publishing on the same
        // introduction event.
        RetrofitUtil.post(
            "user/get-intro",
            null, context, object : OnNetworkCallback() {
                override fun onResponse(data: JsonElement) {
                    if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3562, arrayOf<Class<JsonElement>>(JsonElement::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    val gson = Gson()
                    val dataJson: String = data.toString()
                    val craftsmanIntroduction: ChangeSignature? = GsonUtil.gsonToBean(dataJson, ChangeSignature::class.java)
                    uc.introduction.value = craftsmanIntroduction
                }

                override fun onFailure(msg: String?, code: Int) {
                    if (PatchProxy.proxy(arrayOf<Any?>(msg, code), this, changeQuickRedirect, false, 3561, arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
                        return
                    }
                    // msg is nullable here, and toString turns null into the text "null" rather
                    // than throwing.
                    ToastUtil.show(msg.toString())
                }
            })
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
