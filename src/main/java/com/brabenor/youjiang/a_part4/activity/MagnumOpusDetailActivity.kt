/*
 * Shows one masterpiece with a header, a paged comment list, a comment input bar and like
 * controls. initParam reads the id and options from the launching intent, and initData asks the
 * view model for the detail and the first page of comments. initViewObservable sends view-model
 * results into the adapter, the header and three activity-owned SingleLiveEvent counters:
 * commentNum, likeNum and isLike. Likes are applied to the UI before the request is sent and
 * rolled back on likeError. Comment entry is gated by login state and by canYouComment, which
 * refuses while reportAuthorInfo is null. When a followPosition was passed in, finish hands the
 * counters and the loaded comments back as the result.
 */
package com.brabenor.youjiang.a_part4.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.KeyboardUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.adapter.CommentsAdapter
import com.brabenor.youjiang.a_part4.viewmodel.LikeUserListUtils
import com.brabenor.youjiang.a_part4.viewmodel.MagnumOpusDetailViewModel
import com.brabenor.youjiang.a_record.activity.ChooseUserActivity
import com.brabenor.youjiang.b_util.KeyboardChangeListener
import com.brabenor.youjiang.b_util.OnCommentListener
import com.brabenor.youjiang.b_util.RevertCommentUtils
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.databinding.ActivityMagnumOpusDetailBinding
import com.brabenor.youjiang.ext.addTextChangedListener
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.hideSoftKeyboard
import com.brabenor.youjiang.ext.loadRes
import com.brabenor.youjiang.ext.loadUrlDefault
import com.brabenor.youjiang.ext.setDrawableLeft
import com.brabenor.youjiang.model.AuthorInfo
import com.brabenor.youjiang.model.LikeUser
import com.brabenor.youjiang.model.MagnumOpusDetail
import com.brabenor.youjiang.model.VideoComment
import com.brabenor.youjiang.module.login.YJLogin

import kotlinx.android.synthetic.main.activity_magnum_opus_detail.*
import kotlinx.android.synthetic.main.item_magnum_opus_detail_header.view.*

import java.io.Serializable
import java.util.ArrayList

/**
 * 锦绣佳作详情
 */
class MagnumOpusDetailActivity : BaseActivity<ActivityMagnumOpusDetailBinding, MagnumOpusDetailViewModel>() {
    private lateinit var adapter: CommentsAdapter
    lateinit var headerView: View
    /**
     * Author of the work. canYouComment, the long-press reply dialog and the avatar clicks all
     * read it, and while it is null every comment gate returns false.
     */
    var reportAuthorInfo: AuthorInfo? = null
    private var masterpieceId: String = ""
    /**
     * Consumed once by the detail observer and then reset to false, so later detail updates do not
     * scroll the list again.
     */
    var scrollComment = false
    /**
     * -1 means the caller wants no result, so finish skips setResult.
     */
    private var followPosition = -1
    /**
     * These three are read with a NullPointerException fallback in likeOrUnLike and in the
     * observers, so initView seeds them before they are used.
     */
    val commentNum = SingleLiveEvent<Int>()
    val likeNum = SingleLiveEvent<Int>()
    val isLike = SingleLiveEvent<Boolean>()
    var likes = arrayListOf<LikeUser>()
    private var isShowKeyboard = false
    private var keyboardChangeListener: KeyboardChangeListener? = null
    private val replayCommentUtils = RevertCommentUtils()
    /**
     * Flipped on every like tap, so it reports whether an odd number of taps happened: like then
     * unlike gives false.
     */
    private var isOperate: Boolean = false
    override fun initParam() {
        // launch puts only "id", so through that path scrollComment and followPosition keep their
        // defaults of false and -1.
        masterpieceId = intent.getStringExtra("id")
        scrollComment = intent.getBooleanExtra("scrollComment", false)
        followPosition = intent.getIntExtra("followPosition", -1)
    }

    /**
     * Statistics payload keyed by masterpieceUri and carrying the id taken from the intent.
     */
    override fun getStatisticsData(): JsonObject? {
        val data = JsonObject()
        data.addProperty("masterpieceUri", masterpieceId)
        return data
    }

