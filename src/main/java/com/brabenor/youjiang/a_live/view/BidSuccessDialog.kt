/*
 * Shows a dialog after a won bid with the goods image and amount, and passes the pay action to a
 * listener supplied by the caller. The constructor loads the layout, wires the close and pay
 * buttons, and sizes the window for the current orientation. After that, setData fills in the
 * image and amount, and setPayListener registers the callback that the pay button triggers.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.view.BaseDialog
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R

class BidSuccessDialog : BaseDialog {


    val mContext: Context

    private var gid : String? = null
    private var listener : PayListener? = null

    private var orderNo : String ?= null
    private var tradeNo : String ?= null

    constructor(context: Context) : super(context){
        this.mContext=context
        setContentView(R.layout.dialog_bid_success)

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvPay).setOnClickListener {
            // With no listener set, the pay button only closes the dialog; when a listener is set,
            // it runs before the dismiss.
            listener?.toPay()
            dismiss()
        }

        // Portrait uses the base dialog's helper with centre gravity and a 0.75 factor. Landscape
        // instead sets a fixed width from a dimension resource and lets the height wrap the
        // content.
        if (this.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            setWindowAttr(Gravity.CENTER,0.75f)
        } else {
            //横屏
            val window = window
            // The non-null assertion throws if the dialog has no window at this point.
            val attributes = window!!.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = this.context.resources.getDimensionPixelSize(R.dimen.sw_560px)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
    }

    /**
     * gid is only stored here. The amount is shown as a bare integer, so 1500 becomes "1500" with
     * no grouping or currency sign.
     */
    fun setData(gid : String,image : String,money : Int) {
        this.gid = gid

        GlideLoader.loadImage(context,image,findViewById<RoundImageView>(R.id.ivGoods))

        val tvMoney = findViewById<TextView>(R.id.tvMoney)
        tvMoney.text = "$money"
    }

    interface PayListener {
        fun toPay()
    }

    fun setPayListener(listener : PayListener) {
        this.listener = listener
    }
}
