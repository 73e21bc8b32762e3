/*
 * Confirms that a rating was sent. Its button passes this activity to
 * CheckPermission.publishVideo.
 */
package com.brabenor.youjiang.a_order.activity

import android.os.Bundle
import android.widget.Button
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_util.CheckPermission

class EvaluationSuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluation_success)
        setTitle("评价")

        findViewById<Button>(R.id.btnCommit).setOnClickListener {
            CheckPermission.publishVideo(this)
        }
    }
}
