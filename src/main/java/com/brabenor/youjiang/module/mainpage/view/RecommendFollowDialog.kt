/*
 * Shows a dialog listing recommended users, all of them preselected, and follows the selected ones
 * with one batch request. The adapter reports each selection change back here, so the follow
 * button is enabled only while at least one user is selected. Pressing it joins the selected uris
 * with commas and posts them to follow/batch-add; on success the dialog closes and listener is
 * notified.
 */
package com.brabenor.youjiang.module.mainpage.view

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.youjiang.R
import com.brabenor.youjiang.model.RecommendFollow
import com.brabenor.youjiang.module.mainpage.adapter.RecommendFollowAdapter
import kotlinx.android.synthetic.main.dialog_recommend_follow.*

class RecommendFollowDialog(context: Context, val list: List<RecommendFollow>) : Dialog(context, R.style.MyDialogStyle) {
    private lateinit var adapter: RecommendFollowAdapter
    var listener: OnFollowUserSuccessListener? = null

    init {
        setContentView(R.layout.dialog_recommend_follow)
        // The dialog cannot be dismissed by touching outside or pressing back, so it closes only
        // through iv_close or a successful follow.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
    }

    private fun initView() {
        rv_user_list.layoutManager = LinearLayoutManager(context)
        adapter = RecommendFollowAdapter()
        for (recommendFollow in list) {
            // Every entry starts as selected, so the follow button is usable as soon as the dialog
            // opens.
            recommendFollow.isFollow = true
        }
        adapter.data = list
        rv_user_list.adapter = adapter
        adapter.listener = object : RecommendFollowAdapter.OnFollowChangeListener {
            override fun onChange() {
                var hasFollow = false
                adapter.data?.let {
                    for (s in it) {
                        if (s.isFollow) {
                            hasFollow = true
                        }
                    }
                }
                // Enabled whenever any entry is still selected, disabled once none is.
                tv_follow.setEnabled(hasFollow)
            }
        }

        iv_close.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        tv_follow.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                follows()
            }
        })
    }

    private fun follows() {
        val followUserId = StringBuffer()
        var index = 0
        adapter.data?.let {
            for (recommendFollow in it) {
                if (recommendFollow.isFollow) {
                    followUserId.append(recommendFollow.uri)
                    // The comma check uses the position in the whole list, so with entries a, b, c
                    // where a and c are selected, the result is "a,c".
                    if (index != adapter.data!!.size - 1) {
                        followUserId.append(",")
                    }
                }

                index++
            }
        }

        val params = mapOf("uriList" to followUserId.toString())
        RetrofitUtil.post("follow/batch-add", params, context, object : OnNetworkCallback() {
            override fun onResponse(data: JsonElement) {
                dismiss()
                listener?.onFollowSuccess()
            }

            // On failure the dialog stays open, so the user can press follow again.
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg.toString())
            }
        })
    }

    interface OnFollowUserSuccessListener {
        fun onFollowSuccess()
    }
}
