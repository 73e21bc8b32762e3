/*
 * Provides a bottom dialog that sends an internal member invitation. Callers configure it through
 * chained setters before showing it. `initView` wires the close and send buttons and shows the
 * nickname, so `setNickname` has to be called before the view is initialised. Sending posts the
 * target user's uri, a duration taken from the radio buttons and a contract type. A success
 * dismisses the dialog and notifies EventBus subscribers and the listener. A failure goes either
 * to the listener or to a toast.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.BottomBaseDialog
import com.brabenor.youjiang.ext.dpToPixel
import org.greenrobot.eventbus.EventBus

class InvitationLetterDialog(context: Context) : BottomBaseDialog(context) {

    private var nickname: String = ""
    private var invitationUri: String = ""
    private var contract: Boolean = false
    private var invitationListener: OnInvitationListener? = null

    override fun initView() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvSendInvitation).setOnClickListener {
            inviteMember()
        }
        findViewById<TextView>(R.id.tvUserName).text = "邀约用户：$nickname"
    }


    private fun inviteMember() {
        // Duration resolves as: lifetime checked gives "2", otherwise one-year checked gives "1",
        // otherwise an empty string.
        val month = if (findViewById<RadioButton>(R.id.rbOneYear).isChecked) "1" else ""
        val duration = if (findViewById<RadioButton>(R.id.rbLifetime).isChecked) "2" else month
        // Type is "0" only after setContract() was called, otherwise "1"; nothing resets the flag
        // to false.
        val type = if (contract) "0" else "1"
        RetrofitUtil.post("org-member-invite/inside-invite", mapOf("userUri" to invitationUri, "duration" to duration, "type" to type), null, object : OnNetworkCallback() {
            override fun onFailure(msg: String, code: Int) {
                // Only code 182 with a listener set reaches the listener; every other failure is
                // shown as a toast.
                if (code == 182 && invitationListener != null) {
                    invitationListener?.onInvitationFailure(msg, code)
                } else {
                    ToastUtil.show(msg)
                }
            }

            override fun onResponse(element: JsonElement) {
                ToastUtil.show("邀约发送成功")
                // Event code 51 lets subscribers elsewhere react to a sent invitation.
                EventBus.getDefault().post(EventBusModel(51))
                dismiss()
                // The listener is notified after dismiss(), so it must not rely on the dialog
                // still showing.
                invitationListener?.onInvitationSuccess()
            }
        })
    }


    fun setNickname(nickName: String): InvitationLetterDialog {
        this.nickname = nickName
        return this
    }

    fun setInvitationUri(uri: String): InvitationLetterDialog {
        this.invitationUri = uri
        return this
    }

    fun setContract(): InvitationLetterDialog {
        this.contract = true
        return this
    }

    fun setInvitationListener(invitationListener: OnInvitationListener): InvitationLetterDialog {
        this.invitationListener = invitationListener
        return this
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_invitation_letter
    }


    /**
     * The window attributes are changed after super.show() so the 392 dp height overrides the size
     * the base dialog applied.
     */
    override fun show() {
        super.show()
        window.attributes.apply {
            height = 392.dpToPixel()
            window.attributes = this
        }
    }


    /**
     * The no-op defaults let callers override only the callback they need.
     */
    abstract class OnInvitationListener {
        open fun onInvitationSuccess() {}
        open fun onInvitationFailure(msg: String, code: Int) {}
    }

}
