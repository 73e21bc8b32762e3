/*
 * Shows the comments for one video in a bottom sheet, with a header that summarises the video, and
 * lets the user post, reply to, delete or blacklist comments. The constructor inflates the views,
 * fills the header and requests the first page from "comment/get-list". onCreate later sizes the
 * sheet and adds a mask over the host activity. A global-layout listener works out whether the
 * soft keyboard is up and switches the input bar between a compact and an expanded layout. The
 * toAtUser flag stops that switching while the @-user picker is open, and comment counts and
 * keyboard changes are reported to the optional OnCommentDialogListener.
 */
package com.brabenor.youjiang.b_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.KeyboardUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.MD5;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.adapter.VideoCommentAdapter;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.a_record.activity.ChooseUserActivity;
import com.brabenor.youjiang.b_util.AtUtil;
import com.brabenor.youjiang.b_util.MaskViewUtils;
import com.brabenor.youjiang.b_util.OnCommentListener;
import com.brabenor.youjiang.b_util.RevertCommentUtils;
import com.brabenor.youjiang.databinding.DialogVideoCommentBinding;
import com.brabenor.youjiang.databinding.HeaderVideoCommentBinding;
import com.brabenor.youjiang.model.VideoComment;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.util.app.PixelUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频评论 dialog
 */
public class VideoCommentDialog extends BottomSheetDialog implements View.OnClickListener {

    public static final int REQUEST_AT_USER = 0x100;
    /**
     * Host activity, used for the screen height, the decor view passed as inflation parent, the
     * mask's window token and the fragment manager; package-visible so HideKeyboardRunnable can
     * reach it together with bind.
     */
    Activity activity;
    DialogVideoCommentBinding bind;
    private HeaderVideoCommentBinding bindheader;
    private MaskViewUtils maskViewUtils;
    /**
     * Stays 0 until onCreate derives it from the screen height.
     */
    private int COMMENT_DIALOG_HEIGHT = 0;
    private VideoDetail videoDetail;
    /**
     * Holds the id of the comment being replied to; sendComment sends it as "cid", and the layout
     * listener resets it to "" when the keyboard hides.
     */
    private RevertCommentUtils revertCommentUtils = new RevertCommentUtils();
    private VideoCommentAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * adapter.notifyDataSetChanged().
     */
    private List<VideoComment> listData = new ArrayList<>();
    /**
     * Paging cursor: the id of the last comment loaded, sent as "lastId". An empty string means no
     * page has been loaded yet, which loadData uses to tell "no comments at all" from "end of
     * list".
     */
    private String page = "";
    /**
     * Kept in a field so dismiss can unregister the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener inputLayoutChangeListener;

    /**
     * True while the @-user picker is open and for 1300 ms after it returns, so keyboard hide/show
     * caused by the picker does not clear the draft or collapse the input bar.
     */
    private boolean toAtUser = false;
    public ChooseUserActivity.AtUserFragment.OnRequestAtUserListener atUserListener = new ChooseUserActivity.AtUserFragment.OnRequestAtUserListener() {
        @Override
        public void onAttach() {
            // Cancelling a pending reset keeps an earlier setUpToAtUser timer from clearing the
            // flag while the picker is showing.
            toAtUser = true;
            handler.removeCallbacks(toAtUserRunnable);
        }

        @Override
        public void onRequestSuccess(Intent data) {

            // Hands the picker result to the edit text, then reopens the keyboard; the flag is
            // only cleared after a delay, so the keyboard's return is not handled as a fresh show.
            bind.etComment.onActivityResult(data);
            KeyboardUtil.show(getContext());
            setUpToAtUser();

        }

        @Override
        public void onRequestCanceled() {

            KeyboardUtil.show(getContext());
            setUpToAtUser();

        }
    };
    /**
     * Comment id whose reply should open once comments are loaded; set only when showReplyDialog
     * runs before any data has arrived, and cleared after the next successful load uses it.
     */
    private String showReplyDialogCid;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog; it
     * carries the delayed keyboard hide and the toAtUser reset.
     */
    private Handler handler = new Handler();
    private Runnable toAtUserRunnable = () -> toAtUser = false;

    private OnCommentDialogListener commentChangeListener;

