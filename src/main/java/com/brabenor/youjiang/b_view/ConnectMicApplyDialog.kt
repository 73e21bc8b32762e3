/*
 * Bottom dialog where the user types a reason and picks a channel option, then posts an apply
 * request for roomUri. The layout is set in init, so the synthetic view references work straight
 * away. A text watcher keeps the apply button usable only while the reason is non-empty. A
 * successful response shows a toast and closes the dialog. Error code 182 closes it and shows the
 * message in an alert, while other failures only show a toast.
 */
package com.brabenor.youjiang.b_view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.BaseDialog
import com.brabenor.youjiang.R
import kotlinx.android.synthetic.main.dialog_connect_mic_apply.*

import java.util.HashMap

class ConnectMicApplyDialog(val mContext : Context, val roomUri : String): BaseDialog(mContext, R.style.MyDialogStyle){
    init {
        setContentView(R.layout.dialog_connect_mic_apply)
        setCanceledOnTouchOutside(true)
        // Returns true only when the event is an Enter key, consuming it; IME actions with a null
        // event return false and get default handling.
        etReason.setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->

            keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER
        })


        etReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                setButtonStatus()

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        btnApply.setOnClickListener { apply() }

        // This call comes after setOnClickListener, because setting a click listener makes the
        // button clickable again. Running it here starts the button disabled while the text is
        // empty.
        setButtonStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowAttr(Gravity.BOTTOM, 1f)
    }

    private fun setButtonStatus(){
        if(etReason.text.isNotEmpty()){
            btnApply.setBackgroundResource(R.drawable.round_gold_bg_4dp_corner)
            btnApply.isClickable = true

        }else{
            btnApply.setBackgroundResource(R.drawable.round_c8c8c8_bg_4dp_corner)
            btnApply.isClickable = false
        }
    }

    private fun apply(){
        val params =
                HashMap<String, String>().apply {
                    put("anchorUri", roomUri)
                    // The channel is "1" when rbVideo is checked and "2" for any other choice.
                    put("channel", if(rbVideo.isChecked) "1" else "2")
                    put("message", etReason.text.toString())
                }

        RetrofitUtil.post("normal-connection/apply", params,  object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                ToastUtil.show("申请成功，请等待主播与你连麦")
                dismiss()
            }

            override fun onFailure(msg: String?, code: Int) {
                // Only code 182 closes this dialog before opening a separate alert with the server
                // message.
                if(code == 182){
                    dismiss()
                    CommonAlertDialog.Builder(mContext).setTitle(msg).setRightButton("知道了").build().show()

                }else{
                    ToastUtil.show(msg)
                }
            }
        })
    }
}
