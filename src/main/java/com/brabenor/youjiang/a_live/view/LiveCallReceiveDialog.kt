/*
 * Shows an incoming mic-connection request with the caller's avatar and name, and lets the user
 * accept or decline it. On accept, camera, audio and storage permissions are checked first. Only
 * when all of them are granted does it post an accept request to the server. A successful accept
 * passes the response JSON to OffsiteLiveActivity and closes the current live screen. On decline
 * it posts a hangup request and tells the user the request was refused. In both cases
 * LiveCallReceiver is notified and the dialog dismisses itself only after the server answers; on
 * failure the server message is toasted and the dialog stays open.
 */
package com.brabenor.youjiang.a_live.view

import android.Manifest
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.google.gson.JsonElement
import com.brabenor.permissionmaster.PermissionMaster
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener
import com.brabenor.permissionmaster.model.MultiplePermissionsReport
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.BaseDialog
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.activity.BuyerLiveActivity
import com.brabenor.youjiang.a_live.activity.OffsiteLiveActivity
import com.brabenor.youjiang.a_live.helper.LiveCallReceiver
import com.brabenor.youjiang.model.ConnectMicStatus
import kotlinx.android.synthetic.main.dialog_live_call_receive.*

class LiveCallReceiveDialog(val activity: Activity, val roomUri: String, val data: ConnectMicStatus) : BaseDialog(activity, R.style.MyDialogStyle) {

    init {
        setContentView(R.layout.dialog_live_call_receive)
        GlideLoader.loadImage(context, data.avatar, ivHead, R.mipmap.img_default_head)

        tvNickname.text = data.nickname
        // Bolds characters 4 to 7 of the tip text from the layout; the span range requires that
        // text to be at least 8 characters long.
        tvTip.text
            .let { SpannableStringBuilder(it) }
            .apply {
                setSpan(StyleSpan(Typeface.BOLD), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            .let {
                tvTip.text = it
            }

        // Both buttons route to this dialog's onClick, which tells them apart by view id.
        ibDisconnect.setOnClickListener(this)
        ibConnect.setOnClickListener(this)
        // Type 1 lays the dialog out by screen orientation. Any other type gets a centred dialog
        // and a tip chosen by channel.
        if (data.liveType == 1) {
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setWindowAttr(Gravity.CENTER, 0.8f)
            } else {
                // In landscape the width is a fixed dimension instead of a screen fraction, and
                // the height wraps the content.
                window?.let {
                    it.attributes.apply {
                        gravity = Gravity.CENTER
                        width = context.resources.getDimensionPixelSize(R.dimen.sw_620px)
                        height = WindowManager.LayoutParams.WRAP_CONTENT

                        window?.attributes = this
                    }
                } ?: throw NullPointerException()
                // The tip is hidden in this landscape layout, so the bold span set above is not
                // shown.
                tvTip.visibility = View.GONE
            }
        } else {
            setWindowAttr(Gravity.CENTER, 0.8f)
            if (data.channel == 1) {//1.视频连线 2.语音连线
                // Setting plain text here replaces the bolded tip built earlier.
                tvTip.text = "接通后将开始视频连麦"
            } else {
                tvTip.text = "接通后将开始语音连麦"
            }
        }
    }


    // Posts the room's anchorUri to the accept endpoint. All follow-up work runs only in the
    // success callback.
    private fun connect() {
        val map = HashMap<String, String>()
        map["anchorUri"] = roomUri
        RetrofitUtil.post("live-connection/accept", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The receiver is told about the accept before the new screen starts.
                LiveCallReceiver.connect()
                //跳到连麦页面
                val offsiteLiveInfo = data.toString()
                // The raw response JSON is passed on as a string for the connection screen to
                // read.
                OffsiteLiveActivity.startActivity(activity, roomUri, offsiteLiveInfo)
                // Only these two live screens are finished; any other host activity stays open
                // under the new screen.
                if (activity is BuyerLiveActivity || activity is OffsiteLiveActivity) {
                    if (activity is BuyerLiveActivity) {
                        // Set before finish so the buyer screen can see while closing that it is
                        // being replaced.
                        activity.isRestarting = true
                    }
                    activity.finish()
                }
                dismiss()
            }

            // On failure the dialog stays open, so the user can tap accept or decline again.
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }

    // Mirrors connect: posts the same anchorUri to the hangup endpoint. Only a successful reply
    // notifies LiveCallReceiver and closes the dialog.
    private fun disconnect() {
        val map = HashMap<String, String>()
        map["anchorUri"] = roomUri
        RetrofitUtil.post("live-connection/hangup", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                LiveCallReceiver.reject()
                ToastUtil.show("已拒绝连麦")
                dismiss()
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }

    override fun onClick(v: View?) {
        // The base class's click handling runs first, before the id-specific branch.
        super.onClick(v)
        when (v?.id) {
            R.id.ibDisconnect -> {
                disconnect()
            }
            R.id.ibConnect -> {
                //点击接受，需要判断相机、录音权限
                PermissionMaster.withActivity(activity)
                    .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                connect()
                            } else {
                                ToastUtil.show("请允许录制视频权限")
                            }
                        }
                    })
                    .check()
            }
        }

    }


}
