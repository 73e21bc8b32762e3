/*
 * Shows a bottom dialog with a streamer's profile header and a paged list of the live room's
 * goods, loaded from the server. setData fills the header, wires up the list, resets paging to
 * page 1 and fetches the first page. Each load-more raises the page and fetches again. loadData
 * replaces the rows on page 1 and appends them on later pages, and it switches between the list
 * and an empty placeholder. A buy tap goes to the listener held on the adapter, so the view must
 * already exist when setData runs.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.model.EventBusModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.model.LiveDetailBean
import com.brabenor.youjiang.a_live.model.ShoppingBagBean
import com.brabenor.youjiang.a_live.model.ShoppingBagList
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.b_view.BottomBaseDialog
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.loadCircleImage
import com.brabenor.youjiang.util.data.GsonUtil

import org.greenrobot.eventbus.EventBus

/**
 * 购物袋列表
 */
class ShoppingBagDialog(val activity: Activity) : BottomBaseDialog(activity) {

    /**
     * Holds the rows from every page loaded so far, and also carries the buy listener that item
     * clicks call.
     */
    var adapter = ShoppingBagListAdapter()

    var roomId = ""
    /**
     * Paging is 1-based. onLoadMore raises this before requesting, and onFailure lowers it again.
     */
    var page = 1


    /**
     * In landscape the dialog window is stretched to fill the screen. Portrait height is set in
     * show instead.
     */
    override fun initView() {
        if (!isVerticalScreen()) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * 设置主播信息
     */
    fun setData(userInfo: LiveDetailBean.AuthorBean, roomId: String) {
        this.roomId = roomId

        view.findViewById<ImageView>(R.id.iv_userhead).loadCircleImage(userInfo.headImage, R.mipmap.img_default_head)
        view.findViewById<TextView>(R.id.tv_user_name).text = userInfo.nickname
        view.findViewById<TextView>(R.id.tv_user_desc).text = userInfo.profile
        view.findViewById<TextView>(R.id.tv_user_desc).expandIf( !TextUtils.isEmpty(userInfo.profile))
        view.findViewById<TextView>(R.id.tv_enter_home).setOnClickListener {
            EventBus.getDefault().post(EventBusModel(54))
            val intent = Intent(activity, UserCenterActivity::class.java)
            intent.putExtra("uri", userInfo.uri)
            activity.startActivity(intent)
        }

        view.findViewById<XRecyclerView>(R.id.rv_shopping_list).adapter = adapter
        view.findViewById<XRecyclerView>(R.id.rv_shopping_list).layoutManager = LinearLayoutManager(activity)
        view.findViewById<XRecyclerView>(R.id.rv_shopping_list).setPullRefreshEnabled(false)
        view.findViewById<XRecyclerView>(R.id.rv_shopping_list).setLoadMoreEnabled(true)
        view.findViewById<XRecyclerView>(R.id.rv_shopping_list).setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
            }

            // Any tap on the header button posts event code 54 before opening the user center with
            // the author's uri.
            override fun onLoadMore() {
                page++
                loadData()
            }
        })

        // Only rows whose auctionType is 4 reach onNowBuy; other rows ignore taps. If no listener
        // is set, the safe call does nothing.
        view.findViewById<XRecyclerView>(R.id.rv_shopping_list).setOnItemClickListener {
            val bean = adapter.list[it]
            if (bean.auctionType == 4) {
                adapter.shoppingBagListener?.onNowBuy(bean)
            }
        }

        // Resetting to 1 makes onResponse clear rows left from an earlier setData call, so they
        // are replaced rather than appended.
        page = 1
        loadData()

    }

    private fun loadData() {

        RetrofitUtil.post("auction/goods-list-new", mapOf("roomId" to roomId, "page" to page.toString()), object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                // This rolls the page back so a retry asks for the same page. For example, a
                // failed request for page 3 sets page back to 2, and the next load-more requests 3
                // again.
                if (page > 1) {
                    page--
                    view.findViewById<XRecyclerView>(R.id.rv_shopping_list).setLoadMoreComplete()
                }
                ToastUtil.show(msg.toString())
                view.findViewById<RelativeLayout>(R.id.rl_default).expandIf( adapter.list.isEmpty())
                view.findViewById<XRecyclerView>(R.id.rv_shopping_list).expandIf(ObjectUtils.isNotEmpty(adapter.list))

            }

            override fun onResponse(data: JsonElement) {
                val shopBagList = GsonUtil.gsonToBean(data.toString(), ShoppingBagList::class.java)

                val list = shopBagList.list

                // Page 1 replaces the adapter contents and ends the refresh state. Later pages end
                // the load-more state and append.
                if (page == 1) {
                    adapter.clearData()
                    view.findViewById<XRecyclerView>(R.id.rv_shopping_list).setRefreshComplete()
                } else
                    view.findViewById<XRecyclerView>(R.id.rv_shopping_list).setLoadMoreComplete()
                adapter.addData(list)
                // The server's isEnd flag turns off further load-more once the last page arrives.
                view.findViewById<XRecyclerView>(R.id.rv_shopping_list).setNoMore(shopBagList.isEnd)

                // The placeholder shows only when this page is empty and nothing was loaded
                // before, so an empty later page keeps the existing list visible.
                view.findViewById<RelativeLayout>(R.id.rl_default).expandIf( ObjectUtils.isEmpty(shopBagList.list) && adapter.list.isEmpty())
                view.findViewById<XRecyclerView>(R.id.rv_shopping_list).expandIf(ObjectUtils.isNotEmpty(adapter.list))
            }
        })
    }

    /**
     * The listener is stored on the adapter, not the dialog, so both the adapter and the
     * item-click handler above read the same reference.
     */
    fun setShoppingBuyListener(listener: ShoppingBagListener) {
        this.adapter.shoppingBagListener = listener
    }


    interface ShoppingBagListener {
        /**
         * 立即下单
         */
        fun onNowBuy(bean: ShoppingBagBean)
    }


    override fun show() {
        super.show()
        // In portrait the window height is fixed at 467 dp, converted to pixels, and applied after
        // the dialog has been shown.
        if (isVerticalScreen()) { //竖屏的时候，
            val win: Window = window
            win.attributes = win.attributes.apply {
                height = 467.dpToPixel()

            }
        }

    }

    override fun touchOutView(): View? {
        return view.findViewById<LinearLayout>(R.id.rl_dialog)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_shopping_bag
    }
}