    /**
     * initView must run before initHeaderData and loadData, because it creates bindheader, bind
     * and the adapter that both of them use.
     */
    public VideoCommentDialog(Activity activity, VideoDetail videoDetail, OnCommentDialogListener commentDialogListener) {
        super(activity, R.style.MySheetDialogStyle);

        this.activity = activity;
        this.videoDetail = videoDetail;
        this.commentChangeListener = commentDialogListener;

        initView();
        initHeaderData();
        loadData();

        maskViewUtils = new MaskViewUtils(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        // For example, a 2400 px tall screen gives a sheet height of 1800 px.
        COMMENT_DIALOG_HEIGHT = (int) (PixelUtil.getScreenHeight(activity) * 0.75f);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, COMMENT_DIALOG_HEIGHT);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(window.findViewById(R.id.design_bottom_sheet));
        // A peek height equal to the window height makes the sheet open at its full height rather
        // than at a shorter collapsed height.
        behavior.setPeekHeight(COMMENT_DIALOG_HEIGHT);

        window.setGravity(Gravity.BOTTOM);

        // The mask is attached with the host activity's window token and is removed again in
        // dismiss.
        maskViewUtils.addMask(activity.getWindow().getDecorView().getWindowToken());
    }

    private void initView() {

        // Routes the long-press menu's delete and blacklist actions back here by list position.
        revertCommentUtils.setOnCommentListener(new OnCommentListener() {
            @Override
            public void deleteComment(int position) {
                delComment(position);
            }

            @Override
            public void addBlackComment(int position) {
                addBlack(position);
            }
        });

        // The decor view is passed only to resolve layout params; with attachToRoot false the view
        // is attached later by setContentView.
        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_video_comment,
                (ViewGroup) activity.getWindow().getDecorView(), false);

        bind.rvComment.setPullRefreshEnabled(false);
        bind.rvComment.setLoadMoreEnabled(true);

        bind.emojiView.setOnEmojiSelectListener(emoji -> bind.etComment.append(emoji));
        bind.ivAt.setOnClickListener(view -> startAtUserActivity());

