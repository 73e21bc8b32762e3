/*
 * Confirms a finished course purchase or free claim, taking its title and tip wording from the
 * isFree extra. Callers start it either plainly with launch or for a result with launchResult, and
 * closing it through finish reports RESULT_OK back.
 */
package com.brabenor.youjiang.a_part4.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R

class BuyCourseSuccessActivity : BaseActivity() {
    companion object {
        @JvmField
        public val BUY_COURSE_SUCCESS = 1
        /**
         * Sends no isFree extra, so the screen falls back to the purchase wording; the caller gets
         * the result under request code BUY_COURSE_SUCCESS (1).
         */
        fun launchResult(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, BuyCourseSuccessActivity::class.java),
                BUY_COURSE_SUCCESS
            )
        }
        @JvmStatic
        fun launch(context: Context, isFree: Boolean) {
            var intent = Intent(context, BuyCourseSuccessActivity::class.java)
            intent.putExtra("isFree", isFree)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_course_success)
        if (intent.getBooleanExtra("isFree", false)){
            findViewById<View>(R.id.titleBar).findViewById<TextView>(R.id.tvTitle).text = "课程领取成功"
            findViewById<TextView>(R.id.tvTip).text = "课程领取成功"
        }else{
            findViewById<View>(R.id.titleBar).findViewById<TextView>(R.id.tvTitle).text = "课程购买成功"
            findViewById<TextView>(R.id.tvTip).text = "课程购买成功"
        }
        findViewById<TextView>(R.id.tvNowLearn)
            .setOnClickListener {
                callFinish()
            }
    }

    override fun finish() {
        // Set inside finish itself, so every path that closes the screen through finish returns
        // RESULT_OK to a launchResult caller.
        setResult(Activity.RESULT_OK)
        super.finish()
    }
}
