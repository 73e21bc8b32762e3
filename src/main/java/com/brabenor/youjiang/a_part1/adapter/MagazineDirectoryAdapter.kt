/*
 * Renders a magazine table of contents as groups, each a tag heading over a vertical stack of
 * article rows inflated by hand into layoutHolder. Each article row shows a cover, two titles and
 * a free tag. A click on a row is passed to onArticalItemClickListener as a group and child index
 * pair. isBuy and each article's ifReading flag only change how rows look. Both are read during
 * binding, so changes appear once the rows are rebound.
 */
package com.brabenor.youjiang.a_part1.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.activity.MagazineReadActivity
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.MagazineDirectoryBean
import kotlinx.android.synthetic.main.item_magazine_directory.view.*
import kotlinx.android.synthetic.main.item_magazine_directory_article.view.*

class MagazineDirectoryAdapter : RecyclerView.Adapter<ViewHolder>() {
    // When true, no article shows the free tag, whatever its freeWatch value.
    var isBuy = false
    // The setter only stores the new list; it does not notify the adapter of the change.
    var list: ArrayList<MagazineDirectoryBean> = ArrayList()
        set(value) {
            field = value
        }
    var onArticalItemClickListener : OnArticalItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_magazine_directory, parent, false))
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tvDirTitle.text = "· ${list[position].tag} ·"
        // Clears article rows left over from an earlier bind of this recycled holder.
        holder.itemView.layoutHolder.removeAllViews()
        for (i in 0 until ListUtil.getSize(list[position].list)) {
            val bean = list[position].list[i]
            val context = holder.itemView.context
            var group: ViewGroup? = holder.itemView.layoutHolder
            // Without a holder layout, inflate against the activity's decor view
            if (group == null && context is Activity) {
                group = context.window.decorView as ViewGroup
            }
            // Inflated with attachToRoot false so the layout params come from group; the row is
            // added explicitly at the end of the loop.
            val view = LayoutInflater.from(context).inflate(R.layout.item_magazine_directory_article, group, false)
            GlideLoader.loadImage(holder.itemView.context, bean.cover, view.ivPic)
            view.tvTitle.text = bean.mainTitle
            view.tvInfo.text = bean.subTitle
            // The free tag applies only when the magazine is unbought and the article's freeWatch
            // equals 1.
            view.tvFreeTag.expandIf(!isBuy && bean.freeWatch == 1)
            view.setOnClickListener {
                onArticalItemClickListener?.onClick(position, i)
            }
            if(bean.ifReading){
                view.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.gold))
                view.tvInfo.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.gold))
            }else{
                // Articles not being read use text2 for both lines inside MagazineReadActivity;
                // elsewhere the title uses text1.
                if(holder.itemView.context is MagazineReadActivity) {
                    view.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text2))
                    view.tvInfo.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text2))
                }else {
                    view.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text1))
                    view.tvInfo.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text2))
                }
            }
            holder.itemView.layoutHolder.addView(view)
        }
    }

    interface OnArticalItemClickListener {
        fun onClick(group: Int , child : Int)
    }
}
