/*
 * Shows a user's fans in a RecyclerView hosted by MyFansActivity: each row has an avatar and
 * nickname, follow, blacklist and delete buttons, and a tap target that opens the fan's user
 * center page. Every action posts the fan's userinfoUri under "uri" through RetrofitUtil. On
 * success, follow updates the model and that row's views, while blacklist and delete remove the
 * fan from the list passed in and rebind all rows. Each action's onFinish makes its button
 * clickable again. When blacklist or delete empties the list, the activity is asked to show its
 * empty view.
 */
package com.brabenor.youjiang.a_part4.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.MyFansActivity
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.model.MyFans

/**
 * mContext is the hosting MyFansActivity itself, so it serves as the inflation context, starts
 * UserCenterActivity and receives showEmptyView calls.
 */
class MyFansAdapter(private val mContext: MyFansActivity, private val list: ArrayList<MyFans>) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        // Passing the parent with attachToRoot false applies the item root's layout params without
        // adding the view, which RecyclerView attaches itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_my_fans, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        GlideLoader.loadImage(mContext, list[position].userinfo.headimgurl, view.findViewById<RoundImageView>(R.id.ivHead), R.mipmap.img_default_head)
        view.findViewById<TextView>(R.id.tvName).text = list[position].userinfo.nickname

        // Rows are recycled, so both branches set both views explicitly; otherwise a row reused
        // from a followed fan could keep a stale follow button.
        if (list[position].isFollow) {
            view.findViewById<View>(R.id.ivArrow).visibility = View.VISIBLE
            view.findViewById<View>(R.id.btnFollow).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.ivArrow).visibility = View.GONE
            view.findViewById<View>(R.id.btnFollow).visibility = View.VISIBLE
            // The lambda captures the position and row view from bind time; follow uses them to
            // find the list entry and update that row's views.
            view.findViewById<View>(R.id.btnFollow).setOnClickListener { v -> follow(position, view) }
        }

        // The blacklist and delete listeners are attached on every bind, whatever the follow
        // state.
        view.findViewById<View>(R.id.ibBlack).setOnClickListener { v -> black(position, view.findViewById(R.id.ibBlack)) }

        view.findViewById<View>(R.id.ibDelete).setOnClickListener { v -> delete(position, view.findViewById(R.id.ibDelete)) }

        view.findViewById<View>(R.id.main).setOnClickListener {
            val t = Intent(mContext, UserCenterActivity::class.java)
            // The same userinfoUri that follow, black and delete post as "uri" is handed to the
            // user center page under the "uri" extra.
            t.putExtra("uri", list[position].userinfo.userinfoUri)
            mContext.startActivity(t)
        }
    }

    // 关注
    fun follow(position: Int, item: View) {
        // The button is disabled and dimmed to half opacity while the request runs, so repeated
        // taps cannot send duplicate follow requests; onFinish restores both.
        item.findViewById<View>(R.id.btnFollow).isClickable = false
        item.findViewById<View>(R.id.btnFollow).alpha = 0.5f
        val params = mapOf(
             "uri" to list[position].userinfo.userinfoUri)
        RetrofitUtil.post("follow/add", params, object : OnNetworkCallback() {
            public override fun onResponse(data: JsonElement) {
                ToastUtil.show("已关注")
                // Marking the model followed makes a later rebind take the arrow branch; the views
                // are switched directly here, without notifying the adapter.
                list[position].isFollow = true

                item.findViewById<View>(R.id.btnFollow).visibility = View.GONE
                item.findViewById<View>(R.id.ivArrow).visibility = View.VISIBLE
            }


            public override fun onFinish() {
                item.findViewById<View>(R.id.btnFollow).isClickable = true
                item.findViewById<View>(R.id.btnFollow).alpha = 1.0f
            }
        })
    }

    // 黑名单
    fun black(position: Int, ibBlack: View) {
        ibBlack.isClickable = false
        // The fan object is held before the request, and after the response remove(fan) deletes
        // that object rather than whatever entry sits at the index by then.
        val fan = list[position]
        val params = mapOf(
                "uri" to list[position].userinfo.userinfoUri)
        RetrofitUtil.post("user/add-black", params, object : OnNetworkCallback() {
            public override fun onResponse(data: JsonElement) {
                ToastUtil.show("已加入黑名单，你可以在设置中取消该操作")
                list.remove(fan)
                // A full refresh rebinds every row, so the click listeners capture the new
                // positions after the removal.
                notifyDataSetChanged()
                if (ListUtil.isEmpty(list)) {
                    mContext.showEmptyView()
                }
            }


            public override fun onFinish() {
                ibBlack.isClickable = true
            }
        })
    }

    // 删除
    fun delete(position: Int, ibDelete: View) {
        // Works like black, but posts to fans/del and shows no toast.
        ibDelete.isClickable = false
        val fan = list[position]
        val params = mapOf(
                "uri" to list[position].userinfo.userinfoUri)
        RetrofitUtil.post("fans/del", params, object : OnNetworkCallback() {

            public override fun onResponse(data: JsonElement) {
                list.remove(fan)
                notifyDataSetChanged()
                if (ListUtil.isEmpty(list)) {
                    mContext.showEmptyView()
                }
            }


            public override fun onFinish() {
                ibDelete.isClickable = true
            }
        })
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(list)
    }
}
