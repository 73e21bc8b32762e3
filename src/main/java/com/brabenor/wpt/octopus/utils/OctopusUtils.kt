package com.brabenor.wpt.octopus.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.blankj.utilcode.util.ActivityUtils

object OctopusUtils {
    /**
     * 根据控件，获取页面
     */
    fun View.getActivity(): Activity? {
        val context = this.context
        return if (context != null) {
            context.getActivity()
        } else null

    }

    /**
     * 根据上下文，获取页面
     */
    fun Context.getActivity(): Activity {
        if (this is Activity) {
            return this
        }
        // Unwraps only one ContextWrapper level; anything else falls back to the top activity,
        // which may be a different page.
        if (this is ContextWrapper) {
            val contextWrapper: ContextWrapper = this
            if (contextWrapper.baseContext is Activity) {
                return contextWrapper.baseContext as Activity
            } else {
                ClassCastException("OctopusReport：This context[" + contextWrapper.baseContext
                        + "] is not an Activity").printStackTrace()
            }
        }
        return ActivityUtils.getTopActivity()
    }

    /**
     * 最多三个页面的列表
     */
    fun <T> ArrayList<T>.addWithLimit3(t: T){
        // Keeps at most three items: with size 5 it removes 3, then adds, leaving 3.
        for (i in size downTo 3) {
            removeAt(0)
        }
        add(t)
    }

}
