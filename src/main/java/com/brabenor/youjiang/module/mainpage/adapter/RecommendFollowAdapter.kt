/*
 * Binds RecommendFollow entries to rows showing an avatar, a nickname, an optional job title, a
 * strip of masterpiece thumbnails and a follow checkbox. Assigning data redraws every row. A tap
 * on the checkbox writes its checked state back into the entry's isFollow field and then calls the
 * adapter's listener, so the owner reads the updated list after onChange. ViewHolder is an inner
 * class so it can reach that listener.
 */
package com.brabenor.youjiang.module.mainpage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.model.RecommendFollow
import kotlinx.android.synthetic.main.item_recommend_follow.view.*

class RecommendFollowAdapter : RecyclerView.Adapter<RecommendFollowAdapter.ViewHolder>() {

    var data: List<RecommendFollow>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // This is optional; while it is null, checkbox taps still update isFollow but nothing is
    // notified.
    var listener: OnFollowChangeListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_recommend_follow, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(data)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.apply {
            holder.bind(this[position])
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(recommendFollow: RecommendFollow) {
            val context = itemView.context

            GlideLoader.loadImage(context, recommendFollow.avatar, itemView.ivArtisanPic)
            itemView.tvArtisanName.text = recommendFollow.nickname
            // An empty job title hides the view. It is set visible again explicitly because rows
            // are reused across entries.
            if (StringUtil.isEmpty(recommendFollow.jobTitle)) {
                itemView.tvArtisanTitle.visibility = View.GONE
            } else {
                itemView.tvArtisanTitle.visibility = View.VISIBLE
                itemView.tvArtisanTitle.text = recommendFollow.jobTitle
            }
            if (ListUtil.isEmpty(recommendFollow.masterpieces)) {
                itemView.llWorkHolder.visibility = View.GONE
            } else {
                itemView.llWorkHolder.visibility = View.VISIBLE
                // Thumbnails are rebuilt on each bind; without clearing, a reused row would append
                // to the previous entry's images.
                itemView.llWorkHolder.removeAllViews()
                recommendFollow.masterpieces.forEach {
                    val imageView = RoundImageView(context)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    GlideLoader.loadImage(context, it, imageView)
                    // Each thumbnail is 55 dp square with a 2 dp end margin, so three works take 3
                    // × (55 + 2) = 171 dp of width.
                    val layoutParams = LinearLayout.LayoutParams(55.dpToPixel(), 55.dpToPixel())
                    layoutParams.marginEnd = 2.dpToPixel()
                    itemView.llWorkHolder.addView(imageView, layoutParams)
                }
            }

            itemView.cb_follow.isChecked = recommendFollow.isFollow
            // The checked state is read after the click has already toggled the checkbox, so
            // isFollow ends up matching what the user sees. The listener receives no position or
            // entry, only the signal that something changed.
            itemView.cb_follow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    recommendFollow.isFollow = itemView.cb_follow.isChecked
                    listener?.onChange()
                }

            })
        }
    }

    interface OnFollowChangeListener {
        fun onChange()
    }

}
