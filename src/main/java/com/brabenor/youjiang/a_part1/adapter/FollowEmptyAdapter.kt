/*
 * Shows a list of recommended artisans, each with an avatar, a name, an optional job title, a
 * follow button and a row of masterpiece covers. onBindViewHolder fills each row from list and
 * wires its clicks: the row opens the user center, a cover opens that work's detail, and the
 * follow button calls addFollow. addFollow posts to the follow/add endpoint. On success it sets
 * isFollow on the shared item and rebinds that row through notifyItemChanged.
 */
package com.brabenor.youjiang.a_part1.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.MagnumOpusDetailActivity
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.FollowRecommendArtisan
import kotlinx.android.synthetic.main.item_follow_empty.view.*

class FollowEmptyAdapter(val mContext: Context, val list:List<FollowRecommendArtisan>):RecyclerView.Adapter<FollowEmptyAdapter.ViewHolder>() {

    // Height of each cover: the screen width minus 107dp, split three ways. For example, a
    // 1080px-wide screen at density 3 gives (1080 - 321) / 3 = 253px.
    val picHeight = (mContext.resources.displayMetrics.widthPixels - DpUtil.dp2px(107f)) / 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_empty, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideLoader.loadImage(mContext, list[position].avatar, holder.itemView.ivArtisanPic)
        holder.itemView.tvArtisanName.text = list[position].nickname
        if (StringUtil.isEmpty(list[position].jobTitle)) {
            holder.itemView.tvArtisanTitle.visibility = View.GONE
        } else {
            holder.itemView.tvArtisanTitle.visibility = View.VISIBLE
            holder.itemView.tvArtisanTitle.text = list[position].jobTitle
        }
        holder.itemView.tvFollow.expandIf(!list[position].isFollow)
        holder.itemView.tvFollow.setOnClickListener {
            addFollow(position, it)
        }
        if (ListUtil.isEmpty(list[position].masterpieces)) {
            holder.itemView.llWorkHolder.visibility = View.GONE
        } else {
            holder.itemView.llWorkHolder.visibility = View.VISIBLE
            // Holders are recycled, so covers from a previously bound artisan are cleared before
            // this artisan's covers are added.
            holder.itemView.llWorkHolder.removeAllViews()
            for (work in list[position].masterpieces) {
                val view = RoundImageView(mContext)
                view.setRadius(5f)
                GlideLoader.loadImage(mContext, work.cover, view)
                // A width of 0 with weight 1 shares the row equally among the covers; the 90dp
                // height is replaced by picHeight two lines below.
                val params = LinearLayout.LayoutParams(0, DpUtil.dp2px(90f))
                params.weight = 1f
                params.height = picHeight
                holder.itemView.llWorkHolder.addView(view, params)
                view.setOnClickListener {
                    MagnumOpusDetailActivity.launch(mContext, work.id)
                }
            }
        }
        // The position is captured at bind time; tapping the row opens the artisan's user center
        // by uri.
        holder.itemView.setOnClickListener {
            UserCenterActivity.startActivity(mContext, list[position].uri)
        }
    }

    private fun addFollow(position: Int, view: View) {
        // Blocks repeat taps while the request is pending; onFinish makes the view clickable
        // again.
        view.isClickable = false
        val params: MutableMap<String, String> = HashMap()
        params["uri"] = list[position].uri
        RetrofitUtil.post("follow/add", params, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                ToastUtil.show("关注成功")
                // Changes the item in the adapter's own list, so the rebind triggered next reads
                // isFollow as true.
                list[position].isFollow = true
                notifyItemChanged(position)
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onFinish() {
                view.isClickable = true
            }
        })
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
