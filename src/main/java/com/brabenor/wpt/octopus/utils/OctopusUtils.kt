/*
 * Finds the Activity behind a View or Context and keeps lists bounded to three items.
 * getActivity(context) checks the context itself, then the base of one ContextWrapper, and
 * otherwise falls back to the top activity that ActivityUtils tracks.
 */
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
    fun getActivity(view: View): Activity? {
        val context = view.context
        return if (context != null) {
            getActivity(context)
        } else null

    }

    /**
     * 根据上下文，获取页面
     */
    fun getActivity(context: Context): Activity {
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            val contextWrapper: ContextWrapper = context
            // Only one wrapper level is unwrapped; a wrapper around another wrapper ends in the
            // fallback.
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
    fun <T> addWithLimit3(list: ArrayList<T>, t: T){
        // Removes the oldest entries until two remain, then appends. A list of 3 or of 5 ends with
        // 3 items, and a list shorter than 3 simply grows.
        for (i in list.size downTo 3) {
            list.removeAt(0)
        }
        list.add(t)
    }

}
