/*
 * Base for dialogs pinned to the bottom of the screen at full width. The constructor inflates the
 * subclass layout from getLayoutId into view. onCreate then removes the title and background, sets
 * bottom gravity with match-parent width, installs view, and calls initView last. A subclass may
 * return a view from touchOutView, and touches the dialog receives outside that view's screen
 * bounds dismiss it. The isShowing checks make show and dismiss ignore repeated calls.
 */
package com.brabenor.youjiang.b_view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.brabenor.youjiang.R

/**
 * 弹出框 Base 类
 */
abstract class BottomBaseDialog : Dialog {
    var view: View

    constructor(context: Context) : super(
        context,
        R.style.dialog_common_theme_full
    ) {
        // getLayoutId runs inside the base constructor, before any subclass property initialisers,
        // so it can rely only on values that need no such initialisation.
        view = createView(context)
    }

    private fun createView(context: Context): View {
        // The cast makes any context that is not an Activity throw a ClassCastException here.
        val rootView =
            LayoutInflater.from(context).inflate(getLayoutId(), (context as Activity).window.decorView as ViewGroup, false)
        rootView.minimumHeight = 10000
        return rootView
    }

    abstract fun getLayoutId(): Int


    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window == null) throw NullPointerException()
        // Android requires requestFeature before content is added, so this must stay ahead of
        // setContentView below.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        window!!.decorView.setPadding(0, 0, 0, 0)
        setCanceledOnTouchOutside(true)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window!!.attributes = lp
        setContentView(view)
        // initView runs after setContentView, so subclasses can find their child views there.
        initView()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //当触摸位置在兼听区域内时，不消费事件
        if (null != touchOutView() && !isTouchPointInView(touchOutView(), event.rawX, event.rawY)) {
            dismiss()
            return true
        }
        return super.onTouchEvent(event)
    }
    open fun touchOutView():View? = null
    /**
     * 触摸点是否在View里面
     *
     * @param view 需要检测的view
     * @param x    触摸点的x轴
     * @param y    触摸点的y轴
     * @return true 在 / false 不在
     */
    private fun isTouchPointInView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        // Bounds come from measured size, so an unmeasured view has zero size. A view at (0, 1500)
        // measuring 1080 by 400 spans y 1500 to 1900, so a touch at y 1450 falls outside.
        return y in top.toFloat()..bottom.toFloat() && x >= left && x <= right
    }


    override fun show() {
        if (!isShowing) {
            super.show()
        }
    }
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }
    /**
     * True only for portrait; landscape and undefined orientations give false.
     */
    fun isVerticalScreen(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
