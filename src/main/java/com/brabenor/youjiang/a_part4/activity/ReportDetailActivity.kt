/*
 * Shows one report: a web view header renders the body, with a paged comment list and a comment
 * bar below it. initData requests the detail and the first comment page, and the view-model
 * LiveData observers fill the adapter and the counters. commentNum, likeNum and isLike are seeded
 * in initView, changed locally on each action, and rendered by their observers. Likes are applied
 * at once and reversed by the likeError observer. When the page reaches 100% progress,
 * resetWebViewHeight sizes the header through the "handler" JavaScript bridge, the list is shown,
 * and it may auto-scroll to the comments.
 */
package com.brabenor.youjiang.a_part4.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.brabenor.yjlibrary.util.DpUtil
import com.brabenor.yjlibrary.util.KeyboardUtil
import com.brabenor.yjlibrary.util.PriceUtil
import com.brabenor.yjlibrary.util.SettingsUtil
import com.brabenor.yjlibrary.util.ToastUtil
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView
import com.brabenor.youjiang.ImageBrowseActivity
import com.brabenor.youjiang.R
import com.brabenor.youjiang.a_part4.adapter.CommentsAdapter
import com.brabenor.youjiang.a_part4.viewmodel.LikeUserListUtils
import com.brabenor.youjiang.a_part4.viewmodel.ReportDetailViewModel
import com.brabenor.youjiang.a_record.activity.ChooseUserActivity
import com.brabenor.youjiang.b_util.KeyboardChangeListener
import com.brabenor.youjiang.b_util.RevertCommentUtils
import com.brabenor.youjiang.b_view.CommonItemDialog
import com.brabenor.youjiang.base.baseMVVM.BaseActivity
import com.brabenor.youjiang.base.event.SingleLiveEvent
import com.brabenor.youjiang.databinding.ActivityReportDetailBinding
import com.brabenor.youjiang.ext.addTextChangedListener
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.ext.expandIf
import com.brabenor.youjiang.ext.hideSoftKeyboard
import com.brabenor.youjiang.ext.loadRes
import com.brabenor.youjiang.ext.loadUrlDefault
import com.brabenor.youjiang.ext.setDrawableLeft
import com.brabenor.youjiang.ext.showIf
import com.brabenor.youjiang.model.LikeUser
import com.brabenor.youjiang.model.ReportAuthorInfo
import com.brabenor.youjiang.model.VideoComment
import com.brabenor.youjiang.module.common.activity.WPTComplaintsActivity
import com.brabenor.youjiang.module.login.YJLogin
import com.brabenor.youjiang.view.CommentEmojiListView
import kotlinx.android.synthetic.main.activity_report_detail.*
import kotlinx.android.synthetic.main.header_report_detail.view.*
import java.io.Serializable
import java.util.ArrayList

