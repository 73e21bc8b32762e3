/*
 * Backs the masterpiece management screen. Each method posts one request through RetrofitUtil and
 * reports back through SingleLiveEvent fields or toasts rather than return values. Loading fills
 * magnumOpusList, deleting fires deleteSuccess, and saving the order fires switchManagerMode, so
 * the screen observes these events to refresh or leave sort mode. Adding an entry waits for a
 * server check before the editor opens.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.model.MagnumOpus
import com.brabenor.youjiang.model.MagnumOpusList
import com.brabenor.youjiang.util.data.GsonUtil
import com.brabenor.youjiang.a_part4.activity.MagnumOpusAddEditorActivity
import com.brabenor.youjiang.view.dialog.DialogCenterUtil

class MagnumOpusManagerViewModel(application: Application) : BaseViewModel(application) {

    //删除成功
    val deleteSuccess = SingleLiveEvent<Void>()

    //保存排序成功后 切换回管理状态
    val switchManagerMode = SingleLiveEvent<Void>()

    //作品列表
    val magnumOpusList = SingleLiveEvent<MagnumOpusList>()

    /**
     * The editor opens only when the server's isBlack flag is false. Otherwise the server-supplied
     * msg is shown in a single-button dialog and nothing is launched.
     */
    fun jumpAddMagnumOpus(context: Context) {
        RetrofitUtil.post("user/check-is-black", null, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                if (!data.asJsonObject["isBlack"].asBoolean) {
                    MagnumOpusAddEditorActivity.launch(context)
                } else {
                    DialogCenterUtil(context).openSingle(data.asJsonObject["msg"].asString, "", "知道了")
                }
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show("请检查网络连接是否正常")
            }
        })
    }

    fun deleteMasterpiece(id: String) {
        RetrofitUtil.post("artisan/del-masterpiece", mutableMapOf("id" to id), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The toast text depends on success being 1, but deleteSuccess is called after
                // every response, whatever that value, so observers reload after each attempt.
                ToastUtil.show(if (data.asJsonObject["success"].asInt == 1) "删除成功!" else "删除失败!")
                deleteSuccess.call()
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }
        })
    }

    fun getMasterpieces(uri: String, context: Context) {
        val map = mapOf(
                "uri" to uri
        )
        RetrofitUtil.post("artisan/get-masterpieces", map, context, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val gson = Gson()
                // The whole response object is turned back into JSON text and mapped onto
                // MagnumOpusList before being published to observers.
                val list: MagnumOpusList? = GsonUtil.gsonToBean(data.toString(), MagnumOpusList::class.java)
                magnumOpusList.value = list
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }
        })
    }


    fun saveSort(context: Context, data: List<MagnumOpus>?) {
        if (data == null) {
            ToastUtil.show("数据为空!")
            return
        }

        // Joins ids in list order with commas and no trailing separator, so ids a, b, c become
        // "a,b,c". An empty list sends an empty string. The server learns the new order only from
        // this sequence.
        val sb = StringBuilder()
        for (i in data.withIndex()) {
            sb.append(i.value.id)
            if (i.index != data.size - 1) {
                sb.append(",")
            }
        }

        val map = mapOf(
                "ids" to sb.toString()
        )
        // No failure handler is given here, so switchManagerMode fires only after a response
        // arrives.
        RetrofitUtil.post("artisan/sort-masterpiece", map, context,object :OnNetworkCallback(){
            override fun onResponse(data: JsonElement) {
                ToastUtil.show("保存成功")
                switchManagerMode.call()
            }
        })
    }
}
