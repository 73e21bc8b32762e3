/*
 * Shows a bottom dialog listing auction users, loaded page by page from "auction/search-user", and
 * passes the chosen user's nickname and uri to a registered callback. initView connects
 * pull-to-refresh, load-more and search to loadData, which sends the shared page and keyword
 * fields. handlerData replaces or appends rows depending on page, and handlerError steps page back
 * after a failed later page. With search text present, tapping a row picks that user at once;
 * otherwise taps toggle one selection that the bottom button confirms.
 */
package com.brabenor.youjiang.a_live.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.KeyboardUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.adapter.ChooseLiveBuyerAdapter
import com.brabenor.youjiang.b_view.BottomBaseDialog
import com.brabenor.youjiang.ext.addTextChangedListener
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.isShow
import com.brabenor.youjiang.interfaces.OnItemClickListener
import com.brabenor.youjiang.model.LiveAuctionUser
import com.brabenor.youjiang.model.LiveAuctionUserList
import com.brabenor.youjiang.util.data.GsonUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.dialog_choose_live_buyer.*

class ChooseLiveBuyerDialog(val activity: Activity) : BottomBaseDialog(activity) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_choose_live_buyer
    }

    // Holds the rows and the selected index; selectUser is -1 when nothing is selected.
    private var adapter =  ChooseLiveBuyerAdapter()

    // Page numbers start at 1; refresh and search reset page to 1, load-more increments it, and
    // handlerError undoes a failed increment.
    private var page: Int = 1

    // Holds the last debounced search text; when it is empty, the active-user header may show.
    private var keyword: String = ""

    // Takes the nickname first, then the uri; while it is null, a pick only closes the dialog.
    private var callbackSelectUser: ((String, String) -> Unit)? = null

    private var tvActiveUser: TextView? = null

    private val searchSubject: PublishSubject<String> by lazy { PublishSubject.create<String>() }

    override fun initView() {
        rvActiveUserList.layoutManager = LinearLayoutManager(activity)
        rvActiveUserList.adapter = adapter

        //头部
        val header =
            LayoutInflater.from(context).inflate(R.layout.header_choose_live_user, view as ViewGroup, false)
        // Kept as a field so handlerData can update the header's count text and visibility.
        tvActiveUser = header.findViewById(R.id.tvActiveUser)
        //刷新监听器
        rvActiveUserList.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
                page = 1
                loadData()
            }

            override fun onLoadMore() {
                page++
                loadData()
            }
        })




        //recyclerview的item点击事件
        adapter.onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                etSearch.clearFocus()
                KeyboardUtil.hide(context, etSearch)
                val keywords: String? = etSearch.text?.toString()
                // Reads the live edit text rather than the debounced keyword, so a tap within 200
                // ms of typing already counts as a search pick.
                if (ObjectUtils.isNotEmpty(keywords)) {
                    //搜索条件下点击一个item选中
                    selectUser(adapter.lists[position])
                } else {
                    // Tapping the selected row again clears the selection; notifyDataSetChanged
                    // redraws every row so the old highlight disappears.
                    if (adapter.selectUser == position) {
                        adapter.selectUser = -1
                    } else {
                        adapter.selectUser = position
                    }
                    adapter.notifyDataSetChanged()
                }
                // The button is enabled only while a row is selected, so its click never indexes
                // the list with -1.
                tvChooseUser.isEnabled = adapter.selectUser != -1
            }
        }

        //取消按钮
        iv_back.setOnClickListener {
            KeyboardUtil.hide(context, etSearch)
            dismiss()
        }

        //底部确定按钮
        tvChooseUser.setOnClickListener {
            selectUser(adapter.lists[adapter.selectUser])
        }

        etSearch.addTextChangedListener {
            // Every edit feeds the debounced search and shows the clear button only for non-empty
            // text.
            on { text: CharSequence, _: Int, _: Int, _: Int ->
                searchSubject.onNext(text.toString())
                btnCancel.expandIf(ObjectUtils.isNotEmpty(text.toString()))
            }

            // Any edit drops the selection, because the list is about to be reloaded.
            after {
                adapter.selectUser = -1
                tvChooseUser.isEnabled = false
            }

        }
        // Only text left unchanged for 200 ms triggers a reload, so typing "ab" quickly sends a
        // single search for "ab"; results arrive on the main thread because loadData and its
        // handlers update views.
        searchSubject.debounce(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            ).doOnNext(object : Consumer<String> {
                override fun accept(s: String) {
                    page = 1
                    keyword = s
                    loadData()
                }

    }).subscribe()

        // Clearing the text goes through the same listener, so it resets the selection and reloads
        // with an empty keyword.
        btnCancel.setOnClickListener { etSearch.setText("") }


    rvActiveUserList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Hides the keyboard as soon as the user starts dragging the list.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                KeyboardUtil.hide(context, etSearch)
            }
        }
    })
    rvActiveUserList.addHeaderView(header)
    // The first load uses page 1 and an empty keyword.
    loadData()
}

    private fun selectUser(selectUser: LiveAuctionUser) {
        callbackSelectUser?.invoke(selectUser.nickname, selectUser.uri)
        dismiss()
    }

    private fun loadData() {
        // Sends both values as strings; for example, the third page of a search for "li" sends
        // page "3" and keyword "li".
        val params = mapOf<String,String>("page" to page.toString(), "keyword" to keyword)
        RetrofitUtil.post("auction/search-user", params, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val gson = Gson()
                val userList = GsonUtil.gsonToBean(data.toString(), LiveAuctionUserList::class.java)
                handlerData(userList)
            }

            override fun onFailure(msg: String?, code: Int) {
                super.onFailure(msg, code)
                handlerError(msg)
            }

        })
    }

    private fun handlerData(data: LiveAuctionUserList) {
        if (page == 1) {
            adapter.setData(data.list)
            rvActiveUserList.setRefreshComplete()
            rvActiveUserList.setLoadMoreComplete()
        } else {
            // Appends the new rows instead of replacing them, keeping earlier pages.
            adapter.addData(data.list)
            // The list itself offsets the inserted positions by its header rows, which come before
            // the data in the recycler.
            adapter.notifyAddDataChange(data.list.size,rvActiveUserList.headerViewCount)
            rvActiveUserList.setLoadMoreComplete()

        }
        // Despite its name, isEmpty is true when rows exist; then the list and confirm button show
        // and the empty view is hidden.
        val isEmpty = ObjectUtils.isNotEmpty(adapter.lists)

        tvChooseUser.isShow(isEmpty)
        rvActiveUserList.isShow(isEmpty)
        llEmpty.isShow(!isEmpty)

        rvActiveUserList.setLoadMoreComplete()
        // The header shows only when there are rows and no keyword; its count comes from allTotal.
        tvActiveUser?.isShow(isEmpty && keyword.length ==0 )
        tvActiveUser?.text = "活跃用户（${data.allTotal}）"
    }


    private fun handlerError(msg: String?) {
        ToastUtil.show(msg)

        // A failed load of page 3 drops page back to 2, so the next load-more asks for page 3
        // again; a failed first page stays at 1.
        if (page > 1) {
            page--
        }
        rvActiveUserList.setRefreshComplete()
        rvActiveUserList.setLoadMoreComplete()
    }

    fun selectUserCallback(callback: (String, String) -> Unit) {
        callbackSelectUser = callback
    }

    override fun show() {
        super.show()

        //调整直播间dialog高度
        if (isVerticalScreen()) {
            // When isVerticalScreen is true, the window height is fixed at 511 dp in pixels;
            // otherwise the base height is kept.
            val params = window.attributes.apply {
                height = 511.dpToPixel()
            }
            window.attributes = params
        }
    }
}