        bind.rvComment.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        // The header is inflated against the recycler view and added as a header view, so it
        // scrolls with the comments.
        bindheader = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_video_comment, bind.rvComment, false);

        bind.rvComment.addHeaderView(bindheader.getRoot());

        adapter = new VideoCommentAdapter(getContext(), listData);
        bind.rvComment.setAdapter(adapter);
        adapter.setLongClickListener(position -> {
            VideoComment videoComment = listData.get(position);
            // Long-press opens the reply/manage menu for the pressed comment; the video author's
            // uri is passed along with it.
            revertCommentUtils.showReplyDialog(getContext(), videoComment, position, videoDetail.authorInfo.userinfoUri, bind.etComment);
        });

        bind.rvComment.setOnItemClickListener(position -> {
            // Tapping a comment starts a reply unless the viewer is not allowed to comment.
            if (cannotComment()) return;
            revertComment(position);
        });

        // 拦截输入区域的点击，不向下传递
        bind.rlInput.setOnClickListener(view -> {
        });

        // Viewers who may not comment see a notice instead of the input bar.
        if (cannotComment()) {
            bind.llInput.setVisibility(View.GONE);
            bind.tvNoPermission.setVisibility(View.VISIBLE);
        } else {
            bind.llInput.setVisibility(View.VISIBLE);
            bind.tvNoPermission.setVisibility(View.GONE);
        }

        bind.viewObscuration.setOnClickListener(view -> {

            bind.etComment.clearFocus();
            // Focus is cleared first, and the keyboard is hidden 10 ms later through
            // HideKeyboardRunnable.
            handler.postDelayed(new HideKeyboardRunnable(this), 10);

        });

        // Runs on every layout pass of the input bar and infers the keyboard state from the
        // visible window frame, because the adjust-resize input mode shrinks that frame while the
        // keyboard is up.
        inputLayoutChangeListener = () -> {
            if (toAtUser) {
                return;
            }
            Rect rect = new Rect();
            bind.llInput.getWindowVisibleDisplayFrame(rect);
            // The keyboard counts as shown when the visible frame ends above 80 % of the display
            // height. For example, with a 2400 px display a frame bottom of 1400 gives 0.58
            // (shown), and a frame bottom of 2400 gives 1.0 (hidden).
            boolean show = rect.bottom * 1.0f / getContext().getResources().getDisplayMetrics().heightPixels < 0.8f;
            // 软键盘弹起
            if (show) {
                bind.btnSend.setVisibility(View.VISIBLE);
                bind.ivAt.setVisibility(View.VISIBLE);
                bind.etComment.setBackgroundResource(R.drawable.shape_comment_et_grey);
                bind.emojiView.setVisibility(View.VISIBLE);
                bind.emojiView.showCommentHint();

                // The overlay catches taps outside the input while typing; see its click handler
                // above.
                bind.viewObscuration.setVisibility(View.VISIBLE);
            } else {
                bind.btnSend.setVisibility(View.GONE);
                bind.ivAt.setVisibility(View.GONE);
                bind.emojiView.setVisibility(View.GONE);
                bind.emojiView.hideCommentHint();
                bind.viewObscuration.setVisibility(View.GONE);
                bind.etComment.setBackgroundResource(0);
                // When the keyboard hides, the draft text and the reply target are discarded, so
                // the next send is a top-level comment unless a reply is started again.
                bind.etComment.setText("");
                bind.etComment.setHint("说点什么...");

                revertCommentUtils.setReplyId("");
            }
            if (commentChangeListener != null) {
                commentChangeListener.keyboardChange(show);
            }
        };
        bind.llInput.getViewTreeObserver().addOnGlobalLayoutListener(inputLayoutChangeListener);

        bind.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Opens the picker only when exactly one '@' character is inserted (before 0,
                // count 1), so pasting longer text or deleting characters does not trigger it.
                if (before == 0 && count == 1 && s.charAt(start) == '@') {
                    startAtUserActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is coloured and clickable only while there is text.
                if (editable.length() > 0) {
                    bind.btnSend.setTextColor(getContext().getResources().getColor(R.color.gold));
                    bind.btnSend.setClickable(true);
                } else {
                    bind.btnSend.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    bind.btnSend.setClickable(false);
                }
            }
        });
        // While logged out the field cannot take focus, so a tap reaches onClick, which starts the
        // login flow.
        bind.etComment.setFocusable(SettingsUtil.getLogin());
        bind.etComment.setOnClickListener(this);
        bind.btnSend.setOnClickListener(this);
        bind.btnSend.setClickable(false);
        setContentView(bind.getRoot());
        setCanceledOnTouchOutside(true);
        // No dimming behind the sheet; the flags are cleared so this window can take input-method
        // focus.
        getWindow().setDimAmount(0.0f);//设置阴影透明度
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Adjust-resize is what shrinks the visible frame measured by the layout listener; the
        // keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 是否不能评论
     */
    private boolean cannotComment() {
        // Commenting is blocked only when all three hold: the author forbids comments from
        // strangers, the viewer is not the author's fan, and the viewer is not the author.
        if (videoDetail.forbidStrangeComment
                && !videoDetail.isMyFans
                && !(videoDetail.authorInfo.userinfoUri.equals(SettingsUtil.getUserUri())))
            return true;
        return false;
    }

    private void startAtUserActivity() {
        // Opens the @-user picker fragment with atUserListener, whose onAttach sets toAtUser.
        ChooseUserActivity.AtUserFragment.launch(activity.getFragmentManager(), atUserListener);
    }

    /**
     * Before any comments are loaded the id is stored and handled after the next load; otherwise
     * every comment whose id matches opens a reply.
     */
    public void showReplyDialog(String cid) {
        if (ListUtil.isEmpty(listData)) {
            this.showReplyDialogCid = cid;
        } else {
            for (int i = 0; i < ListUtil.getSize(listData); i++) {
                if (listData.get(i).id.equals(cid)) {
                    revertComment(i);
                }
            }
        }
    }

    private void revertComment(int position) {
        revertCommentUtils.revertComment(listData.get(position), bind.etComment);
    }

    /**
     * Fills the header: play count, optional creation time, title, first topic and likes.
     */
    private void initHeaderData() {
        bindheader.tvPlayNum.setText(videoDetail.views + "播放");
        bindheader.tvCreateTime.setText(videoDetail.formatCreateTime);
        bindheader.tvCreateTime.setVisibility(videoDetail.showTime ? View.VISIBLE : View.GONE);

        String content = StringUtil.isEmpty(videoDetail.contentNew) ? "..." : videoDetail.contentNew;
        String text = videoDetail.authorInfo.nickname + "：" + content;

        // The two leading spaces are placeholders; the first is replaced with the speaker icon
        // through CenterImageSpan.
        SpannableStringBuilder headSpan = AtUtil.getTextViewSpanStyle("  " + text, false);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_speaker);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        headSpan.setSpan(new CenterImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindheader.tvTitle.setText(headSpan);
        bindheader.tvTitle.setMovementMethod(new LinkMovementNoScrollMethod());

        if (ListUtil.isEmpty(videoDetail.topic)) {
            bindheader.tvTopic.setVisibility(View.GONE);
        } else {
            // Only the first topic is shown; a tap opens TopicActivity with the MD5 of the topic
            // text as "uri".
            bindheader.tvTopic.setText(videoDetail.topic.get(0));
            bindheader.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OctopusASMEventPicker.trackViewOnClick(v);
                    Intent intent = new Intent(getContext(), TopicActivity.class);
                    intent.putExtra("uri", MD5.getStr2Md5(((TextView) v).getText().toString()));
                    getContext().startActivity(intent);
                }
            });
            bindheader.tvTopic.setVisibility(View.VISIBLE);
        }

        // Likes are shown only when positive. Above 10 the count is shown; otherwise the liking
        // users' nicknames are joined with commas, for example [A, B] gives "A,B".
        if (videoDetail.likes > 0) {
            SpannableStringBuilder like = new SpannableStringBuilder("  ");
            like.setSpan(new ImageSpan(getContext(), R.mipmap.icon_love_5, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (videoDetail.likes > 10) {
                like.append(videoDetail.likes + "喜欢");
            } else {
                for (int i = 0; i < ListUtil.getSize(videoDetail.likeUser); i++) {
                    String replacpeText;
                    if (i == ListUtil.getSize(videoDetail.likeUser) - 1) {
                        replacpeText = videoDetail.likeUser.get(i).nickname;
                    } else {
                        replacpeText = videoDetail.likeUser.get(i).nickname + ",";
                    }
                    like.append(replacpeText);
                    // Names become clickable only when the viewer is the video's author. Each span
                    // covers just the text appended in that pass, including its trailing comma.
                    if (videoDetail.authorInfo.userinfoUri.equals(SettingsUtil.getUserUri())) {
                        // A final copy of the index is captured by the click handler.
                        int finalI = i;
                        like.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {

                            }

                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(getContext(), UserCenterActivity.class);
                                intent.putExtra("uri", videoDetail.likeUser.get(finalI).userinfoUri);
                                getContext().startActivity(intent);
                            }
                        }, like.length() - replacpeText.length(), like.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            bindheader.tvLike.setText(like);
            bindheader.tvLike.setMovementMethod(new LinkMovementNoScrollMethod());
            bindheader.tvLike.setVisibility(View.VISIBLE);
        } else {
            bindheader.tvLike.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the comment count with an icon, or hides the line when the count is 0 or less, then
     * reports the count as a string together with the current list.
     */
    private void initCommentsNum() {
        if (videoDetail.comments > 0) {
            SpannableStringBuilder comment = new SpannableStringBuilder("  " + videoDetail.comments + "评论");
            comment.setSpan(new ImageSpan(getContext(), R.mipmap.icon_comments, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bindheader.tvComment.setText(comment);
            bindheader.tvComment.setVisibility(View.VISIBLE);
        } else {
            bindheader.tvComment.setVisibility(View.GONE);
        }

        if (commentChangeListener != null) {
            commentChangeListener.commentChange(String.valueOf(videoDetail.comments), listData);
        }
    }

    /**
     * Requests the page after the cursor in "page"; the first call sends an empty lastId.
     */
    private void loadData() {
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("uri", videoDetail.videoUri);
        headMap.put("lastId", page);

        RetrofitUtil.post(getContext(), "comment/get-list", headMap, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    Type type = new TypeToken<List<VideoComment>>() {
                    }.getType();
                    // The response data is turned back into text with toString and parsed by Gson
                    // as a list of comments.
                    List<VideoComment> newListData = new Gson().fromJson(baseModel.data.toString(), type);

                    if (!ListUtil.isEmpty(newListData)) {
                        listData.addAll(newListData);
                        // 更新页
                        page = newListData.get(newListData.size() - 1).id;

                        bind.rvComment.setNoMore(false);
                        bindheader.tvEmpty.setVisibility(View.GONE);


                    } else {
                        // An empty result on the first request means the video has no comments:
                        // load-more is turned off and the empty text is shown. An empty result
                        // later means the end of the list was reached.
                        if (StringUtil.isEmpty(page)) {
                            // 无数据
                            bind.rvComment.setLoadMoreEnabled(false);
                            bindheader.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            bind.rvComment.setNoMore(true);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // A reply request made before the data arrived is handled now, after the list
                    // has been filled.
                    if (!StringUtil.isEmpty(showReplyDialogCid)) {
                        showReplyDialog(showReplyDialogCid);
                        showReplyDialogCid = "";
                    }
                    initCommentsNum();

                } else {
                    // On a server error or network failure the list is set back to the not-at-end
                    // state and a message is shown.
                    bind.rvComment.setNoMore(false);
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                bind.rvComment.setNoMore(false);
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts the text from the edit text; "cid" is the reply target, or "" for a top-level comment.
     */
    private void sendComment() {
        MyLoadingDialog.show(getContext(), "请稍候...");
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("uri", videoDetail.videoUri);
        headMap.put("content", bind.etComment.getContent());
        headMap.put("cid", revertCommentUtils.getReplyId());

        RetrofitUtil.post(getContext(), "comment/add", headMap, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    ToastUtil.show("评论成功");

                    VideoComment videoComment = new Gson().fromJson(baseModel.data.toString(), VideoComment.class);
                    // The new comment is inserted at the top and the local count is raised by one,
                    // without reloading the list.
                    listData.add(0, videoComment);
                    bindheader.tvEmpty.setVisibility(View.GONE);

                    videoDetail.comments += 1;
                    initCommentsNum();
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Deletes by list position; on success the item at that position is removed, the empty text
     * follows the list size and the count drops by one.
     */
    private void delComment(int position) {
        MyLoadingDialog.show(getContext(), "请稍候...");
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("cid", listData.get(position).id);

        RetrofitUtil.post(getContext(), "comment/del", headMap, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    ToastUtil.show("已删除");
                    listData.remove(position);
                    if (listData.size() == 0) {
                        bindheader.tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        bindheader.tvEmpty.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();

                    videoDetail.comments -= 1;
                    initCommentsNum();

                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Blacklists the author of the comment at the position; the list itself is left as it is.
     */
    private void addBlack(int position) {
        MyLoadingDialog.show(getContext(), "请稍候...");
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("uri", listData.get(position).authorUserinfo.userinfoUri);

        RetrofitUtil.post(getContext(), "user/add-black", headMap, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    ToastUtil.show("已加入黑名单，你可以在设置中取消该操作");
                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The layout listener is removed before teardown so it does not run while the window goes
        // away.
        bind.llInput.getViewTreeObserver().removeOnGlobalLayoutListener(inputLayoutChangeListener);
        View view = getCurrentFocus();
        // The keyboard is hidden only if the focused view is a TextView, which includes the
        // comment EditText.
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
        // The mask is removed after the sheet itself has been dismissed.
        maskViewUtils.removeMask();
    }

    private void setUpToAtUser() {
        // Clears toAtUser 1300 ms later, which gives the keyboard time to come back without the
        // layout listener reacting to it.
        handler.postDelayed(toAtUserRunnable, 1300);
    }

    @Override
    public void onClick(View v) {
        OctopusASMEventPicker.trackViewOnClick(v);

        switch (v.getId()) {
            case R.id.btnSend:
                sendComment();
                break;
            case R.id.etComment:
                // A tap on the input while logged out starts login; on success the field becomes
                // focusable, takes focus and opens the keyboard.
                if (!SettingsUtil.getLogin()) {
                    new YJLogin(getContext()).startLogin(new YJLogin.LoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            bind.etComment.setFocusableInTouchMode(true);
                            bind.etComment.setFocusable(true);
                            bind.etComment.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(bind.etComment, 0);
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * Callback base class with empty default methods, so a caller overrides only the events it
     * needs.
     */
    public static abstract class OnCommentDialogListener {
        public void commentChange(String num, List<VideoComment> commentList) {
        }

        ;

        public void keyboardChange(boolean show) {
        }

        ;

    }
}
