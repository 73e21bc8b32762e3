/*
 * A list view that starts hidden and, once shown, fetches recommended users or recommended topics
 * a single time and lists them under a tip header. Making the view VISIBLE calls loadData, which
 * posts to one of two endpoints chosen by type, fills listUser or listTopic from the response's
 * "list" array, and refreshes the inner adapter. The adapter reads the same type and lists to
 * count and bind rows, so setRecommendType should be called before the view is first shown.
 * isLoading keeps overlapping requests from starting.
 */
package com.brabenor.youjiang.b_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback
import com.brabenor.yjlibrary.retrofit.RetrofitUtil
import com.brabenor.yjlibrary.util.GlideLoader
import com.brabenor.yjlibrary.util.ListUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.StringUtil
import com.brabenor.yjlibrary.view.RoundImageView
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.module.topic.TopicActivity
import com.brabenor.youjiang.tools.UserFollowUtils

class EmptyWithFollowView : XRecyclerView {

    /**
     * Once this list (or listTopic for type 2) holds items, loadData returns early, so the data is
     * fetched at most once while it stays non-empty.
     */
    val listUser = ArrayList<RecommendUserBean>()
    val listTopic = ArrayList<RecommendTopicBean>()

    private val viewHeader: View
    /**
     * Set just before the request and cleared in onFinish, so repeated visibility changes during a
     * request do not send it again.
     */
    private var isLoading = false
    private var type = 1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // This call goes through the overridden setVisibility with GONE, so construction never
        // starts a load.
        visibility = View.GONE

        setBackgroundResource(R.color.white)

        layoutManager = LinearLayoutManager(context)
        setPullRefreshEnabled(false)
        setLoadMoreEnabled(false)

        // Inflated without attaching and then added as a header, so the tip text scrolls above the
        // rows.
        viewHeader = LayoutInflater.from(context).inflate(R.layout.header_empty_with_follow, this, false)
        addHeaderView(viewHeader)

        adapter = EmptyWithFollowAdapter()
    }

    fun setTip(tip: String, topPadding: Int, bottomPadding: Int) {
        viewHeader.findViewById<TextView>(R.id.tvLoadEmpty).text = tip
        viewHeader.findViewById<TextView>(R.id.tvLoadEmpty).setPadding(0, topPadding, 0, bottomPadding)
    }

    fun setRecommendType(type: Int) {                //1 推荐用户 2 推荐话题
        this.type = type
    }

    /**
     * Every VISIBLE call, even when already visible, runs loadData first, and its early-return
     * checks stop duplicate fetches.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            loadData()
        }
        super.setVisibility(visibility)
    }

    private fun loadData() {
        // For example, with type 1 and three users already loaded it returns, but after switching
        // to type 2 with an empty listTopic it sends a request.
        if ((type == 1 && !ListUtil.isEmpty(listUser)) || (type == 2 && !ListUtil.isEmpty(listTopic)) || isLoading) {
            return
        }
        isLoading = true
        // Any type other than 2 hits the user endpoint, but onResponse parses only types 1 and 2,
        // so type 3 would request users and show nothing.
        val url = if (type == 2) "topic/get-recommend-topic-list" else "follow/recommend-users"
        RetrofitUtil.post(url, null, object : OnNetworkCallback() {

            override fun onResponse(data: JsonElement) {
                // Both lists are cleared so only rows for the current type remain.
                listUser.clear()
                listTopic.clear()
                if (type == 1) {             //推荐用户列表
                    // The TypeToken keeps the generic element type so Gson builds
                    // RecommendUserBean objects instead of maps.
                    val list = Gson().fromJson<ArrayList<RecommendUserBean>>(data.asJsonObject.get("list").toString(), object : TypeToken<ArrayList<RecommendUserBean>>() {}.type)
                    if (!ListUtil.isEmpty(list)) {
                        listUser.addAll(list)
                    }
                } else if (type == 2) {      //推荐话题列表
                    val list = Gson().fromJson<ArrayList<RecommendTopicBean>>(data.asJsonObject.get("list").toString(), object : TypeToken<ArrayList<RecommendTopicBean>>() {}.type)
                    if (!ListUtil.isEmpty(list)) {
                        listTopic.addAll(list)
                    }
                }

                adapter?.notifyDataSetChanged()
            }

            override fun onFinish() {
                // Runs on completion so the next visibility change can retry if the list is still
                // empty.
                isLoading = false
            }
        })
    }

    /**
     * Inner so it can read the outer view's type and both lists directly.
     */
    inner class EmptyWithFollowAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_with_follow, parent, false))
        }

        override fun getItemCount(): Int {
            // An unknown type yields zero rows.
            return if (type == 1) {
                ListUtil.getSize(listUser)
            } else if (type == 2) {
                ListUtil.getSize(listTopic)
            } else {
                0
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val itemView = holder.itemView
            if (type == 1) {
                itemView.findViewById<RoundImageView>(R.id.ivHead).setOval()
                GlideLoader.loadImage(context, listUser.get(position).avatar, itemView.findViewById<RoundImageView>(R.id.ivHead), R.mipmap.img_default_head)
                itemView.findViewById<TextView>(R.id.tvNickname).text = listUser.get(position).nickname
                if (StringUtil.isEmpty(listUser.get(position).officialIntro)) {
                    itemView.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvTitle).text = listUser.get(position).officialIntro
                }
                // The follow button gets true when the user is not logged in or does not yet
                // follow this user.
                itemView.findViewById<TextView>(R.id.tvFollow).expandIf(!SettingsUtil.getLogin() || !listUser.get(position).isFollow)
                itemView.findViewById<TextView>(R.id.tvFollow).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The list element is read when the click happens, using the position
                        // captured at bind time.
                        UserFollowUtils.followUser(listUser[position].uri, itemView.findViewById<TextView>(R.id.tvFollow))
                    }
                })
                itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        UserCenterActivity.startActivity(context, listUser[position].uri)
                    }
                })
            } else if (type == 2) {
                itemView.findViewById<RoundImageView>(R.id.ivHead).setRadius(2f)
                GlideLoader.loadImage(context, listTopic.get(position).cover, itemView.findViewById<RoundImageView>(R.id.ivHead), R.mipmap.img_topic_no_pic_grey)
                itemView.findViewById<TextView>(R.id.tvNickname).text = listTopic.get(position).topicName
                // For example, videoNumber 12 and viewNumber 300 produce "12个视频 · 300热度".
                itemView.findViewById<TextView>(R.id.tvTitle).text = listTopic.get(position).videoNumber.toString() + "个视频" + " · " + listTopic.get(position).viewNumber.toString() + "热度"
                itemView.findViewById<TextView>(R.id.tvFollow).expandIf(!SettingsUtil.getLogin() || !listTopic.get(position).isFollow)
                itemView.findViewById<TextView>(R.id.tvFollow).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        UserFollowUtils.followTopic(listTopic[position].uri, true, itemView.findViewById<TextView>(R.id.tvFollow))
                    }
                })
                itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        TopicActivity.startActivity(context, listTopic[position].uri)
                    }
                })
            }
        }
    }
}
