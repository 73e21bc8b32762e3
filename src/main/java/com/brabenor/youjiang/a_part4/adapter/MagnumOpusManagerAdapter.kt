/*
 * Shows MagnumOpus entries as cards that switch between a normal view and an editor view, where
 * rows can be reordered by dragging. The host sets data and, for dragging, an ItemTouchHelper
 * whose callback calls onMove. Setting data or editorMode rebinds every row. In bind, each
 * ViewHolder wires its delete button, edit button and drag handle, and reports confirmed deletes
 * and edit taps through magnumOpusListener. Each method first asks PatchProxy whether a
 * replacement handles the call; if so, it returns that result and skips its own body.
 */
package com.brabenor.youjiang.a_part4.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.loadConnerImageNoCatch
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.format
import com.brabenor.youjiang.model.MagnumOpus
import com.brabenor.youjiang.util.DragItemTouchHelperCallback
import com.brabenor.youjiang.view.dialog.DialogCenterUtil

import java.util.Collections

/**
 * Implements ItemMoveListener so the drag callback can reorder rows. Apart from the listeners, the
 * only state the adapter keeps is data and editorMode.
 */
class MagnumOpusManagerAdapter : RecyclerView.Adapter<MagnumOpusManagerAdapter.ViewHolder>(), DragItemTouchHelperCallback.ItemMoveListener {

