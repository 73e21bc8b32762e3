/*
 * Screen shown after a successful identity step. It picks a title and message from the "type"
 * extra and posts event 56 carrying the name. It leaves after a three-second countdown or a tap on
 * back, and leaving posts event 55 after finishing.
 */
package com.brabenor.youjiang.a_auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R

import kotlinx.android.synthetic.main.activity_auth_success.*

import org.greenrobot.eventbus.EventBus

class AuthSuccessActivity : BaseActivity() {

    private var type = 0
    private var name = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_success)
        type = intent.getIntExtra("type", 0)
        name = intent.getStringExtra("name")
        (titleBar.findViewById(R.id.tvTitle) as TextView).setText("身份验证")

        // Type 0 means verification passed and 1 means details were submitted; any other value
        // leaves the layout's own texts.
        when (type) {
            0 -> {
                tv_title.setText("审核成功")
                tv_content.setText("恭喜你，完成了身份验证")
            }
            1 -> {
                tv_title.setText("提交成功")
                tv_content.setText("身份信息提交成功，请继续填写后续认证资料")
            }
        }

        EventBus.getDefault().post(EventBusModel(56, name))

        tv_back.setOnClickListener(this)
        timer.start()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.layout_back -> {
                back()
            }
            R.id.tv_back -> {
                back()
            }
        }
    }

    private fun back() {
        finish()
        EventBus.getDefault().post(EventBusModel(55))
    }

    /**
     * Counts down 3000 ms in 1000 ms steps and calls back() at the end. onDestroy cancels it so
     * back() is not triggered for a destroyed screen.
     */
    var timer = object : CountDownTimer(3000,1000){
        override fun onFinish() {
            back()
        }
        override fun onTick(millisUntilFinished: Long) {
            // Shows the whole seconds left, rounded up; for example, 2999 ms gives 2 + 1 = 3.
            tv_back.setText("返回（${millisUntilFinished / 1000 + 1}）")
        }
    }.start()

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, type: Int = 0, name:String) {
            val intent = Intent(context, AuthSuccessActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name",name)
            context.startActivity(intent)
        }
    }
}
