/*
 * Collects a name and ID-card number for real-name verification, then starts a face-verification
 * screen with data fetched from the server. The two text fields keep the start button enabled only
 * while both are non-empty. Pressing it opens a confirmation dialog, and confirming posts the
 * inputs to "real-name/get-face-id". On success the raw JSON goes to FaceVerifiedActivity, while
 * this screen stays open until an EventBus event with code 55 closes it. Every method first calls
 * PatchProxy.proxy with its own number and returns early when the result reports isSupported, so
 * the body below that check runs only when no redirect handles the call.
 */
package com.brabenor.youjiang.a_auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.google.gson.JsonElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.Constant
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.addTextChangedListener
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity
import com.brabenor.youjiang.module.slidemenu.activity.WPTServiceAgreementActivity
import com.brabenor.youjiang.view.dialog.DialogCenterUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IdCardVerifiedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 125, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_card_verified)
        val titleBar = findViewById<View>(R.id.titleBar)
        val tvTitle = titleBar.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "实名认证"


        // The activity itself is the click listener, so these four views are all routed through
        // the onClick override below.
        val listener = this
        findViewById<View>(R.id.tv_privacy_policy).setOnClickListener(listener)
        findViewById<View>(R.id.tv_user_agreement).setOnClickListener(listener)
        findViewById<View>(R.id.tv_start_audit).setOnClickListener(listener)
        findViewById<View>(R.id.tv_artificial_auth).setOnClickListener(listener)

        // Both fields call the same handler, so the button state is recomputed from the current
        // text of both fields on any edit to either one.
        findViewById<EditText>(R.id.et_name).addTextChangedListener {
            on { sequence, start, before, count ->
                onTextChange()
            }
        }
        findViewById<EditText>(R.id.et_id_card).addTextChangedListener {
            on { sequence, start, before, count ->
                onTextChange()
            }
        }

        // Registration is paired with the unregister in onDestroy so closeFaceAuth can receive
        // events while this screen exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 126, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onDestroy()
        // Unregistering here stops the default EventBus from keeping a reference to a destroyed
        // activity and delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeFaceAuth(event: EventBusModel) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 127, arrayOf<Class<*>>(EventBusModel::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only events with code 55 close the screen; any other EventBusModel delivered here is
        // ignored.
        if (event.event == 55) {
            callFinish()
        }
    }

    private fun onTextChange() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 128, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val name = findViewById<EditText>(R.id.et_name).text.toString()
        val idCard = findViewById<EditText>(R.id.et_id_card).text.toString()
        // TextUtils.isEmpty checks only length, so whitespace counts as input: a name of " " with
        // ID "1" still enables the button.
        findViewById<TextView>(R.id.tv_start_audit).isEnabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)
    }

    /**
     * 展示是否开始认证弹框
     */

    private fun showAuditDialog() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 129, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // The values are read once, when the dialog opens, and the click handler uses these
        // captured copies, so edits made while the dialog is showing are not sent.
        val idCard = findViewById<EditText>(R.id.et_id_card).text.toString()
        val name = findViewById<EditText>(R.id.et_name).text.toString()
        val dialogCenterUtil = DialogCenterUtil(this)
        dialogCenterUtil.open("该身份信息将用于您的实名认证，确认后无法修改，请谨慎填写", "取消", "确定")
        dialogCenterUtil.setDialogClick(object : DialogCenterUtil.OnDialogClick {
            override fun onClick(position: Int) {
                if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 142, arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The dialog closes on any button, but only position 1 goes on to the network
                // request.
                dialogCenterUtil.close()
                if (position == 1) {
                    getSign(name, idCard)
                }
            }
        })

    }

    /**
     * 获取认证所需的 sign
     */
    private fun getSign(name: String, idCard: String) {
        if (PatchProxy.proxy(arrayOf<Any>(name, idCard), this, changeQuickRedirect, false, 130, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }

        // The request body has the keys "name" and "idNo"; the callback below either shows the
        // failure message or starts face verification.
        RetrofitUtil.post("real-name/get-face-id", mapOf("name" to name, "idNo" to idCard), object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                if (PatchProxy.proxy(arrayOf(msg, code), this, changeQuickRedirect, false, 136, arrayOf<Class<*>>(String::class.java, Int::class.java), Void.TYPE).isSupported) {
                    return
                }
                // On failure the server message is shown as a toast and the user stays on this
                // screen with the inputs intact, so they can retry.
                ToastUtil.show(msg)
            }

            override fun onResponse(data: JsonElement) {
                if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 137, arrayOf<Class<*>>(JsonElement::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The whole response element is serialized unchanged and handed on as a string, so
                // FaceVerifiedActivity must parse it itself.
                val result = data.toString()
                // This activity is not finished here; it closes later through closeFaceAuth.
                FaceVerifiedActivity.launch(this@IdCardVerifiedActivity,name, idCard, result)

            }
        })

    }




    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 131, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onClick(v)
        when (v.id) {
            R.id.tv_artificial_auth -> {
                // Manual verification opens a web page built from the base H5 URL plus a fixed
                // path, passed under the "load_url" extra.
                val intent = Intent(this@IdCardVerifiedActivity, WPTWebviewActivity::class.java)
                intent.putExtra(
                    "load_url",
                    Constant.getBaseH5Url() + "webApp/users/authentication/realName"
                )
                startActivity(intent)
            }
            R.id.tv_start_audit -> {
                showAuditDialog()
            }
            R.id.tv_privacy_policy -> {
                WPTServiceAgreementActivity.start(this, "privacy")
            }
            R.id.tv_user_agreement -> {
                WPTServiceAgreementActivity.start(this, "user")
            }
            else -> {
            }
        }
    }


    companion object {
        /**
         * This static field is passed to every PatchProxy.proxy call in the class and starts out
         * null.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun launch(context: Context) {
            if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 135, arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
                return
            }
            // Starts the screen without extras, since the activity needs no input from the caller.
            context.startActivity(Intent(context, IdCardVerifiedActivity::class.java))
        }
    }
}
