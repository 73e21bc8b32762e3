/*
 * Shows a masked summary of the user's name and ID number, then runs the face verification SDK
 * when the gather button is tapped, using signing fields parsed from the JSON passed in by launch.
 * A successful SDK login opens the face screen, and when it finishes the result is synced with the
 * server; on success the auth success screen opens with the returned name. Login or sync failure
 * finishes the activity with a toast. EventBus events, registered in onCreate and released in
 * onDestroy, can close the page or restart verification.
 */
package com.brabenor.youjiang.a_auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.webank.facelight.contants.WbFaceError
import com.webank.facelight.contants.WbFaceVerifyResult
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener
import com.webank.facelight.tools.WbCloudFaceVerifySdk
import com.webank.facelight.ui.FaceVerifyStatus
import com.brabenor.yjlibrary.Constant
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.LogUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.model.FaceVerified
import com.brabenor.youjiang.util.data.GsonUtil
import kotlinx.android.synthetic.main.activity_face_verified.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FaceVerifiedActivity : BaseActivity() {

    /**
     * Parsed from the "data" extra in onCreate; faceVerified checks it for null before starting
     * the SDK.
     */
    private var verifiedData: FaceVerified? = null
    private var name = ""
    private var idCard = ""

    companion object {
        @JvmStatic
        fun launch(context: Context, name: String, idCard: String, sign: String) {
            val intent = Intent(context, FaceVerifiedActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("idCard", idCard)
            intent.putExtra("data", sign)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_verified)
        titleBar.findViewById<TextView>(R.id.tvTitle).text = "身份验证"
        name = intent.getStringExtra("name")
        idCard = intent.getStringExtra("idCard")
        val gson= Gson()
        var data = intent.getStringExtra("data")
        // Parsed before the click listener is set, so faceVerified never runs before this
        // assignment.
        verifiedData = GsonUtil.gsonToBean(data, FaceVerified::class.java)
        tv_info.text = getUserInfo()
        tv_gather_face.setOnClickListener(this)
        // Paired with the unregister in onDestroy, so closeFaceAuth only receives events while the
        // activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_gather_face -> {
                faceVerified()
            }
        }
    }

    /**
     * Keeps only the last name character and the first and last ID characters, with a fixed 16
     * stars between them. For example, "ab" and "123456789012345678" give "*b、1****************8".
     * Both strings must be non-empty, or substring throws.
     */
    private fun getUserInfo(): String {
        val nameTail = name.substring(name.length - 1, name.length)
        val headNo = idCard.substring(0, 1)
        val tailNo = idCard.substring(idCard.length - 1, idCard.length)
        var groupNo = ""
        for (i in 0 until 16) {
            groupNo += "*"
        }
        return "*$nameTail、$headNo$groupNo$tailNo"
    }

    private fun faceVerified() {
        if (verifiedData == null) {
            ToastUtil.show("获取签名数据失败!")
            return
        }
        // The dialog is dismissed in both SDK callbacks, onFinish and onLoginFailed.
        MyLoadingDialog.show(this@FaceVerifiedActivity)
        val faceVerifyArgs = Bundle()
        faceVerifyArgs.putSerializable("inputData", WbCloudFaceVerifySdk.InputData(verifiedData!!.faceId, verifiedData!!.orderNo,
                verifiedData!!.appid, verifiedData!!.apiVersion, verifiedData!!.nonce,
                verifiedData!!.userid, verifiedData!!.sign, FaceVerifyStatus.Mode.REFLECTION, Constant.getFaceKeyLicence()))

        // Hiding the SDK's own result pages leaves the outcome to syncResult and verifiedFailed.
        faceVerifyArgs.putBoolean("showSuccessPage", false)
        faceVerifyArgs.putBoolean("showFailPage", false)
        faceVerifyArgs.putString("colorMode", "black")
        faceVerifyArgs.putBoolean("videoUpload", true)
        faceVerifyArgs.putBoolean("enableCloseEyes", false)//是否使用闭眼
        faceVerifyArgs.putBoolean("playVoice", true)//语音播报
        faceVerifyArgs.putString("compareType", "idCard")
        WbCloudFaceVerifySdk.getInstance().initSdk(this@FaceVerifiedActivity, faceVerifyArgs, object : WbCloudFaceVeirfyLoginListner {
            override fun onLoginSuccess() {//登录成功后调用,拉起刷脸界面
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(this@FaceVerifiedActivity,
                        object : WbCloudFaceVeirfyResultListener {
                            override fun onFinish(result: WbFaceVerifyResult) {
                                MyLoadingDialog.dismiss()
                                // The result object is not inspected here; the server sync decides
                                // success or failure.
                                syncResult()
                            }
                        })
            }

            override fun onLoginFailed(error: WbFaceError?) {//登录失败时调用
                MyLoadingDialog.dismiss()
                LogUtil.d("onLoginFailed:" + error?.desc + error?.domain)
                verifiedFailed("认证失败!")
            }
        })
    }

    /**
     * 人脸识别结果同步接口
     */
    private fun syncResult() {
        // Posts with no body. The response is read as an object with a string "name" field.
        RetrofitUtil.post("real-name/sync-face-result", null, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val name = data.asJsonObject["name"].asString
                // The 0 is passed unchanged as the second argument of AuthSuccessActivity.launch.
                AuthSuccessActivity.launch(this@FaceVerifiedActivity, 0, name)
            }

            override fun onFailure(msg: String?, code: Int) {
                verifiedFailed(msg)
            }
        })
    }

    fun verifiedFailed(msg: String?) {
        // Shared by SDK login failure and sync failure: the activity closes and the message, which
        // may be null from the network callback, is shown as a toast.
        finish()
        ToastUtil.show(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Event 55 finishes through callFinish. Event 57 reruns faceVerified, which shows the loading
     * dialog again and reinitialises the SDK. Other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeFaceAuth(event: EventBusModel) {
        when (event.event) {
            //关闭页面
            55 -> {
                callFinish()
            }
            //重新发起人脸验证
            57 -> {
                faceVerified()
            }
        }
    }
}
