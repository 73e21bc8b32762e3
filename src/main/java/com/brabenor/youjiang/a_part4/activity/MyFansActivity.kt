/*
 * Shows the user's fan list with cursor-based paging, plus a keyword search mode whose recent
 * keywords are kept in ACache. One XRecyclerView swaps between two adapters: MyFansAdapter over
 * listUser for fans or results, and MyFollowSearchAdapter over listHistory while search is active.
 * Tapping the search bar enters search mode. Submitting a keyword or tapping a history row saves
 * the keyword and reloads from lastTime 0, and the cancel button returns to the full list.
 * loadData posts the keyword and cursor, then replaces or appends rows and moves lastTime to the
 * last row's updateTime.
 */
package com.brabenor.youjiang.a_part4.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ACache
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.KeyboardUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.SwipeItemLayout
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.adapter.MyFansAdapter
import com.brabenor.youjiang.a_part4.adapter.MyFollowSearchAdapter
import com.brabenor.youjiang.b_view.EmptyWithFollowView
import com.brabenor.youjiang.model.MyFans

import java.lang.reflect.Type

import kotlinx.android.synthetic.main.activity_my_fans.*

/**
 * 我的粉丝
 */
class MyFansActivity : BaseActivity() {
    // The same key is read in initView and written in saveSearchKey and in the clear-history
    // branch, so all three must agree.
    private val KEY_CACHE: String = "searchFansHistory"
    private var aCache: ACache = ACache.get()
    private val  listUser =  ArrayList<MyFans>() // 用户列表
    private var  listHistory = arrayListOf<String>() // 搜索历史
    private var adapter : MyFansAdapter? = null
    private var adapterSearch : MyFollowSearchAdapter? = null
    private var viewEmpty : EmptyWithFollowView? = null
    private var viewEmptyResult : View? = null
    // A value of 0 means "first page": loadData clears listUser only then, so every new search,
    // refresh and cancel resets it before calling loadData.
    private var lastTime : Long = 0 // 分页游标，列表最后一项的更新时间

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_fans)
        setTitle("我的粉丝")
        initView()
        loadData()
    }

    /**
    * 初始化界面
    */
    private fun initView() {
        // 搜索默认显示历史记录
        val cache = aCache.getAsObject(KEY_CACHE)  // 缓存中获取历史上的搜索记录，没有则不处理
        if (cache != null) {
            // This must run before adapterSearch is built, because that adapter keeps whichever
            // list object listHistory holds at that moment.
            listHistory = cache as ArrayList<String>
        }

        // 无搜索结果界面
        layoutLoad.setEmptyText("没有找到相应用户")
        // Keeps the default empty layout, with its no-result text, before viewEmpty replaces it,
        // so loadData can switch between the two.
        viewEmptyResult = layoutLoad.emptyLayout
        // 无粉丝界面
        viewEmpty = EmptyWithFollowView(this@MyFansActivity)
        viewEmpty?.setTip("你还没有粉丝\n快去发布动态吸引粉丝吧～", DpUtil.dp2px(32f), DpUtil.dp2px(32f))
        layoutLoad.setEmptyLayout(viewEmpty)
        // 搜索输入框
        etSearch.isFocusable = false
        etSearch.isFocusableInTouchMode = false
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Clearing the text while searching brings back the history list. Cancel's
                // setText("") also fires this, which is why cancel sets the fan adapter again
                // afterwards.
                if (s.length == 0 && etSearch.visibility == View.VISIBLE) {
                    rvMain.setLoadMoreEnabled(false)
                    rvMain.setAdapter(adapterSearch)
                    layoutLoad.showContent()  // 输入清空后显示搜索历史
                }
            }
        })
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The event is null for plain IME actions, so a hardware Enter is matched only
                // when an event exists.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    etSearch.clearFocus()
                    KeyboardUtil.hide(mContext, etSearch)
                    saveSearchKey(v.text.toString())
                    // The reset makes loadData treat the reply as a first page and drop old rows.
                    // loadData reads the keyword from etSearch itself.
                    lastTime = 0
                    loadData()
                    rvMain.setLoadMoreEnabled(true)
                    rvMain.setLoadMoreLoading()
                    rvMain.setAdapter(adapter)
                    return true
                }
                return false
            }
        })

        // 列表
        rvMain.setPullRefreshEnabled(true)
        rvMain.setLoadMoreEnabled(true)
        adapter = MyFansAdapter(this@MyFansActivity, listUser)
        adapterSearch = MyFollowSearchAdapter(mContext, listHistory)
        rvMain.setAdapter(adapter)
        rvMain.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this@MyFansActivity))
        rvMain.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
                lastTime = 0
                loadData()
            }

            override fun onLoadMore() {
                loadData()
            }
        })
        rvMain.setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Taps do nothing unless the history adapter is showing.
                if (rvMain.wrapAdapter.adapter != adapter) {
                    // Any position at or past the history size is taken as the clear-history row.
                    if (position < ListUtil.getSize(listHistory)) {
                        etSearch.setText(listHistory[position])
                        etSearch.setSelection(etSearch.text!!.length)
                        etSearch.clearFocus()
                        KeyboardUtil.hide(mContext, etSearch)
                        saveSearchKey(etSearch.text.toString())
                        lastTime = 0
                        loadData()
                        rvMain.setLoadMoreEnabled(true)
                        rvMain.setLoadMoreLoading()
                        rvMain.setAdapter(adapter)
                    } else {
                        // 点击历史记录之外的条目，清空历史记录
                        listHistory.clear()
                        if (adapterSearch != null) adapterSearch!!.notifyDataSetChanged()
                        // The emptied list is written back so the next launch also starts with no
                        // history.
                        aCache.put(KEY_CACHE, listHistory)
                    }
                }
            }
        })

        etSearch.setOnClickListener(this@MyFansActivity)
        btnCancel.setOnClickListener(this@MyFansActivity)
    }

    /**
    * 加载数据
    */
    private fun loadData() {
        val map = HashMap<String, String>()
        val searchKey : String = etSearch.text.toString()
        map["keyword"] = searchKey
        map["lastTime"] = lastTime.toString()
        RetrofitUtil.post(mContext, "fans/get-my-list", map, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel) {
                if (result.code == 0) {
                    val itemsType: Type = object : TypeToken<List<MyFans>>() {}.type
                    // The data field is serialized to a string and parsed again. The result can be
                    // null, which the isEmpty checks below handle.
                    val items :List<MyFans>? = Gson().fromJson(result.data.toString(), itemsType)
                    if (lastTime == 0.toLong()) {
                        listUser.clear()
                    }
                    if (!ListUtil.isEmpty(items)) {
                        listUser.addAll(items!!)
                    }
                    // An empty page ends paging. For example, a page of rows followed by an empty
                    // page sets no-more on the second call.
                    rvMain.setNoMore(ListUtil.isEmpty(items))
                    adapter!!.notifyDataSetChanged()
                    // The choice uses searchKey as read when the request was sent, not the current
                    // text.
                    if (ListUtil.isEmpty(listUser)) {
                        // 无关键词时显示无粉丝界面，否则显示无搜索结果界面
                        if (StringUtil.isEmpty(searchKey)) {
                            layoutLoad.setEmptyLayout(viewEmpty!!)
                        } else {
                            layoutLoad.setEmptyLayout(viewEmptyResult!!)
                        }
                        layoutLoad.showEmpty()
                    } else {
                        layoutLoad.showContent()
                        // This cursor goes into the next load-more request. For example, if the
                        // last row has updateTime 1500, the next call sends lastTime "1500".
                        lastTime = listUser.last().updateTime
                    }
                } else {
                    ToastUtil.show(result.msg)
                }
            }
            override fun onFailure(t: Throwable) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            // Runs after both success and failure, so the refresh and load-more indicators always
            // stop.
            override fun onFinish() {
                rvMain.setRefreshComplete()
                rvMain.setLoadMoreComplete()
            }
        })
    }

    // 保存搜索数据
    private fun saveSearchKey(key : String) {
        // Blank keys are not saved. Other keys are stored untrimmed.
        if (StringUtil.isEmpty(key.trim())) {
            // 搜索词为空
            return
        }
        // Removing and reinserting moves a repeated keyword to the top instead of listing it
        // twice.
        listHistory.remove(key)   // 先删除记录
        listHistory.add(0, key)
        // Keeps at most 10 entries. With 11, subList(10, 11) is cleared, dropping the oldest.
        if (listHistory.size > 10) {
            listHistory.subList(10, listHistory.size).clear()
        }
        aCache.put(KEY_CACHE, listHistory)
    }

    // 显示空界面
    public fun showEmptyView() {
        layoutLoad.showEmpty()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.btnCancel -> {
                // 搜索输入取消
                btnCancel.visibility = View.GONE
                // This fires the text watcher, which shows the history adapter, so setAdapter
                // below must follow it.
                etSearch.setText("")
                etSearch.isFocusable = false
                etSearch.isFocusableInTouchMode = false
                KeyboardUtil.hide(mContext, etSearch)
                adapter!!.notifyDataSetChanged()
                rvMain.setPullRefreshEnabled(true)
                rvMain.setLoadMoreEnabled(true)
                rvMain.setLoadMoreLoading()
                rvMain.setAdapter(this@MyFansActivity.adapter)
                layoutLoad.showContent()
                // Reloads the unfiltered first page, since the keyword is now empty.
                lastTime = 0
                loadData()
            }
            R.id.etSearch -> {
                // 点击搜索条
                if (btnCancel.visibility == View.GONE) {
                    btnCancel.visibility = View.VISIBLE
                    etSearch.isFocusable = true
                    etSearch.isFocusableInTouchMode = true
                    etSearch.requestFocus()
                    KeyboardUtil.show(mContext, etSearch)
                    // Old results are dropped so the fan adapter shows nothing stale when a search
                    // is submitted. Paging is turned off because history is not paged.
                    listUser.clear()   // 清空列表
                    adapter!!.notifyDataSetChanged()
                    rvMain.setPullRefreshEnabled(false)
                    rvMain.setLoadMoreEnabled(false)
                    rvMain.setAdapter(adapterSearch)
                    layoutLoad.showContent()
                }
            }
        }
    }

}
