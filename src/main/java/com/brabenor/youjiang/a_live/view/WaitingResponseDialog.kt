/*
 * Shows a non-cancellable waiting dialog for a live connection request, with the other party's
 * avatar and name and a counter of the seconds waited. Callers build it, chain setConnectionData
 * (and optionally isSmallAnchor) and then show it. setConnectionData starts a 120-second
 * countdown, and each tick updates the counter. The dialog closes by the hang-up button or by the
 * timeout. Every dismiss stops the timer and, unless the isSmallAnchor flag is set, posts a
 * hang-up request for the stored anchor URI.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.loadCircleImage

class WaitingResponseDialog(context: Context) : Dialog(context, R.style.MyDialogStyle) {
    private var authorUri = ""
    private var userUri = ""
    private var timer: TimeCount? = null
    private var isSmallAnchor = false

    init {
        var group = window?.decorView as ViewGroup
        if (group == null && context is Activity) {
            group = context.window.decorView as ViewGroup
        }
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_waite_response, group, false)
        setContentView(view)
        setCanceledOnTouchOutside(false)
    }

    /**
     * The views are only found after init has set the content view. The timer is created here, so
     * no counting happens until this is called.
     */
    fun setConnectionData(authorUri: String, userUri: String, avatar: String, nickname: String, liveType: Int): WaitingResponseDialog {
        this.authorUri = authorUri
        this.userUri = userUri
        findViewById<ImageView>(R.id.iv_avatar).loadCircleImage(avatar)
        findViewById<TextView>(R.id.tv_name).text = nickname
        findViewById<ImageView>(R.id.iv_hangup_response).setOnClickListener {
            dismiss()
        }
        // The countdown runs for 120000 ms and ticks once per 1000 ms.
        timer = TimeCount(120 * 1000L, 1000L)
        timer?.start()
        return this
    }

    private fun hangupLiveConnection() {
        RetrofitUtil.post("live-connection/hangup", mapOf("anchorUri" to authorUri), object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }

            override fun onResponse(data: JsonElement) {
            }

        })
    }

    /**
     * Sets the flag that stops the next dismiss from sending the hang-up request.
     */
    fun isSmallAnchor(): WaitingResponseDialog {
        isSmallAnchor = true
        return this
    }

    /**
     * The timer is cancelled and the hang-up is decided after the window closes. The flag is then
     * cleared, so it only applies to one dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        timer?.cancel()
        if (!isSmallAnchor) {
            hangupLiveConnection()
        }
        isSmallAnchor = false
    }


    inner class TimeCount(private val millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            ToastUtil.show("连麦超时，请重试")
            // Setting the flag first means a timeout closes the dialog without posting a hang-up
            // request.
            isSmallAnchor = true
            dismiss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Elapsed time is the total minus the time left, in whole seconds. For example, 120000
            // - 114500 = 5500 ms, which shows as 5.
            findViewById<TextView>(R.id.tv_waite_time).text = "已等待 ${(millisInFuture - millisUntilFinished) / 1000} 秒"
        }
    }

}
