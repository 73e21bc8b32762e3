/*
 * Bottom-sheet dialog for the auction's advanced settings: a production cycle in days and a
 * time-lapse delay chosen from a label list. initView wires the views, fills the list with four
 * labels whose positions index into times, and preloads the values last saved through
 * SettingsUtil. Saving checks the day count, sends the days and the delay in seconds to the
 * listener, stores the days and the selected list position, and then dismisses. A toggle button
 * rotates and switches the list between a two-item view and the full list. In landscape the window
 * fills the screen, while in portrait show() sets the height to 511 dp.
 */
package com.brabenor.youjiang.a_live.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import android.view.ViewGroup

import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.BottomBaseDialog
import com.brabenor.youjiang.ext.dpToPixel

/**
 * 创建拍卖 高级设置
 */
class CreateAuctionAdvancedSettingDialog(activity: Activity) : BottomBaseDialog(activity) {

    private var advancedSettingListener: AdvancedSettingInputListener? = null

    /**
     * Starts false, so the list first opens capped at two items.
     */
    private var showAllItem = false
    //延时拍单位 秒
    private val times = mutableListOf(0, 10, 30, 60)


    override fun initView() {
        if (!isVerticalScreen()) {
            // The landscape-only full-screen layout is applied here, and portrait sizing happens
            // in show().
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            dismiss()
        }
        // A view keeps only its last click listener, so the validating save handler set further
        // down is the one that runs.
        view.findViewById<TextView>(R.id.tv_save).setOnClickListener {
            dismiss()
        }

        view.findViewById<ImageView>(R.id.iv_switch_time).setOnClickListener {
            // Flips the state first, because both the rotation direction and the item cap read the
            // new value.
            showAllItem = !showAllItem
            startSwitchAnimation(it)
            switchShowItemCount(view.findViewById(R.id.label_list))
        }
        // Moves the cursor to the end of whatever text et_day holds at this moment, which is
        // before setDefaultValue fills it.
        view.findViewById<EditText>(R.id.et_day).setSelection(view.findViewById<EditText>(R.id.et_day).length())

        // Labels must stay in the same order as times, since the selected position indexes times:
        // position 2 shows "30秒" and maps to 30.
        val dataList = mutableListOf("0秒", "10秒", "30秒", "60秒")
        view.findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // toIntOrNull gives null for empty or non-numeric input, and the null check below
            // catches that.
            val day = view.findViewById<EditText>(R.id.et_day).text?.toString()?.toIntOrNull()
            val timeLapseCapturePosition = view.findViewById<LabelListSelectView>(R.id.label_list).selected

            if (day == null) {
                ToastUtil.show("请输入制作周期")
                return@setOnClickListener
            }
            // The accepted range is 3 to 180 inclusive, so 2 and 181 are rejected while 3 and 180
            // pass.
            if (day > 180 || day < 3) {
                ToastUtil.show("制作周期可设置3～180天")
                return@setOnClickListener
            }
            // The selected position must lie in 0..3, or the list lookup throws.
            val timeLapseCapture = times[timeLapseCapturePosition]
            advancedSettingListener?.onInput(day, timeLapseCapture)
            SettingsUtil.setProductionCycle(day)
            // This stores the list position rather than seconds, and setDefaultValue later reads
            // it back as the selected index.
            SettingsUtil.setTimeLapseCapture(timeLapseCapturePosition)
            dismiss()
        }

        view.findViewById<LabelListSelectView>(R.id.label_list).setDatas(dataList)
        // Applies the initial two-item cap after the data is set.
        switchShowItemCount(view.findViewById(R.id.label_list))

        setDefaultValue(
            SettingsUtil.getProductionCycle(),
            SettingsUtil.getTimeLapseCapture()
        )

    }

    private fun switchShowItemCount(view: LabelListSelectView) {
        if (showAllItem) {
            // The method calls findViewById on the given view with its own id, which returns that
            // same view. The cap becomes -1 when expanded and 2 when collapsed.
            view.findViewById<LabelListSelectView>(R.id.label_list).maxShowItem = -1
        } else {
            view.findViewById<LabelListSelectView>(R.id.label_list).maxShowItem = 2
        }
    }

    private fun startSwitchAnimation(it: View) {
        // Expanding turns the icon 0→180 and collapsing turns it 180→360, so it always rotates the
        // same way and ends where it started.
        val objectAnimator =
            if (showAllItem) ObjectAnimator.ofFloat(it, "rotation", 0f, 180f)
            else ObjectAnimator.ofFloat(it, "rotation", 180f, 360f)
        objectAnimator.duration = 500
        objectAnimator.start()
    }

    fun setAdvancedSettingListener(advancedSettingInputListener: AdvancedSettingInputListener) {
        this.advancedSettingListener = advancedSettingInputListener
    }

    /**
     * timeLapseCapture here is a list position, unlike the seconds value the listener receives.
     */
    fun setDefaultValue(productionCycle: Int, timeLapseCapture: Int) {
        view.findViewById<EditText>(R.id.et_day).setText(productionCycle.toString())
        view.findViewById<LabelListSelectView>(R.id.label_list).selected = timeLapseCapture
    }

    override fun show() {
        super.show()
        // Runs after the base show(), and only in portrait, to fix the window height.
        if (isVerticalScreen()) {
            val window = window
            val attributes = window!!.attributes
            attributes.height = 511.dpToPixel()
            window.attributes = attributes
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_immediately_create_auction_advanced_setting


    interface AdvancedSettingInputListener {
        /**
         * @param productionCycle 制作周期 天数
         * @param timeLapseCapture 延时拍 秒数
         */
        fun onInput(productionCycle: Int, timeLapseCapture: Int)
    }
}
