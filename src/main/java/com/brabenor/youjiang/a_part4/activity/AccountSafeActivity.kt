/*
 * Shows the account's yjId and bound phone. Both are fetched from user/get-phone when the screen
 * is created and parsed into mData. When the reply arrives, initData decides which rows appear and
 * routes their clicks to this activity, so onClick acts only after a successful load. Clicking the
 * yjId row copies it. Clicking the phone row opens the bind dialog, straight away if no phone is
 * stored and after a confirmation prompt otherwise.
 */
package com.brabenor.youjiang.a_part4.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.BindPhoneDialog
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.ext.toast

class AccountSafeActivity : BaseActivity() {

    /**
     * Null until the request succeeds, which is why every reader goes through safe calls.
     */
    private var mData: AccountSafe? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_account_safe)
        this.setTitle("账号与安全")
        this.loadData()
    }

    private fun loadData() {

        RetrofitUtil.post("user/get-phone", null, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The JSON element is turned back into text and mapped onto AccountSafe by field
                // name.
                mData = Gson().fromJson(data.toString(), AccountSafe::class.java)
                initData()
            }

            override fun onFailure(msg: String?, code: Int) {
                this@AccountSafeActivity.toast(msg!!)
            }
        })
    }

    private fun initData() {

        // A yjId of "0" and an empty yjId both hide the row; only a real value shows it and makes
        // it copyable.
        if (mData?.yjId == "0"){
            findViewById<RelativeLayout>(R.id.rlYJId).visibility = View.GONE
        }
        else if (!StringUtil.isEmpty(mData?.yjId)){
            findViewById<RelativeLayout>(R.id.rlYJId).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvYJId).text = mData?.yjId
            findViewById<RelativeLayout>(R.id.rlYJId).setOnClickListener(this)
        }
        else{
            findViewById<RelativeLayout>(R.id.rlYJId).visibility = View.GONE
        }

        if (StringUtil.isEmpty(mData?.phone)) {
            findViewById<TextView>(R.id.tvPhone).text = "暂未绑定"
        } else {
            findViewById<TextView>(R.id.tvPhone).text = mData?.phone
        }
        // The phone row is clickable whether or not a phone is bound, because onClick chooses the
        // action from mData.phone.
        findViewById<RelativeLayout>(R.id.rlPhone).setOnClickListener(this)
    }

    private fun showBindPhoneDialog() {

        val dialog = BindPhoneDialog(this);
        dialog.setBindingPhoneListener { phone, _ ->
            dialog.dismiss()
            // Only the label changes; mData.phone keeps the loaded value. The mask turns
            // 13812345678 into 138****5678, and substring(7) needs the phone to have at least 7
            // characters.
            findViewById<TextView>(R.id.tvPhone).text = phone.substring(0,3)+"****"+phone.substring(7)

        }
        dialog.show()
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when (v?.id) {

            R.id.rlYJId -> {
                StringUtil.copyToClipboard(mData?.yjId)
                this.toast("复制成功")
            }
            R.id.rlPhone -> {
                if (StringUtil.isEmpty(mData?.phone)) {
                    showBindPhoneDialog()
                } else {
                    // The prompt quotes the label text, so it shows whatever initData or the last
                    // bind wrote there.
                    CommonAlertDialog.Builder(this)
                        .setTitle("更换已绑定的手机号？")
                        .setContent("当前绑定的手机号码为 ${findViewById<TextView>(R.id.tvPhone).text}")
                        .setLeftButton("取消")
                        .setRightButton("更换") {dialog, _->
                            dialog?.dismiss()
                            showBindPhoneDialog()
                        }.build().show()
                }
            }
        }
    }
}
