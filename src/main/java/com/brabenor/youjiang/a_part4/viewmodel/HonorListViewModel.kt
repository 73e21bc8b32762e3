/*
 * Loads an honor list using cursor-style paging, loads the count of honors waiting for
 * verification, and handles the add and verify buttons. page holds the cursor the server returns:
 * an empty value means the first page, and each non-empty response stores resp.page so the next
 * loadData continues from there. setUri must be called before loadData, because uri is lateinit.
 * Results reach the view through listData and the events in uc. The add button first runs
 * CheckPermission.checkYJBlack and stays disabled until that check finishes, so repeated taps
 * cannot start overlapping checks.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.HonorAddActivity
import com.brabenor.youjiang.a_part4.activity.HonorVerifyActivity
import com.brabenor.youjiang.b_util.CheckPermission
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.model.HonorList
import java.util.ArrayList
import java.util.HashMap

class HonorListViewModel(application: Application) : BaseViewModel(application), View.OnClickListener {
    private lateinit var uri: String
    //列表数据
    var listData: SingleLiveEvent<List<HonorList.ItemBean>> = SingleLiveEvent()
    //list
    val list: MutableList<HonorList.ItemBean> = ArrayList()
    //页面,默认为空
    var page: String = ""
        set(value) {
            field = value
        }
    //UI
    val uc = UIChangeObservable()

    fun setUri(uri: String) {
        this.uri = uri
    }

    fun loadData() {
        var map = HashMap<String, String>()
        map["uri"] = uri
        map["page"] = page
        RetrofitUtil.post("cert/list", map, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                var resp = Gson().fromJson(data.toString(), HonorList::class.java)
                // An empty page marks a first-page load, so the old items are dropped before the
                // new ones are added; setting page back to empty is what makes the next load a
                // refresh.
                if (StringUtil.isEmpty(page))
                    list.clear()
                if (!ListUtil.isEmpty(resp.item)) {
                    list.addAll(resp.item)
                    // The cursor advances only when items came back, and the server's isEnd flag
                    // decides noMore, so no count is computed here.
                    page = resp.page
                    uc.loadContent.call()
                    uc.noMore.setValue(resp.isEnd)
                } else {
                    // An empty response shows the empty state only when nothing has been loaded
                    // yet; otherwise it only marks the end of the list.
                    if (ListUtil.isEmpty(list)) {
                        uc.loadEmpty.call()
                    } else {
                        uc.noMore.setValue(true)
                    }
                }
                // Posted after every successful response, including empty ones, and always as the
                // same list instance.
                listData.setValue(list)
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }

    //荣誉待校验数量
    fun loadVerifyNum() {
        RetrofitUtil.post("cert/cert-approve-count", null, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The count is read from the certApproveCount field of the response object and
                // converted with asInt before it is posted.
                var num = data.asJsonObject.get("certApproveCount")
                uc.showVerifyHonor.setValue(num.asInt)
            }

            override fun onFailure(msg: String, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }

    inner class UIChangeObservable : Any() {
        //加载空数据
        var loadEmpty: SingleLiveEvent<Void> = SingleLiveEvent()
        //加载内容
        var loadContent: SingleLiveEvent<Void> = SingleLiveEvent()
        //没有更多了
        var noMore: SingleLiveEvent<Boolean> = SingleLiveEvent()
        //待校验荣誉的数量
        var showVerifyHonor: SingleLiveEvent<Int> = SingleLiveEvent()
        //黑名单
        var blackDialog: SingleLiveEvent<String> = SingleLiveEvent()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llHonorAdd -> {
                // The view stays unclickable until onCheckFinish re-enables it, which blocks a
                // second check from starting while one is pending.
                v.isClickable = false
                CheckPermission.checkYJBlack(object : CheckPermission.OnPermissionCallback() {
                    override fun onPermissionAllow() {
                        startActivity(HonorAddActivity::class.java)
                    }

                    override fun onPermissionDenied(errorMsg: String) {
                        // The denial message goes to the view through blackDialog instead of a
                        // toast.
                        uc.blackDialog.setValue(errorMsg)
                    }

                    override fun onCheckFinish() {
                        v.isClickable = true
                    }
                })
            }
            R.id.rlVerify -> {
                // Opening the verify screen needs no permission check.
                startActivity(HonorVerifyActivity::class.java)
            }
        }
    }
}
