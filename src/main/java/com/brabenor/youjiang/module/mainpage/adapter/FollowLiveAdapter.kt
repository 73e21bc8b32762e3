/*
 * Adapts a list of LivingFollowUser entries to RecyclerView rows inflated from item_follow_live.
 * Assigning data refreshes every row, and onBindViewHolder hands each entry to ViewHolder.bind.
 * bind loads the head image, sets a state label from roomStatus and sets the nickname. It also
 * makes a tap on the row call JumpPageUtil.jumpLiveRoom with the entry's userUri.
 */
package com.brabenor.youjiang.module.mainpage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.ext.loadUrlDefault
import com.brabenor.youjiang.model.LivingFollowUser
import kotlinx.android.synthetic.main.item_follow_live.view.*

class FollowLiveAdapter : RecyclerView.Adapter<FollowLiveAdapter.ViewHolder>() {

    // Any assignment, even of the same list or of null, calls notifyDataSetChanged so every
    // visible row rebinds; edits made inside the list without reassigning it show only after the
    // next notify.
    var data: List<LivingFollowUser>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_follow_live, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.apply {
            // A null element at a position is skipped without binding.
            this[position]?.let { holder.bind(it) }
        }
    }


    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(bean: LivingFollowUser) {
            view.iv_head_image.loadUrlDefault(bean.headImgUrl, R.mipmap.img_default_head)
            // Status "2" or "3" gets one background and label, "6" gets another, and any other
            // value sets neither.
            when (bean.roomStatus) {
                "2", "3" -> {
                    val drawable = view.context.resources.getDrawable(R.drawable.shape_follow_live_bg)
                    view.tv_state.background = drawable
                    view.tv_state.text = "直播中"
                }
                "6" -> {
                    val drawable = view.context.resources.getDrawable(R.drawable.shape_follow_live_preview_bg)
                    view.tv_state.background = drawable
                    view.tv_state.text = "预展"
                }
            }
            view.tv_name.text = bean.nickname
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    JumpPageUtil.jumpLiveRoom(view.context, bean.userUri)
                }
            })
        }

    }

}
