/*
 * Copies each horizontal scroll offset of this view to every other view in views, with the y
 * offset forced to 0.
 */
package com.brabenor.youjiang.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

class SyncHorizontalScrollView(context: Context, attributeSet: AttributeSet) :
    HorizontalScrollView(context, attributeSet) {

    var views: ArrayList<View>? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        views?.let {
            for (value in it) {
                // Skipping itself avoids re-scrolling the view that is already handling this
                // scroll.
                if (value != this)
                    value.scrollTo(l, 0)
            }
        }
    }
}