class ReportDetailActivity : BaseActivity<ActivityReportDetailBinding, ReportDetailViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report_detail
    }

    private lateinit var adapter: CommentsAdapter
    lateinit var headerView: View
    private lateinit var reportId: String
    /**
     * Stays -1 unless the caller passed "followPosition"; neither launch overload sets it, and
     * finish only returns a result when it is not -1.
     */
    private var followPosition: Int = -1
    /**
     * Flipped on every like tap, so an even number of taps leaves it false and finish reports no
     * net change.
     */
    private var isOperate: Boolean = false
    private lateinit var title: String
    /**
     * Null until the detail arrives; canYouComment treats null as "cannot comment", and the
     * long-click handler throws on null.
     */
    var reportAuthorInfo: ReportAuthorInfo? = null
    private var keyboardChangeListener: KeyboardChangeListener? = null
    private var isShowKeyboard = false
    val commentNum = SingleLiveEvent<Int>()//评论数
    val likeNum = SingleLiveEvent<Int>() //点赞数
    val isLike = SingleLiveEvent<Boolean>()//点赞状态
    /**
     * Shared with LikeUserListUtils, which edits it on each like toggle and redraws the header's
     * likes row from it.
     */
    var likes = arrayListOf<LikeUser>()

    override fun initParam() {

        reportId = intent.getStringExtra("id")
        title = intent.getStringExtra("title")
        scrollComment = intent.getBooleanExtra("scrollComment", false)
        followPosition = intent.getIntExtra("followPosition", -1)

    }

    /**
     * Tags statistics with this report's id under "reportUri".
     */
    override fun getStatisticsData(): JsonObject {
        val data = JsonObject()
        data.addProperty("reportUri", reportId)
        return data
    }

    override fun initView() {

        // Seeded to non-null values because later code reads them with !! and adjusts them through
        // plus/minus, which would stay null otherwise.
        commentNum.value = 0
        likeNum.value = 0
        isLike.value = false

        replayCommentUtils.onCommentListener = ReportDetailCommentListener(this)
        adapter = CommentsAdapter(this)
        adapter.setOnCommentLongClickListener(object : CommentsAdapter.OnCommentLongClickListener {
            override fun onLongClick(pos: Int) {
                val comment = adapter.listData[pos]
                // Long-pressing a comment opens the reply dialog; the author uri is required, so
                // this only works once reportAuthorInfo is set.
                replayCommentUtils.showReplyDialog(
                    this@ReportDetailActivity,
                    comment,
                    pos,
                    reportAuthorInfo?.uri ?: throw NullPointerException(),
                    et_comment as EditText
                )
            }
        })
        adapter.setCommentType(3)
        rv_comments.adapter = adapter
        rv_comments.layoutManager = LinearLayoutManager(this)
        rv_comments.setPullRefreshEnabled(false)
        // Paging only runs through load-more with adapter.lastId; pull-to-refresh is turned off.
        rv_comments.setLoadMoreEnabled(true)
        rv_comments.setNestedScrollingEnabled(false)
        emojiView.setOnEmojiSelectListener(object : CommentEmojiListView.OnEmojiSelectListener {
            override fun emojiSelect(emj: String?) {
                et_comment.append(emj)

            }
        })

        //跳转@
        ivAt.setOnClickListener {
            startAtUserActivity()
        }
        //跳转用户主页
        iv_avatar.setOnClickListener {
            UserCenterActivity.startActivity(this@ReportDetailActivity, reportAuthorInfo?.uri)
        }
        //跳转用户主页
        ll_user_info.setOnClickListener {
            UserCenterActivity.startActivity(this@ReportDetailActivity, reportAuthorInfo?.uri)
        }
        //蒙层
        viewObscuration.setOnClickListener(ReportDetailFocusClickListener(this))
        //加载更多
        rv_comments.setOnLoadingListener(object : XRecyclerView.OnLoadingListener {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                loadComment(adapter.lastId)
            }
        })
        //头部
        headerView =
            LayoutInflater.from(this).inflate(R.layout.header_report_detail, window.decorView as ViewGroup, false)
        rv_comments.addHeaderView(headerView)
        //点击评论跳到键盘输入评论
        headerView.llToComment.setOnClickListener {
            // Gated first by canYouComment, then by login; a logged-out user is sent to login
            // instead of getting the keyboard.
            if (!canYouComment()) {
                return@setOnClickListener
            }
            if (SettingsUtil.getLogin()) {
                et_comment.requestFocus()
                KeyboardUtil.show(this)
            } else {
                YJLogin(this).startLogin(null)
            }
        }
        resetLoginState()
        makeWebSetting()
        iv_share.setOnClickListener {
            viewModel.shareDetail(this, reportId)
        }
        iv_share_two.setOnClickListener {
            viewModel.shareDetail(this, reportId)
        }

        //底部
        et_comment.addTextChangedListener(ReportDetailTextWatcherSetup(this))

        // Text watching and touch handling on the input are delegated to helper classes that hold
        // this activity.
        et_comment.setOnTouchListener(ReportDetailTouchListener(this))

        tv_send_comment.setOnClickListener {
            val content = et_comment.getContent()
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入评论!")
                return@setOnClickListener
            }
            // A non-empty replyId makes this a reply rather than a top-level comment;
            // commentSuccess clears it afterwards.
            viewModel.sendComment(replayCommentUtils.replyId, reportId, content, 3)
        }

        tv_comments.setOnClickListener {
            scrollToComment()
        }
        iv_comment_follow_listitem.setOnClickListener {
            scrollToComment()
        }

        //键盘显示隐藏监听
        keyboardChangeListener = KeyboardChangeListener(this)
        keyboardChangeListener?.setKeyBoardListener(object : KeyboardChangeListener.KeyBoardListener {
            override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
                // Stored so hideKeyboard and the item-click handler know whether a tap should just
                // dismiss the keyboard.
                isShowKeyboard = isShow
                // Keyboard up turns the bar into edit mode: @, send and emoji show, the
                // like/comment group collapses, and the right padding grows from 10dp to 40dp to
                // leave room for the emoji control.
                if (isShow) {
                    et_comment.setDrawableLeft(0)
                    et_comment.setBackgroundResource(R.drawable.shape_comment_et_grey)
                    ivAt.expandIf(true)
                    ll_comments_like.expandIf(false)
                    tv_send_comment.expandIf(true)
                    emojiView.expandIf(true)
                    emojiView.showCommentHint()
                    et_comment.setPadding(
                        DpUtil.dp2px(12f),
                        DpUtil.dp2px(3f),
                        DpUtil.dp2px(40f),
                        DpUtil.dp2px(3f)
                    )
                } else {
                    et_comment.setDrawableLeft(R.mipmap.icon_et_pencil)
                    et_comment.setBackgroundResource(R.drawable.shape_input_bg)
                    ivAt.expandIf(false)
                    ll_comments_like.expandIf(true)
                    tv_send_comment.expandIf(false)
                    emojiView.expandIf(false)
                    emojiView.hideCommentHint()
                    et_comment.setPadding(
                        DpUtil.dp2px(12f),
                        DpUtil.dp2px(3f),
                        DpUtil.dp2px(10f),
                        DpUtil.dp2px(3f)
                    )
                }
                // The overlay covers the page only while typing; its tap is handled by
                // ReportDetailFocusClickListener.
                viewObscuration.expandIf(isShow)
            }
        })
        //评论点击回复
        rv_comments.setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A tap on a comment while typing only closes the keyboard; it takes a second tap
                // to start a reply.
                if (hideKeyboard()) {
                    return
                }
                if (!canYouComment()) {
                    return
                }
                val comment = adapter.listData[position]
                replayCommentUtils.revertComment(comment, et_comment as EditText)
            }
        })

        headerView.webView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        hideKeyboard()
                    }
                }
                // Returns false so the WebView still gets the touch for scrolling and link taps;
                // only the keyboard is dismissed.
                return false
            }
        })

        llLike.setOnClickListener {
            //未登录跳转登录页面
            likeOrUnLike()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardChangeListener?.destroy()
    }

    private var scrollComment = false
    private fun scrollToComment() {
        // Scrolls so the item at position 1, the first one after the header, sits 45dp below the
        // top of the list.
        val layoutManager = rv_comments.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(1, 45.dpToPixel())
    }

    internal fun hideKeyboard(): Boolean {
        // Returns true only when a visible keyboard was dismissed, so callers can stop handling
        // that tap.
        if (isShowKeyboard) {
            et_comment.hideSoftKeyboard()
            et_comment.clearFocus()
            return true
        }
        return false
    }

    internal fun startAtUserActivity() {
        ChooseUserActivity.AtUserFragment.launch(fragmentManager, atUserListener)
    }

    private val atUserListener = object : ChooseUserActivity.AtUserFragment.OnRequestAtUserListener {
        override fun onAttach() {
        }

        // The chosen user goes to the input through its onActivityResult, and the keyboard comes
        // back whether the pick succeeds or is cancelled.
        override fun onRequestSuccess(data: Intent?) {
            et_comment.onActivityResult(data)
            KeyboardUtil.show(this@ReportDetailActivity)
        }

        override fun onRequestCanceled() {
            KeyboardUtil.show(this@ReportDetailActivity)
        }
    }

    fun getAtUserListener() = atUserListener

    private val replayCommentUtils = RevertCommentUtils()  //评论回复

    private fun showReplyDialog(position: Int) {
        // Options depend on ownership: own comment gives 复制, 删除; someone else's on your own report
        // gives 复制, 举报, 删除, 加入黑名单; otherwise 复制, 举报.
        val list = arrayListOf<String>()
        list.add("复制")
        val comment = adapter.listData[position]
        if (comment.authorUserinfo.userinfoUri == SettingsUtil.getUserUri()) {
            list.add("删除")
        } else {
            list.add("举报")
            if (reportAuthorInfo?.uri == SettingsUtil.getUserUri()) {
                list.add("删除")
                list.add("加入黑名单")
            }
        }

        val dialog = CommonItemDialog(this, list.toTypedArray())


        // Index 3 exists only in the four-item case above, which is exactly this condition, so it
        // tints 加入黑名单 red.
        if (reportAuthorInfo?.uri == SettingsUtil.getUserUri()
            && comment.authorUserinfo.userinfoUri != SettingsUtil.getUserUri()
        ) {
            dialog.getItem(3).setTextColor(0xFFFC5757.toInt())
        }

        dialog.setOnItemClickListener(object : CommonItemDialog.OnItemClickListener {
            override fun onItemClick(which: Int) {
                // Dispatches on the label text rather than the index, because index positions
                // shift between the three list shapes.
                when (list[which]) {
                    "复制" -> {
                        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", comment.contentNew))
                        ToastUtil.show("已复制")
                    }
                    "举报" -> {
                        val intent = Intent(this@ReportDetailActivity, WPTComplaintsActivity::class.java)
                        intent.putExtra("typeId", 2)
                        intent.putExtra("targetId", comment.id)
                        startActivity(intent)
                    }
                    "删除" -> {
                        delComment(position)
                    }
                    "加入黑名单" -> {
                        addBlack(position)
                    }
                }
            }
        })
        dialog.show()
    }

    internal fun addBlack(position: Int) {
        val comment = adapter.listData[position]
        val userUri = comment.authorUserinfo.userinfoUri
        viewModel.addBlack(userUri)
    }

    internal fun delComment(position: Int) {
        val commentUri = adapter.listData[position].id
        // Passes the position along so the commentDelete observer can remove that exact row after
        // the server confirms.
        viewModel.deleteComment(commentUri, position)
    }

    /**
     * Header avatar shows the logged-in user's image, or a default when logged out; called again
     * after login succeeds.
     */
    internal fun resetLoginState() {
        if (SettingsUtil.getLogin()) {
            headerView.iv_header_avatar.loadUrlDefault(SettingsUtil.getHeadImg(), R.mipmap.user_head_default)
        } else {
            headerView.iv_header_avatar.loadRes(R.mipmap.img_default_head)
        }

    }

    override fun initData() {
        viewModel.getReportDetail(reportId, this)
        // An empty lastId asks for the first page; later pages use adapter.lastId from onLoadMore.
        loadComment("")
    }

    private fun loadComment(lastId: String) {
        viewModel.loadComments(this, reportId, lastId)
    }

    override fun initViewObservable() {
        viewModel.reportDetail.observe(this, ReportDetailObserver(this))
        //评论回复成功
        viewModel.commentSuccess.observe(this, object : Observer<VideoComment?> {
            override fun onChanged(t: VideoComment?) {
                //评论回复id置空
                replayCommentUtils.replyId = ""
                et_comment.setText("")
                et_comment.clearFocus()
                adapter.addComment(t)
                et_comment.hideSoftKeyboard()
                headerView.ll_empty_comments.expandIf(adapter.listData.isEmpty())
                // The count is bumped locally rather than re-fetched, e.g. 7 becomes 8 and the
                // observer shows "共 8 条评论".
                commentNum.value = commentNum.value?.plus(1)
            }
        })
        //评论列表
        viewModel.comments.observe(this, object : Observer<ArrayList<VideoComment>?> {
            override fun onChanged(t: ArrayList<VideoComment>?) {
                // The empty placeholder is only shown when both this page and the existing list
                // are empty, so an empty later page keeps the rows already shown.
                if (ObjectUtils.isEmpty(t) && adapter.listData.isEmpty()) {
                    headerView.ll_empty_comments.expandIf(true)
                }
                adapter.addListData(t)
                rv_comments.setLoadMoreComplete()
                // Pages hold 20 items; a short page, e.g. 12, marks the end and stops further
                // load-more calls.
                rv_comments.setNoMore(t!!.size < 20)

                rv_comments.showFootView(adapter.listData.isNotEmpty())
            }
        })
        //评论删除
        viewModel.commentDelete.observe(this, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                adapter.deleteComment(t!!)
                headerView.ll_empty_comments.expandIf(adapter.listData.isEmpty())
                commentNum.value = commentNum.value?.minus(1)
            }
        })

        //评论数
        commentNum.observe(this, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // Zero shows the plain label "评论"; any other value shows the number.
                tv_comments.text = if (t != 0) {
                    t.toString()
                } else {
                    "评论"
                }
                headerView.tv_comments_num.expandIf(t!! >= 1)
                headerView.tv_comments_num.text = "共 $t 条评论"
                rv_comments.showFootView(adapter.listData.isNotEmpty())
            }
        })
        //点赞数
        likeNum.observe(this, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // Counts of 0 or below show the "点赞" label; positive counts go through
                // PriceUtil.getWan for display.
                tv_like_count.text = if (t!! <= 0) {
                    "点赞"
                } else {
                    PriceUtil.getWan(t.toString())
                }
            }
        })
        //点赞状态
        isLike.observe(this, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                // Reads the field's current value rather than the parameter t; both come from the
                // same event.
                iv_is_like.setImageResource(
                    if (this@ReportDetailActivity.isLike.value!!) R.mipmap.ic_magnum_opus_like
                    else
                        R.mipmap.ic_magnum_opus_not_like
                )
            }
        })


        viewModel.likeError.observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                // Reverses the change likeOrUnLike already made: liked with count 6 goes back to
                // not liked with count 5, and then the error is shown.
                if (isLike.value!!) {
                    likeNum.value = likeNum.value?.minus(1)
                } else {
                    likeNum.value = likeNum.value?.plus(1)
                }
                isLike.value = !this@ReportDetailActivity.isLike.value!!
                ToastUtil.show(viewModel.likeError.value)
            }
        })

    }


    val webViewClient: WebViewClient = ReportDetailWebViewClient()

    /**
     * Configures the header WebView that renders the report body; JavaScript must be on for the
     * resize and openImage bridge calls.
     */
    private fun makeWebSetting() {
        val webSetting = headerView.webView.getSettings()
        webSetting.setDefaultTextEncodingName("utf-8")
        webSetting.setSupportZoom(true)
        webSetting.setBuiltInZoomControls(true)
        webSetting.setJavaScriptEnabled(true)
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true)
        webSetting.setAllowFileAccess(true)
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSetting.setAppCacheEnabled(true)
        webSetting.setDomStorageEnabled(true)
        webSetting.setDatabaseEnabled(true)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        webSetting.setUseWideViewPort(true)
        webSetting.setSupportMultipleWindows(true)
        webSetting.setLoadWithOverviewMode(true)
        webSetting.setGeolocationEnabled(true)
        webSetting.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND)
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSetting.setMediaPlaybackRequiresUserGesture(false)

        headerView.webView.setWebViewClient(webViewClient)
        headerView.webView.setWebChromeClient(object : WebChromeClient() {

            override fun onProgressChanged(webView: WebView, paramInt: Int) {
                super.onProgressChanged(webView, paramInt)
                // Only at full progress is the body height measured, the comment list shown, and
                // the optional auto-scroll requested through scrollComment from the launch extra.
                if (paramInt == 100) {
                    resetWebViewHeight(webView)
                    rv_comments.showIf(true)
                    if (scrollComment) {
                        delayScrollToComment()
                    }
                }
            }
        })

        headerView.webView.addJavascriptInterface(JavascriptHandler(), "handler")
    }

    private fun delayScrollToComment() {
        // Scrolls now, then again after 1200ms, because header resizes from resetWebViewHeight can
        // land later and move the comment section.
        scrollToComment()
        Handler().postDelayed({
            scrollToComment()
        }, 1200)
    }

    private fun resetWebViewHeight(view: WebView) {
        // Runs JavaScript that sends the body's rendered height to JavascriptHandler.resize,
        // reachable as window.handler because of the name given in addJavascriptInterface.
        view.loadUrl("javascript:window.handler.resize(document.body.getBoundingClientRect().height)")
        // A follow-up runnable 600ms later, built on the same view, handles content whose height
        // is still settling.
        view.postDelayed(ResetWebViewHeightRunnable(view), 600)
    }

    inner class JavascriptHandler {
        val activity: ReportDetailActivity get() = this@ReportDetailActivity

        @JavascriptInterface
        fun resize(height: Float) {
            // Bridge calls may arrive off the main thread, so the resize work is posted to the UI
            // thread.
            runOnUiThread(ReportDetailResizeRunnable(this, height))
        }

        @JavascriptInterface
        fun openImage(img: String) {
            // The image viewer takes a list, so the single tapped image is wrapped in a one-item
            // list under "IMAGES".
            var dataList = arrayListOf<String>()
            dataList.add(img)
            startActivity(Intent(this@ReportDetailActivity, ImageBrowseActivity::class.java).apply {
                putExtra("IMAGES", dataList)
            })
        }
    }

    private fun canYouComment(): Boolean {
        // Order of checks: detail not loaded is false; the report's author is true; comments open
        // to everyone is true; otherwise only fans (isMyFans) may comment.
        if (reportAuthorInfo == null) {
            return false
        }
        if (reportAuthorInfo?.uri == SettingsUtil.getUserUri()) {
            return true
        }
        if (!(reportAuthorInfo
                ?: throw java.lang.NullPointerException()).forbidStrangeComment
        ) {
            return true
        }
        return (reportAuthorInfo?: throw java.lang.NullPointerException()).isMyFans
    }

    internal fun resetAuthority() {

        // Without permission the input is disabled, centered, and stripped of its icon and
        // padding, and the hint explains the restriction; the enabled branch restores the icon,
        // hint and left alignment.
        if (!canYouComment()) {
            et_comment.isEnabled = false
            et_comment.setDrawableLeft(0)
            et_comment.hint = "只有作者关注的人才能评论"
            et_comment.setHintTextColor(resources.getColor(R.color.color_ff999999))
            et_comment.gravity = Gravity.CENTER
            et_comment.compoundDrawablePadding = 0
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

    private fun likeOrUnLike() {
        // Logged-out users go to login; on success only the avatar is refreshed, so they need to
        // tap like again.
        if (!SettingsUtil.getLogin()) {
            YJLogin(this).startLogin(object : YJLogin.LoginListener {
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
        // Applied locally before the request: state, likers row and count all change at once, and
        // the likeError observer undoes the state and count if the call fails.
        this.isLike.value = !this.isLike.value!!
        LikeUserListUtils.changeLikeUserData(likes, isLike.value!!)
        LikeUserListUtils.initLikesView(headerView.flLikes, likes, false)
        if (this.isLike.value!!) {
            likeNum.value = likeNum.value?.plus(1)
        } else {
            likeNum.value = likeNum.value?.minus(1)
        }
        isOperate = !isOperate
        viewModel.likeOrUnLike(this.isLike.value!!, reportId)
    }

    override fun finish() {
        // The result is set before super.finish so it reaches the caller; it carries counts, like
        // state, the loaded comments and whether the like was toggled.
        if (followPosition != -1) {
            val intent = Intent()
            intent.putExtra("likes", likeNum.value)
            intent.putExtra("isLike", isLike.value)
            intent.putExtra("comments", commentNum.value)
            intent.putExtra("followPosition", followPosition)
            intent.putExtra("commentRecent", adapter.listData as Serializable)
            intent.putExtra("isOperate", isOperate)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    companion object {

        @JvmStatic
        fun launch(context: Context, id: String, title: String = "") {
            // Opens without auto-scroll; title defaults to empty so initParam always finds the
            // extra.
            Intent(context, ReportDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("title", title)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * @param scrollComment 自动跳转到评论
         */
        @JvmStatic
        fun launch(context: Context, id: String, scrollComment: Boolean) {
            // Like the other overload but sets scrollComment, which makes the page jump to the
            // comments once the body has loaded.
            Intent(context, ReportDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("title", "")
                putExtra("scrollComment", scrollComment)
            }.run {
                context.startActivity(this)
            }
        }
    }


}
