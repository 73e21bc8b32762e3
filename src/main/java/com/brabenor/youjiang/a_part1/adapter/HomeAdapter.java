/*
 * Binds the rows of a home feed list: video posts, albums and ads, each with its own item layout,
 * chosen by the view type that each bean carries. Video rows share one app-wide player. The
 * adapter records which row holds that player in playingPosition and playingHolder, and it moves
 * the player between row containers as the user taps. Likes, follows, comments, hiding and
 * deleting all change the bean list in place and then call notifyDataSetChanged. Like and follow
 * changes also go to the server through YJHttpManager. Opening details, albums, topics and user
 * pages is handed off to the owning HomeFragment or to new activities.
 */
package com.brabenor.youjiang.a_part1.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.NetManager;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.fragment.HomeFragment;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.b_util.VideoPlayer;
import com.brabenor.youjiang.databinding.ItemHomeAdBinding;
import com.brabenor.youjiang.databinding.ItemHomeAlbumBinding;
import com.brabenor.youjiang.databinding.ItemHomeVideoBinding;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.model.VideoCommentBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.model.event.RemoveOrAddFollow;
import com.brabenor.youjiang.module.album.activity.YJAlbumDetailActivity;
import com.brabenor.youjiang.module.album.activity.YJMyAlbumActivity;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.module.topic.utils.TopicUtils;
import com.brabenor.youjiang.module.videodetail.extension.ExtensionManager;
import com.brabenor.youjiang.module.videodetail.extension.ExtensionView;
import com.brabenor.youjiang.module.videodetail.manager.CommentManager;
import com.brabenor.youjiang.module.videodetail.manager.MoreAndShareManager;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.util.app.JumpPageUtil;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.LinkMovementNoScrollMethod;
import com.brabenor.youjiang.view.QuickCommentDialog;
import com.brabenor.youjiang.view.dialog.DialogLoading;
import com.brabenor.youjiang.view.layout.ExpandableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter owns the bean list only by reference. Every row index used in a listener is the
 * bind-time position captured in its closure.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by all share buttons, so checkClick throttles share taps across the whole feed, not
     * per row.
     */
    private ClickChecker clickChecker = new ClickChecker();
    /**
     * One mute flag for the whole feed. It is applied to the player's volume and to the sound icon
     * of every video row at its next bind.
     */
    private boolean isMute;
    private List<VideoMainBean> list;
    private HomeFragment fragment;
    private Context mContext;
    /**
     * The row index whose container last received the player. -1 means no row. onRowRemoved shifts
     * it when a row above is removed, or clears it when that row itself is removed.
     */
    public int playingPosition = -1;
    /**
     * The holder of the row that was last tapped to play. It is used to put that row back to its
     * cover state when a different row starts playing.
     */
    private VideoHolder playingHolder;
    public static String TAG = "HomeAdapter";
    private MoreAndShareManager moreAndShareManager;
    private CommentManager commentManager;
    private ExtensionManager extensionManager;

    /**
     * The context is read from the fragment once, here, so the fragment must already be attached
     * when the adapter is built.
     */
    public HomeAdapter(HomeFragment fragment) {
        this.fragment = fragment;
        this.mContext = fragment.getContext();
    }

    /**
     * Only stores the reference and does not notify, so the caller must refresh the adapter after
     * swapping lists. Later in-place edits to this list are reflected here.
     */
    public void setList(List<VideoMainBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    /**
     * Dispatches on the holder class produced by onCreateViewHolder. Every branch reads the bean
     * at the given position and wires listeners that capture that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Video row: author header, video area sized to the cover, player controls, goods or
        // relation button, topic-linked intro, like, comment and share actions, and up to two
        // preview comments.
        if (holder instanceof VideoHolder) {
            final VideoHolder h = (VideoHolder) holder;
            GlideLoader.loadImage(mContext, list.get(position).getAuthorInfo().getHeadimgurl(), h.bind.ivUserHead, R.mipmap.img_default_head);
            h.bind.tvUserName.setText(list.get(position).getAuthorInfo().getNickname());
            // An empty signature hides the line entirely, so rows with no signature take no
            // vertical space.
            String sign = list.get(position).getAuthorInfo().getSignature();
            if (StringUtil.isEmpty(sign)) {
                h.bind.tvUserSign.setVisibility(View.GONE);
            } else {
                h.bind.tvUserSign.setVisibility(View.VISIBLE);
                h.bind.tvUserSign.setText(list.get(position).getAuthorInfo().getSignature());
            }
            // The follow button is hidden for the viewer's own posts and for authors already
            // followed. Otherwise the follow request is sent from the login listener's success
            // callback.
            if (SettingsUtil.getUserUri().equals(list.get(position).getAuthorInfo().getUserinfoUri()) || list.get(position).isFollow()) {
                h.bind.ibFollow.setVisibility(View.GONE);
            } else {
                h.bind.ibFollow.setVisibility(View.VISIBLE);
                h.bind.ibFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                reqFollow(position, true);
                            }
                        });
                    }
                });
            }
            h.bind.llUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToUserCenter(list.get(position).getAuthorInfo().getUserinfoUri(), list.get(position).getAuthorInfo().getNickname());
                }
            });
            // Height defaults to the screen width, giving a square box. It only gets shorter for
            // landscape covers: width 1080 with a 1280x720 cover gives 1080*720/1280 = 607.
            // Portrait or square covers stay 1080. A zero cover width with a non-negative height
            // never reaches the division, because the condition fails.
            int videoHeight = mContext.getResources().getDisplayMetrics().widthPixels;
            if (list.get(position).getCoverHeight() < list.get(position).getCoverWidth()) {
                videoHeight = mContext.getResources().getDisplayMetrics().widthPixels * list.get(position).getCoverHeight() / list.get(position).getCoverWidth();
            }
            ViewGroup.LayoutParams lp = h.bind.rlVideo.getLayoutParams();
            lp.height = videoHeight;
            h.bind.rlVideo.setLayoutParams(lp);
            // The icon follows the shared isMute flag, so every rebind after a toggle shows the
            // current state.
            if (isMute) {
                h.bind.ibSound.setImageResource(R.mipmap.icon_sound_off);
            } else {
                h.bind.ibSound.setImageResource(R.mipmap.icon_sound_on);
            }
            h.bind.ibSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the shared flag and rebinds all rows so every visible sound icon
                    // agrees. Then it applies volume 0 or 1 to the single player instance.
                    isMute = !isMute;
                    notifyDataSetChanged();
                    if (isMute) {
                        VideoPlayer.getInstance().getPlayer().setVolume(0, 0);
                    } else {
                        VideoPlayer.getInstance().getPlayer().setVolume(1, 1);
                    }
                }
            });
            // A recycled or rebound row that is still the playing row keeps its playing controls,
            // and the player is attached to this row's container again. Every other row shows its
            // cover and play button with the loading animation stopped.
            if (VideoPlayer.getInstance().isPlaying() && playingPosition == position) {
                h.bind.imgCover.setVisibility(View.GONE);
                h.bind.ibPlay.setVisibility(View.GONE);
                h.bind.ibPause.setVisibility(View.VISIBLE);
                h.bind.ibSound.setVisibility(View.VISIBLE);
                h.bind.ivLoading.setVisibility(View.GONE);
                ((AnimationDrawable) h.bind.ivLoading.getDrawable()).stop();
                VideoPlayer.getInstance().attachToContainer(h.bind.flVideo);
            } else {
                h.bind.imgCover.setVisibility(View.VISIBLE);
                h.bind.ibPlay.setVisibility(View.VISIBLE);
                h.bind.ibPause.setVisibility(View.GONE);
                h.bind.ibSound.setVisibility(View.GONE);
                h.bind.ivLoading.setVisibility(View.GONE);
                ((AnimationDrawable) h.bind.ivLoading.getDrawable()).stop();
            }
            // The cover is loaded in both states. It stays hidden behind the video while this row
            // is playing.
            GlideImgUtils.loadImage(mContext, h.bind.imgCover, list.get(position).getCoverPath());
            h.bind.viewEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while this row is loading and while the fragment is paused,
                    // so a tap can't start playback in either state.
                    if (h.bind.ivLoading.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (fragment.isPaused) {
                        return;
                    }
                    // 停掉另一个视频播放
                    if (playingPosition != position && playingHolder != null) {
                        playingHolder.bind.imgCover.setVisibility(View.VISIBLE);
                        playingHolder.bind.ibPlay.setVisibility(View.VISIBLE);
                        playingHolder.bind.ibPause.setVisibility(View.GONE);
                        playingHolder.bind.ibSound.setVisibility(View.GONE);
                        playingHolder.bind.ivLoading.setVisibility(View.GONE);
                        ((AnimationDrawable) playingHolder.bind.ivLoading.getDrawable()).stop();
                    }

                    // The player is moved into this row's container and given a listener bound to
                    // this holder, so player events update only the row that was tapped.
                    VideoPlayer.getInstance().attachToContainer(h.bind.flVideo);
                    VideoPlayer.getInstance().setOnPlayerEventListener(new OnPlayerEventListener() {
                        @Override
                        public void onPlayerEvent(int eventCode, Bundle bundle) {
                            // playerbase 事件码
                            switch (eventCode) {

                                // For these two codes the video is shown: cover and loading
                                // hidden, pause and sound buttons visible.
                                case -99015:
                                case -99006:
                                    h.bind.imgCover.setVisibility(View.GONE);
                                    h.bind.ivLoading.setVisibility(View.GONE);
                                    ((AnimationDrawable) h.bind.ivLoading.getDrawable()).stop();
                                    h.bind.ibPlay.setVisibility(View.GONE);
                                    h.bind.ibPause.setVisibility(View.VISIBLE);
                                    h.bind.ibSound.setVisibility(View.VISIBLE);
                                    break;
                                // Back to a paused look: play button visible, pause and sound
                                // buttons hidden. The cover stays as it was.
                                case -99005:
                                    h.bind.ivLoading.setVisibility(View.GONE);
                                    ((AnimationDrawable) h.bind.ivLoading.getDrawable()).stop();
                                    h.bind.ibPlay.setVisibility(View.VISIBLE);
                                    h.bind.ibPause.setVisibility(View.GONE);
                                    h.bind.ibSound.setVisibility(View.GONE);
                                    break;
                                // Shows and starts the loading animation and hides the play
                                // button. While ivLoading is visible, further taps on this row are
                                // ignored by the guard above.
                                case -99001:
                                    h.bind.ivLoading.setVisibility(View.VISIBLE);
                                    ((AnimationDrawable) h.bind.ivLoading.getDrawable()).start();
                                    h.bind.ibPlay.setVisibility(View.GONE);
                                    break;
                                // Calls play again with this row's video path, restarting playback
                                // in the same container.
                                case -99016:
                                    VideoPlayer.getInstance().play(list.get(position).getVideoPath());
                                    break;
                                // Returns the row fully to its cover state, the same as a row that
                                // is not playing.
                                case -99007:
                                    h.bind.imgCover.setVisibility(View.VISIBLE);
                                    h.bind.ivLoading.setVisibility(View.GONE);
                                    ((AnimationDrawable) h.bind.ivLoading.getDrawable()).stop();
                                    h.bind.ibPlay.setVisibility(View.VISIBLE);
                                    h.bind.ibPause.setVisibility(View.GONE);
                                    h.bind.ibSound.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    });

                    // A second tap on the row that is already playing opens the detail page
                    // instead of restarting. Any other tap starts this row's video, filling the
                    // container.
                    if (VideoPlayer.getInstance().isPlaying() && playingPosition == position) {
                        fragment.jumpToVideoDetail(position);
                    } else {
                        VideoPlayer.getInstance().play(list.get(position).getVideoPath());
                        VideoPlayer.getInstance().setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT);
                        // Any network type other than 1 marks g4autoPlay on the fragment. The
                        // data-usage toast is shown at most once per adapter instance, tracked by
                        // hasRemindedNetwork.
                        if (NetManager.getNetworkType() != 1) {
                            fragment.g4autoPlay = true;
                            if (!hasRemindedNetwork) {
                                ToastUtil.show("当前为非WIFI环境，请注意您的流量消耗");
                                hasRemindedNetwork = true;
                            }
                        }
                        // Reports exposure only when playback starts, not when the tap opens the
                        // detail page.
                        fragment.exposure(2, position);
                    }

                    // Recorded after both branches, so the next tap on a different row knows which
                    // holder to reset.
                    playingPosition = position;
                    playingHolder = h;
                }
            });
            // Only pauses the player. The row's controls change when the player reports the
            // matching event through the listener above.
            h.bind.ibPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayer.getInstance().pause();
                }
            });
            // Goods posts show a cart icon and a formatted price. Relation posts show a bag icon
            // without a price. Other posts hide both.
            if (list.get(position).isGoods()) {
                h.bind.ibBuy.setVisibility(View.VISIBLE);
                h.bind.ibBuy.setImageResource(R.mipmap.icon_cart_home);
                h.bind.tvPrice.setVisibility(View.VISIBLE);
                h.bind.tvPrice.setText("¥ " + StringBuilderUtil.parseMoney(list.get(position).getGoodsInfo().getPrice()));
            } else if (list.get(position).isRelation()) {
                h.bind.ibBuy.setVisibility(View.VISIBLE);
                h.bind.ibBuy.setImageResource(R.mipmap.icon_bag_home);
                h.bind.tvPrice.setVisibility(View.GONE);
            } else {
                h.bind.ibBuy.setVisibility(View.GONE);
                h.bind.tvPrice.setVisibility(View.GONE);
            }
            h.bind.ibBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the viewer is logged out, the tap only starts login, because the
                    // success callback is empty, and the user must tap again afterwards. When
                    // logged in, goods posts go to the detail page and relation posts open the
                    // extension bottom view.
                    VideoMainBean bean = list.get(position);
                    if (!SettingsUtil.getLogin()) {
                        new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                            }
                        });
                    } else {
                        boolean isMyVideo = SettingsUtil.getUserUri().equals(bean.getAuthorInfo().getUserinfoUri());
                        if (bean.isGoods()) {
                            fragment.jumpToVideoDetail(position);
                        } else if (bean.isRelation()) {
                            // A new ExtensionManager replaces the field on each tap.
                            // closeExtensionView and addShareRelation act on whichever manager the
                            // field holds when they run.
                            extensionManager = new ExtensionManager();
                            extensionManager.showExtensionView(mContext, bean, isMyVideo, new ExtensionView() {
                                @Override
                                public void initExtensionView() {
                                }

                                @Override
                                public void openExtensionVideo(ArrayList<VideoMainBean> data) {
                                    // Opens the returned videos as a list starting at index 0,
                                    // with pageFrom 5 and swipe-back off.
                                    Intent intent = new Intent(mContext, WPTVideoDetailsListActivity.class);
                                    intent.putExtra("videoBean", data);
                                    intent.putExtra("DataType", 0);
                                    intent.putExtra("position", 0);
                                    intent.putExtra("shouldSwipeBack", false);
                                    intent.putExtra("pageFrom", 5);
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void openExtensionView() {
                                }

                                @Override
                                public void closeExtensionView() {
                                    if (extensionManager != null) {
                                        extensionManager.closeBottomDialog();
                                    }
                                }

                                @Override
                                public void addShareRelation() {
                                    extensionManager.addShareRelation();
                                }

                                @Override
                                public void resumeView() {
                                }
                            });
                        }
                    }
                }
            });
            // Newlines are stripped before the topics are found, so the topic start and end
            // offsets index into the same string the spannable is built from.
            String commentContent = list.get(position).getContent().replace("\n", "");
            if (!StringUtil.isEmpty(commentContent)) {
                List<TopicUtils.Topic> topics = TopicUtils.getTopics(commentContent);

                // 将内容转换成可点击的对象
                SpannableStringBuilder clickString = new SpannableStringBuilder(commentContent);
                // Each topic range becomes a colored, non-underlined link that opens TopicActivity
                // with the topic's uri.
                for (final TopicUtils.Topic topic : topics) {
                    clickString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(mContext, TopicActivity.class);
                            intent.putExtra("uri", topic.getTopicUri());
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(mContext.getResources().getColor(R.color.ffac46));
                            ds.setUnderlineText(false);
                        }
                    }, topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                h.bind.tvIntroduce.setMovementMethod(LinkMovementMethod.getInstance());
                // The layout width passed in is the screen width minus 30dp, so the expandable
                // text can measure its lines before it is laid out.
                h.bind.tvIntroduce.updateForRecyclerView(clickString, mContext.getResources().getDisplayMetrics().widthPixels - PixelUtil.dp2px(mContext, 30));
                // The expand and shrink state is stored on the bean, so a recycled row restores it
                // from the bean below rather than from the view.
                h.bind.tvIntroduce.setExpandListener(new ExpandableTextView.OnExpandListener() {
                    @Override
                    public void onExpand(ExpandableTextView view) {
                        list.get(position).setInfoExpand(true);
                    }

                    @Override
                    public void onShrink(ExpandableTextView view) {
                        list.get(position).setInfoExpand(false);
                    }
                });
            } else {
                // An empty intro shows an ellipsis and attaches no topic links or expand listener.
                h.bind.tvIntroduce.setText("…");
            }
            // Applied after the text is set: 1 when the bean was last expanded, 0 otherwise.
            if (list.get(position).isInfoExpand()) {
                h.bind.tvIntroduce.setExpandState(1);
            } else {
                h.bind.tvIntroduce.setExpandState(0);
            }
            // The liked icon shows only when the bean is liked and the viewer is logged in, so a
            // logged-out viewer always sees the unliked icon.
            if (list.get(position).isLike() && SettingsUtil.getLogin()) {
                h.bind.ibLove.setImageResource(R.mipmap.icon_love_selected_home);
            } else {
                h.bind.ibLove.setImageResource(R.mipmap.icon_love_unselected_home);
            }
            // Logged-out viewers are sent through login first, and processLike runs on login
            // success. Logged-in viewers toggle the like at once.
            h.bind.ibLove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!SettingsUtil.getLogin()) {
                        new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                processLike(position);
                            }
                        });
                    } else {
                        processLike(position);
                    }
                }
            });
            // Counts of zero or below show an empty label rather than "0".
            if (list.get(position).getLikes() > 0) {
                h.bind.tvLoveNum.setText(StringBuilderUtil.formatNum(list.get(position).getLikes() + "", false));
            } else {
                h.bind.tvLoveNum.setText("");
            }
            h.bind.ibComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new CommentManager for this bean. Its change callback
                    // copies the new count and list into the bean and rebinds, which refreshes the
                    // preview comments below.
                    commentManager = new CommentManager(mContext, list.get(position), new LinearLayout(mContext), new TextView(mContext), 10001);
                    commentManager.setOnCommentChangeListener(new CommentManager.OnCommentChangeListener() {
                        @Override
                        public void onCommentChanged(String videoUri, int commentNum, List<VideoCommentBean.DataBean> commentList) {
                            list.get(position).setComments(commentNum);
                            list.get(position).getCommentList().clear();
                            list.get(position).getCommentList().addAll(commentList);
                            notifyDataSetChanged();
                        }
                    });
                    commentManager.showBottomComment();
                }
            });
            if (list.get(position).getComments() > 0) {
                h.bind.tvCommentNum.setText(StringBuilderUtil.formatNum(list.get(position).getComments() + "", false));
            } else {
                h.bind.tvCommentNum.setText("");
            }
            final int sharePosition = position;
            h.bind.ibShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that checkClick rejects do nothing. Otherwise a loading dialog is shown
                    // and the share flow starts for the bean at sharePosition.
                    if (clickChecker.checkClick()) {
                        DialogLoading.startLoading(mContext, "正在加载中", null);
                        moreAndShareManager = new MoreAndShareManager(mContext, new MoreAndShareManager.moreManagerListener() {
                            @Override
                            public void onTopHideClick(boolean isTop, boolean isHide, String videoUri) {
                                ToastUtil.show("已隐藏");
                                // Removes the first bean whose uri matches. playingPosition is
                                // adjusted before removal, using the index the bean has at that
                                // moment. The break ends the for-each right after the removal,
                                // which also keeps the loop from continuing over a list it just
                                // changed.
                                for (VideoMainBean bean : list) {
                                    if (!TextUtils.isEmpty(bean.getVideoUri()) && bean.getVideoUri().equals(videoUri)) {
                                        onRowRemoved(list.indexOf(bean));
                                        list.remove(bean);
                                        notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onVideoDelClick(String videoUri) {
                                ToastUtil.show("已删除");
                                // Same removal as for hiding, with a different toast.
                                for (VideoMainBean bean : list) {
                                    if (!TextUtils.isEmpty(bean.getVideoUri()) && bean.getVideoUri().equals(videoUri)) {
                                        onRowRemoved(list.indexOf(bean));
                                        list.remove(bean);
                                        notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onVideoShare() {

                            }

                            @Override
                            public void onFollowDelClick(boolean result) {
                            }
                        });
                        moreAndShareManager.startShare(list.get(sharePosition));
                    }
                }
            });
            // Shows at most two preview comments: the first in tvComment and, when there are at
            // least two, the second in tvCommentReply. An empty list hides the whole block.
            if (ListUtil.isEmpty(list.get(position).getCommentList())) {
                h.bind.llComment.setVisibility(View.GONE);
            } else {
                h.bind.llComment.setVisibility(View.VISIBLE);
                setCommentText(position, list.get(position).getCommentList().get(0), h.bind.tvComment);
                if (list.get(position).getCommentList().size() > 1) {
                    h.bind.tvCommentReply.setVisibility(View.VISIBLE);
                    setCommentText(position, list.get(position).getCommentList().get(1), h.bind.tvCommentReply);
                } else {
                    h.bind.tvCommentReply.setVisibility(View.GONE);
                }
            }
            // The add-comment bar shows the viewer's own avatar, or the default head when logged
            // out.
            if (!SettingsUtil.getLogin()) {
                h.bind.ivMyHead.setImageResource(R.mipmap.user_square_head);
            } else {
                GlideLoader.loadImage(mContext, SettingsUtil.getHeadImg(), h.bind.ivMyHead, R.mipmap.user_square_head);
            }
            // Opens the quick comment dialog directly, or after a successful login when logged
            // out.
            h.bind.tvAddComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!SettingsUtil.getLogin()) {
                        new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                showQuickCommentDialog(position);
                            }
                        });
                    } else {
                        showQuickCommentDialog(position);
                    }
                }
            });
            // The first row has no divider above it. All other rows show one.
            if (position == 0) {
                h.bind.divider.setVisibility(View.GONE);
            } else {
                h.bind.divider.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof AlbumHolder) {
            // Album row: the same author header and follow logic as video rows, a wide cover that
            // opens the album, and a strip of up to four video thumbnails.
            final AlbumHolder h = (AlbumHolder) holder;
            GlideLoader.loadImage(mContext, list.get(position).getAuthorInfo().getHeadimgurl(), h.bind.ivUserHead, R.mipmap.img_default_head);
            h.bind.tvUserName.setText(list.get(position).getAuthorInfo().getNickname());
            if (StringUtil.isEmpty(list.get(position).getAuthorInfo().getSignature())) {
                h.bind.tvUserSign.setVisibility(View.GONE);
            } else {
                h.bind.tvUserSign.setVisibility(View.VISIBLE);
                h.bind.tvUserSign.setText(list.get(position).getAuthorInfo().getSignature());
            }
            if (SettingsUtil.getUserUri().equals(list.get(position).getAuthorInfo().getUserinfoUri()) || list.get(position).isFollow()) {
                h.bind.ibFollow.setVisibility(View.GONE);
            } else {
                h.bind.ibFollow.setVisibility(View.VISIBLE);
                h.bind.ibFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                reqFollow(position, true);
                            }
                        });
                    }
                });
            }
            h.bind.llUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToUserCenter(list.get(position).getAuthorInfo().getUserinfoUri(), list.get(position).getAuthorInfo().getNickname());
                }
            });
            ViewGroup.LayoutParams lp = h.bind.rlCover.getLayoutParams();
            // The cover keeps a 375:211 ratio of the screen width. For example, 1080 * 211 / 375 =
            // 227880 / 375 = 607 after integer division.
            lp.height = mContext.getResources().getDisplayMetrics().widthPixels * 211 / 375;
            h.bind.rlCover.setLayoutParams(lp);
            GlideImgUtils.loadImage(mContext, h.bind.imgCover, list.get(position).getCoverPath());
            h.bind.tvTitle.setText(list.get(position).getTitle());
            h.bind.rlCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToAlbumDetail(position);
                }
            });
            ViewGroup.LayoutParams lp1 = h.bind.llVideos.getLayoutParams();
            // Four square-ish tiles share the width minus three 12dp gaps. If dp2px(36) returns
            // 108 on a 1080-wide screen, each tile is (1080 - 108) / 4 = 243 high.
            lp1.height = (mContext.getResources().getDisplayMetrics().widthPixels - PixelUtil.dp2px(mContext, 12 * 3)) / 4;
            h.bind.llVideos.setLayoutParams(lp1);
            // Albums with fewer than four videos throw at the first missing index. The exception
            // is caught, so the earlier thumbnails stay loaded and the later ones keep whatever
            // image the view already had.
            try {
                GlideImgUtils.loadImage(mContext, h.bind.ivVideo1, list.get(position).getVideoList().get(0).getCoverPath());
                GlideImgUtils.loadImage(mContext, h.bind.ivVideo2, list.get(position).getVideoList().get(1).getCoverPath());
                GlideImgUtils.loadImage(mContext, h.bind.ivVideo3, list.get(position).getVideoList().get(2).getCoverPath());
                GlideImgUtils.loadImage(mContext, h.bind.ivVideo4, list.get(position).getVideoList().get(3).getCoverPath());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every child of the strip gets a listener that captures its own index.
            for (int i = 0; i < h.bind.llVideos.getChildCount(); i++) {
                final int finalI = i;
                h.bind.llVideos.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The first three tiles open the album's video list at that index,
                            // with the album uri and pageFrom 4. The fourth tile and any later one
                            // open the album detail instead.
                            if (finalI < 3) {
                                Intent intent = new Intent(mContext, WPTVideoDetailsListActivity.class);
                                intent.putExtra("videoBean", list.get(position).getVideoList());
                                intent.putExtra("position", finalI);
                                intent.putExtra("albumUri", list.get(position).getAlbumUri());
                                intent.putExtra("pageFrom", 4);
                                mContext.startActivity(intent);
                            } else {
                                jumpToAlbumDetail(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            if (position == 0) {
                h.bind.divider.setVisibility(View.GONE);
            } else {
                h.bind.divider.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof AdHolder) {
            // Ad row: author header, a square cover sized to the screen width, and the ad name.
            // Tapping the content opens the ad's url through JumpPageUtil.
            final AdHolder h = (AdHolder) holder;
            GlideLoader.loadImage(mContext, list.get(position).getAuthorInfo().getHeadimgurl(), h.bind.ivUserHead, R.mipmap.img_default_head);
            h.bind.tvUserName.setText(list.get(position).getAuthorInfo().getNickname());
            h.bind.llUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToUserCenter(list.get(position).getAuthorInfo().getUserinfoUri(), list.get(position).getAuthorInfo().getNickname());
                }
            });
            ViewGroup.LayoutParams lp = h.bind.ivCover.getLayoutParams();
            lp.height = mContext.getResources().getDisplayMetrics().widthPixels;
            h.bind.ivCover.setLayoutParams(lp);
            GlideImgUtils.loadImage(mContext, h.bind.ivCover, list.get(position).getAdCoverPath());
            h.bind.tvIntroduce.setText(list.get(position).getAdName());
            h.bind.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpPageUtil.getInstance().startJumpPage(mContext, list.get(position).getAdUrl());
                }
            });

            if (position == 0) {
                h.bind.divider.setVisibility(View.GONE);
            } else {
                h.bind.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set the first time a video starts on a network type other than 1, so the data warning toast
     * appears once per adapter instance.
     */
    private boolean hasRemindedNetwork;

    /**
     * Optimistic toggle: the count and flag change at once and the list is rebound. Then a like or
     * unlike request is chosen from the old state. For example, 10 likes while not liked become 11
     * and liked, and a like request is sent. Only a non-zero result code changes anything
     * afterwards.
     */
    private void processLike(int position) {
        final boolean likeTemp = list.get(position).isLike();
        list.get(position).setLikes(likeTemp ? list.get(position).getLikes() - 1 : list.get(position).getLikes() + 1);
        list.get(position).setLike(!likeTemp);
        notifyDataSetChanged();
        HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", list.get(position).getVideoUri());
        // The endpoint depends on the state before the toggle: previously liked sends the delete
        // request, otherwise the like request.
        YJHttpManager.getInstance().postRequest(mContext, likeTemp ? RequestConfig.GENERAL_COMMENT_POST_LIKE_DELETE : RequestConfig.GENERAL_COMMENT_POST_LIKE, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() != 0) {
                    // Code 1000 drops the row entirely. Any other failure code reverses the
                    // optimistic change, so 11 liked returns to 10 not liked. In both cases the
                    // list is rebound and the server message is shown.
                    if (result.getCode() == 1000) {
                        list.remove(position);
                        onRowRemoved(position);
                    } else {
                        // 请求失败，还原点赞状态
                        list.get(position).setLikes(likeTemp ? list.get(position).getLikes() + 1 : list.get(position).getLikes() - 1);
                        list.get(position).setLike(likeTemp);
                    }
                    notifyDataSetChanged();
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Keeps playingPosition pointing at the same bean after a removal. With the player at 5:
     * removing 3 gives 4, removing 5 gives -1, and removing 7 leaves it at 5.
     */
    private void onRowRemoved(int removed) {
        if (playingPosition > removed) {
            playingPosition--;
        } else if (playingPosition == removed) {
            playingPosition = -1;
        }
    }

    /**
     * Sends the author's uri to the follow-add or follow-delete endpoint as a GET request, and
     * parses the reply as HttpCommonBean.
     */
    private void reqFollow(final int position, final boolean isToFollow) {
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        mapTemp.put("uri", list.get(position).getAuthorInfo().getUserinfoUri());
        String urlTemp;
        if (isToFollow) {
            urlTemp = RequestConfig.GENERAL_COMMENT_POST_FOLLOW_ADD;
        } else {
            urlTemp = RequestConfig.GENERAL_COMMENT_POST_FOLLOW_DELETE;
        }
        YJHttpManager.getInstance().getRequest(mContext, urlTemp, mapTemp, HttpCommonBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result != null) {
                    HttpCommonBean httpCommonBean = (HttpCommonBean) result.getObject();
                    if (httpCommonBean.getCode() == 0) {
                        // On code 0, posts a RemoveOrAddFollow event with the author uri and
                        // direction, and shows the fixed "followed" toast. The row's own isFollow
                        // flag is not changed here. Other codes show the server message, and a
                        // null result does nothing.
                        EventBus.getDefault().post(new RemoveOrAddFollow(list.get(position).getAuthorInfo().getUserinfoUri(), isToFollow));
                        ToastUtil.show("已关注");
                    } else {
                        ToastUtil.show(httpCommonBean.getMsg());
                    }
                }
            }
        });
    }

    // 设置评论文本
    private void setCommentText(final int position, final VideoCommentBean.DataBean commentData, TextView tvComment) {
        // The no-scroll movement method lets the clickable spans below receive taps.
        tvComment.setMovementMethod(new LinkMovementNoScrollMethod());
        // A null nickname becomes an empty string, so the span offsets computed from its length
        // stay valid.
        String commentNick = commentData.getAuthorUserinfo().getNickname() == null ? "" : commentData.getAuthorUserinfo().getNickname();
        if (commentData.isIsReply()) {
            String replyNick = commentData.getReplyUserinfo().getNickname() == null ? "" : commentData.getReplyUserinfo().getNickname();

            // The text is nick, " 回复 " (4 chars), reply nick, the full-width colon, then the
            // content. With nick "Ann" (3) and reply nick "Bo" (2): 0..3 is the bold, clickable
            // author; 3..7 is the grey separator; 7..9 is the clickable reply nick; 9 is the
            // colon; 10 to the end is the content.
            SpannableStringBuilder reply = new SpannableStringBuilder(commentNick + " 回复 " + replyNick + "：" + commentData.getContent());
            reply.setSpan(new StyleSpan(Typeface.BOLD), 0, commentNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.text1));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    jumpToUserCenter(commentData.getAuthorUserinfo().getUserinfoUri(), commentData.getAuthorUserinfo().getNickname());
                }
            }, 0, commentNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colors only the 4-character separator between the two names.
            reply.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text3)), commentNick.length(), commentNick.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold plus a clickable span over the reply nick; that span opens the reply user's
            // page.
            reply.setSpan(new StyleSpan(Typeface.BOLD), commentNick.length() + 4, commentNick.length() + 4 + replyNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            reply.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.text1));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    jumpToUserCenter(commentData.getReplyUserinfo().getUserinfoUri(), commentData.getReplyUserinfo().getNickname());
                }
            }, commentNick.length() + 4, commentNick.length() + 4 + replyNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // commentData.getContent()
            reply.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Tapping the content opens the comment sheet with this comment's id, and
                    // rebinds the list when comments change.
                    commentManager = new CommentManager(mContext, list.get(position), new LinearLayout(mContext), new TextView(mContext), 10001, commentData.getId());
                    commentManager.setOnCommentChangeListener(new CommentManager.OnCommentChangeListener() {
                        @Override
                        public void onCommentChanged(String videoUri, int commentNum, List<VideoCommentBean.DataBean> commentList) {
                            list.get(position).setComments(commentNum);
                            list.get(position).getCommentList().clear();
                            list.get(position).getCommentList().addAll(commentList);
                            notifyDataSetChanged();
                        }
                    });
                    commentManager.showBottomComment();
                    // Rebinds the whole list right after showing the sheet, in addition to the
                    // rebind in the change callback.
                    notifyDataSetChanged();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.text1));
                    ds.setUnderlineText(false);
                }
            }, commentNick.length() + 4 + replyNick.length() + 1, reply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvComment.setText(reply);
        } else {
            // Plain comment as nick, colon, content. With nick "Ann": 0..3 is the clickable bold
            // author, 3 is the colon, and 4 to the end opens the comment sheet at this comment.
            SpannableStringBuilder comment = new SpannableStringBuilder(commentNick + "：" + commentData.getContent());
            comment.setSpan(new ClickableSpan() {

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.text1));
                    ds.setFakeBoldText(true);
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    jumpToUserCenter(commentData.getAuthorUserinfo().getUserinfoUri(), commentData.getAuthorUserinfo().getNickname());
                }
            }, 0, commentNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The content span starts one past the nick to skip the colon, and runs to the end of
            // the text.
            comment.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    commentManager = new CommentManager(mContext, list.get(position), new LinearLayout(mContext), new TextView(mContext), 10001, commentData.getId());
                    commentManager.setOnCommentChangeListener(new CommentManager.OnCommentChangeListener() {
                        @Override
                        public void onCommentChanged(String videoUri, int commentNum, List<VideoCommentBean.DataBean> commentList) {
                            list.get(position).setComments(commentNum);
                            list.get(position).getCommentList().clear();
                            list.get(position).getCommentList().addAll(commentList);
                            notifyDataSetChanged();
                        }
                    });
                    commentManager.showBottomComment();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.text1));
                    ds.setUnderlineText(false);
                }
            }, commentNick.length() + 1, comment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvComment.setText(comment);
        }
    }

    /**
     * Only the user uri is passed to the user center. The nickname argument is not put into the
     * intent.
     */
    private void jumpToUserCenter(String userUri, String nickName) {
        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("uri", userUri);
        mContext.startActivity(intent);
    }

    /**
     * Reports exposure, then opens the viewer's own album editor or the public album detail,
     * depending on author. Each takes a different extra key. Both are started through the fragment
     * with request code 1000, so the result goes to the fragment.
     */
    private void jumpToAlbumDetail(int position) {
        fragment.exposure(2, position);
        if (SettingsUtil.getUserUri().equals(list.get(position).getAuthorInfo().getUserinfoUri())) {
            Intent intent = new Intent(mContext, YJMyAlbumActivity.class);
            intent.putExtra("ALBUM_URI", list.get(position).getAlbumUri());
            fragment.startActivityForResult(intent, 1000);
        } else {
            Intent intent = new Intent(mContext, YJAlbumDetailActivity.class);
            intent.putExtra("uri_album", list.get(position).getAlbumUri());
            fragment.startActivityForResult(intent, 1000);
        }
        // Remembers which row was opened. It stays -1 until any album detail is opened.
        seeDetailAlbum = position;
    }

    public int seeDetailAlbum = -1;

    /**
     * On success the new comment is put at index 0, so it becomes the first preview comment. The
     * count is incremented by one before the rebind.
     */
    private void showQuickCommentDialog(final int position) {
        QuickCommentDialog dialog = new QuickCommentDialog(mContext, list.get(position).getVideoUri(), new QuickCommentDialog.OnCommentAddedListener() {
            @Override
            public void onCommentAdded(String videoUri, VideoCommentBean.DataBean addedComment) {
                // Count and list are both changed locally; nothing is reloaded from the server
                // here.
                list.get(position).setComments(list.get(position).getComments() + 1);
                list.get(position).getCommentList().add(0, addedComment);
                notifyDataSetChanged();
                ToastUtil.show("评论成功");
            }
        });
        dialog.show();
    }

    /**
     * View types 1, 2 and 3 map to video, album and ad layouts. Any other type leaves holder null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_home_video, parent, false);
                holder = new VideoHolder(view1);
                break;
            case 2:
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_home_album, parent, false);
                holder = new AlbumHolder(view2);
                break;
            case 3:
                View view3 = LayoutInflater.from(mContext).inflate(R.layout.item_home_ad, parent, false);
                holder = new AdHolder(view3);
                break;
        }
        return holder;
    }

    /**
     * Returns the bean's own type unchanged, so each bean's type must be 1, 2 or 3 for
     * onCreateViewHolder to build a holder.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    /**
     * Public holder with a public binding, so code outside the adapter can reach the row views.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public ItemHomeVideoBinding bind;

        /**
         * Binds the already-inflated view, and all view access in onBindViewHolder goes through
         * this binding.
         */
        public VideoHolder(View itemView) {
            super(itemView);
            this.bind = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holder for album rows. Its binding exposes the cover, title and thumbnail strip views.
     */
    public class AlbumHolder extends RecyclerView.ViewHolder {
        ItemHomeAlbumBinding bind;

        public AlbumHolder(View itemView) {
            super(itemView);
            this.bind = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holder for ad rows. Its binding exposes the author header, cover and intro views.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        ItemHomeAdBinding bind;

        public AdHolder(View itemView) {
            super(itemView);
            this.bind = DataBindingUtil.bind(itemView);
        }
    }
}
