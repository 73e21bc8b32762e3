/*
 * Submits a masterpiece (title, introduction and images) either as a new entry or as an edit of
 * `magnumOpus`. `submitAdd` first asks the server whether the user is blacklisted. If the user is
 * blocked, a dialog closes the screen. Otherwise `uploadPic` fills `listKey`, either from
 * `ImageUploader` results or from the current picture list, and then calls `next`. `next` joins
 * the keys with commas, turning http urls back into origin keys, and posts to the add or edit
 * endpoint. `listKey` is the state the two steps share, so `next` must only run after `uploadPic`
 * has set it.
 */
package com.brabenor.youjiang.a_part4.viewmodel

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.MyLoadingDialog
import com.brabenor.youjiang.b_util.ImageUploader
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel
import com.brabenor.youjiang.binding.command.BindingCommand
import com.brabenor.youjiang.binding.command.BindingConsumer
import com.brabenor.youjiang.model.MagnumOpus

class AddMagnumOpusViewModel(app: Application): BaseViewModel(app) {
    /**
     * When set, the screen edits this entry: its id is sent, the edit endpoint is used, and its
     * `imageList` is used to map cdn urls back to keys.
     */
    var magnumOpus: MagnumOpus? = null
    val isShowTips = ObservableBoolean()

    /**
     * Image keys for the pending submit, replaced in `uploadPic` before every call to `next`.
     */
    private var listKey = arrayListOf<String>()
    /**
     * Trimmed introduction length shown against the 500 limit.
     */
    val introduceLength = ObservableField("0/500")


    fun submitAdd(context: Context, isPicChanged: Boolean, listPic: ObservableArrayList<String>, title: String, introduce: String) {
        RetrofitUtil.post("user/check-is-black", null, object: OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }

            override fun onResponse(data: JsonElement) {
                val isBlack = data.asJsonObject.get("isBlack")
                // A blocked user only gets a dialog whose button closes the screen, so no upload
                // or save happens.
                if (isBlack.asBoolean) {
                    CommonAlertDialog.Builder(context)
                        .setTitle("由于你违反了平台规则，暂不能使用该功能，如有疑问，请搜索10000，私信有匠小助手")
                        .setRightButton("知道了", object : CommonAlertDialog.OnClickListener {
                            override fun onClick(dialog: Dialog, view: View) {
                                dialog.dismiss()
                                uc.finishEvent.call()
                            }
                        }).build().show()
                } else {
                    uploadPic(context, isPicChanged, listPic, title, introduce)
                }
            }
        })
    }


    private fun uploadPic(context: Context, picChanged: Boolean, listPic: ObservableArrayList<String>, title: String, introduce: String) {
        if (picChanged) {
            // When the pictures changed, all of `listPic` is uploaded and the returned keys
            // replace `listKey`. On failure the chain stops after a toast.
            ImageUploader(listPic, object : ImageUploader.OnImageUploadListener {
                override fun onStart() {
                    MyLoadingDialog.show(context, "正在上传图片...")
                }

                override fun onFailed() {
                    MyLoadingDialog.dismiss()

                    ToastUtil.show("图片上传失败")
                }

                override fun onSuccess(listKey: ArrayList<String>, listUrl: ArrayList<String>) {
                    MyLoadingDialog.dismiss()
                    this@AddMagnumOpusViewModel.listKey = listKey

                    next(title, introduce)
                }

            }).upload()
        } else {
            // Unchanged pictures are copied as they are, so entries may still be http urls; `next`
            // resolves those.
            listKey = ArrayList(listPic)
            next(title, introduce)
        }
    }

    // Maps a CDN url of an existing image back to its original key
    private fun getOriginImage(cdn: String): String {
        // Only the images of `magnumOpus` are searched; with no entry or no match, the result
        // falls through to an empty string.
        magnumOpus?.let {
            it.imageList?.let { list ->
                list.forEach { image->
                    if (cdn == image.cdn) {
                        return image.origin
                    }
                }
            }
        }

        return ""
    }

    private fun next(title: String, introduce: String) {
        val sb = StringBuilder()
        listKey.forEachIndexed { index, cdn ->
            if (!cdn.startsWith("http")) {
                sb.append(cdn)
            } else {
                sb.append(getOriginImage(cdn))
            }

            // Adds a comma only between entries, so the joined string never ends with a separator.
            if (index != listKey.size-1) {
                sb.append(",")
            }
        }

        val map = mutableMapOf<String, String>("title" to title, "introduction" to introduce, "images" to sb.toString())
        // The id is added only when editing, matching the endpoint chosen below.
        magnumOpus?.let {
            map["id"] = it.id
        }

        RetrofitUtil.post(if (magnumOpus == null) "artisan/add-masterpiece" else "artisan/edit-masterpiece", map, object : OnNetworkCallback() {
            override fun onFailure(msg: String?, code: Int) {
                // Error code 27005 also closes the screen, besides showing the message.
                if (code == 27005) {
                    uc.finishEvent.call()
                }
                ToastUtil.show(msg.toString())
            }

            override fun onResponse(data: JsonElement) {
                if (magnumOpus == null) {
                    ToastUtil.show("添加成功!")
                } else {
                    ToastUtil.show("保存成功!")
                }
                uc.finishEvent.call()
            }
        })
    }

    /**
     * Counts the trimmed text, so surrounding spaces are ignored: "  ab " shows "2/500".
     */
    val onIntroduceChange: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        override fun call(s: String) {
            if (TextUtils.isEmpty(s)) {
                introduceLength.set("0/500")
            } else {
                introduceLength.set(s.trim().length.toString() + "/500")
            }
        }
    })
}
