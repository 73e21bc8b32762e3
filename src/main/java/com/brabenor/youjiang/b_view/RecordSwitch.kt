/*
 * A horizontal two-tab switch built on a RecyclerView with four items: two labelled tabs at
 * positions 1 and 2 between spacers at 0 and 3. Each item is about a third of the view's width,
 * and a PagerSnapHelper centres one tab after each fling. When scrolling settles, the scroll
 * listener reads the first visible position to decide which tab is centred. It then recolours both
 * labels, updates firstTabSelected and notifies the listener. Tapping the other tab calls
 * scrollToPos, so the state change happens only when that scroll goes idle.
 */
package com.brabenor.youjiang.b_view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker

class RecordSwitch : RecyclerView{
    private var listener:OnSelectedChangeListener? = null
    /**
     * True while tab 1 is centred; click handlers read it to ignore taps on the tab that is
     * already selected.
     */
    internal var firstTabSelected = true
    private val pagerSnapHelper = PagerSnapHelper()
    private val layoutManager: LinearLayoutManager

    interface OnSelectedChangeListener {

        fun onSelChange(isFirst: Boolean)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setLayoutManager(layoutManager)
        // Deferred with post because onBindViewHolder sizes items from width, which is still 0
        // during construction.
        post { this.adapter = MyAdapter()

            pagerSnapHelper.attachToRecyclerView(this@RecordSwitch)
        }

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With items of width/3+2, centring tab 1 leaves spacer 0 as first visible,
                    // and centring tab 2 leaves tab 1 first, so 0 means tab 1 and 1 means tab 2.
                    if (this@RecordSwitch.layoutManager.findFirstVisibleItemPosition() == 0) {
                        firstTabSelected = true
                        (findViewWithTag<View>(1) as TextView).setTextColor(-1)
                        (findViewWithTag<View>(2) as TextView).setTextColor(0x99ffffff.toInt())
                        listener?.onSelChange(true)
                    } else if (this@RecordSwitch.layoutManager.findFirstVisibleItemPosition() == 1) {
                        firstTabSelected = false
                        (findViewWithTag<View>(1) as TextView).setTextColor(0x99ffffff.toInt())
                        (findViewWithTag<View>(2) as TextView).setTextColor(-1)
                        listener?.onSelChange(false)
                    }
                }
            }
        })
    }

    fun setOnSelectedChangeListener( listener: OnSelectedChangeListener) {
        this.listener = listener
    }

    /**
     * Returns without scrolling when the item at position has no laid-out view; otherwise it
     * smooth-scrolls by the snap helper's offset that would centre it.
     */
    internal fun scrollToPos(position: Int) {
        val view = layoutManager.findViewByPosition(position) ?: return
        val distance = pagerSnapHelper.calculateDistanceToFinalSnap(layoutManager, view)
        // A zero offset means the item is already centred, so no scroll is started.
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            smoothScrollBy(distance[0], distance[1])
        }
    }

    inner class MyAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(FrameLayout(this@RecordSwitch.context))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val container = holder.itemView as FrameLayout

            val text = TextView(this@RecordSwitch.context)
            text.gravity = Gravity.CENTER_HORIZONTAL
            text.textSize = 14f
            text.setPadding(0, DpUtil.dp2px(2f),0,0)
            text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // The Int tag lets the scroll listener look this label up later with findViewWithTag.
            text.tag = position

            // Positions 0 and 3 fall through and keep an empty label with no click handler.
            when (position) {
                1 -> {
                    text.text = "拍51秒"
                    text.setTextColor(-1)
                    text.setOnClickListener {
                        OctopusASMEventPicker.trackViewOnClick(it)
                        // Taps are ignored when this tab is already selected; the selection itself
                        // changes only when the scroll listener sees the idle state.
                        if (!firstTabSelected) {
                            scrollToPos(1)
                        }
                    }
                }
                2 -> {
                    text.text = "拍5分钟"
                    text.setTextColor(0x99ffffff.toInt())
                    text.setOnClickListener {
                        OctopusASMEventPicker.trackViewOnClick(it)
                        if (firstTabSelected) {
                            scrollToPos(2)
                        }
                    }
                }
            }

            // For example, a 900 px wide switch gives items 302 px wide, so about three fit on
            // screen at once.
            val params = ViewGroup.LayoutParams(width/3+2, ViewGroup.LayoutParams.MATCH_PARENT)
            // Holders are recycled, so the previous label is removed before the new one is added.
            container.removeAllViews()
            container.addView(text, params)
        }

        // Positions 0 and 3 are empty spacers around the two tabs
        override fun getItemCount(): Int {
            return 4
        }
    }

    inner class ViewHolder(itemView: View) : com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder(itemView)
}
