/*
 * Shows a list of craft categories as radio buttons in a popup that animates in from the top.
 * Tapping an unselected item updates the selected position, reports it through the callback and
 * closes the popup. The constructor only inflates the layout. setData fills the FlowLayout, makes
 * the dim overlay dismiss the popup, and applies the size, focus, outside-touch and background
 * settings. The selection is kept in filter as a list index, while each button's tag holds the
 * item id.
 */
package com.brabenor.youjiang.b_view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton

import com.brabenor.yjlibrary.view.FlowLayout
import com.brabenor.youjiang.R
import com.brabenor.youjiang.model.CraftCategoriesBean

class ArtisanTagPopup(val mContext: Context, var filter: Int, val listener : (Int)->Unit) :
        PopupWindow() {
    init {
        // 实例化布局
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.popup_artisan_tag,
                if (mContext is Activity) mContext.window.decorView as ViewGroup else null , false)
        // 设置弹窗的布局
        setContentView(view)
        setAnimationStyle(0)
    }

    fun setData(list : List<CraftCategoriesBean>){
        // Clearing first lets setData run again with a new list without leaving the old buttons
        // behind.
        contentView!!.findViewById<FlowLayout>(R.id.llContainer).removeAllViews()
        list.forEachIndexed { index, item ->
            val radioButton =  LayoutInflater.from(mContext).inflate(R.layout.item_alessandro_category,
                    contentView!!.findViewById<FlowLayout>(R.id.llContainer)
                            ?: if (mContext is Activity) mContext.window.decorView as ViewGroup else null,
                    false) as RadioButton
            radioButton.text = item.name
            // Only the button whose position equals filter starts checked; with filter 2 the third
            // item is checked, and a filter outside the list leaves none checked.
            radioButton.isChecked = filter == index
            radioButton.tag = item.id
            radioButton.setOnClickListener {
                // Tapping the item that is already selected changes nothing and keeps the popup
                // open.
                if (filter == index)
                    return@setOnClickListener
                (contentView!!.findViewById<FlowLayout>(R.id.llContainer).getChildAt(filter) as? RadioButton)?.isChecked = false
                filter = index
                listener.invoke(filter)
                dismiss()
            }
            contentView!!.findViewById<FlowLayout>(R.id.llContainer).addView(radioButton)
        }

        contentView!!.findViewById<View>(R.id.viewAlph).setOnClickListener {
            dismiss()
        }
        // 设置弹窗特征
        // 设置弹窗宽高
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // 1. 获取焦点
        this.isFocusable = true
        this.isTouchable = true
        // 2. 允许点击外部关闭
        this.isOutsideTouchable = true
        // 3. 设置一个透明（全透明）的背景图
        setBackgroundDrawable(BitmapDrawable(mContext.resources, null as Bitmap?))

        // The drop-in animation replays on every setData call.
        val animation = AnimationUtils.loadAnimation(mContext, R.anim.pull_top_in_100ms)
        contentView!!.startAnimation(animation)

    }
}