    override fun initView() {
        commentNum.value = 0
        likeNum.value = 0
        isLike.value = false
        // Reply-dialog actions come back with an adapter position and are forwarded to the
        // view-model wrappers below.
        replayCommentUtils.onCommentListener = object : OnCommentListener {
            override fun deleteComment(position: Int) {
                delComment(position)
            }
            override fun addBlackComment(position: Int) {
                addBlack(position)
            }
        }
        adapter = CommentsAdapter(this@MagnumOpusDetailActivity)
        adapter.setOnCommentLongClickListener(object : CommentsAdapter.OnCommentLongClickListener {
            override fun onLongClick(position: Int) {
                // If the author uri is still unknown, the elvis return drops the long-press
                // without opening the dialog.
                replayCommentUtils.showReplyDialog(
                    this@MagnumOpusDetailActivity,
                    adapter.listData[position],
                    position,
                    reportAuthorInfo?.uri ?: return,
                    et_comment
                )
            }
        })
        // The same value 2 is passed as the type in sendComment.
        adapter.setCommentType(2)
        rv_magnum_opus.adapter = adapter
        rv_magnum_opus.layoutManager = LinearLayoutManager(this@MagnumOpusDetailActivity)
        // Pull refresh is off, so onRefresh below is never expected to do work; only load-more
        // paging is used.
        rv_magnum_opus.setPullRefreshEnabled(false)
        rv_magnum_opus.setLoadMoreEnabled(true)
        rv_magnum_opus.isNestedScrollingEnabled = false
        emojiView.setOnEmojiSelectListener {
            et_comment.append(it)
        }
        iv_avatar.setOnClickListener {
            UserCenterActivity.startActivity(this, reportAuthorInfo?.uri)
        }
        ll_user_info.setOnClickListener {
            UserCenterActivity.startActivity(this, reportAuthorInfo?.uri)
        }
        rv_magnum_opus.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {

            }
            // Asks for the page after the adapter's lastId; initData uses "" to request the first
            // page.
            override fun onLoadMore() {
                loadComment(adapter.lastId)
            }
        })
        // The decorView is passed only so the layout params resolve; attachToRoot is false, and
        // the view is attached as the XRecyclerView header instead.
        val m = LayoutInflater.from(this@MagnumOpusDetailActivity).inflate(
            R.layout.item_magnum_opus_detail_header,
            window.decorView as ViewGroup,
            false
        )
        headerView = m
        rv_magnum_opus.addHeaderView(headerView)
        // The header's comment entry applies the permission gate first, then either focuses the
        // input and opens the keyboard or starts login.
        headerView.llToComment.setOnClickListener {
            if (!canYouComment()) {
                return@setOnClickListener
            }
            if (SettingsUtil.getLogin()) {
                et_comment.requestFocus()
                KeyboardUtil.show(this@MagnumOpusDetailActivity)
            } else {
                YJLogin(this@MagnumOpusDetailActivity)
                    .startLogin(null)
            }
        }
        iv_share.setOnClickListener {
            viewModel.shareMagnumOpus(this@MagnumOpusDetailActivity, masterpieceId)
        }
        iv_share_two.setOnClickListener {
            viewModel.shareMagnumOpus(this@MagnumOpusDetailActivity, masterpieceId)
        }
        et_comment.addTextChangedListener(MagnumOpusDetailTextWatcherSetup(this@MagnumOpusDetailActivity))
        // Blank input is refused. replyId holds the comment being answered once revertComment or
        // showReplyDialog has set it, and commentSuccess clears it back to "".
        tv_send_comment.setOnClickListener {
            val content = et_comment.content
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入评论!")
                return@setOnClickListener
            }
            // 发送评论
            val uri = masterpieceId
            viewModel.sendComment(
                replayCommentUtils.replyId,
                uri,
                content,
                2
            )
        }
        et_comment.setOnTouchListener(magnumOpusCommentTouchListener)
        tv_comments.setOnClickListener {
            scrollToComment()
        }
        iv_comment_follow_listitem.setOnClickListener {
            scrollToComment()
        }
        ivAt.setOnClickListener {
            startAtUserActivity()
        }
        keyboardChangeListener = KeyboardChangeListener(this@MagnumOpusDetailActivity)
        // Switches the input bar between its collapsed and expanded looks. The two branches mirror
        // each other (icon, background, At button, like area, send button, emoji panel, right
        // padding 40dp vs 10dp), so any change to one side needs the matching change on the other.
        keyboardChangeListener?.setKeyBoardListener(object : KeyboardChangeListener.KeyBoardListener {
            override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
                isShowKeyboard = isShow
                if (isShow) {
                    et_comment.setDrawableLeft(0)
                    et_comment.setBackgroundResource(R.drawable.shape_comment_et_grey)
                    ivAt.expandIf(true)
                    ll_comments_like.expandIf(false)
                    tv_send_comment.expandIf(true)
                    emojiView.expandIf(true)
                    emojiView.showCommentHint()
                    et_comment.setPadding(DpUtil.dp2px(12f), DpUtil.dp2px(3f), DpUtil.dp2px(40f), DpUtil.dp2px(3f))
                } else {
                    et_comment.setDrawableLeft(R.mipmap.icon_et_pencil)
                    et_comment.setBackgroundResource(R.drawable.shape_input_bg)
                    ivAt.expandIf(false)
                    ll_comments_like.expandIf(true)
                    tv_send_comment.expandIf(false)
                    emojiView.expandIf(false)
                    emojiView.hideCommentHint()
                    et_comment.setPadding(DpUtil.dp2px(12f), DpUtil.dp2px(3f), DpUtil.dp2px(10f), DpUtil.dp2px(3f))
                }
                // The obscuring overlay is visible exactly while the keyboard is shown.
                viewObscuration.expandIf(isShow)
            }
        })
        // A tap made while the keyboard is open only closes it. Otherwise, if commenting is
        // allowed, the tapped comment becomes the reply target.
        rv_magnum_opus.setOnItemClickListener {
            if (hideKeyboard()) return@setOnItemClickListener
            if (!canYouComment()) {
                return@setOnItemClickListener
            }
            replayCommentUtils.revertComment(adapter.listData[it], et_comment)
        }
        // Returns false so the header's own click handlers still get the event after the keyboard
        // is hidden.
        headerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard()
            }
            return@setOnTouchListener false
        }
        llLike.setOnClickListener {
            likeOrUnLike()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardChangeListener?.destroy()
    }

    fun startAtUserActivity() {
        // On success the picked user is passed to et_comment. Both success and cancel reopen the
        // keyboard so typing can continue.
        ChooseUserActivity.AtUserFragment.launch(fragmentManager, atUserListener)
    }

    private val atUserListener = object : ChooseUserActivity.AtUserFragment.OnRequestAtUserListener {
        override fun onAttach() {
        }

        override fun onRequestSuccess(data: Intent?) {
            et_comment.onActivityResult(data)
            KeyboardUtil.show(this@MagnumOpusDetailActivity)
        }

        override fun onRequestCanceled() {
            KeyboardUtil.show(this@MagnumOpusDetailActivity)
        }
    }

    /**
     * Header avatar shows the logged-in user's image, or the default head when logged out; it is
     * called after login and after every detail update.
     */
    fun resetLoginState() {
        if (SettingsUtil.getLogin()) {
            headerView.iv_header_avatar.loadUrlDefault(SettingsUtil.getHeadImg(), R.mipmap.user_head_default)
        } else {
            headerView.iv_header_avatar.loadRes(R.mipmap.img_default_head)
        }
    }

    /**
     * Logged out: starts login, refreshes the avatar on success and does not like. Offline: shows
     * a toast. Otherwise the UI changes first; for example, a count of 5 not liked becomes 6
     * liked, and a later likeError takes it back to 5.
     */
    private fun likeOrUnLike() {
        if (!SettingsUtil.getLogin()) {
            YJLogin(this@MagnumOpusDetailActivity)
                .startLogin(object : YJLogin.LoginListener {
                    override fun onLoginSuccess() {
                        resetLoginState()
                    }
                })
            return
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(getString(R.string.txt_no_netowrk))
            return
        }
        isLike.value = !(isLike.value ?: throw NullPointerException())
        LikeUserListUtils.changeLikeUserData(likes, isLike.value ?: throw NullPointerException())
        LikeUserListUtils.initLikesView(headerView.flLikes, likes, false)
        if (isLike.value ?: throw NullPointerException()) {
            likeNum.value = likeNum.value?.plus(1)
        } else {
            likeNum.value = likeNum.value?.minus(1)
        }
        isOperate = !isOperate
        viewModel.likeOrUnLike(isLike.value ?: throw NullPointerException(), masterpieceId)
    }

    /**
     * Puts adapter position 1 45dp below the top of the list.
     */
    fun scrollToComment() {
        (rv_magnum_opus.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(1, 45.dpToPixel())
    }

    /**
     * The true result tells callers the tap was spent closing the keyboard.
     */
    fun hideKeyboard(): Boolean {
        var hide = false
        if (isShowKeyboard) {
            et_comment.hideSoftKeyboard()
            et_comment.clearFocus()
            hide = true
        }
        return hide
    }

    /**
     * Rules in order: unknown author → false; own work → true; strangers not blocked → true;
     * otherwise only the author's fans may comment.
     */
    private fun canYouComment(): Boolean {
        if (reportAuthorInfo == null) {
            return false
        }
        if (reportAuthorInfo?.uri == SettingsUtil.getUserUri()) {
            return true
        }
        if (!(reportAuthorInfo ?: throw NullPointerException()).forbidStrangeComment) {
            return true
        }
        return if ((reportAuthorInfo ?: throw NullPointerException()).isMyFans) {
            true
        } else false
    }

    /**
     * Applies the canYouComment result to the input: the refused state disables it, centres the
     * hint and removes padding and the pencil icon.
     */
    fun resetAuthority() {
        if (!canYouComment()) {
            et_comment.isEnabled = false
            et_comment.setDrawableLeft(0)
            et_comment.hint = "只有作者关注的人才能评论"
            et_comment.gravity = Gravity.CENTER
            et_comment.compoundDrawablePadding = 0
            et_comment.setHintTextColor(resources.getColor(R.color.color_ff999999))
            et_comment.setPadding(0, 0, 0, 0)
            tv_comment_hint.text = "只有作者关注的人才能评论"
        } else {
            et_comment.isEnabled = true
            et_comment.setDrawableLeft(R.mipmap.icon_et_pencil)
            et_comment.hint = "说点什么，与匠人交流"
            et_comment.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            tv_comment_hint.text = "说点什么，与匠人交流"
        }
    }

    private fun addBlack(position: Int) {
        // The position indexes adapter.listData directly; the author's userinfoUri is what gets
        // blacklisted.
        val userUri = adapter.listData[position].authorUserinfo.userinfoUri
        viewModel.addBlack(userUri)
    }

    private fun delComment(position: Int) {
        // The position travels with the request and comes back through commentDelete, so it must
        // still match the list when the result arrives.
        val commentId = adapter.listData[position].id
        viewModel.deleteComment(commentId, position)
    }

    /**
     * Lazy, so it is first built when initView attaches it, after the views exist. Returning true
     * swallows the touch so the input never gains focus: always when commenting is refused, and on
     * ACTION_DOWN when logged out, which also starts login.
     */
    private val magnumOpusCommentTouchListener by lazy {
        View.OnTouchListener { v, event ->
            if (!canYouComment()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    ToastUtil.show("只有作者关注的人才能评论")
                }
                return@OnTouchListener true
            }
            if (SettingsUtil.getLogin()) {
                if (event.action == MotionEvent.ACTION_UP) {
                    v.setBackgroundResource(R.drawable.shape_input_bg)
                    v.setPadding(DpUtil.dp2px(12f), DpUtil.dp2px(3f), DpUtil.dp2px(10f), DpUtil.dp2px(3f))
                }
            } else {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    YJLogin(this)
                        .startLogin(null)
                    (v as EditText).hideSoftKeyboard()
                    return@OnTouchListener true
                }
            }
            false
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, id: String) {
            val i = Intent(context, MagnumOpusDetailActivity::class.java)
            i.putExtra("id", id)
            context.startActivity(i)
        }
    }

    override fun initViewObservable() {
        // Two observers watch the same detail data. The second refreshes the avatar and comment
        // permission on every delivery and performs the one-time scroll to comments.
        viewModel.magnumOpusDetail.observe(this@MagnumOpusDetailActivity, MagnumOpusDetailObserver<MagnumOpusDetail>(this@MagnumOpusDetailActivity))
        viewModel.magnumOpusDetail.observe(this@MagnumOpusDetailActivity, Observer<MagnumOpusDetail> {
            resetLoginState()
            resetAuthority()
            if (scrollComment) {
                scrollComment = false
                scrollToComment()
            }
        })
        // After a successful post, clears the reply target and the input, closes the keyboard,
        // adds the comment, updates the empty placeholder and adds one to the count.
        viewModel.commentSuccess.observe(this@MagnumOpusDetailActivity, object : Observer<VideoComment> {
            override fun onChanged(videoComment: VideoComment) {
                replayCommentUtils.replyId = ""
                et_comment.setText("")
                et_comment.clearFocus()
                adapter.addComment(videoComment)
                et_comment.hideSoftKeyboard()
                headerView.ll_empty_comments.expandIf(adapter.listData.isEmpty())
                commentNum.value = commentNum.value?.plus(1)
            }
        })
        viewModel.comments.observe(this@MagnumOpusDetailActivity, object : Observer<ArrayList<VideoComment>> {
            override fun onChanged(videoComments: ArrayList<VideoComment>) {
                // The empty placeholder is shown only when this page and the whole list are both
                // empty. Paging ends when a page brings fewer than 20 items: 20 leaves load-more
                // on, 7 turns it off.
                if (ObjectUtils.isEmpty(videoComments) && adapter.listData.isEmpty()) {
                    headerView.ll_empty_comments.expandIf(true)
                }
                adapter.addListData(videoComments)
                rv_magnum_opus.setLoadMoreComplete()
                rv_magnum_opus.setNoMore(videoComments.size < 20)
                rv_magnum_opus.showFootView(ObjectUtils.isNotEmpty(adapter.listData))
            }
        })
        viewModel.commentDelete.observe(this@MagnumOpusDetailActivity, object : Observer<Int> {
            override fun onChanged(position: Int) {
                adapter.deleteComment(position)
                headerView.ll_empty_comments.expandIf(adapter.listData.isEmpty())
                commentNum.value = commentNum.value?.minus(1)
            }
        })
        // A count of 0 shows the plain label. The "共 N 条评论" header line appears only when there is
        // at least one comment.
        commentNum.observe(this@MagnumOpusDetailActivity, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                tv_comments.text = if (integer != 0) integer.toString() else "评论"
                rv_magnum_opus.showFootView(ObjectUtils.isNotEmpty(adapter.listData))
                headerView.tv_all_comments.expandIf(integer!! >= 1)
                headerView.tv_all_comments.text = "共 $integer 条评论"
            }
        })
        likeNum.observe(this@MagnumOpusDetailActivity, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                // Counts of zero or below show the label; other counts go through
                // PriceUtil.getWan.
                tv_like_count.text = if (integer <= 0) "点赞" else PriceUtil.getWan(integer.toString())
            }
        })
        isLike.observe(this@MagnumOpusDetailActivity, object : Observer<Boolean> {
            override fun onChanged(aBoolean: Boolean) {
                // Reads isLike.value rather than the argument; both hold the same value inside
                // this callback.
                iv_is_like.setImageResource(if (isLike.value ?: throw NullPointerException()) R.mipmap.ic_magnum_opus_like else R.mipmap.ic_magnum_opus_not_like)
            }
        })
        // Rolls back the optimistic like toggle from likeOrUnLike when the request fails. The
        // count is adjusted before isLike flips back because the branch reads the still-optimistic
        // value: a failed like (isLike true) takes one off and restores false. This observer is
        // bound to the activity lifecycle.
        viewModel.likeError.observe(this@MagnumOpusDetailActivity, Observer {
            if (isLike.value ?: throw NullPointerException()) {
                likeNum.value = likeNum.value?.minus(1)
            } else {
                likeNum.value = likeNum.value?.plus(1)
            }
            isLike.value = !(isLike.value ?: throw NullPointerException())
            ToastUtil.show(viewModel.likeError.value)
        })
    }

    override fun initData() {
        // Detail and the first comment page are requested together; "" as lastId means no earlier
        // page.
        viewModel.loadMasterpieceDetail(masterpieceId, this@MagnumOpusDetailActivity)
        loadComment("")
    }

    private fun loadComment(lastId: String) {
        viewModel.loadComments(this@MagnumOpusDetailActivity, masterpieceId, lastId)
    }

    override fun finish() {
        // Only a launch that carried followPosition gets a result. It holds the counters, the like
        // state, isOperate and the loaded comments, and it must be set before super.finish.
        if (followPosition != -1) {
            val intent = Intent()
            intent.putExtra("likes", likeNum.value)
            intent.putExtra("comments", commentNum.value)
            intent.putExtra("isLike", isLike.value)
            intent.putExtra("followPosition", followPosition)
            intent.putExtra("commentRecent", adapter.listData as Serializable)
            intent.putExtra("isOperate", isOperate)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        // Layout whose synthetic views (rv_magnum_opus, et_comment and the rest) this class uses.
        return R.layout.activity_magnum_opus_detail
    }


}
