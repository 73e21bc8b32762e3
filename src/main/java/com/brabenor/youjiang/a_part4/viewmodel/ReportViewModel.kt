/*
 * Loads a paged report list for a uri and fetches share parameters, both by POST through
 * RetrofitUtil, and turns click events into activity launches. A successful list load publishes
 * the parsed ReportList and then the approval count from the same response through the single-fire
 * events. A failed load shows the error and fires loadReportFailure. Sharing is a two-step chain:
 * the server reply supplies the title, content, icon and url that `share` hands to a
 * ShareCommonDialog.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.ReportAddActivity
import com.brabenor.youjiang.a_part4.activity.ReportVerifyActivity
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.model.ReportList
import com.brabenor.youjiang.util.data.GsonUtil

class ReportViewModel(application: Application) : BaseViewModel(application), View.OnClickListener {

    /**
     * Fires with no payload, and only after the failure toast has been shown.
     */
    val loadReportFailure = SingleLiveEvent<Void>()
    val reports = SingleLiveEvent<ReportList>()
    /**
     * Carries the integer `reportApproveCount` read straight from the raw response, not from the
     * parsed ReportList.
     */
    val showVerifyHonor = SingleLiveEvent<Int>()

    fun loadReports(uri: String, page: String, context: Context){
        val params = HashMap<String, String>()
        params["uri"] = uri
        params["page"] = page
        RetrofitUtil.post("artisan/get-reports", params, context, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {//网络异常等错误
                ToastUtil.show(msg.toString())
                loadReportFailure.call()
            }

            override fun onResponse(data: JsonElement) {//有数据返回
                val gson = Gson()
                // The whole response object is parsed into ReportList, so the list and the
                // approval count below come from one reply.
                reports.setValue(GsonUtil.gsonToBean(data.toString(),ReportList::class.java))
                // Set after `reports`, so observers of the count get it after the list event for
                // the same page.
                showVerifyHonor.value = data.asJsonObject["reportApproveCount"].asInt
            }
        })
    }

    /**
     * The response must be an object with string fields title, content, icon and url, which are
     * passed to `share` in that order.
     */
    fun shareReport(context: Context, uri: String) {
        val params = HashMap<String, String>()
        params["uri"] = uri
        RetrofitUtil.post("share/get-report-list-share-params", params, context, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val jsonObject = data.asJsonObject
                share(context, jsonObject["title"].asString, jsonObject["content"].asString,
                    jsonObject["icon"].asString, jsonObject["url"].asString)
            }

            override fun onFailure(msg: String?, code: Int) {
                // The server's message is dropped, and a fixed failure text is shown instead.
                ToastUtil.show("分享失败!")
            }
        })
    }

    private fun share(context: Context, title: String, content: String, icon: String, url: String) {
        ShareCommonDialog(context, title, content, icon, url, null, object : ShareUtil.OnShareCallback {
            override fun onSuccess() {
                ToastUtil.show("分享成功!")
            }

            // Cancelling the dialog is reported to the user with the same failure text as a failed
            // share.
            override fun onCancel() {
                ToastUtil.show("分享失败")
            }
        }).show()
    }

    /**
     * Any id other than the two below, or a null view, does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llHonorAdd -> {
                startActivity(ReportAddActivity::class.java)
            }
            R.id.rlVerify -> {
                startActivity(ReportVerifyActivity::class.java)
            }
        }
    }

}
