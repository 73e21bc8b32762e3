/*
 * RecyclerView adapter that lists LiveAuctionUser rows with nickname and avatar, and shows a
 * select mark on the row whose position equals selectUser. setData replaces the list and refreshes
 * all rows. addData appends without notifying, so notifyAddDataChange must follow with the same
 * batch size. Row clicks are tracked and passed with their position to onItemClickListener, which
 * decides the selection. Each method first asks Robust's PatchProxy whether a patch replaces it.
 */
package com.brabenor.youjiang.a_live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.interfaces.OnItemClickListener
import com.brabenor.youjiang.model.LiveAuctionUser

class ChooseLiveBuyerAdapter : RecyclerView.Adapter<ChooseLiveBuyerAdapter.ViewHolder>() {
    var onItemClickListener : OnItemClickListener? = null
    val lists = ArrayList<LiveAuctionUser>()
    /**
     * -1 matches no position, so no row shows the mark; bound rows only change after a notify
     * call.
     */
    var selectUser  = -1     //直播でユーザーを選択する

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 721, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), ViewHolder::class.java)
        // A patched version returns its own holder, and the inflation below is skipped.
        if (result.isSupported) return result.result as ViewHolder

        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_live_buyer, parent, false))
    }

    fun setData(data: List<LiveAuctionUser>) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 722, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) return
        lists.clear()
        lists.addAll(data)
        // Refreshes every row, with no per-item change events.
        notifyDataSetChanged()
    }

    fun addData(data: List<LiveAuctionUser>) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 723, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) return
        // There is no notify here; without a following notifyAddDataChange, the view's item count
        // and the list disagree.
        lists.addAll(data)
    }

    /**
     * Must be called after addData with that batch size. Example: 10 rows, add 5: size 15, so
     * 15-5 = 10, count 5; the list adds its own header offset.
     */
    fun notifyAddDataChange(dataSize : Int,headerViewCount : Int){
        if (PatchProxy.proxy(arrayOf<Any?>(dataSize, headerViewCount), this, changeQuickRedirect, false, 724, arrayOf<Class<*>>(Int::class.java, Int::class.java), Void.TYPE).isSupported) return
        notifyItemRangeInserted(lists.size-dataSize,dataSize)
    }

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 725, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) return result.result as Int

        return lists.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 726, arrayOf<Class<*>>(ViewHolder::class.java, Int::class.java), Void.TYPE).isSupported) return

        // The mark compares the bound position with selectUser, so a change to selectUser shows
        // only after a rebind.
        holder.itemView.findViewById<ImageView>(R.id.ivSelect).visibility = if (selectUser == position) View.VISIBLE else View.GONE
        // The listener is set again on each bind and captures the position from bind time.
        holder.itemView.setOnClickListener{
            OctopusASMEventPicker.trackViewOnClick(it)
            onItemClickListener?.onItemClick(it,position)
        }

        // The holder caches no views, so each bind looks them up again by id.
        val user = lists[position]
        holder.itemView.findViewById<TextView>(R.id.tvNickname).text = user.nickname
        // The avatar loads through GlideLoader from headimgurl into the round head view, with the
        // default head drawable also passed.
        GlideLoader.loadImage(
            holder.itemView.context,
            user.headimgurl,
            holder.itemView.findViewById<RoundImageView>(R.id.ivHead),
            R.mipmap.img_default_head
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    companion object{
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
