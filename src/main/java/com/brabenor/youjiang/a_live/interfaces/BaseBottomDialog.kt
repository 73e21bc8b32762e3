/*
 * Base for bottom-sheet dialogs. Construction inflates the subclass layout, puts it in a
 * FixedBottomSheetDialog with the common theme and the subclass peek height, then calls initView.
 * show and dismiss act only when the current visibility differs, so repeated calls do nothing.
 */
package com.brabenor.youjiang.a_live.interfaces

import android.app.Activity
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brabenor.youjiang.R
import com.brabenor.youjiang.view.dialog.FixedBottomSheetDialog

abstract class BaseBottomDialog(val activity: Activity) {
    val view: View
    val sheetDialog: FixedBottomSheetDialog

    init {
        val layoutId = getLayoutId()
        // Inflating with the decor view as parent and attachToRoot false gives the view layout
        // params without adding it to the window.
        view = LayoutInflater.from(activity).inflate(layoutId, activity.window.decorView as ViewGroup, false)
        sheetDialog = FixedBottomSheetDialog(activity, R.style.dialog_common_theme)
        sheetDialog.setContentView(view)
        sheetDialog.setPeekHeight(getPeekHeight())
        // This runs inside the base init, before subclass property initializers, so initView must
        // not rely on them.
        initView()
    }

    open fun show() {
        if (!sheetDialog.isShowing) {
            sheetDialog.show()
        }
    }

    open fun dismiss() {
        if (sheetDialog.isShowing) {
            sheetDialog.dismiss()
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun getPeekHeight(): Int {
        return 0
    }

    fun isVerticalScreen(): Boolean {
        return activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
