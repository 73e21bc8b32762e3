/*
 * Shows an invitation QR code image fetched from the server and lets the user share or save it.
 * onCreate sets the title, starts the request and wires the share and save buttons. The response
 * handler stores the returned image URL in orgShareImage and loads it into the image view. Both
 * buttons read that field when clicked, so a click before the response arrives passes its initial
 * value. Failure code 182 shows a dialog that closes this screen; other failures show a toast.
 */
package com.brabenor.youjiang.a_part4.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.b_view.ShareImageDialog
import com.brabenor.youjiang.base.YJApplication
import com.brabenor.youjiang.ext.loadUrl

/**
 * @Description 二维码邀请
 */
class QrCodeInvitationActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, QrCodeInvitationActivity::class.java))
        }
    }

    /**
     * Set only by a successful response; share and save read it on each click.
     */
    var orgShareImage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode)
        val titleBar = findViewById<View>(R.id.titleBar)
        val tvTitle: TextView = titleBar.findViewById(R.id.tvTitle)
        tvTitle.text = "二维码邀请"
        loadQrCodeImage()

        // 分享
        findViewById<LinearLayout>(R.id.llShare).setOnClickListener {
            // The field is read at click time, not when the listener is attached, so a later
            // response is picked up.
            share(orgShareImage)
        }

        // 保存
        findViewById<LinearLayout>(R.id.llSave).setOnClickListener {
            save(orgShareImage)
        }
    }

    /**
     * 加载二维码图片链接
     */
    private fun loadQrCodeImage() {
        RetrofitUtil.post("org-member-invite/qr-invite", null, this, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // Expects the response to be a JSON object with a string field named
                // orgShareImage.
                orgShareImage = data.asJsonObject["orgShareImage"].asString
                findViewById<ImageView>(R.id.ivQrCode).loadUrl(orgShareImage)
            }

            override fun onFailure(msg: String?, code: Int) {
                // Code 182 shows the message in a dialog on the activity tracked as topmost, and
                // closes this screen once the user acknowledges it.
                if (code == 182) {
                    YJApplication.MyActivitiesLife.getTopActivity()!!.let {
                        CommonAlertDialog.Builder(it.get())
                                .setTitle(msg)
                                .setRightButton("知道了", object : CommonAlertDialog.OnClickListener {
                                    override fun onClick(dialog: Dialog, view: View?) {
                                        dialog.dismiss()
                                        // The qualified this is needed because a bare this here
                                        // would be the anonymous click listener.
                                        this@QrCodeInvitationActivity.finish()
                                    }
                                })
                                .build()
                                .show()
                    }
                } else ToastUtil.show(msg)
            }
        })
    }

    /**
     * 分享
     */
    private fun share(imageUrl: String) {
        ShareImageDialog(this, imageUrl, null).show()
    }

    /**
     * 保存
     */
    private fun save(imgUrl: String) {
        GlideLoader.saveImage(this, imgUrl)
    }
}
