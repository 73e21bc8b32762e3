/*
 * Screen shown after a failed identity check, offering two ways forward: open a manual review web
 * page, or post an event asking for recognition again. Either choice closes this screen.
 */
package com.brabenor.youjiang.a_auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.brabenor.yjlibrary.Constant
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity

import kotlinx.android.synthetic.main.activity_auth_failed.*

import org.greenrobot.eventbus.EventBus

class AuthFailedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_failed)
        (titleBar.findViewById(R.id.tvTitle) as TextView).setText("身份验证")
        // The activity itself is the click listener, and onClick dispatches on the view id.
        tv_artificial_auth.setOnClickListener(this)
        tv_gathering_face.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_artificial_auth -> {//人工审核
                val intent = Intent(this, WPTWebviewActivity::class.java)
                // The page address is the base H5 URL with the real-name authentication path
                // appended.
                intent.putExtra("load_url", "${Constant.getBaseH5Url()}webApp/users/authentication/realName")
                startActivity(intent)
                finish()
            }
            R.id.tv_gathering_face -> {//重新识别
                // Subscribers registered elsewhere act on event code 57; this screen only posts it
                // and closes.
                EventBus.getDefault().post(EventBusModel(57))
                finish()
            }
        }
    }

    companion object {

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, AuthFailedActivity::class.java))
        }
    }
}
