/*
 * Binds course entries from a replaceable list into item_mine_course rows showing cover, title,
 * participant count, an optional tag, a price and an offline marker. Assigning list redraws every
 * row, and the isMine flag decides whether the tag or the price appears, so the flag should be set
 * before list is assigned.
 */
package com.brabenor.youjiang.a_part4.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.CourseList

class CourseListAdapter(private val mContext: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Set through setMine, which does not notify the adapter, so rows already bound keep their old
     * tag and price state until the next refresh.
     */
    private var isMine: Boolean = false
    fun setMine(mine: Boolean) {
        isMine = mine
    }

    var viewModel: CourseListViewModel? = null

    /**
     * Each assignment triggers a full notifyDataSetChanged, so swapping data needs nothing else;
     * onBindViewHolder dereferences it with !!, so it must be non-null whenever rows are bound.
     */
    var list: List<CourseList.ListBean>? = null
        set(list) {
            field = list
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_course, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        GlideLoader.loadImage(mContext, list!![position].cover, itemView.findViewById<View>(R.id.ivCover) as RoundImageView)
        // The tag shows only for non-mine lists with a non-empty tag; the else branch must reset
        // it to GONE because a recycled holder may come from a row that showed one.
        if (!StringUtil.isEmpty(list!![position].tag) && !isMine){
            itemView.findViewById<AppCompatTextView>(R.id.tvTag).visibility = View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tvTag).text = list!![position].tag
        }else{
            itemView.findViewById<AppCompatTextView>(R.id.tvTag).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.tvTitle).text = list!![position].name
        itemView.findViewById<TextView>(R.id.tvJoinNum).text = "参与人数："+PriceUtil.getWan(list!![position].sales)

        // Mine lists show the price, while others blank the text so a recycled row does not keep
        // an old price.
        if (isMine){
            itemView.findViewById<TextView>(R.id.tvPrice).text = list!![position].price
        }else{
            itemView.findViewById<TextView>(R.id.tvPrice).text = ""
        }

        // Only courseStatus 3 passes true to expandIf for the offline marker.
        itemView.findViewById<AppCompatTextView>(R.id.tvOffline).expandIf(list!![position].courseStatus == 3)
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(list)
    }
}
