/*
 * Shows a list of GoodsStoreList items as rows of cover image, title, formatted price and an
 * optional video label. Each row is built from item_user_center_goods, and the adapter keeps only
 * the context and list it was given. When an item has a video URI, its label is shown and tapping
 * it opens the video detail page.
 */
package com.brabenor.youjiang.a_part4.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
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
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.model.GoodsStoreList

class UserCenterGoodsAdapter(
    private val mContext: Context,
    private val list: List<GoodsStoreList>
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        // A null parent means the root view's layout_ attributes from the XML are not applied, so
        // the row gets default layout params from the RecyclerView.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_user_center_goods, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemView = holder.itemView

        GlideLoader.loadImage(
            mContext,
            list[position].coverPath,
            itemView.findViewById<RoundImageView>(R.id.ivPic)
        )
        // An empty title shows "..." so the row never shows a blank title text.
        if (StringUtil.isEmpty(list[position].title)) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = "..."
        } else {
            itemView.findViewById<TextView>(R.id.tvTitle).text = list[position].title
        }
        // The price is formatted with PriceUtil.formatByComma, passing 1 as its second argument.
        itemView.findViewById<TextView>(R.id.tvPrice).text =
                PriceUtil.formatByComma(list[position].price, 1)

        // Visibility is set in both branches because holders are recycled, so a row without a
        // video would otherwise keep a previous row's visible label.
        if (StringUtil.isEmpty(list[position].videoUri)) {
            itemView.findViewById<TextView>(R.id.tvVideo).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tvVideo).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvVideo)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The position captured at bind time is used to look up the list entry
                        // when the label is clicked.
                        JumpPageUtil.jumpVideoDetail(mContext, list[position].videoUri)
                    }

                })

        }

    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(list)
    }
}
