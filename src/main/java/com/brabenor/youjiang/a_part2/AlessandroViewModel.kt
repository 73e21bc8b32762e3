/*
 * Handles taps on this screen's search, account-center and authentication controls, and pages
 * through a list fetched from "artisan/new-list". Results go out through SingleLiveEvent fields
 * that the UI observes. loadArtisanList keeps a page counter. The first page resets the collected
 * list and publishes a header item, and each non-empty page is appended and moves the counter on.
 * noMore compares the collected count with the server's total.
 */
package com.brabenor.youjiang.a_part2

import android.app.Application
import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.Constant
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ClickController
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part1.activity.SearchActivity
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.model.Alessandro
import com.brabenor.youjiang.model.AlessandroList
import com.brabenor.youjiang.module.login.YJLogin
import com.brabenor.youjiang.util.data.GsonUtil

class AlessandroViewModel(application: Application)
    : BaseViewModel(application), View.OnClickListener {

    /**
     * Holds every loaded page. The same list instance is sent to listArtisan each time, so
     * observers get the whole list, not just the newest page.
     */
    private var listData = ArrayList<Alessandro>()
    val headerData = SingleLiveEvent<Alessandro>()
    val listArtisan = SingleLiveEvent<ArrayList<Alessandro>>()
    val hideTip = SingleLiveEvent<String>()
    val noMore = SingleLiveEvent<Boolean>()
    val clickArtisanNum = SingleLiveEvent<String>()

    /**
     * Next page to request. It starts at 1, a refresh sets it back to 1, and it only advances
     * after a response that returns items.
     */
    private var page = 1

    override fun onClick(v: View) {
        // Every click is reported to the tracker before the double-click check, so clicks that are
        // then ignored are still recorded.
        OctopusASMEventPicker.trackViewOnClick(v)
        if (ClickController.isDoubleClick(v)) {
            return
        }
        when (v.id) {
            // 头部搜索点击
            R.id.tvSearch->{
                val bundle = Bundle().apply {
                    putInt("defaultTab", 1)
                }
                // Search opens only once checkLogin reports success, and the bundle asks the
                // search screen for tab 1.
                checkLogin(object : YJLogin.LoginListener {
                    override fun onLoginSuccess() {
                        startActivity(SearchActivity::class.java, bundle)
                    }
                })
            }
            // 进入账号中心
            2131296908, 2131298179->{
                hideTip.value = "true"
                startActivity(AlessandroCenterActivity::class.java)
            }
            2131298157->{
                val bundle = Bundle().apply {
                    putString("load_url",
                            Constant.getBaseH5Url() + "webApp/users/authenticationEntry")
                }
                checkLogin(object : YJLogin.LoginListener{
                    override fun onLoginSuccess() {
                        // Both statuses are read inside the success callback, so they hold the
                        // values that apply after login.
                        val approveStatus = SettingsUtil.getApproveStatus()
                        val orgStatus = SettingsUtil.getOrgStatus()
                        // Open the authentication page unless either status is 3
                        if (approveStatus != 3 && orgStatus != 3) {
                            JumpPageUtil.jumpArtisanAuthenticatePage(v.context)
                        }
                    }
                })
            }
        }
    }



    fun loadArtisanList(isRefresh: Boolean) {
        // A refresh only resets the counter. The old items are cleared in onResponse when page is
        // 1, so they stay on screen until new data arrives.
        if (isRefresh) page = 1

        val map = HashMap<String, String>()
        map["page"] = page.toString()

        RetrofitUtil.post(
                "artisan/new-list",
                map,
                object : OnNetworkCallback() {
                    override fun onFailure(msg: String?, code: Int) {
                        ToastUtil.show(msg.toString())
                    }

                    override fun onResponse(data: JsonElement) {
                        val gson = Gson()
                        val json = data.toString()
                        val bean = GsonUtil.gsonToBean(json, AlessandroList::class.java)

                        // On the first page the header is published even when parsing gave null,
                        // in which case observers receive null.
                        if (page == 1) {
                            listData.clear()
                            headerData.value = bean?.new
                        }

                        // The page only advances when items came back. If page 3 is empty, the
                        // next call asks for page 3 again.
                        if (bean != null && !ListUtil.isEmpty(bean.list)) {
                            listData.addAll(bean.list)
                            page++
                        }

                        // Published even when nothing was added, so observers still get an update
                        // after an empty page.
                        listArtisan.value = listData
                        // With a total of 25, the first 20 items give false and the next 5 give
                        // true. When parsing failed, the value is left as it was.
                        if (bean != null) noMore.value = listData.size >= bean.total
                    }
                })
    }
}
