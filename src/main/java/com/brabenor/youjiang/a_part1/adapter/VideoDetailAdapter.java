/*
 * Drives a vertically paged feed of video items: each row shows the cover, author, counts, text,
 * topic and banner, while only the selected row plays video through one shared TextureView and
 * player. Adapter positions are mapped to list indexes through videoPosition, which getItemCount
 * rebuilds from the item types, so currentPosition holds a list index. The host calls selectItem
 * when a page settles; it rebinds currentBind, moves the texture, starts or prepares playback, and
 * fires status, relation and goods requests that drop their response if the selected video has
 * changed. Row clicks go through the shared onClick, which reads currentPosition and currentBind,
 * and the host forwards onResume, onPause and onDestory to start and stop the posted goods paging.
 */
package com.brabenor.youjiang.a_part1.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ClickController;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.MD5;
import com.brabenor.yjlibrary.util.NetManager;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.VideoDetailActivity;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.ActivityAdvertUtil;
import com.brabenor.youjiang.b_util.AtUtil;
import com.brabenor.youjiang.b_util.IVideoPlayer;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_util.UserLevelUtil;
import com.brabenor.youjiang.b_util.VideoGuideUtils;
import com.brabenor.youjiang.b_util.VideoSizeUtil;
import com.brabenor.youjiang.b_view.LinkMovementNoScrollMethod;
import com.brabenor.youjiang.b_view.ShareVideoDialog;
import com.brabenor.youjiang.b_view.VideoCommentDialog;
import com.brabenor.youjiang.b_view.VideoRelationGoodsDialog;
import com.brabenor.youjiang.databinding.ItemVideoDetailBinding;
import com.brabenor.youjiang.model.UpDataBean;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.model.VideoGoodsList;
import com.brabenor.youjiang.model.VideoStatus;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.redpackage.dialog.MyRedPackDialog;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.util.WeChatUtils;
import com.brabenor.youjiang.view.QuickCommentDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoDetailAdapter extends RecyclerView.Adapter<VideoDetailAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Message code queued on videoHandler 3000 ms after the time labels are shown; handling it
     * swaps them back for the right-bottom block.
     */
    private static final int HIDE_VIDEO_PROGRESS = 1;

    private Activity activity;
    private Context mContext;
    private List<VideoDetail> list;
    /**
     * One TextureView for the whole adapter. playVideo detaches it from the previous row's flVideo
     * and adds it to the selected row, so the player gets its surface only once, in the
     * constructor.
     */
    private TextureView textureView;
    private IVideoPlayer videoPlayer;
    private VideoCommentDialog.OnCommentDialogListener onCommentDialogListener;
    /**
     * List index, not adapter position, of the selected video; every click handler and network
     * callback reads the item through it.
     */
    private int currentPosition;
    /**
     * Binding of the selected row, null until the first selectItem; most helpers dereference it
     * without a check, so they are only reached after a row is selected.
     */
    private ItemVideoDetailBinding currentBind;
    /**
     * Handler bound to the looper of the thread that builds the adapter; it runs the goods paging
     * runnable and the delayed single-tap action.
     */
    private Handler handler = new Handler();
    /**
     * Adapter position to list index table, cleared and refilled on every getItemCount call.
     */
    private List<Integer> videoPosition = new ArrayList<>();
    private int windowHeight;
    /**
     * True while the user drags the seek bar, so player progress updates stop overwriting the
     * thumb position and time labels.
     */
    private boolean isDragSeekbar = false;
    private boolean hideBottomComment;
    /**
     * Set after a like request is sent and cleared in its onFinish, so taps during a pending
     * request are ignored.
     */
    private boolean isLikeLoading;
    /**
     * Makes the network warning toast appear at most once per adapter instance.
     */
    private boolean hasRemindedNetwork;
    /**
     * Pulsing ring animation for a live author, kept so selectItem can cancel it when the page
     * changes.
     */
    private AnimatorSet liveAnimatorSet;
    /**
     * Created lazily on the first bind and shared across rows; each bind replaces its listener
     * with one bound to that row's banner.
     */
    private ActivityAdvertUtil activityAdvertUtil;

    // 控制条隐藏 vs 显示
    private Handler videoHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only HIDE_VIDEO_PROGRESS is handled; any other message code does nothing.
            if (msg.what == HIDE_VIDEO_PROGRESS) {
                //执行你特定的逻辑：隐藏媒体控制条
                hideVideoProgress();
            }
        }
    };

    /**
     * Hands the shared TextureView to the player at construction, so the surface exists before any
     * row is selected.
     */
    public VideoDetailAdapter(Activity activity, List<VideoDetail> list, IVideoPlayer videoPlayer, int windowHeight) {
        this.activity = activity;
        this.mContext = activity;
        this.list = list;
        this.videoPlayer = videoPlayer;
        this.windowHeight = windowHeight;
        textureView = new TextureView(mContext);
        videoPlayer.setTextureView(textureView);
    }

    /**
     * Same setup as the Activity constructor, but context and activity come from the fragment, so
     * it has to be attached when the adapter is built.
     */
    public VideoDetailAdapter(Fragment fragment, List<VideoDetail> list, IVideoPlayer videoPlayer, int windowHeight) {
        this.activity = fragment.getActivity();
        this.mContext = fragment.getContext();
        this.list = list;
        this.windowHeight = windowHeight;
        this.videoPlayer = videoPlayer;
        // activity is taken from the fragment's host on this path.
        textureView = new TextureView(mContext);
        videoPlayer.setTextureView(textureView);
    }

    /**
     * Passed through to each VideoCommentDialog opened from the comment count.
     */
    public void setOnCommentDialogListener(VideoCommentDialog.OnCommentDialogListener onCommentDialogListener) {
        this.onCommentDialogListener = onCommentDialogListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Turns the adapter position into a list index using the table getItemCount filled.
        // Example: item types [0, 3, 1] give videoPosition [0, 2], so adapter position 1 binds
        // list item 2.
        position = videoPosition.get(position);
        // Compares the stored user uri with the author uri to enable owner-only controls: the more
        // menu instead of share, and the hidden or pinned badges.
        boolean isCurrentUser = SettingsUtil.getUserUri().equals(list.get(position).authorInfo.userinfoUri);

        // Sizes the cover from the screen width and the window height passed to the constructor,
        // together with the cover's own width and height.
        VideoSizeUtil.setCoverSize(holder.bind.ivCover, mContext.getResources().getDisplayMetrics().widthPixels, windowHeight, list.get(position).coverWidth, list.get(position).coverHeight);
        GlideLoader.loadImage(mContext, list.get(position).coverPath, holder.bind.ivCover, 0);
		// Every row's video area shares videoClickListener, which acts on the player and the
		// selected item, not on this row's item.
		holder.bind.flVideo.setOnClickListener(videoClickListener);

        // INVISIBLE rather than GONE keeps the input's space in the layout when bottom comments
        // are hidden.
        if (hideBottomComment) {
            holder.bind.tvInput.setVisibility(View.INVISIBLE);
        } else {
            holder.bind.tvInput.setVisibility(View.VISIBLE);
            holder.bind.tvInput.setOnClickListener(this);
        }
        holder.bind.ivRedpackage.setOnClickListener(this);
        // Draws follow badge and like state from what the list item holds now; getLikeStatus later
        // refreshes these for the selected row.
        setFollowLikeStatus(holder.bind, list.get(position));

        setNums(NumType.COMMENT, holder.bind.tvComment, list.get(position).comments);
        holder.bind.tvComment.setOnClickListener(this);
        if (isCurrentUser) {
            holder.bind.tvShare.setVisibility(View.GONE);
            holder.bind.ivMore.setVisibility(View.VISIBLE);
            holder.bind.ivMore.setOnClickListener(this);
        } else {
            setNums(NumType.SHARE, holder.bind.tvShare, list.get(position).shares);
            holder.bind.tvShare.setVisibility(View.VISIBLE);
            holder.bind.tvShare.setOnClickListener(this);
            holder.bind.ivMore.setVisibility(View.GONE);
        }
        // Hidden takes precedence over pinned, and both badges appear only on the user's own
        // videos.
        if (isCurrentUser && list.get(position).isHide) {
            holder.bind.ivStatus.setImageResource(R.mipmap.icon_hidden);
            holder.bind.ivStatus.setVisibility(View.VISIBLE);
        } else if (isCurrentUser && list.get(position).isTop) {
            holder.bind.ivStatus.setImageResource(R.mipmap.icon_has_top);
            holder.bind.ivStatus.setVisibility(View.VISIBLE);
        } else {
            holder.bind.ivStatus.setVisibility(View.GONE);
        }
        // isCourse is compared with 1; any other value hides the tag.
        holder.bind.tvCourseTag.setVisibility(list.get(position).isCourse == 1 ? View.VISIBLE : View.GONE);
        // 商品
        holder.bind.layoutGoods.setOnClickListener(this);
        // 用户信息
        GlideLoader.loadImage(mContext, list.get(position).authorInfo.headimgurl, holder.bind.ivUserHead, R.mipmap.img_default_head);
        holder.bind.tvNickname.setText("@" + list.get(position).authorInfo.nickname);
        holder.bind.tvNickname.setOnClickListener(this);
        // 文本
        String content = list.get(position).contentNew;
        // Empty text is replaced with an ellipsis so the content view is not left blank.
        content = StringUtil.isEmpty(content) ? "..." : content;
        holder.bind.tvContent.setText(AtUtil.getTextViewSpanStyle(content, true));
        // A movement method is required for the clickable spans built by AtUtil to respond to
        // taps.
        holder.bind.tvContent.setMovementMethod(new LinkMovementNoScrollMethod());
        if (ListUtil.isEmpty(list.get(position).topic)) {
            holder.bind.tvTopic.setVisibility(View.GONE);
        } else {
            // Only the first topic is shown; tapping it opens the topic page keyed by the MD5 of
            // this text.
            holder.bind.tvTopic.setText(list.get(position).topic.get(0));
            holder.bind.tvTopic.setOnClickListener(this);
            holder.bind.tvTopic.setVisibility(View.VISIBLE);
        }
        // banner
        setupActivityAdvert(holder.bind.activityBanner, list.get(position).authorInfo.userinfoUri);
    }

    /**
     * Re-registers the shared util's visibility listener for this banner before loading, so the
     * show or hide result lands on the banner being bound.
     */
    private void setupActivityAdvert(Banner banner, String userinfoUri) {
        if (activityAdvertUtil == null) activityAdvertUtil = new ActivityAdvertUtil("video");
        activityAdvertUtil.setAdvertStateListener(isShow -> banner.setVisibility(isShow ? View.VISIBLE : View.GONE));
        activityAdvertUtil.setUpBannerActivityAdvert(banner, userinfoUri);
    }

    /**
     * 设置当前正在播放的item
     */
    public void selectItem(int position, View itemView, boolean isInitializedPlayer) {
        // A fresh start resets the player before new data is set; when the caller reports the
        // player as already initialized, playVideo only resumes it.
        if (!isInitializedPlayer) videoPlayer.reset();
        // Stops goods paging of the previous row before the new row loads its own goods.
        handler.removeCallbacks(turnPageRunable);
        // Hides the old row's goods strip; the size check covers a list that shrank since that row
        // was selected.
        if (currentBind != null && currentPosition < ListUtil.getSize(list))
            currentBind.layoutGoods.setVisibility(View.GONE);
        // From here currentPosition and currentBind describe the new row, and every later helper
        // and pending callback reads them.
        currentPosition = videoPosition.get(position);
        currentBind = DataBindingUtil.bind(itemView);
        // Live indicators are cleared at once and return only if checkVideo reports the author as
        // live.
        currentBind.viewHeadCircle.setVisibility(View.GONE);
        currentBind.viewHeadCircleAnim.setVisibility(View.GONE);
        currentBind.ivLiveTag.setVisibility(View.GONE);
        if (liveAnimatorSet != null && liveAnimatorSet.isRunning()) liveAnimatorSet.cancel();

        // These three requests run in parallel, and each ignores its response if the selected
        // video changed before it returned.
        checkVideo();// 是否显示视频下方红包
        getLikeStatus();// 是否关注喜欢
        loadGoodsInfo();

        playVideo(isInitializedPlayer);

        // 播放量统计
        HashMap<String, String> params = new HashMap<>();
        // Reports one view to video/statist every time an item is selected; the null callback
        // means the result is not read.
        params.put("views", "1");
        params.put("uri", list.get(currentPosition).videoUri);
        params.put("fromVideo", "1");
        RetrofitUtil.post(mContext, "video/statist", params, null);
    }

    private void showVideoProgress() {
        // The time labels and the right-bottom block share one spot, so showing one hides the
        // other.
        currentBind.llRightBottom.setVisibility(View.GONE);
        currentBind.llVideoProgress.setVisibility(View.VISIBLE);
    }

    private void hideVideoProgress() {
        currentBind.llRightBottom.setVisibility(View.VISIBLE);
        currentBind.llVideoProgress.setVisibility(View.GONE);
    }

    /**
     * Puts the selected row into a loading look, wires its seek bar and player callbacks, moves
     * the shared texture into it, then resumes or prepares playback. The seek bar stays disabled
     * until rendering starts and the video lasts at least 51 seconds.
     */
    private void playVideo(boolean isInitializedPlayer) {
        currentBind.pbLoading.setVisibility(View.VISIBLE);
        currentBind.pbSeekBar.setVisibility(View.INVISIBLE);
        currentBind.pbSeekBar.setEnabled(false);
        hideVideoProgress();// 这两个控件属于视频播放 控制默认不显示

        // 只有当pbSeekBar.isEnabled时，才让触点事件传递给pbSeekBar，而不在v中处理事件。这样就实现了，当处于loading时，seekbar不能点击
        currentBind.rlLine.setOnClickListener(v -> { });
        currentBind.rlLine.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (currentBind.pbSeekBar.isEnabled()) {
                    return currentBind.pbSeekBar.onTouchEvent(event);
                }
                return false;
            }
        });
        currentBind.pbSeekBar.interceptAction(true);

        // When the thumb appears, the time labels show and a hide message is queued for 3000 ms
        // later.
        currentBind.pbSeekBar.setOnShowThumbListener(() -> {
            // 先显示控制条
            showVideoProgress();
            // 再隐藏控制条
            videoHandler.sendEmptyMessageDelayed(HIDE_VIDEO_PROGRESS, 3000);
        });
        currentBind.pbSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes set by the player are skipped; only user drags update the labels.
                // Example: progress 40 is passed as 0.4 of the duration.
                if (!fromUser) return;
                showVideoProgress();// 显示控制条
                currentBind.pbSeekBar.showThumb();// 拖动进度时显示thumb
                // 更新progress
                setUpTime(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While dragging, the auto-hide of both thumb and labels is cancelled so they stay
                // on screen.
                currentBind.pbSeekBar.removeDelayedHideThumb();
                videoHandler.removeMessages(HIDE_VIDEO_PROGRESS);
                isDragSeekbar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the thumb and the labels restart their hide timers, the labels with
                // 3000 ms.
                currentBind.pbSeekBar.removeDelayedHideThumb();
                currentBind.pbSeekBar.delayedHideThumb();
                videoHandler.removeMessages(HIDE_VIDEO_PROGRESS);
                videoHandler.sendEmptyMessageDelayed(HIDE_VIDEO_PROGRESS, 3000);

                // State is read before seeking so a paused video resumes after the seek. Example:
                // duration 60000 ms at progress 25 seeks to 60000 * 25 / 100 = 15000 ms.
                IVideoPlayer.State state = videoPlayer.getState();
                long duration = videoPlayer.getDuration();
                videoPlayer.seekTo((int) (duration * seekBar.getProgress() / 100));
                if (state == IVideoPlayer.State.PAUSE)
                    videoPlayer.start();
                isDragSeekbar = false;
            }
        });

        // Each callback writes to currentBind as it stands when the callback fires.
        videoPlayer.setOnStateChangeListener(new IVideoPlayer.OnStateChangeListener() {

            @Override
            public void onReset() {
                currentBind.ivCover.setVisibility(View.VISIBLE);
                currentBind.ivPlay.setVisibility(View.GONE);
            }

            @Override
            public void onRenderingStart() {
                currentBind.ivCover.setVisibility(View.GONE);
                currentBind.ivPlay.setVisibility(View.GONE);
                currentBind.pbLoading.setVisibility(View.INVISIBLE);
                // 视频不短于51秒，就显示控制条
                if(videoPlayer.getDuration() >= 3* 17000){
                    currentBind.pbSeekBar.setVisibility(View.VISIBLE);
                    currentBind.pbSeekBar.setEnabled(true);
                }
            }

            @Override
            public void onProgressUpdate(float percent, long duration) {
                // Percent runs 0 to 1 and is scaled to the seek bar's 0 to 100; it is not applied
                // during a drag. Example: 0.37 sets progress 37.
                if (!isDragSeekbar) {
                    currentBind.pbSeekBar.setProgress((int) (percent * 100));
                }
                // Time labels update only while they are visible.
                if (!isDragSeekbar && currentBind.llVideoProgress.getVisibility() == View.VISIBLE) {
                    // 更新progress
                    setUpTime(percent);
                }

                // Elapsed seconds drive the delayed guide. Example: percent 0.1 of a 30000 ms
                // video gives 3 seconds, past the 2-second wait.
                float seconds = percent * videoPlayer.getDuration() / 1000;
                // 视觉引导
                if (SettingsUtil.getVideoDetailGuideIndex() == 2 && VideoGuideUtils.isShow) {
                    if(seconds >= 2){ //播放2秒后开始引导
                        showVideoGuide();
                    }
                } else {
                    // Outside the index-2 case showVideoGuide runs on every progress tick; its own
                    // checks clear VideoGuideUtils.isShow, so later ticks skip the add.
                    showVideoGuide();
                }

            }

            @Override
            public void onPause() {
                currentBind.ivPlay.setVisibility(View.VISIBLE);
                currentBind.pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStop() {
                currentBind.ivCover.setVisibility(View.VISIBLE);
                currentBind.ivPlay.setVisibility(View.VISIBLE);
                currentBind.pbLoading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                // On completion the same video starts again, giving looped playback.
                videoPlayer.start();
            }

            @Override
            public void onCacheUpdate(int percent) {

            }
        });

        // Moves the single TextureView only when it sits in another row; its old parent is cast to
        // FrameLayout before removal.
        if(textureView.getParent() != currentBind.flVideo){
            if(textureView.getParent() != null){
                FrameLayout parent = (FrameLayout) textureView.getParent();
                parent.removeView(textureView);
            }
            currentBind.flVideo.addView(textureView);
        }
        // Items with no video path keep the cover and loading state and never reach the player.
        if (StringUtil.isEmpty(list.get(currentPosition).videoPath)) return;
        // An initialized player only needs start and a scale refit; otherwise the new path is set
        // and prepared.
        if (isInitializedPlayer) {
            videoPlayer.start();
            VideoSizeUtil.setAutoScaleType(textureView, videoPlayer.getMediaPlayer());
        } else {
            videoPlayer.setDataSource(mContext, list.get(currentPosition).videoPath);
            videoPlayer.prepare();
        }

        // Refits the texture scale every time the player reports a new video size.
        videoPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
                // 视频尺寸变化时重新适配缩放
                VideoSizeUtil.setAutoScaleType(textureView, iMediaPlayer);
            }
        });

        // The non-WIFI warning shows once per adapter when the network type is anything other than
        // 1.
        if (NetManager.getNetworkType() != 1 && !hasRemindedNetwork) {
            ToastUtil.show("当前为非WIFI环境，请注意您的流量消耗");
            hasRemindedNetwork = true;
        }
    }
    
    /**
     * Adds the guide overlay at once when the guide index is at most 2, or at index 3 only for
     * videos of 51 seconds or more. Either branch clears VideoGuideUtils.isShow before adding, so
     * repeated progress ticks do not add it again; the method is synchronized on the adapter.
     */
    private synchronized void showVideoGuide() {
        //视频详情引导（新手引导）
        if(VideoGuideUtils.isShow 
                && SettingsUtil.getVideoDetailGuideIndex() <= 2){
            VideoGuideUtils.isShow = false;
            VideoGuideUtils.addGuideView(activity);
        }
        //视频长度不短于51秒（新手引导）
        if(videoPlayer.getDuration() >= 3 * 17000
                && VideoGuideUtils.isShow
                && SettingsUtil.getVideoDetailGuideIndex() == 3){
            VideoGuideUtils.isShow = false;
            VideoGuideUtils.addGuideView(activity);
        }
    }

    /**
     * Example: progress 0.5 of a 90000 ms video shows 00:45 of 01:30.
     */
    private void setUpTime(float progress) {
        String currentTime = getFormattingTime((long) (progress * videoPlayer.getDuration()));
        String totalTime = getFormattingTime(videoPlayer.getDuration());
        currentBind.tvCurrentTime.setText(currentTime);
        currentBind.tvTotalTime.setText(totalTime);
    }

    /**
     * 格式化时间
     */
    private String getFormattingTime(long videoDuration) {
        // Drops milliseconds before splitting, and shows hours only when non-zero. Example:
        // 3725000 ms gives 3725 s, so 1 h, 2 min, 5 s and 01:02:05; 125000 ms gives 02:05.
        int totalSeconds = (int) (videoDuration / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ?
                String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                String.format("%02d:%02d", minutes, seconds);
    }

    // 获取视频状态
    private void checkVideo() {
        HashMap<String, String> params = new HashMap<>();
        // The uri is captured so a late response for a video no longer selected is ignored.
        final String uri = list.get(currentPosition).videoUri;
        params.put("uri", uri);
        RetrofitUtil.post(mContext, "video/check", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                if (result.code == 0) {
                    if (uri.equals(list.get(currentPosition).videoUri)) {
                        // Only the owner sees the red packet icon, and only when the server allows
                        // it; redPacketPlay picks the animated frame list over the still icon.
                        VideoStatus status = new Gson().fromJson(result.data.toString(), VideoStatus.class);
                        if (list.get(currentPosition).authorInfo.userinfoUri.equals(SettingsUtil.getUserUri()) && status.redPacketShow) {
                            currentBind.ivRedpackage.setVisibility(View.VISIBLE);
                            if (status.redPacketPlay) {
                                currentBind.ivRedpackage.setImageResource(R.drawable.animlist_redpackage);
                                ((AnimationDrawable) currentBind.ivRedpackage.getDrawable()).start();
                            } else {
                                currentBind.ivRedpackage.setImageResource(R.mipmap.icon_redpackage);
                            }
                        } else {
                            currentBind.ivRedpackage.setVisibility(View.GONE);
                        }

                        // Live animation state comes from the same response.
                        showLiveAnim(status.isLiving);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 查看是否喜欢关注视频
    private void getLikeStatus() {
        // Refreshes follow, like, fans and comment-restriction flags on the list item itself, then
        // redraws the selected row.
        final String uri = list.get(currentPosition).videoUri;
        Map<String, String> params = new HashMap<>();
        params.put("uri", uri);
        RetrofitUtil.post(mContext, "video/get-relation", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                // The item is read at response time, so the uri check discards replies meant for a
                // previously selected video.
                VideoDetail video = list.get(currentPosition);
                if (result.code == 0 && uri.equals(video.videoUri)) {
                    UpDataBean.DataBean status = new Gson().fromJson(result.data.toString(), UpDataBean.DataBean.class);
                    video.isFollow = status.isIsFollow();
                    video.isLike = status.isIsLike();
                    video.isMyFans = status.isIsMyFans();
                    video.forbidStrangeComment = status.isForbidStrangeComment();
                    setFollowLikeStatus(currentBind, video);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shows at most one badge: the follow button for a non-followed author who is not the user,
     * else the rank badge, else the org badge. ivFollowed is hidden here and only appears during
     * the follow animation.
     */
    private void setFollowLikeStatus(ItemVideoDetailBinding itemBind, VideoDetail video) {
        itemBind.ivFollow.setVisibility(View.GONE);
        itemBind.ivFollowed.setVisibility(View.GONE);
        itemBind.ivJiang.setVisibility(View.GONE);
        itemBind.ivOrg.setVisibility(View.GONE);
        if (!video.isFollow && !SettingsUtil.getUserUri().equals(video.authorInfo.userinfoUri)) {
            itemBind.ivFollow.setVisibility(View.VISIBLE);
        } else if (video.authorInfo.approveStatus == 3 && video.authorInfo.rank > 0) {
            itemBind.ivJiang.setVisibility(View.VISIBLE);
        } else if (video.authorInfo.orgStatus == 3 || video.authorInfo.orgStatus == 4) {
            itemBind.ivOrg.setVisibility(View.VISIBLE);
        }
        // The rank icon is set whenever the rank rule holds, even when the follow button won and
        // the badge stays hidden.
        if (video.authorInfo.approveStatus == 3 && video.authorInfo.rank > 0)
            itemBind.ivJiang.setImageResource(UserLevelUtil.getArtisanRankIcon(video.authorInfo.rank));
        itemBind.ivUserHead.setOnClickListener(this);
        itemBind.ivFollow.setOnClickListener(this);

        // Filled heart when liked, outline otherwise; the count text comes from setNums.
        if (video.isLike) {
            itemBind.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_love_4, 0, 0);
        } else {
            itemBind.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_love_3, 0, 0);
        }
        setNums(NumType.LIKE, itemBind.tvLike, video.likes);
        itemBind.tvLike.setOnClickListener(this);
    }

    // 获取商品信息
    private void loadGoodsInfo() {
        // The uri is captured so a goods reply for a video no longer selected is dropped.
        final String videoUri = list.get(currentPosition).videoUri;
        HashMap<String, String> params = new HashMap<>();
        params.put("videoUri", videoUri);
        RetrofitUtil.post(mContext, "goods/show-relation", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                VideoDetail video = list.get(currentPosition);
                if (result.code == 0) {
                    if (video.videoUri.equals(videoUri)) {
                        // Inside this block the parsed goods list shadows the adapter's list
                        // field.
                        List<VideoGoodsList> list = new Gson().fromJson(result.data.toString(), new TypeToken<List<VideoGoodsList>>() {
                        }.getType());
                        if (!ListUtil.isEmpty(list)) {

                            currentBind.layoutGoods.setData(list);
                            // Goods are kept as the view's tag so onClick can choose between the
                            // goods dialog and the mini program.
                            currentBind.layoutGoods.setTag(list);
                            Animation yoyo = AnimationUtils.loadAnimation(mContext, R.anim.pull_left_in_400ms);
                            currentBind.layoutGoods.startAnimation(yoyo);
                            currentBind.layoutGoods.setVisibility(View.VISIBLE);
                            // Paging starts only with two or more goods; turnPageRunable then
                            // reposts itself every 3000 ms until removed.
                            if (list.size() > 1) {
                                handler.postDelayed(turnPageRunable, 3000);
                            }
                        } else {
                            currentBind.layoutGoods.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-zero code shows the server message and leaves the goods strip as it
                    // was.
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    // 翻页
    private Runnable turnPageRunable = new Runnable() {
        @Override
        public void run() {
            // Each run advances one goods item and schedules the next; selectItem, onPause and
            // onDestory remove it.
            currentBind.layoutGoods.changeItem();
            handler.postDelayed(turnPageRunable, 3000);
        }
    };

    // 展示直播中的动画效果
    private void showLiveAnim(boolean isLiving) {
        // Builds five 800 ms animators that repeat forever and play together: the outer ring grows
        // to 1.15 while fading out, and the head dips to 0.9 and back. A new set is made per call
        // and stored so selectItem can cancel it.
        if (isLiving) {
            currentBind.viewHeadCircle.setVisibility(View.VISIBLE);
            currentBind.viewHeadCircleAnim.setVisibility(View.VISIBLE);
            currentBind.ivLiveTag.setVisibility(View.VISIBLE);
            liveAnimatorSet = new AnimatorSet();
            ObjectAnimator animator = ObjectAnimator.ofFloat(currentBind.viewHeadCircleAnim, "scaleX", 1, 1.15f);
            animator.setDuration(800).setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new AccelerateInterpolator());
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(currentBind.viewHeadCircleAnim, "scaleY", 1, 1.15f);
            animator1.setDuration(800).setRepeatCount(ValueAnimator.INFINITE);
            animator1.setInterpolator(new AccelerateInterpolator());
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(currentBind.viewHeadCircleAnim, "alpha", 1, 0);
            animator2.setDuration(800).setRepeatCount(ValueAnimator.INFINITE);
            animator2.setInterpolator(new AccelerateInterpolator());
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(currentBind.rlHead, "scaleX", 1, 0.9f, 1);
            animator3.setDuration(800).setRepeatCount(ValueAnimator.INFINITE);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(currentBind.rlHead, "scaleY", 1, 0.9f, 1);
            animator4.setDuration(800).setRepeatCount(ValueAnimator.INFINITE);
            liveAnimatorSet.playTogether(animator, animator1, animator2, animator3, animator4);
            liveAnimatorSet.start();
        } else {
            currentBind.viewHeadCircle.setVisibility(View.GONE);
            currentBind.viewHeadCircleAnim.setVisibility(View.GONE);
            currentBind.ivLiveTag.setVisibility(View.GONE);
        }
    }

    // 关注
    private void follow(final VideoDetail.AuthorInfoBean authorInfo) {
        HashMap<String, String> params = new HashMap<>();
        // The request takes the author uri from the selected item; the authorInfo argument decides
        // which badge animates in.
        params.put("uri", list.get(currentPosition).authorInfo.userinfoUri);
        RetrofitUtil.post(mContext, "follow/add", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                if (result.code == 0) {
                    // Marks the item followed, then stages views for the animation: ivFollowed
                    // starts transparent, and the rank or org badge starts at scale 0.
                    list.get(currentPosition).isFollow = true;
                    currentBind.ivFollow.setVisibility(View.VISIBLE);
                    currentBind.ivFollowed.setAlpha(0);
                    currentBind.ivFollowed.setVisibility(View.VISIBLE);
                    if (authorInfo.approveStatus == 3 && authorInfo.rank > 0) {
                        currentBind.ivJiang.setScaleX(0);
                        currentBind.ivJiang.setScaleY(0);
                        currentBind.ivJiang.setVisibility(View.VISIBLE);
                    } else if (authorInfo.orgStatus == 3 || authorInfo.orgStatus == 4) {
                        currentBind.ivOrg.setScaleX(0);
                        currentBind.ivOrg.setScaleY(0);
                        currentBind.ivOrg.setVisibility(View.VISIBLE);
                    }
                    // The animator runs 0 to 3.5 over 2000 ms: below 1 ivFollowed fades in upside
                    // down, 1 to 1.5 spins it half a turn, 1.5 to 2.5 hides the follow button and
                    // shrinks ivFollowed, and above 2.5 the badge grows toward scale 1. Example:
                    // value 1.25 sets rotation 0.25 * 360 + 180 = 270.
                    final float defaultTime = 3.5f;
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, defaultTime).setDuration(2000);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            if (value < 1) {
                                currentBind.ivFollowed.setAlpha(value);
                                currentBind.ivFollowed.setRotation(180);
                            } else if (1 < value && value < 1.5) {
                                currentBind.ivFollowed.setRotation((value - 1) * 360 + 180);
                            } else if (1.5 < value && value < 2.5) {
                                currentBind.ivFollow.setVisibility(View.GONE);
                                currentBind.ivFollowed.setScaleX(2.5f - value);
                                currentBind.ivFollowed.setScaleY(2.5f - value);
                            }
                            if (2.5 < value && value < defaultTime) {
                                currentBind.ivFollowed.setVisibility(View.GONE);
                                if (list.get(currentPosition).authorInfo.approveStatus == 3 && list.get(currentPosition).authorInfo.rank > 0) {
                                    currentBind.ivJiang.setScaleX(value - 2.5f);
                                    currentBind.ivJiang.setScaleY(value - 2.5f);
                                } else if (authorInfo.orgStatus == 3 || authorInfo.orgStatus == 4) {
                                    currentBind.ivOrg.setScaleX(value - 2.5f);
                                    currentBind.ivOrg.setScaleY(value - 2.5f);
                                }
                            }
                        }
                    });
                    valueAnimator.start();

                } else {
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Keeps the item's likeUser list in step with the like: unliking removes the first entry with
     * the user's uri, liking puts an entry built from stored settings at the front.
     */
    private void changeLikeUser(boolean isLike) {
        if (!isLike) {
            for (int i = 0; i < ListUtil.getSize(list.get(currentPosition).likeUser); i++) {
                if (SettingsUtil.getUserUri().equals(list.get(currentPosition).likeUser.get(i).userinfoUri)) {
                    list.get(currentPosition).likeUser.remove(i);
                    break;
                }
            }
        } else {
            VideoDetail.AuthorInfoBean authorInfoBean = new VideoDetail.AuthorInfoBean();
            authorInfoBean.userinfoUri = SettingsUtil.getUserUri();
            authorInfoBean.nickname = SettingsUtil.getNickname();
            authorInfoBean.headimgurl = SettingsUtil.getHeadImg();
            authorInfoBean.userinfoId = SettingsUtil.getUserId();
            authorInfoBean.approveStatus = SettingsUtil.getApproveStatus();
            list.get(currentPosition).likeUser.add(0, authorInfoBean);
        }
    }

    // 喜欢
    private void addOrDelLike() {
        if (isLikeLoading) return;
        // Position and binding are captured so the callback updates the item that was tapped even
        // if the selection moves on.
        final int position = currentPosition;
        final ItemVideoDetailBinding bind = currentBind;
        // The root tag holds the tapped video's uri; the error branch redraws only if the tag
        // still matches.
        bind.getRoot().setTag(list.get(position).videoUri);// 用于检测视频的切换
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", list.get(position).videoUri);
        // The endpoint follows the like state before the optimistic change below.
        String url = list.get(position).isLike ? "like/del" : "like/add";
        RetrofitUtil.post(mContext, url, params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                if (result.code == 0) {
                    // isLike flips only on success; the count was already changed optimistically
                    // when the request was sent.
                    list.get(position).isLike = !list.get(position).isLike;
                    changeLikeUser(list.get(position).isLike);
                } else {
                    ToastUtil.show(result.msg);
                    // A server error undoes the optimistic count. Example: not liked with 10
                    // likes, the tap shows 11 and a filled heart; the error brings back 10 and the
                    // outline.
                    if (!list.get(position).isLike) {
                        list.get(position).likes--;
                    } else {
                        list.get(position).likes++;
                    }

                    if (bind.getRoot().getTag().equals(list.get(position).videoUri)) {
                        if (list.get(position).isLike) {
                            bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_love_4, 0, 0);
                        } else {
                            bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_love_3, 0, 0);
                        }
                        setNums(NumType.LIKE, bind.tvLike, list.get(position).likes);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // Cleared when the request finishes, whatever the outcome.
                isLikeLoading = false;
            }
        });
        // The optimistic update runs right after the request is queued, changing count and heart
        // from the state before the server answers.
        if (list.get(position).isLike) {
            list.get(position).likes--;
            bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_love_3, 0, 0);
        } else {
            list.get(position).likes++;
            bind.tvLike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_love_4, 0, 0);
        }
        setNums(NumType.LIKE, bind.tvLike, list.get(position).likes);
        // Set after the post; taps before onFinish return at the top of this method.
        isLikeLoading = true;
    }

    // 喜欢视频动画
    private void likeAnim() {
        // Pops ivLikeBig from scale 0.5 to 1.5 in 200 ms, then fades it from 1 to 0 in 500 ms;
        // alpha is set to 1 so each run starts visible.
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0.5f, 1.5f);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentBind.ivLikeBig.setScaleX((Float) animation.getAnimatedValue());
                currentBind.ivLikeBig.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        ObjectAnimator disAppear = ObjectAnimator.ofFloat(currentBind.ivLikeBig, "alpha", 1f, 0f);
        disAppear.setDuration(500);
        animatorSet.playSequentially(valueAnimator, disAppear);
        animatorSet.start();
        currentBind.ivLikeBig.setAlpha(1);
    }

    /**
     * Positive counts show as numbers; zero or negative counts show the text label for the type.
     */
    private void setNums(NumType type, TextView tv, int nums) {
        if (nums > 0) {
            tv.setText(String.valueOf(nums));
        } else {
            switch (type) {
                case LIKE:
                    tv.setText("赞");
                    break;
                case COMMENT:
                    tv.setText("评论");
                    break;
                case SHARE:
                    tv.setText("分享");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Rebuilds videoPosition on every call, keeping only items of type 0 or 1, and returns how
        // many were kept. Any lookup through videoPosition depends on this having run after the
        // list last changed.
        videoPosition.clear();
        for (int i = 0; i < ListUtil.getSize(list); i++) {
            if (list.get(i).type == 1 || list.get(i).type == 0) {
                videoPosition.add(i);
            }
        }
        return ListUtil.getSize(videoPosition);
    }

    /**
     * Returns a list index, not an adapter position.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only rows bound after this call hide the input, and nothing sets the flag back.
     */
    public void hideBottomComment() {
        hideBottomComment = true;
    }

    public void onResume() {
        // Resumes goods paging only when the selected row's goods view has more than one child.
        if (currentBind != null && currentBind.layoutGoods.getChildCount() > 1) {
            handler.postDelayed(turnPageRunable, 3000);
        }
    }

    public void onPause() {
        handler.removeCallbacks(turnPageRunable);
    }

    public void onDestory() {
        // Removes every pending runnable and message on the adapter handler, including goods
        // paging and a pending single tap; videoHandler's hide message is not on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(final View v) {
        // Repeats flagged by ClickController are dropped before the switch, and every case acts on
        // the selected item.
        if (ClickController.isDoubleClick(v)) return;
        Intent intent;
        switch (v.getId()) {
            case R.id.ivUserHead:
            case R.id.tvNickname:
                // The avatar opens the live room while the live tag is showing; the nickname opens
                // the user page in both cases.
                if (currentBind.ivLiveTag.getVisibility() == View.VISIBLE && v.getId() == R.id.ivUserHead) {
                    JumpPageUtil.jumpLiveRoom(mContext, list.get(currentPosition).authorInfo.userinfoUri);
                } else {
                    intent = new Intent(mContext, UserCenterActivity.class);
                    intent.putExtra("uri", list.get(currentPosition).authorInfo.userinfoUri);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.layoutGoods:
                // Reads the goods tag set by loadGoodsInfo; two or more goods open the dialog,
                // otherwise the mini program opens.
                List<VideoGoodsList> goodsList = (List<VideoGoodsList>) currentBind.layoutGoods.getTag();
                if (ListUtil.getSize(goodsList) > 1) {
                    new VideoRelationGoodsDialog(mContext, goodsList).show();
                } else {
                    // 跳到小程序
                    WeChatUtils.jumpToWPTMiniProgram();
                }
                break;
            case R.id.tvInput:
                // Login runs first; the input hides while the quick comment dialog is open and
                // returns on dismiss. A posted comment bumps the count and is put first in the
                // comment list when it is loaded.
                new YJLogin(mContext).startLogin(() -> {
                    v.setVisibility(View.INVISIBLE);
                    QuickCommentDialog dialog = new QuickCommentDialog(activity, list.get(currentPosition).videoUri, 1);
                    dialog.show();
                    dialog.setOnDismissListener(dialogInterface -> v.setVisibility(View.VISIBLE));
                    dialog.setOnAddCommentListener((content, videoComment) -> {
                        list.get(currentPosition).comments = list.get(currentPosition).comments + 1;
                        if (list.get(currentPosition).commentList != null)
                            list.get(currentPosition).commentList.add(0, videoComment);
                        setNums(NumType.COMMENT, currentBind.tvComment, list.get(currentPosition).comments);
                        ToastUtil.show("评论成功");
                    });
                });
                break;
            case R.id.tvLike:
                new YJLogin(mContext).startLogin(() -> {
                    addOrDelLike();
                    // isLike is read after addOrDelLike, which does not flip it until the server
                    // answers, so the animation plays when the tap is a like.
                    if (!list.get(currentPosition).isLike) likeAnim();// 喜欢才有动画
                });
                break;
            case R.id.ivFollow:
            case R.id.ivExhibit:
                // The author is read before login and passed to follow for its badge animation.
                final VideoDetail.AuthorInfoBean authorInfo = list.get(currentPosition).authorInfo;
                new YJLogin(mContext).startLogin(() -> follow(authorInfo));
                break;
            case R.id.tvComment:
                VideoCommentDialog videoCommentDialog = new VideoCommentDialog(activity, list.get(currentPosition), onCommentDialogListener);
                videoCommentDialog.show();
                // The count is redrawn on dismiss, since the dialog can change the item's
                // comments.
                videoCommentDialog.setOnDismissListener(dialog -> {
                    setNums(NumType.COMMENT, currentBind.tvComment, list.get(currentPosition).comments);
                });
                break;
            case R.id.ivMore:
            case R.id.tvShare:
                // isScreen is true only inside VideoDetailActivity opened with from-page 1005,
                // 1002 or 1003, and is handed to the share dialog.
                boolean isScreen = activity instanceof VideoDetailActivity && (((VideoDetailActivity) activity).getFromPage() == 1005 || ((VideoDetailActivity) activity).getFromPage() == 1002 || ((VideoDetailActivity) activity).getFromPage() == 1003);
                new ShareVideoDialog(mContext, list.get(currentPosition), isScreen, new ShareVideoDialog.OnVideoDataChangeListener() {
                    @Override
                    public void onVideoDel() {
                        // After a delete the host closes if no video is left. Otherwise the
                        // next video, or the last one, is selected again with a fresh player,
                        // using its adapter position. Example: deleting the last of 3 videos
                        // selects adapter position 1.
                        list.remove(currentPosition);
                        if (ListUtil.isEmpty(list) || getItemCount() == 0) {
                            if (activity != null) activity.finish();
                        } else {
                            notifyDataSetChanged();
                            int position = 0;
                            while (position < videoPosition.size() - 1 && videoPosition.get(position) < currentPosition)
                                position++;
                            selectItem(position, currentBind.getRoot(), false);
                        }
                    }

                    @Override
                    public void onVideoChange() {
                        // Rebinds all rows after the dialog edits the video.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onGoodsChange() {
                        // Reloads goods for the selected video after the dialog changes them.
                        loadGoodsInfo();
                    }
                }).show();
                break;
            case R.id.ivRedpackage:
                // Switches to the still icon before the red packet dialog opens, ending any frame
                // animation.
                currentBind.ivRedpackage.setImageResource(R.mipmap.icon_redpackage);
                new MyRedPackDialog(mContext, list.get(currentPosition).videoUri).show();
                break;
            case R.id.tvTopic:
                intent = new Intent(mContext, TopicActivity.class);
                // The topic uri is the MD5 of the displayed topic text.
                intent.putExtra("uri", MD5.getStr2Md5(((TextView) v).getText().toString()));
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Holds a row's data binding; selectItem binds the same root again to get currentBind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemVideoDetailBinding bind;

        ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Chooses the fallback label setNums shows for a count of zero.
     */
    private enum NumType {
        LIKE, COMMENT, SHARE
    }

    /**
     * Tells single from double taps: a tap more than 300 ms after the last one schedules
     * clickRunnable in 350 ms, while a tap within 300 ms cancels it and likes instead. Example:
     * taps at 0 and 200 ms give one like and no pause.
     */
    private View.OnClickListener videoClickListener = new View.OnClickListener() {
        private Runnable clickRunnable = new Runnable() {
            @Override
            public void run() {
                // Stopped or idle players are reset and replayed, paused ones resume, and any
                // other state pauses.
                if(videoPlayer.getState() == IVideoPlayer.State.STOP || videoPlayer.getState() == IVideoPlayer.State.IDLE){
                    videoPlayer.reset();
                    playVideo(false);
                }else if(videoPlayer.getState() == IVideoPlayer.State.PAUSE){
                    videoPlayer.start();
                }else {
                    videoPlayer.pause();
                }
            }
        };
        private long lastClickTime;

        @Override
        public void onClick(final View view) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime > 300) {
                handler.postDelayed(clickRunnable, 350);
            } else {
                handler.removeCallbacks(clickRunnable);

                // 喜欢的动画
                new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        // A double tap only adds a like and never removes one, but the heart
                        // animation plays every time.
                        if (!list.get(currentPosition).isLike) {
                            addOrDelLike();
                        }
                        likeAnim();
                    }
                });
            }
            // Every tap updates the time, so three quick taps run the double-tap branch twice.
            lastClickTime = currentTimeMillis;
        }
    };
}
