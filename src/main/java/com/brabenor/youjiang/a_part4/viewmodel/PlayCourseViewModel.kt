/*
 * Drives the course video playback screen. loadCourseVideoDetail publishes video details through
 * courseVideo, the two buy methods post purchase requests and report through buySuccess, and
 * decodeVideoUrl turns the encrypted play address into a usable one with a key tied to the user
 * and video. Each buy method disables the pressed view while its request runs and re-enables it
 * when the call finishes, which blocks repeated taps. getTime formats durations for display.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.Constant
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.MD5
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.binding.command.BindingAction
import com.brabenor.youjiang.binding.command.BindingCommand
import com.brabenor.youjiang.model.PlayCourseVideo
import com.brabenor.youjiang.util.data.GsonUtil
import com.brabenor.youjiang.util.encrypt.AESUtils
import com.brabenor.youjiang.b_util.PayUtil

class PlayCourseViewModel(application: Application) : BaseViewModel(application) {

    //视频课程详情
    val courseVideo = SingleLiveEvent<PlayCourseVideo>()

    //购买成功
    val buySuccess = SingleLiveEvent<Boolean>()

    //点击播放
    val playEvent = SingleLiveEvent<Void>()
    //点击播放
    val playVideo = BindingCommand<Any>(BindingAction {
        // This data-binding command only raises playEvent, and the observing view starts playback.
        playEvent .call()
    })

    val finish = BindingCommand<Any>(BindingAction {
        finish()
    })


    /**
     * 返回视频详情
     */
    fun loadCourseVideoDetail(videoUri: String) {
        RetrofitUtil.post("course/course-video", mapOf("uri" to videoUri), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val gson = Gson()
                val video: PlayCourseVideo = GsonUtil.gsonToBean(data.toString(), PlayCourseVideo::class.java)
                courseVideo.value = video
            }
        })
    }


    /**
     * 时间转化
     */
    fun getTime(millisecond: Long?): String {
        // A missing duration is shown as an empty string.
        if (millisecond == null) {
            return ""
        }
        // Despite its name, seconds holds whole minutes and seconds1 holds the remaining seconds.
        // Each is zero-padded below 10: 125000 ms gives 2 and 5, so "02:05". Minutes above 99 are
        // printed at full width.
        val seconds = millisecond / 1000 / 60
        val seconds1 = millisecond / 1000 % 60
        return "${if ((seconds < 10)) "0$seconds" else seconds}:${if ((seconds1 < 10)) "0$seconds1" else seconds1}"
    }

    /**
     * 付费购买视频课程
     */
    fun moneyBuy(view: View, courseUri: String) {
        view.isClickable = false
        val map = hashMapOf(
                "uri" to courseUri,
                "type" to "10"
        )
        // The progress dialog opened here is closed in onFinish.
        showDialog()
        RetrofitUtil.post("${Constant.getYjBasePayUrl()}pay/payment", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                view.isClickable = false
                // The server's orderNo is handed to PayUtil. A completed payment publishes false
                // on buySuccess while a free claim publishes true, so observers can tell the two
                // paths apart. Cancelling the payment re-enables the view.
                PayUtil.pay(view.context, data.asJsonObject["orderNo"].asString, object : PayUtil.OnPayCallback {
                    override fun onSuccess(orderNo: String) {
                        buySuccess.setValue(false)
                    }

                    override fun onCancel(orderNo: String) {
                        view.isClickable = true
                    }
                })
            }
            // Closes the dialog and makes the view clickable again once the request has finished.
            override fun onFinish() {
                super.onFinish()
                dismissDialog()
                view.isClickable = true
            }
        })
    }

    /**
     * 免费领取课程
     */
    fun freeBuy(view: View, courseUri: String) {
        view.isClickable = false
        // Unlike moneyBuy, no progress dialog is shown here. The view stays disabled until
        // onFinish.
        RetrofitUtil.post("course/free-get", mapOf("uri" to courseUri), view.context, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                buySuccess.value = true
            }

            override fun onFinish() {
                super.onFinish()
                view.isClickable = true
            }
        })
    }

    /**
     * 解密视频url
     */
    fun decodeVideoUrl(encryptVideoUrl: String, videoUri: String): String {
        // The key is built in two stages. The string yj_ plus videoUri plus _ plus the
        // getStr2Md516Bit digest of the current user's uri is digested again, and that result is
        // the AES key. A URL therefore decrypts only for the same user and video.
        val playSignKey = "yj_" + videoUri + "_" + MD5.getStr2Md516Bit(SettingsUtil.getUserUri())
        val decryptBySignKey = AESUtils.decrypt(encryptVideoUrl, MD5.getStr2Md516Bit(playSignKey))
        return decryptBySignKey
    }
}
