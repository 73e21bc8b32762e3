/*
 * Shows a list of text labels as a one-choice grid of cells, with the column count taken from the
 * first styleable attribute. The view wraps a RecyclerView with a GridLayoutManager around its
 * inner adapter, and that adapter holds the list and the selected index. setDatas, maxShowItem and
 * selected each write into the adapter or change its item count, then refresh it. Tapping a cell
 * moves the highlight to that cell and then reports its position to selectListener.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenor.youjiang.R

class LabelListSelectView : FrameLayout {

    /**
     * Called after each tap, once the highlight has moved, with the tapped adapter position; not
     * called when selected is set in code.
     */
    var selectListener: OnLabelSelectListener? = null

    /**
     * Created before the constructor body runs, so init can attach it to the RecyclerView.
     */
    val labListAdapter = LabelListAdapter()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelListSelectView)
        // first styleable attribute is the column count
        val spanCount = typedArray.getInt(0, 3)
        // The grid is built in code and added as this FrameLayout's only child, so no layout file
        // is needed for it.
        RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = labListAdapter
            this@LabelListSelectView.addView(this)
        }
    }

    fun setDatas(data: List<String>) {
        // The adapter's setter refreshes the whole grid; selectedIndex is kept, so it may point
        // past the end of a shorter list.
        labListAdapter.datas = data
    }

    /**
     * 设置默认展示个数
     */
    var maxShowItem: Int = -1
        set(value) {
            // A refresh is needed because getItemCount reads this value on each layout pass.
            field = value
            labListAdapter.notifyDataSetChanged()
        }

    /**
     * 获取选中位置
     */
    var selected: Int
        get() {
            return labListAdapter.selectedIndex
        }
        set(value) {
            // Not range-checked; an index with no visible cell just leaves every cell
            // unhighlighted.
            labListAdapter.selectedIndex = value
            labListAdapter.notifyDataSetChanged()
        }

    inner class LabelListAdapter : RecyclerView.Adapter<LabelListAdapter.ViewHolder>() {

        /**
         * Starts at 0, so the first label is highlighted before any tap.
         */
        var selectedIndex = 0
        var datas: List<String>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class ViewHolder(vi: View) : RecyclerView.ViewHolder(vi) {

            /**
             * Marks the cell with isSelected rather than the checked state, and colours its text
             * gold when selected or text1 when not.
             */
            fun bind(data: String, selected: Boolean) {
                itemView.findViewById<RadioButton>(R.id.rb_title)
                    .apply {
                        text = data
                        isSelected = selected

                    }

                itemView.resources
                    .getColor(if (selected) R.color.gold else R.color.text1)
                    .let {
                        itemView.findViewById<RadioButton>(R.id.rb_title).setTextColor(it)
                    }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // One click listener is set per holder; it reads adapterPosition at click time so a
            // recycled holder reports the item it now shows.
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_label_list, parent, false))
                .also { holder ->
                    holder.itemView
                        .setOnClickListener {
                            selectedIndex = holder.adapterPosition
                            notifyDataSetChanged()
                            selectListener
                                ?.onSelect(selectedIndex)
                        }
                }
        }

        override fun getItemCount(): Int {
            // -1 means no limit and the full list size is used; any other value caps the count at
            // the list size.
            return if (maxShowItem != -1)
                // For example, maxShowItem 3 with 5 labels shows 3 cells, and maxShowItem 8 with 5
                // labels shows 5.
                minOf(maxShowItem, datas?.size ?: 0)
            else datas
                ?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getOrNull leaves the cell unbound if the position is past the list's end.
            datas
                ?.getOrNull(position)
                ?.let {
                    holder.bind(it, selectedIndex == position)
                }
        }
    }

    /**
     * Implemented by callers to learn which label was tapped.
     */
    interface OnLabelSelectListener {

        fun onSelect(position: Int)
    }
}
