/*
 * Shows a seller's lottery records, one row each, from the mutable datas list. Each row shows the
 * cover, name, participant count, postage and award time, plus a status label. The cover opens an
 * image browser. A winners button opens SellerLotteryDialog for that lottery with the adapter-wide
 * authorUri, so callers set authorUri before rows are tapped.
 */
package com.brabenor.youjiang.a_live.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brabenor.youjiang.ImageBrowseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_live.view.SellerLotteryDialog
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.loadUrl
import com.brabenor.youjiang.model.LotteryRecord
import kotlinx.android.synthetic.main.item_lottery_record.view.*
import java.text.SimpleDateFormat
import java.util.Date

class LotteryRecordAdapter : RecyclerView.Adapter<LotteryRecordAdapter.ViewHolder>() {
    /**
     * Callers fill this list directly, and the adapter reads it at bind time, so changes appear
     * only after the caller notifies the adapter.
     */
    val datas = arrayListOf<LotteryRecord>()
    /**
     * Every row's winners dialog receives this value, and it stays empty until a caller assigns
     * it.
     */
    var authorUri: String = ""

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(lotteryRecordBean: LotteryRecord) {
            itemView.iv_image.loadUrl(lotteryRecordBean.cover)
            itemView.iv_image.setOnClickListener {
                ImageBrowseActivity.startSingle(itemView.context, lotteryRecordBean.cover)
            }

            itemView.tv_name.text = lotteryRecordBean.name
            itemView.tv_person_num.text = "参与人数：${lotteryRecordBean.participateNum} 人"
            itemView.tv_postage.text = "邮费：${lotteryRecordBean.freight.price} 元（${lotteryRecordBean.freight.text}）"
            // awardTime is in seconds, and multiplying by 1000 gives the milliseconds Date
            // expects. The default time zone and locale apply.
            val awardTime = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(lotteryRecordBean.awardTime * 1000))

            itemView.tv_time.text = "开奖时间：${awardTime}"
            // The time text is set in every case, but tv_time is expanded only when awardTime is
            // nonzero.
            itemView.tv_time.expandIf(lotteryRecordBean.awardTime != 0L)
            val lotteryStatus = lotteryRecordBean.lotteryStatus
            // Statuses 2 through 5 expand the winners button, while 6 or any other value does not.
            itemView.tv_winners.expandIf(lotteryStatus == 2 || lotteryStatus == 3 || lotteryStatus == 4 || lotteryStatus == 5)
            itemView.tv_winners.setOnClickListener {
                SellerLotteryDialog(itemView.context, lotteryRecordBean.lotteryUri, authorUri).show()
            }
            // Statuses 2 and 3 are red and 4 through 6 are grey. Other values leave the recycled
            // holder's previous text and colour in place.
            when (lotteryStatus) {
                2 -> {
                    itemView.tv_state.text = "待领奖"
                    itemView.tv_state.setTextColor(Color.parseColor("#EE485C"))
                }
                3 -> {
                    itemView.tv_state.text = "未领奖"
                    itemView.tv_state.setTextColor(Color.parseColor("#EE485C"))

                }
                4 -> {
                    itemView.tv_state.text = "已领奖"
                    itemView.tv_state.setTextColor(Color.parseColor("#999999"))
                }
                5 -> {
                    itemView.tv_state.text = "已关闭"
                    itemView.tv_state.setTextColor(Color.parseColor("#999999"))
                }
                6 -> {
                    itemView.tv_state.text = "开奖失败"
                    itemView.tv_state.setTextColor(Color.parseColor("#999999"))
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lottery_record, parent, false))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(datas[position])
    }

}
