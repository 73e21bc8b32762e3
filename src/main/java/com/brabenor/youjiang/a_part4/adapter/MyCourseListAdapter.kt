/*
 * Lists MyBuyCourse entries as rows showing a cover, a name and a lecturer nickname. The host
 * fills the list through addDatas, which either replaces or appends and then triggers a full
 * refresh. onBindViewHolder reads lists by position and hands the entry to ViewHolder.bind. Each
 * method first lets PatchProxy take the call and returns early if it does.
 */
package com.brabenor.youjiang.a_part4.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.loadUrl
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.model.MyBuyCourse

class MyCourseListAdapter : RecyclerView.Adapter<MyCourseListAdapter.ViewHolder>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Starts empty and is never null. addDatas changes this same ArrayList, while assigning a new
     * list replaces it without telling the RecyclerView.
     */
    var lists = arrayListOf<MyBuyCourse>()

    set(lists) {
        if (PatchProxy.proxy(arrayOf(lists), this, changeQuickRedirect, false, 3124, arrayOf(ArrayList::class.java), Void.TYPE).isSupported) {
            return
        }
        field = lists
    }

    /**
     * With isClear true, data replaces the current contents; with false, it is appended. Example:
     * starting from 10 rows, addDatas(fiveItems, false) gives 15 rows, while addDatas(fiveItems,
     * true) gives 5. Empty data with isClear true empties the list.
     */
    fun addDatas(data: List<MyBuyCourse>, isClear: Boolean) {
        if (PatchProxy.proxy(arrayOf(data, if (isClear) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 3125, arrayOf(List::class.java, Boolean::class.java), Void.TYPE).isSupported) {
            return
        }
        if (isClear) {
            lists.clear()
        }
        lists.addAll(data)
        // A single full refresh covers both the replace case and the append case.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val result = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 3126, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), ViewHolder::class.java)
        if(result.isSupported){
            return result.result as ViewHolder
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3127, arrayOf(), Int::class.javaPrimitiveType)
        if(result.isSupported){
            return result.result as Int
        }
        // The count matches lists exactly, so the positions passed to onBindViewHolder index it
        // directly.
        return lists.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 3128, arrayOf(ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        val course = lists[position]
        holder.bind(course)
    }

    /**
     * Nested rather than inner, so bind works only from the entry passed in and from
     * adapterPosition, not from adapter state.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This redirect field belongs to the holder, separate from the adapter's, and is the one
         * read by bind's PatchProxy call.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        fun bind(myBuyCourse: MyBuyCourse) {
            if (PatchProxy.proxy(arrayOf(myBuyCourse), this, changeQuickRedirect, false, 3129, arrayOf(MyBuyCourse::class.java), Void.TYPE).isSupported) {
                return
            }
            // The margin is set on every bind, not only for position 1, because a recycled holder
            // would otherwise keep the 10dp from an earlier row. Example: positions 0, 1 and 2 get
            // 0, 10dp and 0.
            itemView.findViewById<RelativeLayout>(R.id.rlRoot).let {

                val params = it.layoutParams as RecyclerView.LayoutParams
                //位置为1的条目顶部留10dp间距
                params.topMargin = if (adapterPosition == 1) 10.dpToPixel() else 0

            }

            // Cover, name and nickname are overwritten on each bind, and the nickname is prefixed
            // with a lecturer label.
            itemView.findViewById<RoundImageView>(R.id.ivCourse).loadUrl(myBuyCourse.cover)
            itemView.findViewById<TextView>(R.id.ivCourseName).text = myBuyCourse.name
            itemView.findViewById<TextView>(R.id.tvNickname).text = "主讲人：${myBuyCourse.nickname}"


        }
    }

}
