/*
 * Shows one anchor's lottery records in a list, with an empty view when there are none.
 * newInstance stores the anchor URI in the fragment arguments. initData hands that URI to the
 * adapter, and both initData and each visibility change post it to live-lottery/list-lottery. The
 * reply is parsed into LotteryRecordList, which chooses between rvList and ll_empty and, when it
 * is non-empty, replaces the adapter's rows.
 */
package com.brabenor.youjiang.a_live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.adapter.LotteryRecordAdapter
import com.brabenor.youjiang.basenew.BaseFragment
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.LotteryRecordList
import com.brabenor.youjiang.util.data.GsonUtil
import kotlinx.android.synthetic.main.fragment_lottery_record.*

class LotteryRecordFragment : BaseFragment() {
    private val adapter = LotteryRecordAdapter()
    // Kept in the arguments, which the fragment gets back when it is re-created after a
    // configuration change or process restore.
    val anchorUri: String
        get() = arguments?.getString("anchorUri") ?: ""

    // Runs on every visibility change, whether shown or hidden, and may come before the view
    // exists; onResponse guards against that by checking view.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        getLotteryList()
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return inflater!!.inflate(R.layout.fragment_lottery_record, container, false)
    }

    override fun initData() {
        rvList.layoutManager = LinearLayoutManager(context)
        // The adapter copies anchorUri only here, so it has to be in the arguments before the view
        // is initialised, as newInstance puts it.
        adapter.authorUri = anchorUri
        rvList.adapter = adapter
        // Both pull gestures are off, so records change only through getLotteryList.
        rvList.isPullRefreshEnabled = false
        rvList.isLoadMoreEnabled = false

        getLotteryList()
    }

    override fun initVariables(savedInstanceState: Bundle?) {

    }

    override fun initView() {

    }

    private fun getLotteryList(){
        var params = mapOf(
            Pair("anchorUri", anchorUri)
        )
        RetrofitUtil.post("live-lottery/list-lottery",params, object : OnNetworkCallback(){
            override fun onResponse(data: JsonElement) {
                // The reply can arrive after onDestroyView or before createView, when the
                // synthetic view lookups would have no view to search.
                if (view == null) return
                var gson = Gson()
                var tmp = data.toString()

                var serverData = GsonUtil.gsonToBean(tmp, LotteryRecordList::class.java) as LotteryRecordList
                // show the list when it has records, otherwise the empty view
                rvList.expandIf(ObjectUtils.isNotEmpty(serverData.list))
                ll_empty.expandIf(ObjectUtils.isEmpty(serverData.list))
                // An empty reply leaves the previous rows in the adapter untouched; only the
                // expandIf calls above change what is shown.
                if (ObjectUtils.isNotEmpty(serverData.list)){
                    adapter.datas.clear()
                    serverData.list?.let { adapter.datas.addAll(it) }
                    adapter.notifyDataSetChanged()
                }

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{
        @JvmStatic
        fun newInstance(uri: String): LotteryRecordFragment {
            var fragment = LotteryRecordFragment()
            // The key must match the one anchorUri reads.
            fragment.arguments = Bundle().apply { putString("anchorUri", uri) }
            return fragment
        }
    }
}
