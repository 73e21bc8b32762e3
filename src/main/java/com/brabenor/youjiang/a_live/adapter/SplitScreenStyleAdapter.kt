/*
 * Shows selectable split-screen layout thumbnails in a RecyclerView, two cells per row. Each
 * cell's border area is sized once, when its holder is created, from the screen width. Binding
 * marks the cell whose layoutIndex equals currentLayoutIndex and loads its image. Taps are passed
 * to the listener as adapter positions. Assigning either datas or currentLayoutIndex rebinds every
 * cell.
 */
package com.brabenor.youjiang.a_live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.loadUrl
import com.brabenor.youjiang.model.CasterLayout
import kotlinx.android.synthetic.main.item_split_screen_style.view.*

class SplitScreenStyleAdapter : RecyclerView.Adapter<SplitScreenStyleAdapter.ViewHolder>() {

    var datas = arrayListOf<CasterLayout>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    // Holds a layoutIndex value, not an adapter position; -1 highlights nothing unless some layout
    // uses that index.
    var currentLayoutIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var listener: OnSplitScreenStyleListener? = null

    fun setListener(listener: OnSplitScreenStyleListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_split_screen_style, parent, false)
        val screenWidth = ScreenUtils.getScreenWidth()
        // two items per row, 45dp of total horizontal spacing
        val width = (screenWidth - 45.dpToPixel()) / 2
        val param = view.rl_border.layoutParams
        param.width = width
        // Height is a fixed fraction of the width, e.g. a width of 330 px gives a height of 184
        // px.
        param.height = (width * 0.5575757575757576).toInt()
        view.rl_border.layoutParams = param
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val casterLayout = datas[position]
        // Resource 0 clears the background, so a recycled cell loses a highlight it had earlier.
        val borderRes = if (currentLayoutIndex == casterLayout.layoutIndex) {
            R.drawable.shape_screen_style_border
        } else 0
        holder.itemView.view_border.setBackgroundResource(borderRes)
        val ivStyle = holder.itemView.iv_style
        ivStyle.loadUrl(casterLayout.image)
        holder.itemView.setOnClickListener {
            // The position captured at bind time is what the listener receives.
            listener?.onItemClick(position)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnSplitScreenStyleListener {
        fun onItemClick(position: Int)
    }
}
