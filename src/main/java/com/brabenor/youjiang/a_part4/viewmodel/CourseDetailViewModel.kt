/*
 * Drives a course detail screen: loads a course by uri into mData, then handles the screen's
 * clicks for following the seller, paying, claiming a free course, opening the seller's page and
 * playing a trial video. loadData must succeed first, because every click action that runs reads
 * mData with a non-null assertion. Each network action disables the clicked view and re-enables it
 * in onFinish, which blocks repeat taps while a request is in flight. Results reach the view
 * through one-shot events on uc, and login-gated clicks fire uc.login instead when the user is not
 * logged in.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.Constant
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.PlayCourseActivity
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.model.CourseDetail

/**
 * Being its own View.OnClickListener, the view model receives clicks directly and routes them by
 * view id in onClick.
 */
class CourseDetailViewModel(application: Application) : BaseViewModel(application), View.OnClickListener {
    /**
     * Holds the last loaded course and is changed in place by follow and getFree (isFollow,
     * bought), so the view can read the updated flags from the same object.
     */
    var mData: CourseDetail? = null
    /**
     * uc is a val, so observers attached to its events stay valid for the life of this view model.
     */
    val uc = UIChangeObservable()

    //封装一个界面发生改变的观察者
    inner class UIChangeObservable() {
        //支付
        var pay = SingleLiveEvent<String>()
            set(value) {
                // When a redirect reports this setter as supported, the field keeps its old event
                // object; otherwise observers of the replaced event stop receiving values. The
                // setters below follow the same rule.
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 3576, arrayOf<Class<*>>(SingleLiveEvent::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        // login, follow and courseOffline carry no payload and are fired with call().
        var login = SingleLiveEvent<Void>()
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 3577, arrayOf<Class<*>>(SingleLiveEvent::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        var follow = SingleLiveEvent<Void>()
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 3575, arrayOf<Class<*>>(SingleLiveEvent::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        var courseOffline = SingleLiveEvent<Void>()
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 3574, arrayOf<Class<*>>(SingleLiveEvent::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
        // Fired both when the course first loads and after a free claim, each time with the same
        // mData object.
        var loadData = SingleLiveEvent<CourseDetail>()
            set(value) {
                if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 3573, arrayOf<Class<*>>(SingleLiveEvent::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = value
            }
    }

    /**
     * 获取信息
     */
    fun loadData(uri: String) {
        if (PatchProxy.proxy(arrayOf<Any>(uri), this, changeQuickRedirect, false, 3567, arrayOf<Class<String>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The parsed course replaces mData before the event fires, so click handlers and observers
        // see the same new data.
        RetrofitUtil.post("course/detail", hashMapOf("uri" to uri), object : OnNetworkCallback() {

            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3584, arrayOf<Class<JsonElement>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                mData = Gson().fromJson(data.toString(), CourseDetail::class.java)
                uc.loadData.value = mData
            }

            override fun onFailure(msg: String?, code: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(msg, code), this, changeQuickRedirect, false, 3585, arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
                    return
                }
                // Failure code 75020 is handled by firing courseOffline; any other code falls back
                // to the default failure handling of OnNetworkCallback.
                if (code == 75020) {
                    uc.courseOffline.call()
                } else {
                    super.onFailure(msg, code)
                }
            }
        })
    }

    /**
     * 关注
     */
    private fun follow(clickView: View) {
        if (PatchProxy.proxy(arrayOf<Any>(clickView), this, changeQuickRedirect, false, 3568, arrayOf<Class<View>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // The view stays unclickable until onFinish re-enables it, so repeated taps cannot send
        // duplicate follow requests.
        clickView.isClickable = false

        val jsonObject = HashMap<String, String>()
        // The request follows the course's seller, not the course: the body sends the seller's
        // userUri.
        jsonObject["uri"] = mData!!.seller.userUri
        RetrofitUtil.post("follow/add", jsonObject, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3580, arrayOf<Class<JsonElement>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                ToastUtil.show("关注成功")
                // The flag is set only on success, so the view reads isFollow = 1 from mData when
                // it handles the follow event.
                mData!!.isFollow = 1
                uc.follow.call()
            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3581, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                clickView.isClickable = true
            }

        })
    }

    /**
     * 支付
     */
    fun pay(clickView: View) {
        if (PatchProxy.proxy(arrayOf<Any>(clickView), this, changeQuickRedirect, false, 3569, arrayOf<Class<View>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        clickView.isClickable = false
        // The course uri is sent with type "10" as a string; the pay endpoint is built on the base
        // URL from Constant, while the other calls use relative paths.
        var jsonObject = hashMapOf("uri" to mData!!.uri, "type" to "10")
        RetrofitUtil.post(Constant.getYjBasePayUrl() + "pay/payment", jsonObject, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3586, arrayOf<Class<JsonElement>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Expects a JSON object with an orderNo string, which is handed to the view
                // through the pay event.
                uc.pay.value = data.asJsonObject["orderNo"].asString

            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3587, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                clickView.isClickable = true
            }

        })
    }

    /**
     * 获取免费课程
     */
    private fun getFree(clickView: View) {
        if (PatchProxy.proxy(arrayOf<Any>(clickView), this, changeQuickRedirect, false, 3570, arrayOf<Class<View>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        clickView.isClickable = false
        // Claims the course without payment; the server reply body is not read.
        RetrofitUtil.post("course/free-get", hashMapOf("uri" to mData!!.uri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3582, arrayOf<Class<JsonElement>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                ToastUtil.show("领取成功")
                // Marking bought = 1 locally and re-emitting loadData lets the view redraw the
                // course as owned without fetching it again.
                mData!!.bought = 1
                uc.loadData.value = mData
            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3583, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                clickView.isClickable = true
            }

        })
    }


    /**
     * 检查课程上下架
     */
    fun checkOffline(clickView: View, index: Int) {
        // index selects which entry of mData.videos to play once check-online succeeds, so it must
        // be a valid position in videos.
        if (PatchProxy.proxy(arrayOf<Any>(clickView, index), this, changeQuickRedirect, false, 3571, arrayOf<Class<*>>(View::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        clickView.isClickable = false
        RetrofitUtil.post("course/check-online", hashMapOf("uri" to mData!!.uri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 3578, arrayOf<Class<JsonElement>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                val bundle = Bundle()
                // Only the chosen video's uri is passed to PlayCourseActivity, under the key
                // videoUri.
                bundle.putString("videoUri", mData!!.videos[index].uri)
                startActivity(PlayCourseActivity::class.java, bundle)
            }

            override fun onFinish() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3579, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                clickView.isClickable = true
            }

        })
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 3572, arrayOf<Class<View>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Tracking runs before routing, so every click is recorded, including ones that end in the
        // login prompt.
        OctopusASMEventPicker.trackViewOnClick(v)
        when (v?.id) {
            // Both ids trigger the follow action; it needs a logged-in user, and otherwise
            // uc.login asks the view to log in.
            R.id.tvSubmit2Evaluate, R.id.tvCopy -> {
                if (SettingsUtil.getLogin()) {
                    follow(v)
                } else {
                    uc.login.call()
                }
            }
            // Opening the seller's page needs no login.
            R.id.llAuthor, R.id.llAuthor1 -> {
                val bundle = Bundle()
                bundle.putString("uri", mData!!.seller.userUri)
                startActivity(UserCenterActivity::class.java, bundle)
            }
            R.id.tvAdd -> {
                if (SettingsUtil.getLogin()) {
                    pay(v)
                } else {
                    uc.login.call()
                }
            }
            R.id.tvAnswer -> {
                if (SettingsUtil.getLogin()) {
                    // 播放第一个可试看的视频
                    for (i in 0 until mData!!.videos.size) {
                        if (mData!!.videos[i].isTrial == 1) {
                            checkOffline(v, i)
                            return
                        }
                    }
                } else {
                    uc.login.call()
                }
            }
            // Claiming a free course is also gated on login.
            R.id.tvJoinJob -> {
                if (SettingsUtil.getLogin()) {
                    getFree(v)
                } else {
                    uc.login.call()
                }
            }
        }

    }


    /**
     * All guards in this class and its callbacks read this one static field; while a redirect is
     * set, it can take over any method whose guard it reports as supported.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
