/*
 * Iterates a ViewGroup's children in index order; hasNext rereads childCount each call, so
 * children added or removed mid-walk change the iteration.
 */
package com.brabenor.youjiang.ext

import android.view.View
import android.view.ViewGroup

/**
 * 包含View的容器类迭代器
 */

class ViewGroupIterator(private val parent: ViewGroup) : Iterator<View> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < parent.childCount
    }

    override fun next(): View {
        return parent.getChildAt(index++)
    }
}
