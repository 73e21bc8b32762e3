/*
 * Feeds a grid RecyclerView from one HomeLiveList by flattening its living, preview and replay
 * lists into a single position range. Living rows come first. A text header and the preview cards
 * follow when preview is non-empty, then a text header and the replay cards when replay is
 * non-empty. The is-checks and the two pos helpers turn a flat position into a section and an
 * index, and getItemCount, getItemViewType, onBindViewHolder and the span lookup all depend on
 * that same arithmetic. Preview cards can post a reservation, which updates the shared model and
 * rebinds every row.
 */
package com.brabenor.youjiang.a_part1.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brabenor.yjlibrary.retrofit.BaseModel
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.b_util.JumpPageUtil
import com.brabenor.youjiang.b_view.CenterImageSpan
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.model.HomeLive
import com.brabenor.youjiang.model.HomeLiveList
import com.brabenor.youjiang.module.login.YJLogin

import java.text.SimpleDateFormat
import java.util.HashMap

class LiveAdapter(val mContext: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Replacing mData takes effect only after a notify call; while it is null getItemCount returns
     * 0 and every is-check returns false.
     */
    var mData: HomeLiveList? = null

    /**
     * View type ids, one per row kind; both header types build a plain TextView and both card
     * types share item_live_preview.
     */
    private val LIVE_ING = 10000;
    private val LIVE_PREVIEW = 10001;
    private val LIVE_PREVIEW_ITEM = 10002;
    private val LIVE_PLAYBACK = 10003;
    private val LIVE_PLAYBACK_ITEM = 10004;

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        //获取布局管理器
        val layoutManager = recyclerView.layoutManager
        // The cast requires the adapter to be attached to a RecyclerView using a
        // GridLayoutManager; any other manager throws ClassCastException here.
        val gridManager = layoutManager as GridLayoutManager
        //设置新的切换器
        gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Preview and replay cards take one span each so they sit side by side in the grid;
            // headers and living rows fill spanCount.
            override fun getSpanSize(position: Int): Int {
                return if (isLivePreviewItem(position-1) || isLivePlaybackItem(position-1)) {
                    1
                } else gridManager.spanCount
                //其余item占满一行
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        var view: View? = null;
        if (viewType == LIVE_ING) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_live_ing, parent, false)
        } else if (viewType == LIVE_PREVIEW) {
            view = TextView(mContext);
        } else if (viewType == LIVE_PREVIEW_ITEM) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_live_preview, parent, false)
        } else if (viewType == LIVE_PLAYBACK) {
            view = TextView(mContext);
        } else if (viewType == LIVE_PLAYBACK_ITEM) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_live_preview, parent, false)
        }

        // For any position below getItemCount, getItemViewType returns one of the five types
        // above, so view is set before this assertion.
        return ViewHolder(view!!)
    }

    /**
     * Dispatches on the same section checks as getItemViewType, in the same order, so the cast to
     * TextView on header rows matches the view created for that type.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemView = holder.itemView

        if (isLiving(position)) {

            // Only full-width rows get this tag, and holders are reused only within one view type,
            // so it never lands on a grid card.
            itemView.setTag(R.id.tag_no_item_decoration, true)

            itemView.findViewById<RoundImageView>(R.id.ivLivingPic).alpha = 1f
            GlideLoader.loadImage(mContext, mData!!.living.get(position).cover, itemView.findViewById(R.id.ivLivingPic))
            if (mData!!.living.get(position).liveType == 1) {
                // The two leading spaces leave index 0 to be covered by the icon span and index 1
                // as a gap, so title X renders as icon, space, X.
                val titleText = "  " + mData!!.living.get(position).title
                val sb = SpannableStringBuilder(titleText)

                val drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_competition)
                drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val imageSpan = CenterImageSpan(drawable)
                sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                itemView.findViewById<TextView>(R.id.tvLivingTitle).setText(sb)
            } else {
                itemView.findViewById<TextView>(R.id.tvLivingTitle).setText(mData!!.living.get(position).title)
            }
            GlideLoader.loadImage(mContext, mData!!.living.get(position).avatar, itemView.findViewById(R.id.ivLivingHead),R.mipmap.img_default_head)
            itemView.findViewById<TextView>(R.id.tvLivingNickname).setText(mData!!.living.get(position).nickname)
            itemView.findViewById<TextView>(R.id.tvLivingViewNum).setText("" + mData!!.living.get(position).roomNum + " 观看")
            if (StringUtil.isEmpty(mData!!.living.get(position).cityName)) {
                itemView.findViewById<TextView>(R.id.tvLivingLocation).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvLivingLocation).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvLivingLocation).setText(mData!!.living.get(position).cityName)
            }
            // The stream URL is stored on the video container as its tag; no player is bound here.
            itemView.findViewById<FrameLayout>(R.id.flLivingVideo).setTag(mData!!.living.get(position).playUrl)

            // The listener captures position at bind time and looks up the living entry only when
            // clicked.
            itemView.setOnClickListener {
                val userUri = mData!!.living.get(position).userUri
                JumpPageUtil.jumpLiveRoom(mContext, userUri)
            }

        } else if (isLivePreview(position)) {

            itemView.setTag(R.id.tag_no_item_decoration, true)

            val tvTitle = itemView as TextView
            tvTitle.text = "直播预展"
            tvTitle.textSize = 22f
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text1))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            tvTitle.setPadding(DpUtil.dp2px(25f), DpUtil.dp2px(15f), 0, 0)

        } else if (isLivePreviewItem(position)) {

            itemView.findViewById<LinearLayout>(R.id.llReserve).visibility = View.VISIBLE

            // Example: with 2 living and 3 preview entries, position 2 is the header and positions
            // 3 to 5 map to preview indices 0 to 2.
            val pos = getPreviewPos(position)

            itemView.findViewById<TextView>(R.id.tvCompetitionTag).expandIf(mData!!.preview.get(pos).liveType == 1)

            GlideLoader.loadImage(mContext, mData!!.preview.get(pos).cover, itemView.findViewById(R.id.ivPic))
            GlideLoader.loadImage(mContext, mData!!.preview.get(pos).avatar, itemView.findViewById<RoundImageView>(R.id.ivHead),R.mipmap.img_default_head)
            itemView.findViewById<TextView>(R.id.tvNickname).setText(mData!!.preview.get(pos).nickname)
            itemView.findViewById<TextView>(R.id.tvTitle).setText(mData!!.preview.get(pos).title)
            val format = SimpleDateFormat("MM.dd HH:mm")
            // SimpleDateFormat reads a Number as epoch milliseconds, so startTime is scaled by
            // 1000 and treated as seconds.
            itemView.findViewById<TextView>(R.id.tvTime).setText(format.format(mData!!.preview.get(pos).startTime * 1000))

            // Both branches set text, colour and background, so a recycled card never keeps the
            // other state; isAppointment equal to 1 gives the gold outlined, non-clickable button.
            if (mData!!.preview.get(pos).isAppointment == 1) {
                itemView.findViewById<Button>(R.id.btnReserve).setText("已预约")
                itemView.findViewById<Button>(R.id.btnReserve).setTextColor(ContextCompat.getColor(mContext, R.color.gold))
                itemView.findViewById<Button>(R.id.btnReserve).setBackgroundResource(R.drawable.round_trans_bg_gold_0p8_stroke_big_corner)
                itemView.findViewById<Button>(R.id.btnReserve).isClickable = false
            } else {
                itemView.findViewById<Button>(R.id.btnReserve).setText("预约")
                itemView.findViewById<Button>(R.id.btnReserve).setTextColor(ContextCompat.getColor(mContext, R.color.white))
                itemView.findViewById<Button>(R.id.btnReserve).setBackgroundResource(R.drawable.round_gold_bg_big_corner)

                itemView.findViewById<Button>(R.id.btnReserve).setOnClickListener {
                    // When logged in, the reservation is posted for this card's entry and button;
                    // otherwise the login flow starts.
                    if (SettingsUtil.getLogin()) {
                        reserveLive(mData!!.preview.get(pos), it as Button)
                    } else {
                        YJLogin(mContext).startLogin(object : YJLogin.LoginListener {
                            override fun onLoginSuccess() {

                            }
                        })
                    }
                }
            }

            itemView.setOnClickListener {
                val userUri = mData!!.preview.get(pos).userUri
                JumpPageUtil.jumpLiveRoom(mContext, userUri)
            }

        } else if (isLivePlayback(position)) {

            itemView.setTag(R.id.tag_no_item_decoration, true)

            val tvTitle = itemView as TextView
            tvTitle.text = "精彩回放"
            tvTitle.textSize = 22f
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text1))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            // The replay header gets a larger top gap when a preview section sits above it, and
            // the same 15dp as the preview header when it directly follows the living rows.
            if (!ListUtil.isEmpty(mData?.preview)) {
                tvTitle.setPadding(DpUtil.dp2px(25f), DpUtil.dp2px(26f), 0, 0)
            } else {
                tvTitle.setPadding(DpUtil.dp2px(25f), DpUtil.dp2px(15f), 0, 0)
            }

        } else if (isLivePlaybackItem(position)) {

            // Replay cards reuse the preview layout, so the reservation area must be hidden here.
            itemView.findViewById<LinearLayout>(R.id.llReserve).visibility = View.GONE

            val pos = getPlaybackPos(position)

            itemView.findViewById<TextView>(R.id.tvCompetitionTag).expandIf(mData!!.replay.get(pos).liveType == 1)

            GlideLoader.loadImage(mContext, mData!!.replay.get(pos).cover, itemView.findViewById(R.id.ivPic))
            GlideLoader.loadImage(mContext, mData!!.replay.get(pos).avatar, itemView.findViewById<RoundImageView>(R.id.ivHead),R.mipmap.img_default_head)
            itemView.findViewById<TextView>(R.id.tvNickname).setText(mData!!.replay.get(pos).nickname)
            itemView.findViewById<TextView>(R.id.tvTitle).setText(mData!!.replay.get(pos).title)

            itemView.setOnClickListener {
                val userUri = mData!!.replay.get(pos).userUri
                JumpPageUtil.jumpLiveRoom(mContext, userUri)
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        if (isLiving(position))
            return LIVE_ING

        if (isLivePreview(position))
            return LIVE_PREVIEW

        if (isLivePreviewItem((position)))
            return LIVE_PREVIEW_ITEM

        if (isLivePlayback((position)))
            return LIVE_PLAYBACK

        if (isLivePlaybackItem((position)))
            return LIVE_PLAYBACK_ITEM

        // Reached only for positions outside every section; see onCreateViewHolder.
        return super.getItemViewType(position)
    }

    /**
     * Each non-empty preview or replay list adds one header row to its size. Example: 2 living, 3
     * preview and 4 replay give 2 + 4 + 5 = 11 rows.
     */
    override fun getItemCount(): Int {

        if (mData == null) {
            return 0;
        }

        var count = ListUtil.getSize(mData!!.living)

        if (!ListUtil.isEmpty(mData!!.preview))
            count += ListUtil.getSize(mData!!.preview) + 1

        if (!ListUtil.isEmpty(mData!!.replay))
            count += ListUtil.getSize(mData!!.replay) + 1

        return count;
    }

    private fun reserveLive(data: HomeLive, btnReserve: Button) {
        // The button stays disabled while the request runs, so repeated taps don't send duplicate
        // posts; onFinish enables it again.
        btnReserve.isClickable = false

        val params: MutableMap<String, String> = HashMap();
        params["id"] = data.previewId;//预览页 预约信息

        RetrofitUtil.post(mContext, "remind/save-remind", params, object : OnRetrofitCallback {
            override fun onResponse(result: BaseModel) {
                // Codes 0 and 19057 both count as success; the flag is set on the shared HomeLive
                // entry, and the full rebind switches the card to its reserved look.
                if (result.code == 0 || result.code == 19057) {
                    ToastUtil.show("预约成功")
                    data.isAppointment = 1
                    notifyDataSetChanged()
                } else {
                    // Any other code shows the server message and leaves isAppointment unchanged.
                    ToastUtil.show(result.msg)
                }
            }

            override fun onFailure(t: Throwable) {
                ToastUtil.show("请检查网络连接是否正常")
            }

            override fun onFinish() {
                btnReserve.isClickable = true
            }
        })
    }

    private fun isLiving(position: Int): Boolean {
        if (null == mData) {
            return false
        }

        // Living rows occupy positions 0 up to living size minus one.
        return if (position >= ListUtil.getSize(mData!!.living)) {
            false
        } else {
            true
        }
    }

    private fun isLivePreview(position: Int): Boolean {
        if (mData == null) {
            return false
        }

        if (!ListUtil.isEmpty(mData!!.preview)) {
            // The preview header sits right after the living rows and exists only when preview is
            // non-empty.
            if (position == ListUtil.getSize(mData!!.living)) {
                return true
            }
        }

        return false
    }

    private fun isLivePreviewItem(position: Int): Boolean {
        if (mData == null) {
            return false
        }

        val size = ListUtil.getSize(mData!!.preview)
        // getPreviewPos subtracts living size plus the header; the range check rejects living
        // rows, the header itself and every later row.
        return if (size > 0 && getPreviewPos(position) >= 0 && getPreviewPos(position) < size) {
            true
        } else {
            false
        }
    }

    private fun getPreviewPos(position: Int): Int {
        // Assumes the preview header is present; callers use it only after confirming preview is
        // non-empty.
        return position - ListUtil.getSize(mData!!.living) - 1
    }

    private fun isLivePlayback(position: Int): Boolean {
        if (mData == null) {
            return false
        }

        val liveSize = ListUtil.getSize(mData!!.living)
        val previewSize = ListUtil.getSize(mData!!.preview)

        // The replay header follows the living rows, the preview rows and, when preview is
        // non-empty, its header. Example: 2 living and 3 preview put it at 2 + 3 + 1 = 6.
        var count = liveSize + previewSize
        if (previewSize > 0) {
            count = count + 1
        }

        if (!ListUtil.isEmpty(mData!!.replay) && position == count) {
            return true
        }

        return false
    }

    private fun isLivePlaybackItem(position: Int): Boolean {
        if (mData == null) {
            return false
        }

        val size = ListUtil.getSize(mData!!.replay)

        // Example with 2 living, 3 preview and 4 replay: positions 7 to 10 are replay cards, while
        // position 6 gives -1 and position 11 gives 4, and both are rejected.
        return if (size > 0 && getPlaybackPos(position) >= 0 && getPlaybackPos(position) < size) {
            true
        } else {
            false
        }
    }

    private fun getPlaybackPos(position: Int): Int {
        val liveSize = ListUtil.getSize(mData!!.living)
        var previewSize = ListUtil.getSize(mData!!.preview)
        if (previewSize > 0) {
            previewSize = previewSize + 1
        }
        // The final minus one skips the replay header. Example: 2 living and 3 preview give 7 - 2
        // - 4 - 1 = 0 for the first replay card; with no preview the index is position minus
        // living size minus 1.
        return position - liveSize - previewSize - 1
    }
}
