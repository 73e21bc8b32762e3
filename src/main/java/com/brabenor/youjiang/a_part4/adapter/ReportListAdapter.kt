/*
 * Displays reports in a RecyclerView, with each row showing a cover, title, source and, only for
 * reports read more than 100 times, a read count. Assigning data replaces the list and refreshes
 * all rows, while addData appends to the list already held.
 */
package com.brabenor.youjiang.a_part4.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.format
import com.brabenor.youjiang.ext.loadUrl
import com.brabenor.youjiang.ext.showIf
import com.brabenor.youjiang.model.Report

class ReportListAdapter : RecyclerView.Adapter<ReportListAdapter.ViewHolder>() {

    /**
     * While data is null, getItemCount returns 0 and nothing is bound; any assignment, even the
     * same list, redraws every row.
     */
    var data: ArrayList<Report>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun addData(data: ArrayList<Report>) {
        // addAll runs only when a list is already held, so items added while data is null are
        // dropped but the refresh still happens; the appended list is the same object that was
        // assigned.
        data.let { this.data?.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_report_list, parent, false))
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.get(position)?.let {
            holder.bind(it)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(report: Report) {
            itemView.findViewById<RoundImageView>(R.id.iv_img).loadUrl(report.cover)
            itemView.findViewById<TextView>(R.id.tv_report_name).text = report.title
            itemView.findViewById<TextView>(R.id.tv_source).text = report.source
            val tvReadingNum = itemView.findViewById<TextView>(R.id.tv_reading_num)
            // For readNum 100 the test fails and the text is left unset; for 101 it passes and the
            // text becomes "阅读 " plus readNum.format().
            tvReadingNum.showIf(report.readNum > 100)
            if (report.readNum > 100) {
                tvReadingNum.text = "阅读 ${report.readNum.format()}"
            }

        }
    }
}
