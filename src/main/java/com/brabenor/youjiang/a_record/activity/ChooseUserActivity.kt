/*
 * Lets the user pick one person to @-mention and hands the choice back to the caller. Followed
 * users load page by page from follow/get-my-list-page, filtered by the search box. Recently
 * mentioned users load from notify/get-recent-at-user into a header above that list. The shared
 * page token is reset to empty for each fresh query and replaced by the server's value after each
 * successful load, so load-more continues from it. A tap in either list returns nickname and uri
 * extras; AtUserFragment starts this activity for result from a headless fragment and relays the
 * outcome to a listener.
 */
package com.brabenor.youjiang.a_record.activity

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.KeyboardUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.BaseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_record.adapter.ChooseUserAdapter
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.MyFollowUser
import com.brabenor.youjiang.model.RecentAtUserList
import com.brabenor.youjiang.util.data.GsonUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_choose_user.*
import kotlin.jvm.JvmStatic
import java.util.concurrent.TimeUnit

/**
 * 选人界面
 */
class ChooseUserActivity : BaseActivity() {
    /**
     * Each adapter is bound to one of the lists below; the code changes those lists in place and
     * then calls notifyDataSetChanged.
     */
    private var adapter: ChooseUserAdapter? = null
    private var recentlyUserAdapter: ChooseUserAdapter? = null
    private val listUser = ArrayList<MyFollowUser>()
    private val recentlyListUser = ArrayList<MyFollowUser>()
    /**
     * An empty token means the first page, which makes the response replace listUser rather than
     * extend it.
     */
    private var page = ""//查看更多页码
    /**
     * Receives every text change so the debounced subscription in initView can reload once typing
     * pauses.
     */
    private val searchSubject: PublishSubject<String> by lazy { PublishSubject.create<String>() }
    /**
     * Header added to rvUser that holds the recent-user list and the section titles toggled by
     * showRecentlyUserList and showFollowUserTitle.
     */
    private var headerView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_user)


        initView()
        loadData()
    }

    private fun initView() {
        layoutLoad.setTopPercent(20)
        layoutLoad.setEmptyText("你还没有关注的好友哦")
        rvUser.setPullRefreshEnabled(true)
        rvUser.setLoadMoreEnabled(true)
        adapter = ChooseUserAdapter(this, listUser)
        rvUser.adapter = adapter

        initRecentlyUserView()

        btnSearch.setOnClickListener(this)
        etInput.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Enter reloads from the first page on key release only; the key-down event
                // returns false and passes through.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event!!.action == KeyEvent.ACTION_UP) {
                        etInput.clearFocus()
                        KeyboardUtil.hide(this@ChooseUserActivity)
                        page = ""
                        loadData()
                        return true
                    }
                }

                return false
            }
        })
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each keystroke only feeds searchSubject; the reload waits for the debounce set
                // up below.
                searchSubject.onNext(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // The search button doubles as cancel: with text it reads 搜索 and searches, and
                // when the box is empty it reads 取消 and onClick finishes the activity. Clearing
                // the box also reloads the unfiltered list at once.
                if (s.isNotEmpty()) {
                    btnSearch.text = "搜索"
                    btnSearch.setTextColor(ContextCompat.getColor(mContext, R.color.gold))
                } else {
                    btnSearch.text = "取消"
                    btnSearch.setTextColor(ContextCompat.getColor(mContext, R.color.text2))
                    page = ""
                    loadData()
                }
            }

        })

        // Reloads from the first page once 200 ms pass without a new keystroke, so typing "abc"
        // quickly sends one request for "abc" rather than three; the reload runs on the main
        // thread.
        searchSubject.debounce(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            page = ""
            loadData()
        }.subscribe()

        rvUser.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
                page = ""
                loadData()
            }

            // Load more keeps the stored page token, so the response is appended.
            override fun onLoadMore() {
                loadData()
            }

        })
        rvUser.setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val followUser = listUser[position]
                finishAndSetResult(followUser)
            }
        })
    }

    private fun initRecentlyUserView() {
        // The parent is passed only so the header gets layout params; attachToRoot is false
        // because addHeaderView does the attaching.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_choose_at_user, findViewById<LinearLayout>(R.id.llRoot)
                ?: this.window.decorView as ViewGroup, false)
        rvUser.addHeaderView(headerView)

        headerView?.findViewById<XRecyclerView>(R.id.rvRecentlyUser)!!.layoutManager = LinearLayoutManager(this)
        headerView?.findViewById<XRecyclerView>(R.id.rvRecentlyUser)!!.setLoadMoreEnabled(false)
        headerView?.findViewById<XRecyclerView>(R.id.rvRecentlyUser)!!.setPullRefreshEnabled(false)
        recentlyUserAdapter = ChooseUserAdapter(this, recentlyListUser)
        headerView?.findViewById<XRecyclerView>(R.id.rvRecentlyUser)!!.adapter = recentlyUserAdapter
        recentlyUserAdapter?.notifyDataSetChanged()

        headerView?.findViewById<XRecyclerView>(R.id.rvRecentlyUser)!!.setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val followUser = recentlyListUser[position]
                finishAndSetResult(followUser)
            }
        })
        // Recent users load once, here, apart from the search and paging requests.
        loadRecentlyList()
    }

    //最近的人
    private fun loadRecentlyList() {
        // The request is sent with no parameters.
        val map = null
        RetrofitUtil.post("notify/get-recent-at-user", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val gson = Gson()
                val gsonToBean = GsonUtil.gsonToBean(data.toString(), RecentAtUserList::class.java)
                // Recent entries are mapped into MyFollowUser so both lists can share
                // ChooseUserAdapter and finishAndSetResult; the entry's uri becomes userinfoUri.
                // Entries are appended without clearing the list first.
                gsonToBean.list.forEach {
                    val userUser = MyFollowUser()
                    userUser.nickname = it.nickname
                    userUser.userinfoUri = it.uri
                    userUser.headimgurl = it.headimgurl
                    recentlyListUser.add(userUser)
                }
                recentlyUserAdapter?.notifyDataSetChanged()


                showRecentlyUserList(recentlyListUser.isNotEmpty())
            }
        })
    }

    private fun showFollowUserTitle(show: Boolean) {
        headerView?.findViewById<TextView>(R.id.tvFollowUser)!!.expandIf(show)
    }

    private fun showRecentlyUserList(show: Boolean) {
        headerView?.findViewById<XRecyclerView>(R.id.rvRecentlyUser)!!.expandIf(show)
        headerView?.findViewById<TextView>(R.id.tvRecentlyUser)!!.expandIf(show)
    }

    private fun loadData() {
        val map = HashMap<String, String>()
        // The keyword and page are captured now, so the callbacks judge this request by the values
        // it was sent with, even if the box or the page changes while it is in flight.
        val keyword = etInput.text.toString()
        map["keyword"] = keyword
        val requestPage = page
        map["page"] = requestPage
        RetrofitUtil.post(mContext, "follow/get-my-list-page", map, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel) {
                if (result.code == 0) {
                    val gson = Gson()
                    val type = object : TypeToken<List<MyFollowUser>>() {}.type
                    val list: List<MyFollowUser> = gson.fromJson(result.data.asJsonObject["list"].toString(), type)

                    // A first-page response replaces the list; any other page is appended.
                    if (StringUtil.isEmpty(requestPage)) {
                        listUser.clear()
                    }
                    if (!ListUtil.isEmpty(list)) {
                        listUser.addAll(list)
                    }

                    //超过6条数据时按isEnd显示没有更多
                    if (ListUtil.getSize(listUser) > 6) {
                        // Example: a first page of 10 users gives a size of 10, so isEnd decides
                        // the no-more footer; with 4 users the footer stays off whatever isEnd
                        // says.
                        rvUser.setNoMore(result.data.asJsonObject["isEnd"].asBoolean)
                    } else {
                        rvUser.setNoMore(false)
                    }
                    // This is stored only after the list is merged. The empty-page check above uses
                    // the page captured when this request was built.
                    page = result.data.asJsonObject["page"].asString
                    adapter?.notifyDataSetChanged()
                    // The empty view depends on the merged list, so an empty later page keeps
                    // earlier results visible.
                    if (ListUtil.isEmpty(listUser)) {
                        layoutLoad.showEmpty()
                    } else {
                        layoutLoad.showContent()
                    }

                    // Recent users and the followed-users title show only while no keyword is
                    // entered, so a search shows only matching results.
                    showRecentlyUserList(recentlyListUser.isNotEmpty() && keyword.isEmpty())
                    showFollowUserTitle(keyword.isEmpty())
                } else {
                    ToastUtil.show(result.msg)
                }
            }

            override fun onFailure(t: Throwable) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            // Runs after both success and failure, so the pull and load-more indicators stop
            // either way; the empty text follows the keyword this request used.
            override fun onFinish() {
                rvUser.setRefreshComplete()
                rvUser.setLoadMoreComplete()
                if (StringUtil.isEmpty(keyword)) {
                    layoutLoad.setEmptyText("你还没有关注的好友哦")
                } else {
                    layoutLoad.setEmptyText("未搜到好友")
                }
            }
        })
    }

    /**
     * 回传数据
     */
    private fun finishAndSetResult(followUser: MyFollowUser) {
        KeyboardUtil.hide(this)
        val intent = Intent()
        // Callers read the choice back through the extras nickname and uri.
        intent.putExtra("nickname", followUser.nickname)
        intent.putExtra("uri", followUser.userinfoUri)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun finish() {
        super.finish()
        setResult(RESULT_CANCELED)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivClose -> {
                finish()
            }
            R.id.btnSearch -> {
                if (etInput.text.toString().isEmpty()) {
                    finish()
                } else {
                    page = ""
                    loadData()
                }
            }
        }
    }

    /**
     * Headless fragment that owns the activity result, so a caller can get the picked user through
     * OnRequestAtUserListener without handling onActivityResult itself.
     */
    class AtUserFragment(private val atUserListener: OnRequestAtUserListener) : Fragment() {

        companion object {
            /**
             * 跳转@用户界面
             */
            @JvmStatic
            fun launch(fragmentManager: FragmentManager, atUserListener: OnRequestAtUserListener) {
                // Added with a tag and no container, so the fragment has no view and exists only
                // to start ChooseUserActivity and receive its result.
                val atUserFragment = AtUserFragment(atUserListener)
                fragmentManager.beginTransaction()
                        .add(atUserFragment, "AT_USER_FRAGMENT").commit()
            }
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Request code 256 ties the result back to this fragment in onActivityResult. The
            // picker starts as soon as the fragment attaches, and the listener is told afterwards.
            startActivityForResult(Intent(activity, ChooseUserActivity::class.java), 256)
            atUserListener.onAttach()
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // RESULT_OK forwards the data intent carrying nickname and uri; RESULT_CANCELED
            // reports a cancel; any other result code reaches neither callback.
            if (requestCode == 256) {
                if (resultCode == Activity.RESULT_OK) {
                    //选择了at用户
                    atUserListener.onRequestSuccess(data)

                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    //取消at用户
                    atUserListener.onRequestCanceled()
                }
            }
            // The fragment removes itself after any result it receives, so each launch call shows
            // the picker once.
            fragmentManager!!.beginTransaction()
                    .remove(this).commit()
        }

        interface OnRequestAtUserListener {

            /**
             * 选择at@
             */
            fun onRequestSuccess(data: Intent?)

            /**
             * 取消@
             */
            fun onRequestCanceled()

            /**
             * 加载fragment时
             */
            fun onAttach()
        }
    }
}
