/*
 * Shows shopping-bag items as RecyclerView rows. Each row gets its image, name and price the same
 * way, and its auction type decides which ViewHolder bind method sets the type-specific views.
 * Taps on the image and on the action button go to an optional listener or open an image browser.
 * The list is changed only through clearData and addData, and each of them redraws the whole list.
 */
package com.brabenor.youjiang.a_live.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.youjiang.ImageBrowseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.ShoppingBagBean
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.loadConner

import kotlinx.android.synthetic.main.item_shopping_bag.view.*

class ShoppingBagListAdapter : RecyclerView.Adapter<ShoppingBagListAdapter.ViewHolder>() {

    // Backing list for the rows. Changing it directly skips the notifyDataSetChanged calls that
    // clearData and addData make.
    var list: ArrayList<ShoppingBagBean> = ArrayList()

    // Optional. While null, the action button and type 4 image taps do nothing because of the safe
    // calls.
    var shoppingBagListener: ShoppingBagDialog.ShoppingBagListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_shopping_bag, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bagBean = list[position]
        // Adds a fixed image-processing query to the cover URL before loading it with a corner
        // value of 6.
        holder.itemView.iv_shopping_img.loadConner("${bagBean.cover}?imageView2/2/w/240", 6)
        // A new listener on every bind holds the current bean, so a recycled row never acts on its
        // old item.
        holder.itemView.iv_shopping_img.setOnClickListener(OnImageViewClickListener(holder.itemView.context, bagBean))
        holder.itemView.tv_goods_name.text = bagBean.name
        holder.itemView.tv_price.text = "${PriceUtil.formatByComma(bagBean.currentPrice.toString(), 1)}"
        holder.itemView.tv_bid_now.setOnClickListener {
            shoppingBagListener?.onNowBuy(bagBean)
        }
        // Holders are reused, so the sold-out badge and button background are reset before
        // dispatch. Only bindCommon changes them again.
        holder.itemView.iv_sold_out.expandIf(false)
        holder.itemView.tv_bid_now.setBackgroundResource(R.drawable.shape_shopping_bag_btn)
        // auctionType: 1 lots, 2 price, 3 private, 4 common
        when (bagBean.auctionType) {
            1 -> holder.bindLots(bagBean)
            2 -> holder.bindPrice(bagBean)
            3 -> holder.bindPrivate(bagBean)
            4 -> holder.bindCommon(bagBean)

        }
    }

    // Inner class, so it can reach the adapter's shoppingBagListener.
    inner class OnImageViewClickListener(
        val context: Context,
        val bean: ShoppingBagBean
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Type 4 image taps act like the buy button. Other types open ImageBrowseActivity with
            // a one-item list holding the cover, under the "IMAGES" extra.
            if (bean.auctionType == 4) {
                shoppingBagListener?.onNowBuy(bean)
            } else {
                val list = ArrayList<String>()
                list.add(bean.cover)
                val intent = Intent(context, ImageBrowseActivity::class.java)
                intent.putExtra("IMAGES", list)
                context.startActivity(intent)
            }
        }

    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Shows the begin price, increase step, live tag, current price and taken-immediately
         * label, and hides stock and private-order.
         */
        fun bindLots(shoppingBean: ShoppingBagBean) {
            itemView.tv_bidmoney.expandIf(true)
            itemView.tv_bidmoney.text = "起 ${shoppingBean.beginPrice}"
            itemView.tv_increase.expandIf(true)
            itemView.tv_increase.text = "加 ${shoppingBean.increasePrice}"
            itemView.tv_private_order.expandIf(false)
            itemView.tv_living.expandIf(true)
            itemView.tv_current_price.expandIf(true)
            itemView.tv_stock.expandIf(false)
            itemView.tv_taken_immediately.expandIf(true)
            itemView.tv_bid_now.text = "立即出价"

        }

        fun bindPrice(shoppingBean: ShoppingBagBean) {


        }

        /**
         * Hides every auction and stock view and shows only the private-order label.
         */
        fun bindPrivate(shoppingBean: ShoppingBagBean) {
            itemView.tv_living.expandIf(false)
            itemView.tv_current_price.expandIf(false)
            itemView.tv_bidmoney.expandIf(false)
            itemView.tv_increase.expandIf(false)
            itemView.tv_taken_immediately.expandIf(false)
            itemView.tv_stock.expandIf(false)
            itemView.tv_private_order.expandIf(true)
            itemView.tv_bid_now.text = "立即购买"


        }

        /**
         * Shows stock. With stockNum 0, the button gets the unavailable background and the
         * sold-out badge appears; with stockNum 3, the defaults from onBindViewHolder stay.
         */
        fun bindCommon(bagBean: ShoppingBagBean) {
            itemView.tv_living.expandIf(false)
            itemView.tv_current_price.expandIf(false)
            itemView.tv_bidmoney.expandIf(false)
            itemView.tv_increase.expandIf(false)
            itemView.tv_taken_immediately.expandIf(false)
            itemView.tv_private_order.expandIf(false)
            itemView.tv_bid_now.text = "立即购买"
            itemView.tv_stock.expandIf(true)
            itemView.tv_stock.text = "库存 ${bagBean.stockNum}"
            if (bagBean.stockNum == 0) {
                itemView.tv_bid_now.setBackgroundResource(R.drawable.shape_shopping_bag_btn_unavailable)
            }
            itemView.iv_sold_out.expandIf(bagBean.stockNum == 0)
        }


    }

    fun clearData() {
        list.clear()
        this.notifyDataSetChanged()
    }

    // Appends to the current items rather than replacing them. Call clearData first to show a
    // fresh set.
    fun addData(list: List<ShoppingBagBean>) {
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

}
