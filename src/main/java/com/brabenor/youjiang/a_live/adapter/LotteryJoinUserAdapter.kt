/*
 * Lists the users who joined a room lottery, one row each with avatar and nickname, from a fixed
 * list given at construction. Rows inflate item_lottery_join_user with the constructor's context.
 * The count comes from ListUtil.getSize over the same list that binding indexes by position.
 */
package com.brabenor.youjiang.a_live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.RoomLottery
import kotlinx.android.synthetic.main.item_lottery_join_user.view.*

/**
 * 参与抽奖用户列表
 */
class LotteryJoinUserAdapter(val context: Context, val list: List<RoomLottery.JoinUserBean>) :
        RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lottery_join_user, parent, false))
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The avatar loads through GlideLoader with the adapter's context rather than the holder
        // view's context.
        GlideLoader.loadImage(context, list[position].avatar, holder.itemView.ivUserHead)
        holder.itemView.tvUserNick.text = list[position].nickname
    }
}
