/*
 * Builds a text path that locates a view in its window, and reads a view's displayed value.
 * getViewPath walks from the view up through its ViewGroup parents. Each step is labelled with the
 * class's simple name plus either the resource entry name from getViewId or a same-class sibling
 * position from getChildIndex. In blurry mode, isReuseView swaps that position for "*" under
 * list-like containers. getViewContent works on its own and picks a text or number by widget type.
 */
package com.brabenor.wpt.octopus.utils

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.GridView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils

object ViewUtil {

    /**
     * Canonical names of containers whose rows are recycled; isReuseView checks a parent against
     * each entry.
     */
    val reuseList = mutableListOf<String>(
            RecyclerView::class.java.canonicalName,
            GridView::class.java.canonicalName,
            ListView::class.java.canonicalName)

    /**
     * get view path
     */
    fun getViewPath(view: View?, isBlurry: Boolean = false): String? {
        val pathNameList = ArrayList<String>()
        // A null view gives null rather than an empty path.
        view ?: return null

        var curView: View? = view

        while (curView != null) {
            val parent = curView.parent
            val id = ViewUtil.getViewId(curView)
            if (ObjectUtils.isNotEmpty(id)) {
                pathNameList.add("${curView.javaClass.simpleName}[$id]")
                // Climbing stops at the content frame, so nothing from the decor view above it
                // enters the path.
                if (android.R.id.content == curView.id) {
                    // decorView -> contentView
                    break
                }
            } else {
                // Views without an id are told apart by their position among siblings of the same
                // class, or by -1 when the parent is not a ViewGroup.
                val childIndex = getChildIndex(parent, curView)
                if (isBlurry && isReuseView(parent)) {
                    pathNameList.add("${curView.javaClass.simpleName}[*]")
                } else {
                    pathNameList.add("${curView.javaClass.simpleName}[$childIndex]")
                }

            }
            // The root's parent is a ViewParent that is not a ViewGroup, which ends the loop.
            curView = if (parent is ViewGroup) parent else null
        }

        pathNameList.reverse()
        var viewPath = StringBuilder()
        // After reversing, entries run outermost first, and starting at 1 drops the outermost
        // entry. For example, [FrameLayout[content], LinearLayout[0], Button[ok]] becomes
        // "LinearLayout[0]/Button[ok]".
        for (i in 1 until pathNameList.size) {
            viewPath.append(pathNameList[i])
            if (i != pathNameList.size - 1) viewPath.append("/")
        }
        return viewPath.toString()
    }

    /**
     * Counts only siblings that hasClassName matches with the child's canonical name. For children
     * TextView, Button, TextView, the last one gets 1 when classes match exactly. A child that is
     * not found, or any exception, gives -1.
     */
    fun getChildIndex(parent: ViewParent?, child: View?): Int {
        try {
            if (parent !is ViewGroup) return -1
            if (child == null) return -1
            val childId = getViewId(child)
            val childCanonicalName = child.javaClass.canonicalName
            val childCount = parent.childCount
            var sameTagIndex = 0
            for (i in 0 until childCount) {
                val childAt = parent.getChildAt(i)
                if (childAt.hasClassName(childCanonicalName)) {
                    val tempChildId = getViewId(childAt)
                    // When the child has an id, a sibling must also share that id to be accepted.
                    if ((childId == null || childId == tempChildId) && childAt == child) {
                        return sameTagIndex
                    }
                    sameTagIndex++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    fun getViewId(view: View?): String? {
        var vId: String? = null
        try {
            view ?: return vId
            // Views without an id keep null. getResourceEntryName throws for ids with no resource
            // entry, such as generated ones, and the catch turns that into null.
            if (TextUtils.isEmpty(vId) && view.id != View.NO_ID) {
                vId = view.context.resources.getResourceEntryName(view.id)
            }
        } catch (igone: Exception) {
        }
        return vId
    }

    /**
     * is reuse view in recyclerview or listview or others.
     */
    internal fun isReuseView(viewParent: ViewParent?): Boolean {
        for (viewStr in ViewUtil.reuseList) {
            if (viewParent.hasClassName(viewStr)) {
                return true
            }
        }
        return false
    }

    fun getViewContent(view: View?): String? {
        view ?: return null
        val text: CharSequence? = when (view) {
            is CheckBox -> view.text
            is SwitchCompat -> view.textOn
            is RadioButton -> view.text
            is ToggleButton -> if (view.isChecked) view.textOn else view.textOff
            is Button -> view.text
            is CheckedTextView -> view.text
            is TextView -> view.text
            is SeekBar -> view.progress.toString()
            is RatingBar -> view.rating.toString()
            else -> null
        }
        return text?.toString()
    }
}
