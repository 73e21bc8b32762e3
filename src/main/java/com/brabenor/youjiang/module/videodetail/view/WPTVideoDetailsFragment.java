/*
 * Shows a single video in a full detail screen and keeps every piece of that screen in step. It
 * sizes the player to the cover's aspect ratio and plays it. It attaches the like, follow,
 * comment, booking, share and extension helpers to the bound views, and posts state changes to
 * other screens through EventBus. videoBean arrives through the constructor or comes back from
 * saved state in onCreate; onCreateView then binds the views, runs initVideo, and runs initView,
 * which builds the managers and sends the status and relation requests. The managers report back
 * through the listener interfaces implemented here. updateFragementData gathers their combined
 * state into one VideoMainEvent, while taps, onResume and onPause drive playback.
 */
package com.brabenor.youjiang.module.videodetail.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.model.AuthorInfoBean;
import com.brabenor.youjiang.model.EreportBean;
import com.brabenor.youjiang.model.GoodsDetailsBean;
import com.brabenor.youjiang.model.UpDataBean;
import com.brabenor.youjiang.model.VideoCommentBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.model.VideoMainEvent;
import com.brabenor.youjiang.model.VideoStatusBean;
import com.brabenor.youjiang.model.event.FollowStatusChangeEvent;
import com.brabenor.youjiang.model.event.TopHideStatusChangeEvent;
import com.brabenor.youjiang.model.event.UserCenterRefreshDataEvent;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.login.event.LoginSuccessEvent;
import com.brabenor.youjiang.module.order.activity.WPTSetBookingActivity;
import com.brabenor.youjiang.module.redpackage.dialog.MyRedPackDialog;
import com.brabenor.youjiang.module.redpackage.dialog.SendPackDialog;
import com.brabenor.youjiang.module.topic.event.VideoLikeUpdateEvent;
import com.brabenor.youjiang.module.topic.utils.TopicUtils;
import com.brabenor.youjiang.module.videodetail.booking.BookingManager;
import com.brabenor.youjiang.module.videodetail.booking.SellerBookingImp;
import com.brabenor.youjiang.module.videodetail.extension.ExtensionManager;
import com.brabenor.youjiang.module.videodetail.extension.ExtensionManagerFactory;
import com.brabenor.youjiang.module.videodetail.extension.ExtensionView;
import com.brabenor.youjiang.module.videodetail.manager.CommentManager;
import com.brabenor.youjiang.module.videodetail.manager.HeadImageManager;
import com.brabenor.youjiang.module.videodetail.manager.LikeManager;
import com.brabenor.youjiang.module.videodetail.manager.MoreAndShareManager;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.statistic.StatisticsUtils;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.dalmeza.player.YJVideoTextureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频详情
 */
