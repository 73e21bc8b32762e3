/*
 * Shows a scanned string taken from the "result" extra and offers a button that opens a new
 * scanner and closes this page.
 */
package com.brabenor.youjiang.a_part1.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R

class ScanResultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_result)
        setTitle("扫描结果")
        initView()
    }

    private fun initView() {
        val tvResult = findViewById<TextView>(R.id.tvResult)
        tvResult.text = intent.getStringExtra("result")

        // The new scanner gets no "fromPage", so it uses -1 and routes its result through
        // navigation rather than returning it.
        findViewById<Button>(R.id.btnScan).setOnClickListener {
            startActivity(Intent(this, ScanCodeActivity::class.java))
            callFinish()
        }
    }
}
