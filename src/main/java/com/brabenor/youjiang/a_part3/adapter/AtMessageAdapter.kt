/*
 * Shows a list of AtMessage records in a RecyclerView, one item_at_message row each.
 * onCreateViewHolder inflates the row, and onBindViewHolder fills in the author's avatar,
 * nickname, time, a cover image and a mention text. It then makes the avatar and nickname open the
 * author's UserCenterActivity. The list is held by reference, so changes to it show only after the
 * caller notifies the adapter.
 */
package com.brabenor.youjiang.a_part3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.model.AtMessage
import kotlinx.android.synthetic.main.item_at_message.view.*

class AtMessageAdapter(
        val mContext: Context,
        val list: MutableList<AtMessage>
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent twice.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_at_message, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int = ListUtil.getSize(list)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.itemView) {

            val atMessage = list[position]

            GlideLoader.loadImage(mContext,atMessage.authorInfo.headimgurl,ivHead)
            tvNickname.text = atMessage.authorInfo.nickname
            tvTime.text = atMessage.formatTime

            // The cover comes from a different nested object for each notifyType:
            // videoInfo.coverPath for "1", masterpieceInfo.cover for "2" and reportInfo.cover for
            // "3".
            when(atMessage.notifyType){
                "1"->{
                    GlideLoader.loadImage(mContext,atMessage.videoInfo.coverPath,ivCover)
                }
                "2"->{
                    GlideLoader.loadImage(mContext,atMessage.masterpieceInfo.cover,ivCover)
                }
                "3"->{
                    GlideLoader.loadImage(mContext,atMessage.reportInfo.cover,ivCover)
                }
            }

            // Only isComment equal to 1 gives the comment wording; 0 or any other value gives the
            // video wording.
            if (atMessage.isComment==1){
                tvAtContent.text="在评论中提到了你"
            }else{
                tvAtContent.text="在视频中提到了你"
            }

            // Both listeners are set again on every bind and capture this position's atMessage,
            // replacing those left from the view's previous item.
            ivHead.setOnClickListener {
                UserCenterActivity.startActivity(mContext,atMessage.authorInfo.userinfoUri)
            }
            tvNickname.setOnClickListener {
                UserCenterActivity.startActivity(mContext,atMessage.authorInfo.userinfoUri)
            }

        }
    }

}
