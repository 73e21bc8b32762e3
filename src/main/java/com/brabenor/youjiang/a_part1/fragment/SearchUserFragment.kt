/*
 * Shows user search results as a paged list under a header that holds tag filters and a total
 * count. search() or a tag tap sets the query state (searchKey, tagId, page), and loadData() posts
 * it to the search endpoint. Each successful response rebuilds the header, then replaces or
 * extends listResult, updates the no-more flag and the empty or content state, and notifies the
 * adapter. The list and the paging fields are shared between the load-more listener, the tag taps
 * and the response callback, so page advances only after a successful response.
 */
package com.brabenor.youjiang.a_part1.fragment

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.BaseFragment
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.model.SearchBean
import com.brabenor.youjiang.model.SearchResultListBean
import com.brabenor.youjiang.module.slidemenu.adapter.SearchUserAdapter

import kotlinx.android.synthetic.main.fragment_search_user.*

class SearchUserFragment : BaseFragment(), SearchFragmentInterface {
    // Handed to the adapter in initView; loadData mutates it and then calls notifyDataSetChanged
    // so the rows follow.
    private var listResult: ArrayList<SearchResultListBean> = ArrayList()
    private var adapter: SearchUserAdapter? = null
    private var viewHeader: View? = null
    private var searchKey = ""
    // Starts at "0" after each search(); the header colours the tag whose id equals this value as
    // selected.
    private var tagId = "0"
    // Next page to request: set to 1 by search() and by tag taps, and raised only after a
    // successful response, so a failed load-more asks for the same page again.
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The decor view only supplies layout params, since attachToRoot is false.
        return LayoutInflater.from(requireContext()).inflate(R.layout.fragment_search_user, if (requireContext() is Activity) (requireContext() as Activity).window.decorView as ViewGroup else null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        layoutLoadUser.setEmptyText("没有找到相应用户")
        // Only load-more is enabled, so the empty onRefresh below is never needed by this screen.
        rvUser.setPullRefreshEnabled(false)
        rvUser.setLoadMoreEnabled(true)
        val context = requireContext()

        // Inflated against rvUser so the header gets list layout params; the decor view is a
        // fallback that is used only when rvUser is null.
        viewHeader = LayoutInflater.from(context).inflate(R.layout.header_search_user, rvUser
                ?: if (context is Activity) context.window.decorView as ViewGroup else null, false)
        rvUser.addHeaderView(viewHeader)
        adapter = SearchUserAdapter(context)
        adapter!!.setData(listResult)
        rvUser.adapter = adapter
        rvUser.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                loadData()
            }
        })
        rvUser.setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
            override fun onItemClick(i: Int) {
                // Opens the user centre for the tapped row, using its userinfoUri.
                UserCenterActivity.startActivity(this@SearchUserFragment.context, listResult[i].userinfoUri)
            }

        })
    }

    // A new keyword drops any tag filter and restarts at page 1; the old rows are replaced only
    // when the response arrives.
    override fun search(key: String) {
        page = 1
        tagId = "0"
        this.searchKey = key
        loadData()
    }

    // Clears the visible results and header only; searchKey, tagId and page stay as they are until
    // the next search().
    override fun reset() {
        listResult.clear()
        adapter?.notifyDataSetChanged()
        rvUser?.setLoadMoreLoading()
        viewHeader?.findViewById<LinearLayout>(R.id.llTagHolder)?.removeAllViews()
        viewHeader?.findViewById<TextView>(R.id.tvTotalNum)?.text = ""
    }

    private fun loadData() {
        val map = hashMapOf<String, String>()
        map["keyword"] = searchKey
        map["page"] = page.toString()
        // After search() the value is "0", which is not empty, so tagId is still sent.
        if (!StringUtil.isEmpty(tagId))
            map["tagId"] = tagId
        RetrofitUtil.post("search/search", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // Drops responses that arrive after the view is gone, so the synthetic view
                // references are never touched then.
                if (!isAdded || view == null) return
                val result = Gson().fromJson(data.toString(), SearchBean::class.java)
                initSearchHeader(result)
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1)
                    listResult.clear()
                if (!ListUtil.isEmpty(result.list))
                    listResult.addAll(result.list)
                // For example, with total 25 and 10 rows per page, page 3 brings the size to 25,
                // and 25 >= 25 stops load-more; an empty page also stops it.
                rvUser.setNoMore(ListUtil.isEmpty(result.list) || listResult.size >= result.total)
                if (ListUtil.isEmpty(listResult)) {
                    layoutLoadUser.showEmpty()
                } else {
                    layoutLoadUser.showContent()
                }
                adapter?.notifyDataSetChanged()
                page++
            }

            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                if (!isAdded || view == null) return
                // page is not advanced here, so the same request can be retried.
                layoutLoadUser.showFailed()
            }
        })
    }

    // Rebuilds the tag row and the total count from each response, including load-more pages.
    private fun initSearchHeader(searchBean: SearchBean) {
        if (ListUtil.isEmpty(searchBean.tagList)) {
            viewHeader!!.findViewById<LinearLayout>(R.id.llTagHolder).visibility = View.GONE
        } else {
            viewHeader!!.findViewById<LinearLayout>(R.id.llTagHolder).visibility = View.VISIBLE
            viewHeader!!.findViewById<LinearLayout>(R.id.llTagHolder).removeAllViews()
            for (i in 0 until searchBean.tagList.size) {
                val tvTag = TextView(requireContext())
                tvTag.text = searchBean.tagList[i].tagName
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sw_24px).toFloat())
                tvTag.setBackgroundResource(R.drawable.round_f8f8f8_bg_2dp_corner)
                tvTag.setPadding(DpUtil.dp2px(10.5f), DpUtil.dp2px(3.5f), DpUtil.dp2px(10.5f), DpUtil.dp2px(3.5f))
                // The selected tag gets no click listener, so tapping it does not reload.
                if (searchBean.tagList[i].id == tagId) {
                    tvTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.text1))
                } else {
                    tvTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.text3))
                    tvTag.setOnClickListener {
                        // Switching tag restarts paging, so the response replaces the list; a null
                        // id would throw here.
                        tagId = searchBean.tagList[i].id!!
                        page = 1
                        loadData()
                    }
                }
                viewHeader!!.findViewById<LinearLayout>(R.id.llTagHolder).addView(tvTag)
            }
        }
        // Shows the server's total, not the number of rows loaded so far.
        viewHeader!!.findViewById<TextView>(R.id.tvTotalNum).text = "为您查找到相关用户 " + searchBean.total + " 人"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
