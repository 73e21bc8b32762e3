/*
 * Centred notice for a received private order. The close icon and the acknowledge button both only
 * dismiss it, and setData fills in the order's cover and starting price.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.view.BaseDialog
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveIM_PrivateOrder

class ReceivePrivateOrderDialog(context: Context):BaseDialog(context) {
    init {
        setContentView(R.layout.dialog_receive_private_order)
        setWindowAttr(Gravity.CENTER, 0.8f)
        findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btnKnown).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Views are set up in init, so this can run before or after show, and each call overwrites the
     * image and price.
     */
    fun setData(data:LiveIM_PrivateOrder){
        GlideLoader.loadImage(context, data.cover, findViewById<RoundImageView>(R.id.ivPic))
        findViewById<TextView>(R.id.tvPrice).run {
            // A beginPrice of 99 becomes "¥ 99" before PriceUtil formats it with 12f.
            text = PriceUtil.getSmallRmbText("¥ ${data.beginPrice}",12f)
        }
    }
}
