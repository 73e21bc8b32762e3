/*
 * Runs the comment flow for one video detail screen. It owns a bottom sheet that holds a
 * VideoCommentView and loads comment pages keyed by the last comment id. It also posts, deletes
 * and blacklists through asynchronous YJHttpManager callbacks. The shared commentList is the one
 * list handed to the view: callbacks change it and then push it back with setCommentList. Tapping
 * a comment stores currentCommentPosition and opens a DialogBottomUtil whose chosen action code is
 * resolved against that position, so the item click must come before the action. A second set of
 * inline bottom-bar views reacts to the soft keyboard by watching global layout changes, and an
 * optional OnCommentChangeListener receives the new count and list after posts and deletes.
 */
package com.brabenor.youjiang.module.videodetail.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.model.GoodsDetailsBean;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.model.VideoCommentBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.model.event.CommentChangeEvent;
import com.brabenor.youjiang.module.common.activity.WPTComplaintsActivity;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.videodetail.adapter.VideoCommentAdapter;
import com.brabenor.youjiang.module.videodetail.booking.BookingManager;
import com.brabenor.youjiang.module.videodetail.extension.ExtensionManager;
import com.brabenor.youjiang.module.videodetail.view.VideoCommentView;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.view.dialog.DialogBottomUtil;
import com.brabenor.youjiang.view.dialog.FixedBottomSheetDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CommentManager {
    /**
     * Sheet height in dp. init converts it to pixels and passes that value twice to
     * FixedBottomSheetDialog; at a density of 3, 469 dp is about 1407 px.
     */
    private static final int BOTTOM_SHEET_HEIGHT = 469;
    /**
     * Action codes given to each dialog entry through addData and handed back to OnDialogListClick
     * as its position argument. The switch in initView dispatches on them, so the seven values
     * must stay distinct.
     */
    private static final int DIALOG_TYPE_REPLY = 1;
    private static final int DIALOG_TYPE_COPY = 2;
    private static final int DIALOG_TYPE_COMPLAINT = 3;
    private static final int DIALOG_TYPE_DELETE = 4;
    private static final int DIALOG_TYPE_BLACK = 5;
    private static final int DIALOG_TYPE_DELETE_NO_SEND = 6;
    private static final int DIALOG_TYPE_RE_SEND = 7;

    /**
     * Values of fromPage for the follow and home feeds. They are compared in the toast branches
     * and forwarded inside CommentChangeEvent.
     */
    public static final int TAG_FOLLOWFRAGMENT = 10000;
    public static final int TAG_HOMEFRAGMENT = 10001;
    /**
     * When true, the global layout listener shows imgSticky again whenever the keyboard is closed.
     * It is set through setType.
     */
    private boolean isType = false;
    private LinearLayout llComments;
    private DialogBottomUtil commentDialog;
    private FixedBottomSheetDialog bottomDialog;
    private VideoCommentView videoCommentView;
    /**
     * The single list shared with videoCommentView. Index 0 may hold a locally built unsent
     * comment (isNoSend), which sendComment and the dialog actions treat specially.
     */
    private List<VideoCommentBean.DataBean> commentList;
    private VideoMainBean videoBean;
    private GoodsDetailsBean goodsBean;
    private int fromPage;
    private TextView tvCount;
    private Context mContext;
    /**
     * Id of a comment to open automatically. getCommentData scans each loaded page for it, opens
     * that comment's action dialog, then resets it to 0 so it fires only once. Zero means none.
     */
    private int clickId;
    private VideoCommentAdapter.OnCommentItemClickListener clickListener;

    /**
     * Most calls fetch the context through this reference and some check it for null. Network
     * requests pass the strong mContext field instead.
     */
    private WeakReference<Context> mContextWeakRef;
    /**
     * Paging cursor sent as lastId. An empty value requests the first page, and the cursor moves
     * to the last item's id only when a page returns 20 items.
     */
    private String commentLastId = "";
    /**
     * Index of the comment last tapped. The action dialog and offline replies read commentList at
     * this index, so it refers to the tapped item only while the list is unchanged since the tap.
     */
    private int currentCommentPosition = 0;
    // 回复的评论id
    private String mPid;
    /**
     * True when the video author's uri equals the signed-in user's uri. In that case the dialog
     * also offers delete and blacklist on other users' comments.
     */
    private boolean isMyVideo;
    /**
     * Turns false once the keyboard-open layout has been applied and true again once the closed
     * layout is restored, so each transition runs once despite repeated layout callbacks.
     */
    private boolean hasProcessedShow = true;//首次进入时的软键盘弹起状态
    /**
     * While true, item taps are ignored. The delete response callback clears it.
     */
    private boolean isCommentDeleteWait = false;//是否等待删除评论（点击删除请求成功的响应）


    /**
     * Builds a manager with no comment to open automatically (clickId 0).
     */
    public CommentManager(Context context, VideoMainBean videoMainBean, LinearLayout llComments, TextView tvCount, int fromPage) {
        init(context, videoMainBean, llComments, tvCount, fromPage, 0);
    }

    /**
     * Same as the other constructor, but also opens the action dialog of the comment whose id is
     * clickId once that comment appears in a loaded page.
     */
    public CommentManager(Context context, VideoMainBean videoMainBean, LinearLayout llComments, TextView tvCount, int fromPage, int clickId) {
        init(context, videoMainBean, llComments, tvCount, fromPage, clickId);
    }

    /**
     * Stores the views and context, builds the sheet and its comment view, then runs initData and
     * initView. The view must exist first because initData pushes data into it and initView
     * registers listeners on it. videoMainBean.getAuthorInfo() must be non-null, since isMyVideo
     * is read from it.
     */
    private void init(Context context, VideoMainBean videoMainBean, LinearLayout llComments, TextView tvCount, int fromPage, int clickId) {
        this.llComments = llComments;
        videoBean = videoMainBean;
        this.tvCount = tvCount;
        this.fromPage = fromPage;
        mContext = context;
        this.clickId = clickId;

        mContextWeakRef = new WeakReference<>(context);

        int bottomSheetHeight = PixelUtil.dp2px(mContextWeakRef.get(), BOTTOM_SHEET_HEIGHT);

        bottomDialog = new FixedBottomSheetDialog(mContextWeakRef.get(), bottomSheetHeight, bottomSheetHeight, R.style.pop_cover_edit);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Reaching the end of the sheet's list calls back here to fetch the next page with the
        // current cursor.
        videoCommentView = new VideoCommentView(mContextWeakRef.get(), new VideoCommentView.LoadManagerListener() {
            @Override
            public void onLoadMoreCommonts() {
                getCommentData(true);
            }
        });
        videoCommentView.setCommentManager(CommentManager.this);
        bottomDialog.setContentView(videoCommentView);
        bottomDialog.setCanceledOnTouchOutside(true);

        // Clearing these flags lets the dialog window take focus and show the input method for its
        // comment box. The soft input mode starts with the keyboard hidden and resizes the window
        // when the keyboard appears.
        bottomDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        bottomDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        isMyVideo = videoMainBean.getAuthorInfo().getUserinfoUri().equals(SettingsUtil.getUserUri());
        initData();
        initView();
    }

    public void setLike(boolean like) {
        videoCommentView.setLike(like);
    }

    public void setType(boolean type) {
        isType = type;
    }

    /**
     * Puts an empty list into the view before any request returns and shows the formatted total
     * from videoBean. It then starts the goods request and the first-page comment request, which
     * may complete in either order.
     */
    private void initData() {
        commentList = new ArrayList<>();
        videoCommentView.setVideoBean(videoBean);
        videoCommentView.setCommentList(commentList);
        String count = StringBuilderUtil.formatNum(videoBean.getComments() + "", false);
        tvCount.setText(count);
        getGoodsData();
        getCommentData(false);
    }


    /**
     * Forwards the author's comment restrictions plus whether the current user is the author.
     * Deciding what to allow is left to the view.
     */
    public void isComments(boolean isForbidStrangeComment, boolean isMyFans) {
        String userUri = videoBean.getAuthorInfo().getUserinfoUri();
        boolean userUri1 = userUri.equals(SettingsUtil.getUserUri());
        videoCommentView.isComments(isForbidStrangeComment, isMyFans, userUri1);
    }

    /**
     * 获取视频评论数据
     */
    public void getCommentData(final boolean isMore) {
        // A fresh load resets the cursor so the server returns the first page.
        if (!isMore) {
            commentLastId = "";
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("uri", videoBean.getVideoUri());
        param.put("lastId", commentLastId);

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_LIST, param, VideoCommentBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    if (result.getObject() != null) {
                        VideoCommentBean videoCommentBean = (VideoCommentBean) result.getObject();

                        // This view call runs for every code-0 response with a body, including one
                        // whose data is null.
                        videoCommentView.setLoadingMore();
                        if (videoCommentBean.getData() != null) {
                            // The old list is cleared only after the first page arrives, so
                            // existing comments stay visible while it loads. Load-more pages are
                            // appended instead.
                            if (!isMore) {
                                commentList.clear();
                            }

                            // A page shorter than 20 is treated as the last: setLoadMoreEnabled is
                            // called and the cursor is left unchanged. For example, a full page of
                            // 20 ending with id 5311 sends lastId 5311 on the next request, while
                            // a page of 7 ends paging.
                            if (videoCommentBean.getData().size() < 20) {
                                videoCommentView.setLoadMoreEnabled();
                            } else {
                                commentLastId = videoCommentBean.getData().get(videoCommentBean.getData().size() - 1).getId() + "";
                            }
                            commentList.addAll(videoCommentBean.getData());
                            videoCommentView.setCommentList(commentList);
                            // The first match calls clickListener as if tapped, which stores
                            // currentCommentPosition and opens the dialog, and the return ends the
                            // scan. If nothing matches, clickId stays set, so later pages are
                            // checked too.
                            if (clickId != 0) {
                                for (int i = 0; i < commentList.size(); i++) {
                                    if (clickId == commentList.get(i).getId()) {
                                        clickListener.onItemClick(i);
                                        clickId = 0;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * 获取视频商品数据
     */
    private void getGoodsData() {
        // Videos without goods skip the request. refreshGoodsData sets the flag first to force a
        // fetch.
        if (!videoBean.isGoods()) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("vid", videoBean.getVid());

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_PICK_UP_GOODS_DETAILS, param, GoodsDetailsBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    if (result.getObject() != null) {
                        goodsBean = (GoodsDetailsBean) result.getObject();
                        videoCommentView.setGoodsBean(goodsBean);
                    }
                }
            }
        });
    }

    /**
     * 重新拉取下商品
     */
    public void refreshGoodsData() {
        videoBean.setGoods(true);
        getGoodsData();
    }

    /**
     * 刷新视频数据
     */
    public void refreshVideoData() {
        // Passes the stored videoBean again so the view redraws from its current fields.
        videoCommentView.setVideoBean(videoBean);
    }


    /**
     * 发表评论
     *
     * @param content
     */
    public void sendComment(String content) {
        // Offline, nothing is sent. A placeholder flagged as unsent replaces any unsent
        // placeholder already at index 0 and is put at index 0. It carries the user's avatar and
        // nickname, with a send-failure label in place of the time. Online, the text goes to
        // postVideoComments together with mPid, and mPid is then cleared so the next comment is
        // not a reply.
        if (!NetworkUtils.isConnected()) {
            if (mContextWeakRef.get() != null) {
                if (fromPage == TAG_FOLLOWFRAGMENT || fromPage == TAG_HOMEFRAGMENT) {
                    ToastUtil.show(mContextWeakRef.get().getString(R.string.no_net_work_staring));
                } else {
                    ToastUtil.show(mContextWeakRef.get().getString(R.string.no_net_work_staring));
                }

            }
            if (commentList != null && commentList.size() > 0 && commentList.get(0).isNoSend()) {
                commentList.remove(0);
            }
            VideoCommentBean.DataBean dataBean = new VideoCommentBean.DataBean();
            dataBean.setNoSend(true);
            dataBean.setContent(content);

            VideoCommentBean.DataBean.AuthorUserinfoBean authorUserinfoBean = new VideoCommentBean.DataBean.AuthorUserinfoBean();
            authorUserinfoBean.setHeadimgurl(SettingsUtil.getHeadImg());
            // With a blank author uri, the item-click ownership check never treats this
            // placeholder as the user's own comment.
            authorUserinfoBean.setUserinfoUri("");
            authorUserinfoBean.setNickname(SettingsUtil.getNickname());//用户名称
            dataBean.setAuthorUserinfo(authorUserinfoBean);
            if (mContextWeakRef.get() != null) {
                dataBean.setFormatCreateTime(Tools.getStringResId(mContextWeakRef.get(), R.string.send_failure));
            }
            boolean isReply = false;
            // A non-empty mPid is the reply target chosen from the dialog. The placeholder then
            // copies the author of the comment at currentCommentPosition as its reply user. mPid
            // is kept in this branch, so a later resend still goes out as a reply.
            if (!TextUtils.isEmpty(mPid)) {
                isReply = true;
            }
            if (isReply) {
                VideoCommentBean.DataBean replayDataBean = commentList.get(currentCommentPosition);
                VideoCommentBean.DataBean.ReplyUserinfoBean replyUserinfoBean = new VideoCommentBean.DataBean.ReplyUserinfoBean();
                replyUserinfoBean.setUserinfoUri(replayDataBean.getAuthorUserinfo().getUserinfoUri());
                replyUserinfoBean.setHeadimgurl(replayDataBean.getAuthorUserinfo().getHeadimgurl());
                replyUserinfoBean.setNickname(replayDataBean.getAuthorUserinfo().getNickname());//用户名称
                dataBean.setReplyUserinfo(replyUserinfoBean);
            }
            commentList.add(0, dataBean);
            videoCommentView.setCommentList(commentList);
        } else {
            postVideoComments(videoBean.getVideoUri(), content, mPid);
            mPid = "";
        }
    }

    /**
     * 发表视频评论
     *
     * @param uri
     * @param content
     */
    public void postVideoComments(String uri, String content, String pid) {
        //uri	视频uri
        //content	评论内容
        //pid	回复的评论id
        if (content.length() > 256) {
            // The content is cut to its first 256 UTF-16 units before sending, so a 300-unit text
            // sends only units 0 to 255.
            content = content.substring(0, 256);
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("uri", uri);
        param.put("content", content);
        // The reply target id goes under the key cid. With no pid, the request is a top-level
        // comment.
        if (!TextUtils.isEmpty(pid)) {
            param.put("cid", pid);
        }

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_COMMENT_POST_ADD, param, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // Success needs two checks: the transport result code and the body's own code must
                // both be 0. A transport failure or null body shows the result message; a body
                // code other than 0 shows nothing.
                if (result.getCode() == 0 && result.getObject() != null) {
                    HttpCommonBean httpCommonBean = (HttpCommonBean) result.getObject();
                    if (httpCommonBean.getCode() == 0) {
                        // The count is raised locally rather than read back, so 41 becomes 42, and
                        // the label, event and listener all show 42.
                        videoBean.setComments(videoBean.getComments() + 1);
                        videoBean.setComments(videoBean.getComments());

                        String commentCouunt = StringBuilderUtil.formatNum(videoBean.getComments() + "", false);
                        tvCount.setText(commentCouunt);

                        // Reloads the first page asynchronously. Separately, the new comment
                        // parsed from the response is put at index 0 at once, so the listener
                        // receives a list that already contains it.
                        getCommentData(false);
                        if (mContextWeakRef.get() != null) {
                            EventBus.getDefault().post(new CommentChangeEvent(fromPage, videoBean.getComments()));
                            Gson gson = new Gson();
                            // The response data is turned into a string and parsed by Gson into a
                            // DataBean, so its field names must match that bean.
                            VideoCommentBean.DataBean dataBean = gson.fromJson(httpCommonBean.getData().toString(), VideoCommentBean.DataBean.class);
                            commentList.add(0, dataBean);
                            if (onCommentChangeListener != null) {
                                onCommentChangeListener.onCommentChanged(videoBean.getVideoUri(), videoBean.getComments(), commentList);
                            }

                            if (fromPage == TAG_HOMEFRAGMENT || fromPage == TAG_FOLLOWFRAGMENT) {
                                ToastUtil.show(mContextWeakRef.get().getString(R.string.comments_successful));
                            } else {
                                ToastUtil.show(mContextWeakRef.get().getString(R.string.comments_successful));
                            }
                        }
                    }
                } else {
                    ToastUtil.show(result.getMsg());
                }

            }
        });

    }


    /**
     * 触发进入评论界面的几个控件
     */
    private void initView() {
        // Tapping the comment count area opens the full comment sheet.
        llComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomComment();
            }
        });

        //和删除举报相关的
        commentDialog = new DialogBottomUtil(mContextWeakRef.get());
        // Every action first closes the dialog and reads the comment at currentCommentPosition,
        // which was set by the item tap that opened the dialog.
        commentDialog.setDialogListClick(new DialogBottomUtil.OnDialogListClick() {
            @Override
            public void onClick(int postion) {
                commentDialog.close();
                VideoCommentBean.DataBean dataBean = commentList.get(currentCommentPosition);
                switch (postion) {
                    case DIALOG_TYPE_REPLY://回复
                        // Reply only arms the input: the hint names the target, and mPid stores
                        // its id, which the next online sendComment sends as cid.
                        videoCommentView.setInputHint(Tools.getStringResId(mContextWeakRef.get(), R.string.reply_to) + dataBean.getAuthorUserinfo().getNickname());
                        mPid = dataBean.getId() + "";

                        break;
                    case DIALOG_TYPE_COPY://复制
                        Tools.onClickCopy(mContextWeakRef.get(), dataBean.getContent());//复制内容。
                        ToastUtil.show(mContextWeakRef.get().getString(R.string.copy_success));
                        break;
                    case DIALOG_TYPE_COMPLAINT://投诉
                        //跳转到投诉界面
                        Intent intentComments = new Intent(mContextWeakRef.get(), WPTComplaintsActivity.class);
                        // The complaints screen receives a fixed typeId and the comment id as
                        // targetId.
                        intentComments.putExtra("typeId", 2);
                        intentComments.putExtra("targetId", dataBean.getId() + "");
                        mContextWeakRef.get().startActivity(intentComments);
                        break;
                    case DIALOG_TYPE_DELETE://删除
                        // Offline deletes are refused with a toast, and the return skips the rest
                        // of the handler.
                        if (!NetworkUtils.isConnected()) {
                            ToastUtil.show(mContextWeakRef.get().getString(R.string.check_network_connection));
                            return;

                        }
                        // An unsent item is removed from index 0 locally, with no request.
                        // Deleting a sent comment blocks further taps through isCommentDeleteWait
                        // until the server answers.
                        if (dataBean.isNoSend()) {
                            commentList.remove(0);
                        } else {
                            isCommentDeleteWait = true;//删除评论
                            deleteVideoComment(String.valueOf(dataBean.getId()), currentCommentPosition);
                        }

                        break;
                    case DIALOG_TYPE_BLACK://拉黑用户

                        // Blacklists the comment's author, passing their uri as a string.
                        if (videoBean.getAuthorInfo() != null) {
                            addBlack(dataBean.getAuthorUserinfo().getUserinfoUri() + "");
                        }

                        break;
                    // Discards the unsent placeholder at index 0 and redraws the list.
                    case DIALOG_TYPE_DELETE_NO_SEND:
                        commentList.remove(0);
                        videoCommentView.setCommentList(commentList);
                        break;
                    case DIALOG_TYPE_RE_SEND:
                        // Resends the text of the item at index 0. sendComment either posts it or,
                        // if still offline, replaces that placeholder with a new one.
                        sendComment(commentList.get(0).getContent());
                        break;
                }
            }
        });

        // Adds dialog entries for each tap based on three checks: whether the item is unsent,
        // whether the video is the user's, and whether the comment is the user's. For example, on
        // the user's own video a stranger's comment gets reply, copy, complaint, delete and
        // blacklist; on another author's video it gets reply, copy and complaint.
        clickListener = new VideoCommentAdapter.OnCommentItemClickListener() {

            @Override
            public void onItemClick(int position) {

                // While a delete awaits its response, no dialog opens and currentCommentPosition
                // stays as it was.
                if (isCommentDeleteWait) {
                    return;
                }

                currentCommentPosition = position;
                boolean myComment = false;
                String userUri = SettingsUtil.getUserUri();
                String uri = commentList.get(position).getAuthorUserinfo().getUserinfoUri();
                // An empty stored user uri never counts as owning a comment.
                if (!TextUtils.isEmpty(userUri) && userUri.equals(uri)) {
                    myComment = true;
                }

                if (commentList.get(position).isNoSend()) {
                    commentDialog.addData(mContextWeakRef.get().getString(R.string.re_send), R.color.color_333333, DIALOG_TYPE_RE_SEND);
                    commentDialog.addData(mContextWeakRef.get().getString(R.string.detele_string), R.color.color_ff7b52, DIALOG_TYPE_DELETE_NO_SEND);
                    commentDialog.open();
                } else {
                    if (isMyVideo) {
                        commentDialog.addData(mContextWeakRef.get().getString(R.string.reply_string), R.color.color_333333, DIALOG_TYPE_REPLY);
                        commentDialog.addData(mContextWeakRef.get().getString(R.string.popup_window_copy), R.color.color_333333, DIALOG_TYPE_COPY);
                        if (myComment) {
                            commentDialog.addData(mContextWeakRef.get().getString(R.string.detele_string), R.color.color_ff7b52, DIALOG_TYPE_DELETE);
                        } else {
                            commentDialog.addData(mContextWeakRef.get().getString(R.string.popup_window_complaints), R.color.color_333333, DIALOG_TYPE_COMPLAINT);
                            commentDialog.addData(mContextWeakRef.get().getString(R.string.detele_string), R.color.color_ff7b52, DIALOG_TYPE_DELETE);
                            commentDialog.addData(mContextWeakRef.get().getString(R.string.add_black_string), R.color.color_333333, DIALOG_TYPE_BLACK);
                        }
                    } else {
                        commentDialog.addData(mContextWeakRef.get().getString(R.string.reply_string), R.color.color_333333, DIALOG_TYPE_REPLY);
                        commentDialog.addData(mContextWeakRef.get().getString(R.string.popup_window_copy), R.color.color_333333, DIALOG_TYPE_COPY);
                        if (myComment) {
                            commentDialog.addData(mContextWeakRef.get().getString(R.string.detele_string), R.color.color_ff7b52, DIALOG_TYPE_DELETE);
                        } else {
                            commentDialog.addData(mContextWeakRef.get().getString(R.string.popup_window_complaints), R.color.color_333333, DIALOG_TYPE_COMPLAINT);
                        }
                    }

                    videoCommentView.softHide();//弹出底部侧滑面板时 先收起输入框
                    // The dialog opens only when the list is non-empty and no delete is pending.
                    if (commentList.size() != 0 && !isCommentDeleteWait) {
                        commentDialog.open();
                    }
                }
            }
        };
        videoCommentView.setOnCommentItemClickListener(clickListener);

    }


    /**
     * Offline, it only shows a toast. Online, it sends a GET with the user uri, parses the raw
     * response string as JSON, and treats code "0" as success; any other code shows the server's
     * msg.
     */
    public void addBlack(String uri) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(mContextWeakRef.get().getString(R.string.check_network_connection));
            return;
        } else {
            HashMap<String, String> param = new HashMap<>();
            param.put("uri", uri);
            YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMENT_GET_ADD_BLACK, param, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse(YJHttpResult result) throws Exception {
                    JSONObject object = new JSONObject(result.getString());
                    if (object.optString("code").equals("0")) {
                        ToastUtil.show(mContextWeakRef.get().getString(R.string.has_been_to_join_black_list));
                    } else {
                        ToastUtil.show(object.optString("msg"));
                    }
                }
            });
        }
    }

    /**
     * 删除评论
     *
     * @param commentsId
     */
    private void deleteVideoComment(String commentsId, final int currentCommentPosition) {
        // Removes the item at the position captured at tap time, which is passed in as a
        // parameter, after the server confirms. The count drops by one, for example 42 to 41, and
        // the label and CommentChangeEvent are updated before the list is redrawn.
        HashMap<String, String> param = new HashMap<>();
        param.put("cid", commentsId);

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_COMMENT_POST_DELETE, param, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // On a transport failure or null body, the wait flag is cleared without notifying
                // the listener.
                if (result.getCode() == 0 && result.getObject() != null) {
                    HttpCommonBean httpCommonBean = (HttpCommonBean) result.getObject();
                    if (httpCommonBean.getCode() == 0) {
                        videoBean.setComments(videoBean.getComments() - 1);
                        videoBean.setComments(videoBean.getComments());

                        String commentCouunt = StringBuilderUtil.formatNum(videoBean.getComments() + "", false);
                        tvCount.setText(commentCouunt);
                        EventBus.getDefault().post(new CommentChangeEvent(fromPage, videoBean.getComments()));
                        commentList.remove(currentCommentPosition);
                        videoCommentView.setCommentList(commentList);
                    }
                    // The wait ends whether or not the server deleted the comment.
                    isCommentDeleteWait = false;
                    // The listener is called after any code-0 response with a body. If the server
                    // refused the delete, the count and list it receives are unchanged.
                    if (onCommentChangeListener!=null){
                        onCommentChangeListener.onCommentChanged(videoBean.getVideoUri(), videoBean.getComments(), commentList);
                    }
                } else {
                    isCommentDeleteWait = false;//删除失败
                }


            }
        });
    }

    /**
     * 设置下面悬浮的评论按钮
     *
     * @param llBottom
     * @param etBottom
     * @param btnBottom
     * @param imgSticky
     * @param llTitle
     * @param imgBooking
     * @param videoMask
     * @param llReservation
     * @param mBookingManager
     * @param extensionManager
     */
    public void setBottomCommentViews(final LinearLayout llBottom, final EditText etBottom, final Button btnBottom, final ImageView imgSticky, final LinearLayout llTitle, final ImageView imgBooking, final TextView txtContent, final View videoMask, final LinearLayout llReservation, final BookingManager mBookingManager, final ExtensionManager extensionManager) {
        // Tapping the collapsed text opens the full comment sheet.
        txtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomComment();
            }
        });
        // Tapping the mask over the video hides the keyboard and restores the default hint, which
        // also replaces a reply hint. The layout listener then restores the other views.
        videoMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.softHide(mContextWeakRef.get(), etBottom);
                etBottom.setHint(Tools.getStringResId(mContextWeakRef.get(), R.string.activity_hint_say_something));
            }
        });
        // The field starts unfocusable so a tap reaches its click listener, which checks login
        // first. Focus is enabled either after login or by the layout listener once the keyboard
        // opens.
        etBottom.setFocusable(false);
        etBottom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled only when the text is not blank after trimming, so
                // two spaces keep it grey and unclickable.
                if (s.toString().trim().length() > 0) {
                    btnBottom.setBackgroundResource(R.drawable.bg_round_ff9862_send_15);
                    btnBottom.setClickable(true);
                } else {
                    btnBottom.setBackgroundResource(R.drawable.round_c8c8c8_back_15);
                    btnBottom.setClickable(false);
                }
            }
        });
        etBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no stored cookie, the user is sent to login, and the field becomes
                // focusable on success. Otherwise the keyboard is shown directly.
                if (Tools.isEmpty(SettingsUtil.getCookie())) {
                    if (mContextWeakRef.get() != null) {
                        new YJLogin(mContextWeakRef.get()).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                etBottom.setFocusableInTouchMode(true);
                                etBottom.setFocusable(true);
                                etBottom.requestFocus();
                            }
                        });
                    }
                } else {
                    KeyboardUtil.softShow(mContextWeakRef.get(), etBottom);
                }
            }
        });
        // Detects the keyboard by comparing the root view height with the bottom of the visible
        // frame: a gap above 200 px counts as open. A 2340 px root with a visible bottom of 1400
        // gives 940, so open; with a bottom of 2220 it gives 120, so closed.
        llBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {

                Rect r = new Rect();
                llBottom.getWindowVisibleDisplayFrame(r);
                int screenHeight = llBottom.getRootView().getHeight();

                int heightDiffrent = screenHeight - r.bottom;
                if (heightDiffrent > 200) {

                    // The static isPlay flag on the list activity is set false while the keyboard
                    // is open and true otherwise, on every layout pass.
                    WPTVideoDetailsListActivity.isPlay = false;

                    // hasProcessedShow makes these changes run once per keyboard opening. The send
                    // button and mask appear, the header, booking views and collapsed text are
                    // hidden, and the field takes focus.
                    if (hasProcessedShow) {
                        //显示
                        btnBottom.setVisibility(View.VISIBLE);
                        imgSticky.setVisibility(View.INVISIBLE);
                        llTitle.setVisibility(View.INVISIBLE);
                        imgBooking.setVisibility(View.INVISIBLE);
                        llReservation.setVisibility(View.GONE);
                        txtContent.setVisibility(View.GONE);
                        videoMask.setVisibility(View.VISIBLE);
                        etBottom.setFocusableInTouchMode(true);
                        etBottom.setFocusable(true);
                        etBottom.requestFocus();
                        hasProcessedShow = false;
                    }
                } else {
                    WPTVideoDetailsListActivity.isPlay = true;
                    // The closed-state reset runs once per closing: it hides the button and mask,
                    // clears the text and hint, and turns off focusability. The visibility
                    // restores that follow run on every closed-state layout pass.
                    if (!hasProcessedShow) {
                        btnBottom.setVisibility(View.GONE);
                        videoMask.setVisibility(View.INVISIBLE);
                        etBottom.setHint(Tools.getStringResId(mContextWeakRef.get(), R.string.activity_hint_say_something));
                        etBottom.setText("");
                        etBottom.setFocusable(false);
                        hasProcessedShow = true;
                    }
                    if (isType)
                        imgSticky.setVisibility(View.VISIBLE);
                    llTitle.setVisibility(View.VISIBLE);
                    if (mBookingManager != null) {
                        // Which booking view shows depends on isShowPrice: 3 shows imgBooking and
                        // 8 shows llReservation. With no booking manager, llReservation shows once
                        // the extension manager reports it is initialised.
                        if (mBookingManager.isShowPrice() == 3) {
                            imgBooking.setVisibility(View.VISIBLE);
                        } else if (mBookingManager.isShowPrice() == 8) {
                            llReservation.setVisibility(View.VISIBLE);
                        } else {
                            mBookingManager.isShowPrice();
                        }
                    } else {
                        if (extensionManager != null) {
                            if (extensionManager.isInit()) {
                                llReservation.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // The collapsed text stays hidden while it reads exactly "...".
                    if (!txtContent.getText().toString().equals("..."))
                        txtContent.setVisibility(View.VISIBLE);
                }
            }
        });

        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = etBottom.getText().toString();
                // An empty field sends nothing. The field is cleared before sendComment, so the
                // watcher greys the button again.
                if (!TextUtils.isEmpty(comment)) {
                    etBottom.setText("");
                    sendComment(comment);
                    if (mContextWeakRef.get() != null) {
                        KeyboardUtil.softHide(mContextWeakRef.get(), etBottom);
                    }
                }
            }
        });

    }

    /**
     * 弹出评论侧滑面板
     */
    public void showBottomComment() {
        // Re-registers the view's input listener before each show, and shows the sheet only when
        // both the sheet and the view exist.
        if (bottomDialog != null && videoCommentView != null) {
            videoCommentView.refreshInputListener();
            bottomDialog.show();
        }
    }

    /**
     * Optional observer, null until set. It is called after a successful post while the context is
     * still alive, and after delete responses. It receives the video uri, the new count and the
     * shared list itself, so it sees later changes to that list.
     */
    private OnCommentChangeListener onCommentChangeListener;

    public void setOnCommentChangeListener(OnCommentChangeListener listener) {
        onCommentChangeListener = listener;
    }

    public interface OnCommentChangeListener {
        void onCommentChanged(String videoUri, int commentCount, List<VideoCommentBean.DataBean> commentList);
    }

}
