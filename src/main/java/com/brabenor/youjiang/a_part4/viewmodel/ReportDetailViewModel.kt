/*
 * Backs a report detail screen. Each public method posts one request through RetrofitUtil and
 * turns the reply into a toast, into a value pushed to one of the SingleLiveEvent fields the
 * screen observes, or, for a successful like, into nothing. shareDetail fetches share parameters
 * first and only then opens the dialog through share. The comment methods send, page and delete
 * comments, and a deletion reports back the list position the caller supplied. followUser is the
 * only method that changes a view directly.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.content.Context
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.model.ReportDetail
import com.brabenor.youjiang.model.VideoComment
import com.brabenor.youjiang.net.RequestConfig
import com.brabenor.youjiang.util.data.GsonUtil

import java.util.ArrayList

class ReportDetailViewModel(application: Application) : BaseViewModel(application) {

    val reportDetail = SingleLiveEvent<ReportDetail>()

    val commentSuccess = SingleLiveEvent<VideoComment>()

    /**
     * Carries the position handed to deleteComment, echoed back only after the server accepts the
     * deletion.
     */
    val commentDelete = SingleLiveEvent<Int>()
    /**
     * Each loadComments call sets one page of at most 20 comments, replacing the previous value
     * rather than appending to it.
     */
    val comments = SingleLiveEvent<ArrayList<VideoComment>>()

    /**
     * Receives onFailure's nullable message, so observers may get null.
     */
    val likeError = SingleLiveEvent<String>()


    /**
     * The reply must be an object holding title, content, icon and url, because each is read with
     * asString; the original uri is also forwarded so share can tag statistics with it.
     */
    fun shareDetail(context:Context, uri: String){
        RetrofitUtil.post("share/get-report-share-params", mapOf("uri" to uri), context, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                val jsonObject = data.getAsJsonObject()
                share(context,
                    jsonObject.get("title").asString,
                    jsonObject.get("content").asString,
                    jsonObject.get("icon").asString,
                    jsonObject.get("url").asString, uri)
            }

            // Shows the same text whatever msg and code the failure carries.
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show("分享失败!")
            }
        })
    }

    /**
     * The dialog gets null as its sixth argument, and its statistics are tagged with the key
     * yj_report_detail plus a reportUri extra before it is shown.
     */
    private fun share(context:Context, title: String,content:String,icon:String,url:String,uri: String) {
        val dlg = ShareCommonDialog(context, title, content, icon, url, null, object : ShareUtil.OnShareCallback {
            override fun onSuccess() {
                ToastUtil.show("分享成功!")
            }

            override fun onCancel() {
                // Cancelling shows the failure text, without the exclamation mark used when the
                // request fails.
                ToastUtil.show("分享失败")
            }
        })
        val extraData = JsonObject()
        extraData.addProperty("reportUri", uri)
        dlg.setStatisticsInfo("yj_report_detail", extraData)
        dlg.show()
    }

    fun getReportDetail(id: String, context: Context) {
        val params = mapOf("id" to id)
        RetrofitUtil.post("artisan/get-report-detail", params, context, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                // A null msg prints as the text "null", since toString is called on a nullable
                // String.
                ToastUtil.show(msg.toString())
            }

            // The reply element is turned back into JSON text and parsed into ReportDetail by
            // GsonUtil, then set on reportDetail.
            override fun onResponse(data: JsonElement) {
                val gson = Gson()
                val jsonStr = data.toString()
                val detail = GsonUtil.gsonToBean(jsonStr, ReportDetail::class.java)
                reportDetail.value = detail
            }
        })
    }

    fun sendComment(cid: String, uri: String, comment: String,commentType:Int) {
        // All values go in as strings, so commentType is converted with toString; unlike
        // getReportDetail, no context is passed to the request.
        val params = mapOf("cid" to cid,
                "uri" to uri,
                "content" to comment,
                "commentType" to commentType.toString())
        RetrofitUtil.post("comment/add", params, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }

            override fun onResponse(data: JsonElement) {
                ToastUtil.show("评论成功")
                val gson = Gson()
                val jsonStr = data.toString()
                val comment = GsonUtil.gsonToBean(jsonStr, VideoComment::class.java)
                // Set after the success toast, holding the comment as the server returned it.
                commentSuccess.value = comment
            }
        })
    }

    fun loadComments(context: Context,id: String, lastId: String) {
        // id is sent under the key uri, commentType is fixed at 3 and the page size at 20, while
        // lastId is passed through unchanged.
        val params = mapOf("uri" to id, "lastId" to lastId, "commentType" to "3","pageSize" to "20")
        RetrofitUtil.post(context,"comment/get-list", params, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel) {
                if (result.isOk) {
                    // Gson builds an ArrayList for a List type, which matches the declared
                    // ArrayList result.
                    val tempItems = Gson().fromJson<ArrayList<VideoComment>>(result.data.toString(), object : TypeToken<List<VideoComment>>() {
                    }.type)
                    comments.value = tempItems
                } else {
                    ToastUtil.show(result.msg)
                }
            }

            override fun onFinish() {

            }

            // Covers request failures only; a reply that is not ok shows its own msg in the branch
            // above.
            override fun onFailure(t: Throwable) {
                ToastUtil.show("获取评论失败!")
            }
        })
    }

    fun deleteComment(cid: String, position: Int) {
        val params = mapOf("cid" to cid)
        RetrofitUtil.post("comment/del", params, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }

            override fun onResponse(data: JsonElement) {
                ToastUtil.show("已删除")
                commentDelete.value = position
            }
        })
    }

    /**
     * uri may be null and goes into the map as it is.
     */
    fun addBlack(uri: String?) {
        val params = mapOf("uri" to uri)
        RetrofitUtil.post("user/add-black", params, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onResponse(data: JsonElement) {
                ToastUtil.show("已加入黑名单，你可以在设置中取消该操作")
            }
        })
    }

    fun likeOrUnLike(isLike: Boolean,uri:String) {
        // true selects the like endpoint and false the delete endpoint; both send likeType 3.
        val url = if (isLike) RequestConfig.GENERAL_COMMENT_POST_LIKE else RequestConfig.GENERAL_COMMENT_POST_LIKE_DELETE
        val params = mapOf("uri" to uri,"likeType" to "3")
        RetrofitUtil.post(url, params, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                likeError.value = msg
            }

            // A successful like or unlike gives no feedback; only failures reach likeError.
            override fun onResponse(data: JsonElement) {
            }
        })
    }

    /**
     * 关注用户
     */
    fun followUser(context:Context,uri: String, tvFollow: View) {
        RetrofitUtil.post(context,"follow/add", mapOf("uri" to uri), object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel) {
                // Success here means code equals 0, unlike loadComments, which tests isOk.
                if (result.code == 0) {
                    ToastUtil.show("已关注")
                    // Hides the caller's follow view; nothing in this class shows it again.
                    tvFollow.visibility = View.GONE
                } else {
                    ToastUtil.show(result.msg)
                }
            }

            override fun onFinish() {

            }

            override fun onFailure(t: Throwable) {
                ToastUtil.show("请检查网络连接是否正常")
            }
        })
    }
}
