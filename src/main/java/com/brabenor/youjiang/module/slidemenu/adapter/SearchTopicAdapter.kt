/*
 * Feeds a RecyclerView with search topic rows, each showing a picture, a topic name and a
 * formatted view count. setData swaps in a new list and redraws every row, getItemCount sizes the
 * adapter from that list, and onBindViewHolder reads it by position, so the list must be set
 * before rows bind. Each method first asks the Robust PatchProxy whether a loaded patch takes over
 * the call; if it does, the patch's result is returned and the normal body is skipped.
 */
package com.brabenor.youjiang.module.slidemenu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.model.SearchTopicBean

class SearchTopicAdapter : RecyclerView.Adapter<ViewHolder> {
    private val mContext: Context
    /**
     * Null until setData is called; the reference is stored as given, not copied.
     */
    private var list: List<SearchTopicBean>? = null

    fun setData(list: List<SearchTopicBean>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(list),
                this,
                changeQuickRedirect,
                false,
                7493,
                arrayOf<Class<*>>(List::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        this.list = list
        // This is a full refresh with no per-item diff, so every visible row rebinds.
        notifyDataSetChanged()
    }

    constructor(mContext: Context) : super() {
        this.mContext = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(parent, Integer.valueOf(viewType)),
            this,
            changeQuickRedirect,
            false,
            7494,
            arrayOf<Class<*>>(ViewGroup::class.java, Int::class.javaPrimitiveType!!),
            ViewHolder::class.java
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as ViewHolder
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_search_topic,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder( holder: ViewHolder, position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(holder, Integer.valueOf(position)),
                this,
                changeQuickRedirect,
                false,
                7495,
                arrayOf(
                    ViewHolder::class.java as Class<*>,
                    Integer.TYPE
                ) as Array<Class<*>>,
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val view = holder.itemView

        GlideLoader.loadImage(
            mContext,
            list!![position].image,
            view.findViewById<RoundImageView>(R.id.ivPic),
            R.mipmap.img_topic_no_pic_grey
        )
        view.findViewById<TextView>(R.id.tvName).text = list!![position].topicName
        // The view count is turned into display text by PriceUtil.getWan rather than shown raw.
        view.findViewById<TextView>(R.id.tvNum).text = PriceUtil.getWan(list!![position].viewNumber)
    }

    override fun getItemCount(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            7496,
            arrayOf<Class<*>>(),
            Int::class.javaPrimitiveType!!
        )
        return if (patchProxyResult.isSupported) {
            return  patchProxyResult.result as Int
        } else ListUtil.getSize(list)
    }

    companion object {
        /**
         * Set only when a patch is loaded; while it is null, each PatchProxy call reports
         * unsupported and the method runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
