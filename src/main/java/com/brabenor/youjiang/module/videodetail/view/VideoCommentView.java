/*
 * Shows a video's comment list with load-more paging and a bottom input bar for writing a comment.
 * initView inflates the layout and hooks the SwipeToLoadLayout's load-more to LoadManagerListener.
 * It also builds the RecyclerView around a VideoCommentAdapter, which the setters fill with video,
 * goods and comment data. The input field starts unfocusable and becomes editable only after a
 * login check. Sending hands the text to the CommentManager from setCommentManager, which must be
 * set before send is pressed. A global layout listener, attached by refreshInputListener, judges
 * keyboard visibility from the window frame and restyles or resets the input bar. The permission
 * setters can hide the input bar but never show it again.
 */
package com.brabenor.youjiang.module.videodetail.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.model.GoodsDetailsBean;
import com.brabenor.youjiang.model.VideoCommentBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.videodetail.adapter.VideoCommentAdapter;
import com.brabenor.youjiang.module.videodetail.manager.CommentManager;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.KeyboardUtil;

import java.util.List;

public class VideoCommentView extends RelativeLayout {

    private Context context;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private View noMoreView;
    private RecyclerView rvComment;
    private EditText etComment;
    private Button btnSend;
    private VideoCommentAdapter adapter;
    private LoadManagerListener mListener;
    private TextView tvNoCommentPermission;
    private LinearLayout llInputContent;
    private CommentManager commentManager;
    /**
     * Built in initView but attached only in refreshInputListener, so the keyboard-driven
     * restyling stays off until that method is called.
     */
    private ViewTreeObserver.OnGlobalLayoutListener inputLayoutChangeListener;

    public VideoCommentView(Context context, LoadManagerListener mListener) {
        // Each constructor chains to the four-argument one, which stores the listener before
        // initView so the load-more callback can reach it.
        this(context, null, mListener);
    }

    public VideoCommentView(Context context, AttributeSet attrs,
                            LoadManagerListener mListener) {
        this(context, attrs, 0, mListener);
    }

