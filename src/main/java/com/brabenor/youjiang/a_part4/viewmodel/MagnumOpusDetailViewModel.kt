/*
 * Backs a masterpiece detail screen by sending POST requests through RetrofitUtil and publishing
 * the results to SingleLiveEvent fields that the screen observes. Each public method fires one
 * request and reacts in its callback: a success sets or calls an event, or shows a toast, and a
 * failure shows a toast or, for likes, feeds likeError. No state is kept between calls besides the
 * events, so the methods can be called in any order. Sharing is the one two-step path, where
 * fetched share parameters are passed to share to open the dialog, and followUser changes a view
 * it is given directly.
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
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.youjiang.b_util.ShareUtil
import com.brabenor.youjiang.b_view.ShareCommonDialog
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.model.MagnumOpusDetail
import com.brabenor.youjiang.model.VideoComment
import com.brabenor.youjiang.net.RequestConfig
import com.brabenor.youjiang.util.data.GsonUtil

class MagnumOpusDetailViewModel(application: Application) : BaseViewModel(application) {
    val magnumOpusDetail = SingleLiveEvent<MagnumOpusDetail>()
    val commentSuccess = SingleLiveEvent<VideoComment>()
    /**
     * Carries the list position passed to deleteComment, not the comment id, so an observer can
     * remove that row.
     */
    val commentDelete = SingleLiveEvent<Int>()
    val comments = SingleLiveEvent<ArrayList<VideoComment>>()
    /**
     * Fired through call() with no payload, while likeError carries the server message, which may
     * be null.
     */
    val likeSuccess = SingleLiveEvent<Boolean>()
    val likeError = SingleLiveEvent<String>()

    fun loadMasterpieceDetail(id: String, context: Context) {
        RetrofitUtil.post("artisan/get-masterpiece-detail",
                mapOf("id" to id),
                context, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The JSON element is turned back into a string and parsed into MagnumOpusDetail,
                // and observers get the parsed object.
                val masterpieceDetail = GsonUtil.gsonToBean(data.toString(), MagnumOpusDetail::class.java)
                magnumOpusDetail.value = masterpieceDetail
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }

        })
    }

    fun shareMagnumOpus(context: Context, id: String) {
        RetrofitUtil.post(
                "share/get-masterpiece-share-params",
                mapOf("uri" to id),
                context, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                // The response is read as a JSON object whose title, content, icon and url strings
                // go, with the masterpiece id, to share.
                with(data.asJsonObject) {
                    val title = get("title").asString
                    val content = get("content").asString
                    val icon = get("icon").asString
                    val url = get("url").asString
                    share(context, title, content, icon, url, id)
                }
            }

            // Dismisses the shared loading dialog when the request ends; this method does not show
            // it.
            override fun onFinish() {
                MyLoadingDialog.dismiss()
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show("分享失败!")
            }
        })
    }

    private fun share(context: Context, title: String, content: String, icon: String, link: String, id: String) {
        // The dialog's sixth argument is left null; the callback only reports the outcome by
        // toast.
        val shareDialog = ShareCommonDialog(context, title, content, icon, link, null, object : ShareUtil.OnShareCallback {
            override fun onSuccess() {
                ToastUtil.show("分享成功!")
            }

            override fun onCancel() {
                ToastUtil.show("分享失败")
            }
        })
        val jsonObject = JsonObject()
        // Statistics are tagged with the masterpiece id under the key masterpieceUri before the
        // dialog opens.
        jsonObject.addProperty("masterpieceUri", id)
        shareDialog.setStatisticsInfo("masterpieceUri", jsonObject)
        shareDialog.show()
    }

    fun followUser(context: Context, uri: String, tvFollow: View) {
        // Uses the overload that takes an OnRetrofitCallback and hands over the whole BaseModel,
        // so success is judged here by code 0.
        RetrofitUtil.post(
                context, "follow/add",
                mapOf("uri" to uri),
                object : OnRetrofitCallback {
                    override fun onFinish() {
                    }

                    override fun onResponse(result: BaseModel) {
                        if (result.code == 0) {
                            ToastUtil.show("已关注")
                            // Hides the follow view passed in, so the button disappears only after
                            // the server accepts the follow.
                            tvFollow.visibility = View.GONE
                        } else {
                            ToastUtil.show(result.msg)
                        }
                    }

                    override fun onFailure(t: Throwable) {
                        ToastUtil.show("请检查网络连接是否正常")
                    }

                }
        )
    }

    fun sendComment(cid: String, uri: String, comment: String, commentType: Int) {
        RetrofitUtil.post("comment/add",
                mapOf("cid" to cid, "uri" to uri, "content" to comment, "commentType" to commentType.toString()), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                ToastUtil.show("评论成功")
                // The response is parsed as the newly created comment and published, so the screen
                // can insert it without reloading.
                val videoComment = GsonUtil.gsonToBean(data.toString(), VideoComment::class.java)
                commentSuccess.value = videoComment
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }
        })
    }

    fun loadComments(context: Context, id: String, lastId: String) {
        RetrofitUtil.post(context, "comment/get-list",
                mapOf("uri" to id, "lastId" to lastId, "commentType" to "2", "pageSize" to "20"), object : OnRetrofitCallback {
            override fun onFinish() {

            }

            override fun onResponse(result: BaseModel) {
                if (result.isOk) {
                    // A TypeToken keeps the List<VideoComment> element type that Gson needs at
                    // runtime, since a plain class literal would lose it.
                    val listType = object : TypeToken<List<VideoComment>>() {
                    }.type
                    comments.value = Gson().fromJson(result.data.toString(), listType)
                } else {
                    ToastUtil.show(result.msg)
                }
            }

            override fun onFailure(t: Throwable) {
                ToastUtil.show("获取评论失败!")
            }

        })
    }

    fun deleteComment(cid: String, position: Int) {
        RetrofitUtil.post("comment/del",
                mapOf("cid" to cid), object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                ToastUtil.show("已删除")
                // The position is published only after the server confirms the deletion.
                commentDelete.value = position
            }

            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }

        })
    }

    fun addBlack(uri: String?) {
        RetrofitUtil.post("user/add-black",
                mapOf("uri" to uri),
                object : OnNetworkCallback() {
                    override fun onResponse(data: JsonElement) {
                        ToastUtil.show("已加入黑名单，你可以在设置中取消该操作")
                    }

                    override fun onFailure(msg: String?, code: Int) {
                        ToastUtil.show(msg)
                    }
                })
    }

    fun likeOrUnLike(isLike: Boolean, uri: String) {
        RetrofitUtil.post(
                if (isLike) {
                    RequestConfig.GENERAL_COMMENT_POST_LIKE
                } else {
                    RequestConfig.GENERAL_COMMENT_POST_LIKE_DELETE
                },
                mapOf("uri" to uri, "likeType" to "2"),
                object : OnNetworkCallback() {
                    override fun onFailure(msg: String?, code: Int) {
                        likeError.value = msg
                    }

                    override fun onResponse(data: JsonElement) {
                        likeSuccess.call()
                    }
                }
        )
    }
}
