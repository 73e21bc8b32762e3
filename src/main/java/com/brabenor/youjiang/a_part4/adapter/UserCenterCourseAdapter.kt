/*
 * Binds UserCenterCourseBean entries to rows showing a cover, course name, author avatar and
 * nickname, and a study count line. Items come only from the constructor's read-only list, and the
 * row count comes from ListUtil.getSize.
 */
package com.brabenor.youjiang.a_part4.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.model.UserCenterCourseBean

class UserCenterCourseAdapter(private val mContext: Context, private val list: List<UserCenterCourseBean>) : RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        // With a null parent, the layout_* attributes on the item's root are not applied when it
        // is inflated.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_user_center_course, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        GlideLoader.loadImage(mContext, list[position].cover, view.findViewById<RoundImageView>(R.id.ivPic))
        // An empty name is shown as "..." so the title is never blank, and the else branch
        // replaces a recycled row's earlier title.
        if (StringUtil.isEmpty(list[position].name)) {
            view.findViewById<TextView>(R.id.tvTitle).text = "..."
        } else {
            view.findViewById<TextView>(R.id.tvTitle).text = list[position].name
        }
        GlideLoader.loadImage(mContext, list[position].headimgurl, view.findViewById<RoundImageView>(R.id.ivHead))
        view.findViewById<TextView>(R.id.tvNickname).text = list[position].nickname
        // courseNum is joined with " 人学习" before the call, so for courseNum 3 PriceUtil.getWan
        // receives "3 人学习" rather than the bare number.
        view.findViewById<TextView>(R.id.tvStudyNum).text = PriceUtil.getWan(list[position].courseNum.toString() + " 人学习")
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(list)
    }
}