    public VideoCommentView(Context context, AttributeSet attrs, int defStyleAttr,
                            LoadManagerListener mListener) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.mListener = mListener;
        initView();
    }

    public void setLike(boolean isLike) {
        adapter.setLike(isLike);
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.view_video_comment, this);
        mSwipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayoutAdd);
        // With pull-to-refresh off, only reaching the bottom of the list triggers
        // onLoadMoreCommonts.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mListener.onLoadMoreCommonts();
            }
        });
        final View footer = LayoutInflater.from(getContext()).inflate(R.layout.layout_google_footer, mSwipeToLoadLayout, false);
        mSwipeToLoadLayout.setLoadMoreFooterView(footer);
        final View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_google_header, mSwipeToLoadLayout, false);
        noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.no_more_view, null);
        mSwipeToLoadLayout.setRefreshHeaderView(header);
        rvComment = (RecyclerView) view.findViewById(R.id.swipe_target);
        etComment = (EditText) view.findViewById(R.id.et_comment);
        btnSend = (Button) view.findViewById(R.id.btn_send);
        llInputContent = (LinearLayout) view.findViewById(R.id.ll_input_content);
        tvNoCommentPermission = (TextView) view.findViewById(R.id.tv_no_comment_permission);
        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = etComment.getText().toString();
                // Empty text is ignored. The field is cleared before sending, and commentManager
                // must be non-null here or the tap throws.
                if (!TextUtils.isEmpty(comment)) {
                    etComment.setText("");
                    commentManager.sendComment(comment);
                    KeyboardUtil.softHide(context, etComment);
                }
            }
        });
        adapter = new VideoCommentAdapter(context);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator) rvComment.getItemAnimator()).setSupportsChangeAnimations(false); // 取消change动画
        rvComment.setAdapter(adapter);

        // Because the field is unfocusable, a tap fires onClick instead of opening the keyboard,
        // so the login check runs first.
        etComment.setFocusable(false);
        etComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the logged-out branch, a successful login makes the field focusable but does
                // not show the keyboard, unlike the logged-in branch, which calls softShow.
                if (Tools.isEmpty(SettingsUtil.getCookie())) {
                    if (context != null) {
                        new YJLogin(context).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                etComment.setFocusableInTouchMode(true);
                                etComment.setFocusable(true);
                                etComment.requestFocus();
                            }
                        });
                    }
                } else {
                    etComment.setFocusableInTouchMode(true);
                    etComment.setFocusable(true);
                    etComment.requestFocus();
                    KeyboardUtil.softShow(context, etComment);
                }

            }
        });

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input keeps send grey and unclickable.
                // Any non-blank text makes it dark, clickable and visible.
                if (s.toString().trim().length() > 0) {
                    btnSend.setBackgroundResource(R.drawable.round_333333_bg_big_corner);
                    btnSend.setClickable(true);
                    btnSend.setVisibility(View.VISIBLE);
                } else {
                    btnSend.setBackgroundResource(R.drawable.round_c8c8c8_back_15);
                    btnSend.setClickable(false);
                }
            }
        });
        etComment.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the parents not to intercept this gesture, so the surrounding swipe layout
                // does not take it. Returning false still lets the EditText handle the touch.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        inputLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                llInputContent.getWindowVisibleDisplayFrame(r);
                boolean isKeybordShow;
                // The keyboard counts as shown when the visible frame's bottom is below 80% of
                // screen height. For example, on a 2000 px screen a bottom of 1200 gives 0.6, so
                // shown; a bottom of 1900 gives 0.95, so hidden.
                isKeybordShow = r.bottom * 1.0f / getResources().getDisplayMetrics().heightPixels < 0.8f;
                if (isKeybordShow) {
                    btnSend.setVisibility(View.VISIBLE);
                    llInputContent.setBackgroundResource(R.drawable.bg_send_focused);
                } else {
                    // Whenever the keyboard is judged hidden, the draft text is cleared and the
                    // default hint restored, so unsent text is lost when the keyboard closes.
                    btnSend.setVisibility(View.GONE);
                    llInputContent.setBackgroundResource(R.drawable.bg_send_normal);
                    etComment.setHint(Tools.getStringResId(context, R.string.hint_comments));
                    etComment.setText("");
                }
            }
        };
    }

    public void setLoadingMore() {
        // Ends the load-more spinner once a page has arrived; it does nothing if no load is in
        // progress.
        if (mSwipeToLoadLayout.isLoadingMore() && mSwipeToLoadLayout != null)
            mSwipeToLoadLayout.setLoadingMore(false);
    }

    public void setLoadMoreEnabled() {
        // Turns load-more off for good, since nothing in this class turns it back on; it suits the
        // case where no pages remain.
        if (mSwipeToLoadLayout.isLoadMoreEnabled() && mSwipeToLoadLayout != null) {
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
    }

    public void refreshInputListener() {
        // Removing before adding keeps the listener registered only once, however many times this
        // is called.
        rvComment.scrollToPosition(0);
        llInputContent.getViewTreeObserver().removeOnGlobalLayoutListener(inputLayoutChangeListener);
        llInputContent.getViewTreeObserver().addOnGlobalLayoutListener(inputLayoutChangeListener);
    }

    public void setInputHint(String hint) {
        etComment.setHint(hint);
        etComment.requestFocus();
        // new Handler() uses the calling thread's Looper, so this must be called on a Looper
        // thread. The keyboard opens 400 ms after focus is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.softShow(context, etComment);
            }
        }, 400);
    }

    public void setVideoBean(VideoMainBean videoBean) {
        // getAuthorInfo() and its user uri must be non-null. The video counts as the viewer's own
        // when that uri equals the stored user uri.
        String userUri = videoBean.getAuthorInfo().getUserinfoUri();
        boolean isMyVideo = userUri.equals(SettingsUtil.getUserUri());

        //不允许陌生人评论
        if (videoBean.isForbidStrangeComment() && !videoBean.isMyFans() && !isMyVideo) {
            etComment.setFocusable(false);
            etComment.setHint(Tools.getStringResId(context, R.string.can_not_comment));
            llInputContent.setVisibility(View.GONE);
            tvNoCommentPermission.setVisibility(View.VISIBLE);
        }
        adapter.setVideoBean(videoBean);
    }

    /**
     * Applies the same blocking rule as setVideoBean from flags passed in directly, without
     * touching the adapter.
     */
    public void isComments(boolean isForbidStrangeComment,boolean isMyFans,boolean isMyVideo) {
        if (isForbidStrangeComment && !isMyFans && !isMyVideo) {
            etComment.setFocusable(false);
            etComment.setHint(Tools.getStringResId(context, R.string.can_not_comment));
            llInputContent.setVisibility(View.GONE);
            tvNoCommentPermission.setVisibility(View.VISIBLE);
        }
    }

    public void setGoodsBean(GoodsDetailsBean bean) {
        adapter.setGoodsBean(bean);
    }

    public void setCommentList(List<VideoCommentBean.DataBean> commentList) {
        adapter.setCommentList(commentList);
    }

    public void setOnCommentItemClickListener(VideoCommentAdapter.OnCommentItemClickListener onCommentItemClickListener) {
        adapter.setOnCommentItemClickListener(onCommentItemClickListener);
    }

    public void setCommentManager(CommentManager commentManager) {
        this.commentManager = commentManager;
    }

    public void softHide() {
        KeyboardUtil.softHide(context, etComment);
    }

    /**
     * Fired by the swipe layout's load-more. After fetching, the host can call setLoadingMore to
     * stop the spinner or setLoadMoreEnabled to stop further requests.
     */
    public interface LoadManagerListener {
        void onLoadMoreCommonts();
    }
}