@SuppressLint("ValidFragment")
public class WPTVideoDetailsFragment extends Fragment implements SellerBookingImp.sellerBookingListener, MoreAndShareManager.moreManagerListener, BookingManager.BookingListener, HeadImageManager.headImageListener, ExtensionView {
    /**
     * The FROM_ values are compared with fromPage. FROM_ALBUM_DETAIL turns on auto-advance in
     * onResume, FROM_FELLOW together with showCommentView opens the comment box, and
     * FROM_EXTENSION_VIDEO_DETAIL is sent as pageFrom when extension videos are opened.
     */
    public static final int FROM_RECOMMAND = 1;
    public static final int FROM_FELLOW = 2;
    public static final int FROM_USER_CENTER = 3;
    public static final int FROM_ALBUM_DETAIL = 4;
    public static final int FROM_EXTENSION_VIDEO_DETAIL = 5;
    public static final int FROM_HOT_TOPIC_VIDEO = 7;
    public static final int FROM_NEW_TOPIC_VIDEO = 8;
    /**
     * Request code for WPTSetBookingActivity. onActivityResult tests requestCode against the
     * literal 2, so the two values must stay equal.
     */
    private final int RESULT_BOOKING = 2;
    @Bind(R.id.videoView)
    YJVideoTextureView YJVideoView;//视频播放
    @Bind(R.id.iv_coverimg)
    ImageView ivCoverimg;//封面
    @Bind(R.id.myProgressBar)
    ProgressBar progressBar;
    @Bind(R.id.img_booking)
    ImageView imgBooking;
    @Bind(R.id.ll_comments)
    LinearLayout llComments;
    @Bind(R.id.video_details_more)
    ImageView videoDetailsMore;
    @Bind(R.id.iv_sticky)
    ImageView ivSticky;
    @Bind(R.id.focus_indicator)
    ImageView focusIndicator;
    @Bind(R.id.et_input_content)
    EditText etInputContent;
    @Bind(R.id.send_button)
    Button sendButton;
    @Bind(R.id.ll_input_content)
    LinearLayout llInputContent;
    @Bind(R.id.video_details_go_back_transparent)
    ImageView videoDetailsGoBackTransparent;
    @Bind(R.id.iv_head_image)
    ImageView ivHeadImage;
    @Bind(R.id.video_details_like)
    ImageView videoDetailsLike;
    @Bind(R.id.txt_like_number)
    TextView txtLikeNumber;
    @Bind(R.id.img_comments)
    ImageView imgComments;
    @Bind(R.id.txt_comments)
    TextView txtComments;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.txt_content)
    TextView txtContent;
    @Bind(R.id.iv_follow)
    ImageView ivFollow;
    @Bind(R.id.iv_followed)
    ImageView ivFollowed;
    @Bind(R.id.iv_auth)
    ImageView ivAuth;
    @Bind(R.id.fl_follow)
    FrameLayout flFollow;
    @Bind(R.id.tv_share_number)
    TextView tvShareNumber;
    @Bind(R.id.video_mask)
    View videoMask;
    @Bind(R.id.ll_video_details_like)
    LinearLayout llVideoDetailsLike;
    @Bind(R.id.img_video_play)
    ImageView imgVideoPlay;
    @Bind(R.id.txt_money)
    TextView txtMoney;
    @Bind(R.id.txt_reservation)
    TextView txtReservation;
    @Bind(R.id.ll_reservation)
    LinearLayout llReservation;
    @Bind(R.id.txt_extension)
    TextView txtExtension;
    @Bind(R.id.iv_reservation)
    ImageView imgExtension;
    @Bind(R.id.ll_send_tee)
    LinearLayout llSendTee;
    @Bind(R.id.iv_send_tee)
    ImageView ivSendTee;
    @Bind(R.id.iv_open_red_pack)
    ImageView ivOpenRedPack;
    private Context mContext;
    /**
     * The video being shown. It is saved and restored under the key "videoBean", and most methods
     * dereference it without a null check once the view exists.
     */
    public VideoMainBean videoBean;
    /**
     * True when the video's author uri equals the logged-in user's uri. It is computed in initView
     * and decides the sticky icon, the red-pack controls, the send-tee button and the relation
     * refresh.
     */
    private boolean isMyVideo = false;
    private boolean isGoods;
    /**
     * Deleted flag, set either by the status response or by a delete click. It is carried into
     * every VideoMainEvent.
     */
    private boolean isDetele = false;
    private BookingManager mBookingManager;
    private MoreAndShareManager mMoreManager;
    private CommentManager mCommentManager;
    private LikeManager mLikeManager;
    /**
     * Both values are written only by setAlbumData.
     */
    private int mPosition, mTotal;
    private HeadImageManager mHeadImageManager;
    /**
     * One-shot flag: onResume starts playback once when it is set, then clears it.
     */
    private boolean playOnResume;
    /**
     * firstClickTime, secondClickTime and isDoubleClick together implement the single-tap and
     * double-tap split on the player.
     */
    private long firstClickTime = 0;
    private long secondClickTime = 0;
    private boolean isDoubleClick;
    /**
     * Posts the delayed single-tap action. onDestroyView sets it to null so a late tap cannot
     * schedule anything, and onCreateView creates a new one if it is missing.
     */
    private ClickProcessHandler handler = new ClickProcessHandler();
    private boolean showCommentView = false;
    /**
     * Set only by onVideoDelClick, so receivers can tell a user's own delete from a delete
     * reported by the server.
     */
    private boolean activeDelete = false;
    /**
     * Hide state as last reported by the server. setCancleHide and onTopHideClick compare it with
     * the current hide state to detect a change.
     */
    private boolean isVideoHide = false;
    private int fromPage;
    private OnNextVideo onNextVideo;
    private MyRedPackDialog myRedPackDialog;
    private SendPackDialog sendPackDialog;
    /**
     * Throttles repeated taps on the send-tee button.
     */
    private ClickChecker clickChecker = new ClickChecker();
    private ExtensionManager extensionManager;

    /**
     * The framework recreates fragments through a public no-argument constructor. On that path
     * videoBean comes back from the saved state in onCreate.
     */
    public WPTVideoDetailsFragment() {
        mContext = getContext();
        if (mContext != null) {
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                activity.finish();
            }
        }
    }

    private ArrayList<VideoMainBean> videoBeanList;

    /**
     * Stores the album position, total and list alongside the fragment.
     */
    public void setAlbumData(int total, int position, ArrayList<VideoMainBean> videoBeanList) {
        this.mPosition = position;
        this.mTotal = total;
        this.videoBeanList = videoBeanList;
    }

    @SuppressLint("ValidFragment")
    public WPTVideoDetailsFragment(VideoMainBean videoBean, int fromPage, OnNextVideo onNextVideo) {
        this.videoBean = videoBean;
        this.fromPage = fromPage;
        this.onNextVideo = onNextVideo;
    }

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After process recreation the constructor arguments are gone, so the video is read back
        // from the bundle written in onSaveInstanceState.
        if (savedInstanceState != null) {
            videoBean = savedInstanceState.getParcelable("videoBean");
        }
        // isGoods starts from the bean. onActivityResult later sets it to true once a booking has
        // been published.
        if (videoBean != null)
            isGoods = videoBean.isGoods();
        mContext = getContext();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("videoBean", videoBean);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to come before initVideo and initView, because both read the bound view
        // fields.
        View view = inflater.inflate(R.layout.activity_video_details, container, false);
        ButterKnife.bind(this, view);
        if (videoBean != null)
            initVideo(videoBean.getVideoPath(), videoBean.getCoverPath());
        if (handler == null) {
            handler = new ClickProcessHandler();
        }
        initView();
        // Registration is kept until onDestroy while the view can be rebuilt. The guard avoids
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    /**
     * The flag is only read in initView, so it must be set before the view is created to have any
     * effect.
     */
    public void showCommentView(boolean show) {
        showCommentView = show;

    }

    /**
     * Hides the soft keyboard and then posts the state event with the finish flag set.
     */
    public void softHide() {
        if (etInputContent != null) {
            KeyboardUtil.softHide(mContext, etInputContent);
        }
        updateFragementData(true);
    }


    /**
     * Releases the player and clears the handler before the views are unbound, so pending taps and
     * later calls find null and do nothing.
     */
    @Override
    public void onDestroyView() {
        if (YJVideoView != null) {
            YJVideoView.destroyVideo();
            YJVideoView = null;
        }
        handler = null;
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    /**
     * type 0 reports one view and type 1 reports one share; any other type sends only the uri. The
     * local share count is increased only after a share request returns code 0.
     */
    public void postVideoStatist(final int type) {
        HashMap<String, String> param = new HashMap<>();
        if (videoBean != null) {
            param.put("uri", videoBean.getVideoUri());
            if (type == 0) {
                param.put("views", "1");
            } else if (type == 1) {
                param.put("shares","1");
            }
            YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_VIDEO_STATICS, param, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse(YJHttpResult result) throws Exception {
                    if (result.getCode() == 0) {
                        if (type == 1) {
                            mMoreManager.setShareNumber();
                        }
                    }
                }
            });

        }
    }

    /**
     * Reloads the like and follow relation from the server. type 0 only refreshes, 1 continues a
     * follow, 2 continues a like, and 3 opens the QR code from the share dialog.
     */
    public void onLoginSucess(final int type) {
        final Map<String, String> mHttpParam = new HashMap<>();
        mHttpParam.put("uri", videoBean.getVideoUri());
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_RELATION, mHttpParam, UpDataBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    UpDataBean upDataBean = (UpDataBean) result.getObject();
                    // Both comparisons are taken before upData overwrites the local state. true
                    // means the local value already matched the server's.
                    boolean likeStatus = mLikeManager.isLike() == upDataBean.getData().isIsLike();
                    boolean followStatus = mHeadImageManager.isIsFollow() == upDataBean.getData().isIsFollow();
                    upData(upDataBean);
                    switch (type) {
                        case 1:
                            // Example: locally not followed and server not followed gives true, so
                            // the follow view is set from the server value. A mismatch skips the
                            // call.
                            if (followStatus)
                                mHeadImageManager.setFollowView(upDataBean.getData().isIsFollow());
                            break;
                        case 2:

                            if (likeStatus) {
                                mLikeManager.viewClickHandle(false);
                            }
                            break;
                        case 3:
                            mMoreManager.dialogBottomUtil.creatQRCode();
                            break;
                    }


                }
            }
        });
    }


    /**
     * Pushes the server's like, follow and comment-permission values into the managers.
     * mLikeManager.init runs again so the like view reflects the new state.
     */
    public void upData(UpDataBean upDataBean) {
        mLikeManager.setIsLike(upDataBean.getData().isIsLike());
        mLikeManager.init();
        mHeadImageManager.updateFollowView(upDataBean.getData().isIsFollow());
        mCommentManager.isComments(upDataBean.getData().isForbidStrangeComment(), upDataBean.getData().isIsMyFans());
    }


    @Override
    public void onResume() {
        super.onResume();
        if (extensionManager != null) {
            // The extension manager adjusts its height on every resume.
            extensionManager.setHeight();
        }
        if (playOnResume) {
            startMeidaplay();
            playOnResume = false;
        }
        // Auto-advance applies only to album playback that has a callback. The completion listener
        // is replaced on each resume.
        if (fromPage == FROM_ALBUM_DETAIL) {
            if (onNextVideo != null) {
                YJVideoView.onCompletionListener(new YJVideoTextureView.OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        // && binds tighter than ||, so each dialog is tested as "exists and
                        // showing". While any of them is open, the video restarts instead of
                        // advancing.
                        if (extensionManager != null && extensionManager.isShowing() || myRedPackDialog != null && myRedPackDialog.isShowing() ||
                                sendPackDialog != null && sendPackDialog.isShowing()) {
                            YJVideoView.startVideo();
                        } else if (!isShowVideoPlayBtn()) {
                            onNextVideo.onNextVideo();
                        }

                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the fragment leaves the foreground. The play button is left as
        // it is, so onResume can tell a user pause from this one.
        pauseMeidaplay();
    }

    @Override
    public void onDestroy() {
        if (mLikeManager != null) {
            mLikeManager.destroy();

        }
        ButterKnife.unbind(this);

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Posts the screen's combined state for other screens. Nothing is posted until the like, more
     * and head managers exist, and initView creates them together only when the video has author
     * info.
     */
    public void updateFragementData(boolean isFinishEvent, int commentNum, List<VideoCommentBean.DataBean> listComments) {
        if (mLikeManager != null && mMoreManager != null && mHeadImageManager != null) {
            VideoMainEvent event;
            if (mBookingManager != null) {

                // Without a booking manager, the on-sale value is sent as false.
                event = new VideoMainEvent(isDetele, mLikeManager.isLike(), mMoreManager.isIsTop(), isGoods, mHeadImageManager.isIsFollow(), mBookingManager.isIsOnSale(), mMoreManager.isIsHide(), mMoreManager.getShareNumber());
            } else {
                event = new VideoMainEvent(isDetele, mLikeManager.isLike(), mMoreManager.isIsTop(), isGoods, mHeadImageManager.isIsFollow(), false, mMoreManager.isIsHide(), mMoreManager.getShareNumber());
            }
            event.setFinishEvent(isFinishEvent);
            event.setVid(videoBean.getVid());
            event.setActiveDelete(activeDelete);
            event.setFromPage(fromPage);
            // Example: the server reported the video hidden (isVideoHide true) and the more
            // manager now says not hidden, so the event marks the hide as cancelled.
            if (isVideoHide && !mMoreManager.isIsHide()) {
                event.setCancleHide(true);
            }
            event.setCommentNum(commentNum);
            event.setListComments(listComments);
            if (videoBean.getGoodsInfo() != null) {
                event.setPrice(videoBean.getGoodsInfo().getPrice());
            }
            try {
                // The like count is read from the on-screen text, with empty text counting as 0.
                // Text that is not a plain integer makes parseInt throw, and the bean's stored
                // like count is used instead.
                event.setLikeNum(Integer.parseInt(TextUtils.isEmpty(txtLikeNumber.getText().toString()) ? "0" : txtLikeNumber.getText().toString()));
            } catch (Exception e) {
                event.setLikeNum(videoBean.getLikes());
            }
            EventBus.getDefault().post(event);
        }

    }

    public void updateFragementData(boolean isFinishEvent) {
        // The short form sends -1 and a null list to mean there is no comment change.
        updateFragementData(isFinishEvent, -1, null);
    }

    public void setFollowStatus(boolean status) {
        // Hides the keyboard first, then mirrors the follow state into both the head view and the
        // more menu.
        KeyboardUtil.softHide(mContext, etInputContent);
        if (mHeadImageManager != null) {
            mHeadImageManager.updateFollowView(status);
        }
        if (mMoreManager != null) {
            mMoreManager.setFollow(status);
        }
    }

    private void finish() {
        getActivity().finish();
    }

    /**
     * Builds the whole screen from videoBean. It can run more than once, on a login event or after
     * login from the send-tee button, and each run creates new managers.
     */
    private void initView() {
        if (videoBean != null && videoBean.getAuthorInfo() != null) {
            String userUri = videoBean.getAuthorInfo().getUserinfoUri();
            isMyVideo = userUri.equals(SettingsUtil.getUserUri());
            // Content that is exactly "..." is treated as empty, and the text view is hidden.
            if (!TextUtils.isEmpty(videoBean.getContent()) && !videoBean.getContent().equals("...")) {
                txtContent.setText(videoBean.getContent());
                // The 100 ms delay lets the text lay out first, because TextView.getLayout returns
                // null before layout. The null check covers a view destroyed in the meantime.
                txtContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (txtContent != null) {
                            TopicUtils.setTopicSpan(mContext, txtContent, txtContent.getLayout().getText().toString(), videoBean.getContent());
                        }
                    }
                }, 100);

            } else {
                txtContent.setVisibility(View.GONE);
            }


            mHeadImageManager = new HeadImageManager(this);
            mHeadImageManager.init(ivHeadImage, ivFollow, ivFollowed, ivAuth, videoBean, isMyVideo);
            // The booking manager needs !isRelation, while the extension manager needs isRelation
            // and !isGoods. At most one of the two is ever created.
            if (!videoBean.isRelation()) {
                mBookingManager = new BookingManager().creatBooking(this, isMyVideo, videoBean);
                mBookingManager.setBookingView(imgBooking, llReservation, txtMoney, txtReservation);
            }

            if (!videoBean.isGoods() && videoBean.isRelation()) {
                extensionManager = ExtensionManagerFactory.createExtensionManager(mContext, videoBean, this, isMyVideo);
            }
            mCommentManager = new CommentManager(mContext, videoBean, llComments, txtComments, fromPage);
            mCommentManager.setOnCommentChangeListener(new CommentManager.OnCommentChangeListener() {
                @Override
                public void onCommentChanged(String uri, int commentNum, List<VideoCommentBean.DataBean> listComments) {
                    updateFragementData(false, commentNum, listComments);
                }
            });
            // setType calls mCommentManager.setType, so it has to run after the comment manager is
            // built.
            setType(videoBean.isHide(), videoBean.isTop());
            // mBookingManager and extensionManager are passed as they are, and either one may be
            // null here.
            mCommentManager.setBottomCommentViews(llInputContent, etInputContent, sendButton, ivSticky, llTitle, imgBooking, txtContent, videoMask, llReservation, mBookingManager, extensionManager);
            mLikeManager = new LikeManager(this, videoDetailsLike, txtLikeNumber, videoBean, focusIndicator, new LikeManager.likeManagerListener() {
                @Override
                public void onPostLike() {
                    mCommentManager.setLike(true);
                    EventBus.getDefault().post(new VideoLikeUpdateEvent(videoBean.getVideoUri(), true));
                }

                @Override
                public void onDeleteLike() {
                    mCommentManager.setLike(false);
                    EventBus.getDefault().post(new VideoLikeUpdateEvent(videoBean.getVideoUri(), false));
                }
            });
            mLikeManager.init();
            mMoreManager = new MoreAndShareManager(tvShareNumber, videoDetailsMore, this, videoBean, fromPage);
            mMoreManager.init();
            if (extensionManager != null)
                extensionManager.init();
        }
        // The cast assumes the host is WPTVideoDetailsListActivity. The play position is saved and
        // the finish event posted before the activity closes.
        videoDetailsGoBackTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WPTVideoDetailsListActivity) getActivity()).savePlayPos();
                updateFragementData(true);
                finish();
            }
        });
        // a second tap within 400 ms counts as a double tap (like), otherwise toggle playback
        YJVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstClickTime > 0) {
                    secondClickTime = System.currentTimeMillis();
                    // Example: taps at 0 ms and 300 ms give 300 < 400, which triggers a like and
                    // sets isDoubleClick, so the runnable posted by the first tap skips
                    // videoState.
                    if (secondClickTime - firstClickTime < 400) {
                        showLikeAnimation();
                        firstClickTime = 0;
                        isDoubleClick = true;
                        return;
                    }
                }
                firstClickTime = System.currentTimeMillis();
                isDoubleClick = false;
                if (handler != null) {
                    // Example: taps at 0 ms and 500 ms. At 400 ms this runnable has already
                    // cleared firstClickTime and toggled playback, so the second tap starts a new
                    // cycle.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            firstClickTime = 0;
                            if (!isDoubleClick) {
                                videoState();
                            }
                        }
                    }, 400);
                }
            }
        });
        final HashMap<String, String> tm = new HashMap<String, String>();
        tm.put("uri", videoBean.getVideoUri());
        // Checks with the server whether the video has been deleted or hidden, and reads the
        // red-pack flags from the same response.
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_CHECK_VIDEO_STATUS, tm, VideoStatusBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    if (result.getObject() != null) {
                        VideoStatusBean statusBean = (VideoStatusBean) result.getObject();
                        isDetele = statusBean.getData().isDel();
                        if (mMoreManager != null) {
                            mMoreManager.setHide(statusBean.getData().isHide());
                        }
                        isVideoHide = statusBean.getData().isHide();
                        // A deleted video closes the screen for everyone. A hidden video closes it
                        // for anyone except its author, including a viewer when author info is
                        // missing. The state is posted first, then a toast shows, and the activity
                        // finishes after 1 s.
                        if (statusBean.getData().isDel() || (statusBean.getData().isHide() && (videoBean.getAuthorInfo() == null || !videoBean.getAuthorInfo().getUserinfoUri().equals(SettingsUtil.getUserUri())))) {
                            updateFragementData(false);

                            showHint("视频已删除");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        } else if (mMoreManager != null) {
                            // Otherwise the hide and top state is re-applied from the more
                            // manager, which setHide has just updated.
                            setType(mMoreManager.isIsHide(), mMoreManager.isIsTop());
                        }

                        // The red-pack entry is shown only on the user's own video when the server
                        // asks for it. It animates when the play flag is set and shows a static
                        // icon otherwise.
                        if (isMyVideo && statusBean.getData().isRedPacketShow()) {
                            ivOpenRedPack.setVisibility(View.VISIBLE);
                            boolean isRedPackPlay = statusBean.getData().isRedPacketPlay();
                            if (isRedPackPlay) {
                                ivOpenRedPack.setImageResource(R.drawable.animlist_redpackage);
                                AnimationDrawable animationDrawable = (AnimationDrawable) ivOpenRedPack.getDrawable();
                                animationDrawable.start();
                            } else {
                                ivOpenRedPack.setImageResource(R.mipmap.icon_redpackage);
                            }
                        } else {
                            ivOpenRedPack.setVisibility(View.GONE);
                        }

                    }
                }
            }
        });
        if (fromPage == FROM_FELLOW && showCommentView) {
            showBottomComment();
        }

        // A non-empty cookie means a logged-in user. The relation refresh (type 0) only runs for
        // other users' videos.
        if (!Tools.isEmpty(SettingsUtil.getCookie())) {
            if (!isMyVideo) {
                onLoginSucess(0);
            }
        }
        // The send-tee entry is hidden on the user's own video. For anyone else its drawable
        // animation starts, and a tap needs both a network connection and a login.
        if (isMyVideo) {
            llSendTee.setVisibility(View.GONE);
        } else {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivSendTee.getDrawable();
            animationDrawable.start();
            llSendTee.setVisibility(View.VISIBLE);
            llSendTee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickChecker.checkClick()) {
                        if (!NetworkUtils.isConnected()) {
                            ToastUtil.show("请检查网络连接是否正常");
                            return;
                        }
                        if (!TextUtils.isEmpty(SettingsUtil.getUserUri())) {
                            sendPackDialog = new SendPackDialog(mContext, videoBean.getVideoUri());
                            sendPackDialog.show();
                        } else {
                            // If the user is not logged in, the login flow runs first. On success
                            // initView rebuilds the screen, and the dialog opens only if the video
                            // has not turned out to be the user's own.
                            YJLogin yjLogin = new YJLogin(mContext);
                            yjLogin.startLogin(new YJLogin.LoginListener() {
                                @Override
                                public void onLoginSuccess() {
                                    initView();
                                    if (!isMyVideo) {
                                        sendPackDialog = new SendPackDialog(mContext, videoBean.getVideoUri());
                                        sendPackDialog.show();
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
        ivOpenRedPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the dialog is already open. Opening it resets the icon to
                // the static image, which also stops the animation.
                if (myRedPackDialog != null && myRedPackDialog.isShowing()) {
                    return;
                }
                if (!NetworkUtils.isConnected()) {
                    ToastUtil.show("请检查网络连接是否正常");
                } else {
                    ivOpenRedPack.setImageResource(R.mipmap.icon_redpackage);
                    myRedPackDialog = new MyRedPackDialog(mContext, videoBean.getVideoUri());
                    myRedPackDialog.show();
                }

            }
        });

    }



    /**
     * The player and the cover are given the full screen width and a height scaled by the cover's
     * aspect ratio.
     */
    private void initVideo(final String url, final String coverPath) {
        int coverWidth;
        int coverHeight;
        if (videoBean.getCoverWidth() == 0) {
            coverWidth = 0;
        } else {
            coverWidth = videoBean.getCoverWidth();
        }

        if (videoBean.getCoverHeight() == 0) {
            coverHeight = 0;
        } else {
            coverHeight = videoBean.getCoverHeight();
        }
        int sw = ScreenUtils.getScreenWidth();
        int nW = sw;
        // Example: width 1080 with a 720×1280 cover gives ceil(1080×1280/720) = 1920. If either
        // cover dimension is 0, the height is MATCH_PARENT.
        int nH = (coverWidth == 0 || coverHeight == 0) ? ViewGroup.LayoutParams.MATCH_PARENT : (int) Math.ceil(nW * (float) coverHeight / (float) coverWidth);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(nW, nH);
        YJVideoView.setLayoutParams(lp);
        ivCoverimg.setLayoutParams(lp);
        ivCoverimg.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(coverPath)) {
            GlideImgUtils.image(YJApplication.mContext, coverPath, ivCoverimg);
        }
        // The player receives the cover and the progress bar. setVideoPath loads the video with
        // the application context, not the fragment's.
        YJVideoView.setViewAndBar(ivCoverimg, progressBar);
        YJVideoView.setVideoPath(url, YJApplication.mContext);
    }

    private void showHint(String hint) {
        ToastUtil.show(hint);
    }


    /**
     * Without an extension manager, playback always starts and the play button is hidden. With
     * one, a visible play button means the user paused, so the video is kept paused. Exceptions
     * are swallowed.
     */
    public void startMeidaplay() {
        try {
            if (YJVideoView != null) {
                if (extensionManager == null) {
                    YJVideoView.startVideo();
                    if (imgVideoPlay.getVisibility() != View.GONE) {
                        imgVideoPlay.setVisibility(View.GONE);
                    }
                } else if (imgVideoPlay.getVisibility() == View.VISIBLE) {
                    YJVideoView.pauseVideo();
                } else {
                    YJVideoView.startVideo();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Toggles playback and shows the play button only while paused. This is the single-tap action
     * from the click handler.
     */
    public void videoState() {
        final YJVideoTextureView videoView = YJVideoView;
        try {
            if (videoView != null) {
                if (YJVideoView.isPlaying()) {
                    YJVideoView.pauseVideo();
                    imgVideoPlay.setVisibility(View.VISIBLE);
                } else {
                    YJVideoView.startVideo();
                    imgVideoPlay.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Starts playback only if it is not already running, and always hides the play button.
     */
    public void videoPlay() {
        try {
            if (YJVideoView != null) {
                if (!YJVideoView.isPlaying()) {
                    YJVideoView.startVideo();

                }
                if (imgVideoPlay.getVisibility() != View.GONE) {
                    imgVideoPlay.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Resumes playback without touching the play button.
     */
    public void videoContinue() {
        try {
            if (YJVideoView != null && !YJVideoView.isPlaying()) {
                YJVideoView.startVideo();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The visible play button is the marker of a user pause. It returns false when the view is
     * gone.
     */
    public boolean isShowVideoPlayBtn() {
        try {
            if (imgVideoPlay != null && imgVideoPlay.getVisibility() == View.VISIBLE) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Pauses and shows the play button, so later callers treat the pause as a user pause.
     */
    public void videoPause() {
        try {
            if (YJVideoView != null) {
                if (YJVideoView.isPlaying()) {
                    YJVideoView.pauseVideo();

                }
                if (imgVideoPlay.getVisibility() != View.VISIBLE) {
                    imgVideoPlay.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Pauses without showing the play button, unlike videoPause.
     */
    public void pauseMeidaplay() {
        if (YJVideoView != null) {
            YJVideoView.pauseVideo();
        }
    }

    public void stopMeidaplay() {
        if (YJVideoView != null) {
            YJVideoView.stopVideo();
        }
    }

    /**
     * Always posts the top and hide state. The sticky icon appears only on the user's own video,
     * and hidden takes precedence over top.
     */
    public void setType(boolean isHide, boolean isTop) {
        EventBus.getDefault().post(new TopHideStatusChangeEvent(isTop, isHide));
        if (isHide && isMyVideo) {
            mCommentManager.setType(true);
            ivSticky.setVisibility(View.VISIBLE);
            ivSticky.setImageResource(R.mipmap.icon_hidden);
            // While hidden, a reservation label that reads cancel_target is switched to
            // back_on_string.
            if (txtReservation.getText().toString().equals(getString(R.string.cancel_target))) {
                txtReservation.setText(R.string.back_on_string);
            }
        } else if (isTop && isMyVideo) {
            mCommentManager.setType(true);
            ivSticky.setVisibility(View.VISIBLE);
            ivSticky.setImageResource(R.mipmap.icon_has_top);
        } else {
            mCommentManager.setType(false);
            ivSticky.setVisibility(View.GONE);
        }

        // The callback is told about every state change, whether or not the video is the user's
        // own.
        if (onNextVideo != null) {
            onNextVideo.onClickSet(isHide, isTop);
        }
    }

    //视频列表
    public interface OnNextVideo {
        void onClickSet(boolean isHide, boolean isTop);

        void onClickVideo(int position);

        void onNextVideo();

    }

    /**
     * Consumed by the next onResume.
     */
    public void startVideoOnResume(boolean isPlay) {
        playOnResume = isPlay;
    }

    public void showLikeAnimation() {
        if (mLikeManager != null) {
            // Triggered by a double tap, it always sets the like to true, so a double tap never
            // removes a like.
            mLikeManager.setLike(true);
        }
    }


    public void showBottomComment() {
        // Requires initView to have built the comment manager.
        mCommentManager.showBottomComment();
    }


    @Override
    public void onFollowDone() {
        if (mMoreManager != null) {
            mMoreManager.setFollow(true);
        }
        EventBus.getDefault().post(new FollowStatusChangeEvent(true));
    }


    @Override
    public void onTopHideClick(boolean isTop, boolean isHide, String uri) {
        if (mBookingManager != null) {
            mBookingManager.hideVideo();
        }
        if (mCommentManager != null) {
            mCommentManager.refreshGoodsData();
        }

        setType(isHide, isTop);

        if (isVideoHide && !isHide) {
            updateFragementData(false);
        } else if (!isVideoHide && isHide) {
            updateFragementData(false);
        }
    }

    @Override
    public void onFollowDelClick(boolean isFollow) {
        mHeadImageManager.updateFollowView(isFollow);
        showHint(getString(R.string.have_cancelled_attention));
    }

    @Override
    public void onVideoDelClick(String videoUri) {
        showHint(getString(R.string.delete_done));
        isDetele = true;
        activeDelete = true;
        updateFragementData(false);
        finish();
    }

    @Override
    public void onVideoShare() {
        postVideoStatist(1);
        postShare();
    }

    public void postShare() {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("type", "1");
        param.put("shareUri", videoBean.getAuthorInfo().getUserinfoUri());
        param.put("videoUri", videoBean.getVideoUri());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GET_SHARE_SUCCESS, param, null);
    }


    public void hideGallery() {
        if (mBookingManager != null) {
            mBookingManager.hideGallery();
        }
    }

    /**
     * Returns false when there is no booking manager.
     */
    public boolean isGalleryVisible() {
        if (mBookingManager != null) {
            return mBookingManager.isGalleryVisible();
        }
        return false;
    }

    @Override
    public void onGalleryShow() {

    }

    @Override
    public void onGalleryHide() {

    }


    @Override
    public void OnBookingListener(GoodsDetailsBean mGoodsBean) {
        mMoreManager.setGoodsDetailsBean(mGoodsBean);
    }

    @Override
    public void onBookingCheakDone() {
        Intent mIntent = new Intent(mContext, WPTSetBookingActivity.class);
        mIntent.putExtra("VideoBean", videoBean);
        startActivityForResult(mIntent, RESULT_BOOKING);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored. A booking result marks the video as goods, updates the
        // price and unhides the video.
        if (requestCode == 2 && data != null) {
            if (videoBean != null)
                EventBus.getDefault().post(new UserCenterRefreshDataEvent(videoBean.getVid()));
            isGoods = true;
            Bundle MarsBuddle = data.getExtras();
            if (mBookingManager != null) {
                // The new price is taken from the returned BookingBean, and only when the bean
                // already carries goods info.
                GoodsDetailsBean goods = MarsBuddle.getParcelable("BookingBean");
                mBookingManager.upSaleSuccess(goods);
                if (videoBean.getGoodsInfo() != null) {
                    videoBean.getGoodsInfo().setPrice(goods.getData().getPrice());
                }
            }
            if (mCommentManager != null) {
                mCommentManager.refreshGoodsData();
            }
            txtReservation.setText(R.string.cancel_target);
            mMoreManager.setGoods(true);
            mMoreManager.setHide(false);
            setType(false, mMoreManager.isIsTop());
            showHint(getString(R.string.release_reservation_success));
            // Records the user as a seller.
            SettingsUtil.setIsSeller(true);
        }

    }

    @Override
    public void onReUpSaleDone() {
        if (mCommentManager != null) {
            mCommentManager.refreshGoodsData();
        }
        if (mMoreManager != null) {
            mMoreManager.setHide(false);
            setType(false, mMoreManager.isIsTop());
        }
    }

    @Override
    public void onDownSaleDone() {
        if (mCommentManager != null) {
            mCommentManager.refreshGoodsData();
        }
    }

    @Override
    public void onAddStockDone() {
        if (mCommentManager != null) {
            mCommentManager.refreshGoodsData();
        }
        if (mBookingManager != null) {
            mBookingManager.getBookingInfo(false);
        }
    }

    /**
     * 拓展接口
     */
    @Override
    public void initExtensionView() {
        // Turns the reservation area into a cart entry and takes its click from the extension
        // manager, so extensionManager must already exist here.
        imgBooking.setVisibility(View.INVISIBLE);
        llReservation.setVisibility(View.VISIBLE);
        txtExtension.setVisibility(View.VISIBLE);
        imgExtension.setImageResource(R.mipmap.icon_cart_orange);
        txtMoney.setVisibility(View.GONE);
        txtReservation.setVisibility(View.GONE);
        llReservation.setOnClickListener(extensionManager.getOpenExtensionViewListener());
        float curTranslationX = llReservation.getTranslationX();
        // The keyframes -500, -500 and the current offset are spread over 2000 ms, so the view
        // waits off to the left for 1000 ms and slides in over the next 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llReservation, "translationX", -500f, -500f, curTranslationX);
        animator.setDuration(2000);
        animator.start();
        animator.start();
    }

    @Override
    public void openExtensionView() {
        extensionManager.showBottomView();
    }

    @Override
    public void openExtensionVideo(ArrayList<VideoMainBean> videoMainBeanList) {
        // Pauses here, then opens the extension videos in a new list activity starting at index 0
        // with swipe-back disabled.
        YJVideoView.pauseVideo();
        Intent intent = new Intent(mContext, WPTVideoDetailsListActivity.class);
        intent.putExtra("videoBean", videoMainBeanList);
        intent.putExtra("DataType", 0);
        intent.putExtra("position", 0);
        intent.putExtra("shouldSwipeBack", false);
        intent.putExtra("pageFrom", FROM_EXTENSION_VIDEO_DETAIL);
        mContext.startActivity(intent);
    }

    @Override
    public void addShareRelation() {
        // Assumes an extension manager was created.
        extensionManager.addShareRelation();
    }

    @Override
    public void closeExtensionView() {
        if (extensionManager != null)
            extensionManager.closeBottomDialog();
    }

    @Override
    public void resumeView() {
        llReservation.setVisibility(View.VISIBLE);
    }

    public void setBookingView() {
        // Assumes a booking manager exists.
        mBookingManager.setBookingView(imgBooking, llReservation, txtMoney, txtReservation);
    }

    /**
     * As a static nested class it holds no fragment reference. It is only used to post the delayed
     * single-tap action.
     */
    private static class ClickProcessHandler extends Handler {

    }


    /**
     * A login elsewhere rebuilds the screen with the new user's state.
     */
    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        initView();
    }

    /**
     * Each time the fragment becomes visible with data, it sends a visit report. The report
     * carries the video counts, the price when goods info exists, and the author as shop data.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && videoBean != null) {
            EreportBean ereportBean = new EreportBean("common_visit");
            EreportBean.SaleDataBean data = new EreportBean.SaleDataBean();
            data.setUri(videoBean.getVideoUri());
            if (videoBean.getGoodsInfo() != null) {
                data.setCurrPrice(videoBean.getGoodsInfo().getPrice());
            }
            data.setComments("" + videoBean.getComments());
            data.setLikes("" + videoBean.getLikes());
            data.setViews("" + videoBean.getViews());
            data.setComments("" + videoBean.getComments());
            ereportBean.setSaleData(data);
            AuthorInfoBean authorInfoBean = videoBean.getAuthorInfo();
            if (authorInfoBean != null) {
                EreportBean.ShopDataBean shopData = new EreportBean.ShopDataBean();
                shopData.setNickname(authorInfoBean.getNickname());
                shopData.setHeadimgurl(authorInfoBean.getHeadimgurl());
                shopData.setUri(authorInfoBean.getUserinfoUri());
                ereportBean.setShopData(shopData);
            }
            StatisticsUtils.appEreport(ereportBean, StatisticsUtils.URL_VIDEO_PAGE + "/" + videoBean.getVideoUri());
        }
    }
}
