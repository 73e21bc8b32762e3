/*
 * Lets a buyer rate an order with whole stars and an optional text, then submit it. The trade
 * number, picture and product name come from intent extras. The star bar starts at 5, and each
 * change updates a label taken from starArr. Commit posts the rating to "buyer/appraise". On
 * success it opens EvaluationSuccessActivity and closes this screen.
 */
package com.brabenor.youjiang.a_order.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.view.pb.StarBar

class EvaluationActivity : BaseActivity() {

    /**
     * Indexed by mark - 1, so 1 star maps to index 0 and 5 stars to index 4.
     */
    private val starArr = arrayOf("非常差", "差", "一般", "好", "非常好")
    private var tradeNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluation)
        setTitle("评价")
        init()
    }

    private fun init() {
        // The `!!` makes a missing "tradeNo" extra throw at startup.
        tradeNo = intent.getStringExtra("tradeNo")!!
        val pic = intent.getStringExtra("pic")
        GlideLoader.loadImage(this, pic, findViewById<RoundImageView>(R.id.ivPic))
        findViewById<TextView>(R.id.tv_merchandise_name).text = intent.getStringExtra("merchandiseName")

        // Integer marks keep mark.toInt() - 1 within the five labels.
        findViewById<StarBar>(R.id.starBar).setIntegerMark(true)
        findViewById<StarBar>(R.id.starBar).setStarMark(5.0f)
        findViewById<StarBar>(R.id.starBar).setOnStarChangeListener { mark ->
            findViewById<TextView>(R.id.tvStarTxt).text = starArr[mark.toInt() - 1]
        }


        findViewById<Button>(R.id.btnCommit).setOnClickListener {
            commit()
        }
    }

    private fun commit() {
        val params = HashMap<String, String>()
        params["tradeNo"] = tradeNo
        // The star value is read when the button is pressed, not tracked from the listener.
        params["star"] = findViewById<StarBar>(R.id.starBar).starMark.toString()
        // Content is left out of the request when the input is empty.
        if (findViewById<EditText>(R.id.etInput).length() > 0) {
            params["content"] = findViewById<EditText>(R.id.etInput).text.toString()
        }

        RetrofitUtil.post("buyer/appraise", params, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                startActivity(Intent(mContext, EvaluationSuccessActivity::class.java))
                callFinish()
            }

        })
    }
}
