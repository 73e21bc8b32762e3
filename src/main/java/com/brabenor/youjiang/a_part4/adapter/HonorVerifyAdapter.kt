/*
 * Lists submitted certificate entries with image, submit date and approval state, and lets
 * rejected entries be deleted after a confirmation dialog. Binding sets status-specific
 * visibility, and the dialog's confirm button calls delItem, which posts the entry id to the
 * server and, on success, removes the entry from the list and redraws. The list passed in is
 * modified in place, so the caller sees the removal too, and layoutLoad, when set, switches to its
 * empty state once the last entry is gone.
 */
package com.brabenor.youjiang.a_part4.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonElement
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.LoadLayout
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_view.CommonAlertDialog
import com.brabenor.youjiang.model.HonorVerifyList

class HonorVerifyAdapter(val mContext: Context, val list: MutableList<HonorVerifyList>) :
    RecyclerView.Adapter<HonorVerifyAdapter.ViewHolder>() {

    /**
     * Optional and assigned from outside; when null, deleting the last entry leaves the empty list
     * with no empty view.
     */
    var layoutLoad:LoadLayout? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_honor_verify,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Padding is set on every bind because holders are recycled: the first row gets the
        // sw_20px top padding and every other row sw_30px, keeping left, right and bottom
        // unchanged.
        if (position == 0){
            itemView.setPadding(itemView.paddingLeft,mContext.resources.getDimensionPixelSize(R.dimen.sw_20px),itemView.paddingRight,itemView.paddingBottom)
        }else{
            itemView.setPadding(itemView.paddingLeft,mContext.resources.getDimensionPixelSize(R.dimen.sw_30px),itemView.paddingRight,itemView.paddingBottom)
        }

        GlideLoader.loadImage(mContext,list[position].certificateImage,
            itemView.findViewById<ImageView>(R.id.ivImage))
        // Status 1 shows the review tip and hides the reason and delete button; status 2 shows the
        // reject reason and the delete button; any other value changes no visibility.
        if(list[position].approveStatus == 1){
            itemView.findViewById<ImageView>(R.id.ivTag).setImageResource(R.mipmap.icon_honor_verify_ing)
            itemView.findViewById<TextView>(R.id.tvVerifyTip).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvReason).visibility = View.GONE
            itemView.findViewById<Button>(R.id.btnDel).visibility = View.GONE
        }else if(list[position].approveStatus == 2){
            itemView.findViewById<ImageView>(R.id.ivTag).setImageResource(R.mipmap.icon_honor_verify_rejected)
            itemView.findViewById<TextView>(R.id.tvReason).text = list[position].rejectReason
            itemView.findViewById<TextView>(R.id.tvVerifyTip).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvReason).visibility = View.VISIBLE
            itemView.findViewById<Button>(R.id.btnDel).visibility = View.VISIBLE
        }
            // Dashes in createTime become dots, so a value like a-b-c shows as a.b.c.
            itemView.findViewById<TextView>(R.id.tvDate).text = "提交日期：" + list[position].createTime.replace("-",".")
        itemView.findViewById<Button>(R.id.btnDel).setOnClickListener {
            CommonAlertDialog.Builder(mContext)
                .setTitle("确定删除该内容吗？")
                .setLeftButton("取消")
                .setRightButton("确定") { dialog, view ->
                    delItem(position)
                    dialog?.dismiss()
                }
                .build()
                .show()
        }

    }

    private fun delItem(position: Int) {
        val params = HashMap<String, String>()
        // The entry is read before the request, so on success remove(item) takes out this entry
        // rather than whatever sits at that index when the response arrives.
        val item = list[position]
        params["id"] = item.id
        RetrofitUtil.post("cert/del", params, object : OnNetworkCallback() {
            // On failure the list is left untouched and only the server message is toasted.
            override fun onFailure(msg: String?, code: Int) {
                ToastUtil.show(msg)
            }

            override fun onResponse(data: JsonElement) {
                // Removal is followed by a full redraw, which also rebinds every row so each
                // delete button captures its new position.
                list.remove(item)
                notifyDataSetChanged()
                layoutLoad?.let {
                    if (ListUtil.isEmpty(list))
                        it.showEmpty()
                }
            }
        })
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
