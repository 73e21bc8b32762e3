/*
 * Shows a share dialog with two buttons, which pass ShareUtil.ShareWay.WECHAT or WECHAT_CIRCLE to
 * share. Each button reports the click through OctopusASMEventPicker before sharing. share hands
 * the fields of shareInfo to ShareUtil.shareLink, shows a toast on success or cancel, and
 * dismisses the dialog. Because the dialog cannot be cancelled by back or by an outside touch, a
 * share button is the only path shown here that closes it.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.model.ShareInfoBean

class LiveShareDialog(context: Context, val shareInfo: ShareInfoBean?, val roomUri: String) : Dialog(context, R.style.MyDialogStyle) {
    init {
        setContentView(R.layout.dialog_live_share)
        findViewById<TextView>(R.id.tvWechat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 1381, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                OctopusASMEventPicker.trackViewOnClick(v)
                share(ShareUtil.ShareWay.WECHAT)
            }
        })
        findViewById<TextView>(R.id.tvWechatCircle).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 1382, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                OctopusASMEventPicker.trackViewOnClick(v)
                share(ShareUtil.ShareWay.WECHAT_CIRCLE)
            }
        })

        // With both set to false, neither an outside touch nor the back key dismisses the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun share(shareWay: ShareUtil.ShareWay) {
        if (PatchProxy.proxy(arrayOf(shareWay), this, changeQuickRedirect, false, 1380, arrayOf<Class<*>>(ShareUtil.ShareWay::class.java), Void.TYPE).isSupported) {
            return
        }
        // If shareInfo is null, all four link fields are passed as null.
        ShareUtil.shareLink(shareInfo?.title, shareInfo?.content, shareInfo?.icon, shareInfo?.url, shareWay, object : ShareUtil.OnShareCallback {
            override fun onSuccess() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1383, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                // The callbacks only show toasts and do not touch the dialog, which by then may
                // already be dismissed.
                ToastUtil.show("分享成功")
            }

            override fun onCancel() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1384, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                    return
                }
                ToastUtil.show("取消分享")
            }
        })
        // dismiss runs as soon as shareLink returns and does not wait for either callback.
        dismiss()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