    companion object {
        /**
         * Passed into every PatchProxy.proxy call in this adapter, its inner ViewHolder and their
         * anonymous listeners.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Nullable. When null, getItemCount returns 0 and onBindViewHolder binds nothing. onMove
     * reorders this same list object in place.
     */
    var data: List<MagnumOpus>? = null
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 3058, arrayOf(List::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
            // Uses a full refresh because the new list may differ from the old one in size and
            // order.
            notifyDataSetChanged()
        }

    /**
     * When true, bind hides the reading count, the edit and delete buttons and the divider, shows
     * the drag handle, and shrinks the row from 137dp to 100dp.
     */
    var editorMode = false
        set(value) {
            if (PatchProxy.proxy(arrayOf(if (value) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 3059, arrayOf(Boolean::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
            // Every visible row must rebind so that its layout matches the new mode.
            notifyDataSetChanged()
        }

    /**
     * Receives confirmed deletes as the entry id, and edit taps as the whole entry.
     */
    var magnumOpusListener: DeleteMagnumOpusListener? = null

    /**
     * The drag handle's touch listener calls startDrag on this helper, so while it is null,
     * pressing the handle starts nothing.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val result = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 3060, arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType), ViewHolder::class.java)
        if(result.isSupported){
            return result.result as ViewHolder
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_magnum_opus, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3061, arrayOf(), Int::class.javaPrimitiveType)
        if(result.isSupported){
            return result.result as Int
        }
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 3062, arrayOf(ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // If data is null, nothing is bound and the holder keeps whatever it showed before.
        data?.get(position)?.let {
            holder.bind(it)
        }
    }

    /**
     * Called during a drag with two adapter positions, and swaps those two entries of data in
     * place, so the list given to data must allow elements to be replaced. Example: dragging row 2
     * onto row 1 swaps data[2] and data[1].
     */
    override fun onMove(from: Int, to: Int) {
        if(PatchProxy.proxy(arrayOf(from, to), this, changeQuickRedirect, false, 3063, arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE).isSupported){
            return
        }
        Collections.swap(data, from, to)
    }

    /**
     * Declared inner so that bind and the listeners can read the adapter's editorMode,
     * itemTouchHelper and magnumOpusListener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 3064, arrayOf(View::class.java), Void.TYPE).isSupported) {
                return
            }
            OctopusASMEventPicker.trackViewOnClick(v)
            // The branch values are the ids of this row's two buttons. bind sets the tags read
            // here: a String id on the delete button and the MagnumOpus itself on the edit button.
            when (v.id) {
                itemView.findViewById<TextView>(R.id.tv_delete).id -> {
                    showIsDelete(v.tag as String)
                }

                itemView.findViewById<TextView>(R.id.tv_editor).id -> {
                    magnumOpusListener?.onEditor(v.tag as MagnumOpus)
                }
            }

        }


        /**
         * Tags and listeners are reassigned on every call, because a recycled holder still carries
         * those of its previous entry.
         */
        fun bind(bean: MagnumOpus) {
            if (PatchProxy.proxy(arrayOf(bean), this, changeQuickRedirect, false, 3065, arrayOf(MagnumOpus::class.java), Void.TYPE).isSupported) {
                return
            }
            itemView.findViewById<TextView>(R.id.tv_delete).tag = bean.id
            itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)

            itemView.findViewById<TextView>(R.id.tv_editor).tag = bean
            itemView.findViewById<TextView>(R.id.tv_editor).setOnClickListener(this)

            // Appends a fixed image query to the cover URL before loading it.
            itemView.findViewById<ImageView>(R.id.iv_magnum_opus).loadConnerImageNoCatch("${bean.cover}?imageView2/2/w/240", 3)
            itemView.findViewById<TextView>(R.id.tv_name).text = bean.title
            itemView.findViewById<TextView>(R.id.tv_desc).text = bean.introduction
            itemView.findViewById<TextView>(R.id.tv_reading_num).text = "阅读：${bean.readNum.format()}"
            // The reading count, edit button, delete button and divider get !editorMode, while the
            // drag handle gets editorMode, so the two groups always receive opposite flags.
            itemView.findViewById<TextView>(R.id.tv_reading_num).expandIf(!editorMode)
            itemView.findViewById<TextView>(R.id.tv_editor).expandIf(!editorMode)
            itemView.findViewById<TextView>(R.id.tv_delete).expandIf(!editorMode)
            itemView.findViewById<View>(R.id.view_divider).expandIf(!editorMode)
            itemView.findViewById<ImageView>(R.id.iv_editor).expandIf(editorMode)
            itemView.findViewById<ImageView>(R.id.iv_editor).setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val result = PatchProxy.proxy(arrayOf(v, event), this, changeQuickRedirect, false, 3067, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java)
                    if(result.isSupported){
                        return result.result as Boolean
                    }
                    // Only the first finger pressing down on the handle starts a drag; every other
                    // action is ignored.
                    when (MotionEventCompat.getActionMasked(event)) {
                        MotionEvent.ACTION_DOWN -> {
                            // 按下拖动手柄即开始拖动
                            itemTouchHelper?.startDrag(this@ViewHolder)

                        }
                    }
                    // Returning false leaves the event unconsumed, so the view's other touch
                    // handling still receives it.
                    return false
                }
            })
            itemView.findViewById<ConstraintLayout>(R.id.cl_root).also {
                val params = it.layoutParams
                // Changes the height on the existing LayoutParams: 100dp in editor mode and 137dp
                // otherwise, converted to pixels by dpToPixel.
                params.height = if (editorMode) {
                    100
                } else {
                    137
                }.dpToPixel()
            }
        }

        /**
         * Asks for confirmation before forwarding a delete; id is the String tag from the delete
         * button.
         */
        private fun showIsDelete(id: String) {
            if (PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 3066, arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            val util = DialogCenterUtil(itemView.context)
            util.open("确定要删除该代表作吗？", "取消", "确定")
            util.setDialogClick(object : DialogCenterUtil.OnDialogClick {
                override fun onClick(state: Int) {
                    if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 3068, arrayOf(Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
                        return
                    }
                    // The dialog closes whichever button is pressed, and only state 1 forwards the
                    // delete to the listener.
                    util.close()
                    if (state == 1) {
                        magnumOpusListener?.onDelete(id)
                    }
                }
            })
        }
    }

    /**
     * onDelete receives only the id, while onEditor receives the full entry even though its
     * parameter is named id.
     */
    interface DeleteMagnumOpusListener {
        fun onDelete(id: String)
        fun onEditor(id: MagnumOpus)
    }

}
