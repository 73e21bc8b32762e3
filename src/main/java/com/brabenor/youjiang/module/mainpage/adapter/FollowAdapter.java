/*
 * Binds a mixed feed of followed content to a RecyclerView, with one layout for four kinds of item
 * chosen by each JSON object's integer bizType: 1 video, 2 image-grid post, 3 titled entry with a
 * cover, 4 course. The JsonObject list stays the source of truth. The like and comment handlers
 * write new counts, flags and lists back into it, then redraw the row or call notifyDataSetChanged
 * so that convert rebuilds it. Video items share one TextureView and one player, and the hosting
 * fragment drives them through playVideo. That method finds the item's data through the index tag
 * that convert stores on each row view.
 */
package com.brabenor.youjiang.module.mainpage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.NetManager;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.FlowLayout;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.a_part4.viewmodel.LikeUserListUtils;
import com.brabenor.youjiang.b_util.AtUtil;
import com.brabenor.youjiang.b_util.IVideoPlayer;
import com.brabenor.youjiang.b_util.VideoSizeUtil;
import com.brabenor.youjiang.b_view.ClickableMovementMethod;
import com.brabenor.youjiang.b_view.VerticalCenterImageSpan;
import com.brabenor.youjiang.b_view.VideoCommentDialog;
import com.brabenor.youjiang.databinding.ItemFollowListBinding;
import com.brabenor.youjiang.model.FollowAuthorInfo;
import com.brabenor.youjiang.model.LikeUser;
import com.brabenor.youjiang.model.MyFollow;
import com.brabenor.youjiang.model.VideoComment;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.module.mainpage.view.FollowFragment;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.util.FollowNineGridAdapter;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.EllipsizeTextView;
import com.brabenor.youjiang.view.QuickCommentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Each row is typed from its raw JsonObject on every bind, not kept as a model, so the JSON edits
 * made by the like and comment paths are the state that later binds read.
 */
public class FollowAdapter extends BaseQuickAdapter<JsonObject, BaseViewHolder> {


    /**
     * One surface for the whole adapter. playVideo moves it into whichever row is playing, so at
     * most one row shows video at a time.
     */
    private TextureView textureView;
    /**
     * Obtained once in the constructor and bound to textureView there. Every row's playback goes
     * through this instance.
     */
    private IVideoPlayer videoPlayer;
    /**
     * Data index of the row last passed to playVideo, read from that row's tag. It is -1 until the
     * first call.
     */
    public int currentPosition = -1;
    /**
     * Static, so one redirect serves every instance. Each method first asks PatchProxy.proxy
     * whether a redirect set here handles it; when isSupported is true the method returns, or
     * returns the redirect's result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Makes the mobile-data toast in playVideo appear at most once per adapter instance.
     */
    private boolean hasRemindedNetwork;
    public View currentPlayingItem; //当前正在播放的view
    private FollowFragment fragment;
    /**
     * Full screen width in pixels, taken once. convert subtracts 30dp from it to get the layout
     * width for the video description text.
     */
    private int itemWidth;

    public FollowAdapter(FollowFragment fragment, List<JsonObject> data) {
        super(R.layout.item_follow_list, data);
        // The fragment must already be attached, because getActivity() has to return an activity
        // to measure the screen.
        itemWidth = PixelUtil.getScreenWidth(fragment.getActivity());
        this.fragment = fragment;
        // Later code casts this to Activity for the quick-comment dialog, so it has to be the
        // fragment's host activity context.
        this.mContext = fragment.getContext();
        this.textureView = new TextureView(mContext);

        // The texture view is attached to the player before any row exists, and playVideo
        // reattaches it when it resumes.
        videoPlayer = IVideoPlayer.getHomePageFollowPlayer();
        videoPlayer.setTextureView(this.textureView);
    }

    /**
     * Rebinds one recycled row from scratch. Every branch sets the visibility of every block it
     * uses, so state left over from the row's previous item is cleared.
     */
    @Override
    public void convert(BaseViewHolder helper, final JsonObject item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6838, new Class[]{BaseViewHolder.class, JsonObject.class}, Void.TYPE).isSupported)
            return;
        if (item == null) {
            return;
        }
        // Binds the generated binding class to a recycled item view so its child views can be
        // reached by field.
        ItemFollowListBinding itemFollowListBinding = DataBindingUtil.bind(helper.itemView);
        // Stores the item's data index, not its adapter position, and playVideo reads it back.
        // JsonObject.indexOf compares content, so two items with identical JSON both get the first
        // matching index.
        helper.itemView.setTag(getData().indexOf(item));
        // The item must contain an integer bizType. If the key is missing, get returns null and
        // this line throws.
        int bizType = item.get("bizType").getAsInt();
        // A typed copy made only for reading. The handlers below change the JsonObject, not this
        // copy.
        final MyFollow myFollow = new Gson().fromJson(item.toString(), MyFollow.class);
        // Video items carry the author in a nested object, while the other types carry nickname,
        // avatar and living flag at the top level.
        if (bizType == 1) {
            FollowAuthorInfo authorInfo = myFollow.getAuthorInfo();
            itemFollowListBinding.tvFollowUserName.setText(authorInfo.getNickname());
            itemFollowListBinding.llLiveState.setVisibility(authorInfo.isLiving() == 1 ? View.VISIBLE : View.GONE);
            GlideLoader.loadImage(mContext, authorInfo.getHeadimgurl(), itemFollowListBinding.ivFollowUserHead, R.mipmap.img_default_head);

        } else {
            itemFollowListBinding.tvFollowUserName.setText(myFollow.getNickname());
            itemFollowListBinding.llLiveState.setVisibility(myFollow.isLiving() == 1 ? View.VISIBLE : View.GONE);
            GlideLoader.loadImage(mContext, myFollow.getAvatar(), itemFollowListBinding.ivFollowUserHead, R.mipmap.img_default_head);
        }

        // Exactly one of the four content blocks is visible, picked by bizType. Any other value
        // hides all four.
        itemFollowListBinding.llFollowVideo.setVisibility(bizType == 1 ? View.VISIBLE : View.GONE);
        itemFollowListBinding.llFollowMagnumOps.setVisibility(bizType == 2 ? View.VISIBLE : View.GONE);
        itemFollowListBinding.llFollowReport.setVisibility(bizType == 3 ? View.VISIBLE : View.GONE);
        itemFollowListBinding.llCourse.setVisibility(bizType == 4 ? View.VISIBLE : View.GONE);
        try {
            // The follow button appears only when the author is not yet followed and the item is
            // not a course. If isFollow throws, the button is hidden.
            itemFollowListBinding.ibFollow.setVisibility(myFollow.isFollow() ? View.GONE : (bizType == 4 ? View.GONE : View.VISIBLE));
        } catch (Exception ignored) {
            itemFollowListBinding.ibFollow.setVisibility(View.GONE);
            ignored.printStackTrace();
        }

        if (bizType == 1) {
            itemFollowListBinding.llFollowVideo.setVisibility(View.VISIBLE);
            itemFollowListBinding.tvCourseTag.setVisibility(myFollow.isCourse() == 1 ? View.VISIBLE : View.GONE);
            // Only the first topic is shown. An empty list hides the whole topic row.
            if (myFollow.getTopic().isEmpty()) {
                itemFollowListBinding.llTopic.setVisibility(View.GONE);
            } else {
                itemFollowListBinding.llTopic.setVisibility(View.VISIBLE);
                itemFollowListBinding.tvTopic.setText(String.format("%s", myFollow.getTopic().get(0).toString()));
            }

            // The video frame is resized before the cover loads, so the image is requested at
            // exactly the frame's size.
            Size coverSize = getVideoCoverSize(myFollow);
            ViewGroup.LayoutParams lp = itemFollowListBinding.rlVideo.getLayoutParams();
            lp.width = coverSize.width;
            lp.height = coverSize.height;
            itemFollowListBinding.rlVideo.setLayoutParams(lp);

            //加载封面
            GlideImgUtils.loadImage(
                    mContext.getApplicationContext(),
                    itemFollowListBinding.ivVideoCover,
                    coverSize.width,
                    coverSize.height,
                    myFollow.getCoverPath()
            );

            // Empty content hides the description. Otherwise the styled text is laid out for the
            // screen width minus 30dp, with no extra offset.
            boolean isValidVideo = !TextUtils.isEmpty(myFollow.getContent());
            if (!isValidVideo) {
                itemFollowListBinding.tvFollowVideoIntroduce.setVisibility(View.GONE);
            } else {
                itemFollowListBinding.tvFollowVideoIntroduce.updateForRecyclerView(AtUtil.getTextViewSpanStyle(myFollow.getContentNew(), false), itemWidth - PixelUtil.dp2px(mContext, 30), 0);
                itemFollowListBinding.tvFollowVideoIntroduce.setVisibility(View.VISIBLE);
            }
        } else if (bizType == 2) {
            // The title gets a leading image tag that depends on bizType 2.
            SpannableStringBuilder isCoreContent = getTitleLeftTag(myFollow.getTitle(), bizType);
            itemFollowListBinding.tvMagnumOpsName.setText(isCoreContent);
            itemFollowListBinding.tvMagnumOpsContent.setText(myFollow.getIntroduction());
            // A new grid adapter is built on every bind. Single images and small tiles get
            // separate fixed sizes, with a 2.5dp gap between tiles.
            FollowNineGridAdapter adapter = new FollowNineGridAdapter(mContext, myFollow.getImages());
            itemFollowListBinding.ivMagnumOpsImages.setAdapter(adapter);
            itemFollowListBinding.ivMagnumOpsImages.setGap(PixelUtil.dp2px(mContext, 2.5f));
            itemFollowListBinding.ivMagnumOpsImages.setSingleHeight((int) PixelUtil.getDimens(R.dimen.sw_376px));
            itemFollowListBinding.ivMagnumOpsImages.setSingleWidth((int) PixelUtil.getDimens(R.dimen.sw_376px));
            itemFollowListBinding.ivMagnumOpsImages.setSmallWidth((int) PixelUtil.getDimens(R.dimen.sw_186px));
            itemFollowListBinding.ivMagnumOpsImages.setSmallHeight((int) PixelUtil.getDimens(R.dimen.sw_186px));
            // Tapping a tile opens the image browser at that index. The list is copied into an
            // ArrayList so it goes into the Intent as a Serializable extra.
            itemFollowListBinding.ivMagnumOpsImages.setOnItemClickListerner((view, position) -> {
                if (PatchProxy.proxy(new Object[]{myFollow, view, position}, this, changeQuickRedirect, false, 6859, new Class[]{MyFollow.class, View.class, int.class}, Void.TYPE).isSupported)
                    return;
                Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                intent.putExtra("POSITION", position);
                intent.putExtra("IMAGES", new ArrayList(myFollow.getImages()));
                mContext.startActivity(intent);
            });
        } else if (bizType == 3) {
            itemFollowListBinding.llFollowReport.setVisibility(View.VISIBLE);
            // Same leading-tag title as bizType 2, with the tag image picked for bizType 3.
            SpannableStringBuilder titleTagName = getTitleLeftTag(myFollow.getTitle(), bizType);
            itemFollowListBinding.tvReportName.setText(titleTagName);
            itemFollowListBinding.tvReportContent.setText(myFollow.getContent());
            GlideLoader.loadImageConner(myFollow.getCover(), itemFollowListBinding.ivReportImg, 2);
        } else if (bizType == 4) {
            GlideLoader.loadImageConner(myFollow.getCover(), itemFollowListBinding.ivCourseCover, 1);
            itemFollowListBinding.tvCourseName.setText(myFollow.getTitle());
            itemFollowListBinding.tvCourseDesc.setText(myFollow.getContent());
            // The duration is shown as minutes followed by a fixed label.
            itemFollowListBinding.tvCourseDuration.setText("总时长：" + myFollow.getDuration() + "分钟");
            // An empty tag hides the badge, so a badge from the row's previous item is not left
            // showing.
            if (TextUtils.isEmpty(myFollow.getTag())) {
                itemFollowListBinding.tvFreeCourseTag.setVisibility(View.GONE);
            } else {
                itemFollowListBinding.tvFreeCourseTag.setText(myFollow.getTag());
                itemFollowListBinding.tvFreeCourseTag.setVisibility(View.VISIBLE);
            }
        }
        itemFollowListBinding.llCourseTag.setVisibility(bizType == 4 ? View.VISIBLE : View.GONE);
        itemFollowListBinding.tvTimeFollowListitem.setText(myFollow.getFormatCreateTime());
        // Like, comment and quick-comment controls exist only for types 1 to 3. Courses hide both
        // bars in the branch below.
        if (bizType == 1 || bizType == 2 || bizType == 3) {
            // Zero counts show a word label instead of 0. Any other count is formatted by
            // StringBuilderUtil.formatNum.
            itemFollowListBinding.tvCommentCountFollowListitem.setText(TextUtils.isEmpty(myFollow.getComments() + "") ? "0" : (myFollow.getComments() == 0 ? "评论" : StringBuilderUtil.formatNum(myFollow.getComments() + "", false)));
            itemFollowListBinding.tvLikeCountFollowListitem.setText(TextUtils.isEmpty(myFollow.getLikes() + "") ? "0" : (myFollow.getLikes() == 0 ? "点赞" : StringBuilderUtil.formatNum(myFollow.getLikes() + "", false)));
            itemFollowListBinding.ivLikeFollowListitem.setImageResource(myFollow.isLike() ? R.mipmap.icon_praise_light : R.mipmap.icon_praise_common);
            // Extra bottom padding is used when a comment list or liker list will appear below.
            if (myFollow.getComments() > 0 || ListUtil.getSize(myFollow.getLikeUser()) > 0) {
                itemFollowListBinding.llQuickComment.setPadding(0, DpUtil.dp2px(8f), 0, DpUtil.dp2px(12.5f));
            } else {
                itemFollowListBinding.llQuickComment.setPadding(0, DpUtil.dp2px(7.5f), 0, DpUtil.dp2px(7.5f));
            }
            // The quick-comment avatar is the signed-in user's head image, not the author's.
            GlideLoader.loadImage(mContext, SettingsUtil.getHeadImg(), itemFollowListBinding.ivCommentAvator, R.mipmap.user_head_default);

            initLikesView(item, helper);

            // A recycled row still holds the comment views of its previous item, so they are
            // cleared before new ones are added.
            itemFollowListBinding.llComments.removeAllViews();
            List<VideoComment> videoComments = myFollow.getCommentRecent();
            // At most three recent comments are shown. subList returns a view of the deserialized
            // list, which is not stored anywhere.
            if (videoComments.size() > 3) {
                videoComments = videoComments.subList(0, 3);
            }
            for (int i = 0; i < videoComments.size(); i++) {
                VideoComment videoComment = videoComments.get(i);
                TextView textView = getCommentText(videoComment);
                // Tapping a comment opens the quick-comment dialog as a reply to that comment's
                // author.
                textView.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{myFollow, helper, videoComment, v}, this, changeQuickRedirect, false, 6858, new Class[]{MyFollow.class, BaseViewHolder.class, VideoComment.class, View.class}, Void.TYPE).isSupported)
                        return;
                    // The position is resolved when tapped, so it follows rows that moved since
                    // this bind.
                    quickCommentDialog(myFollow, getRealPosition(helper), videoComment);
                });
                itemFollowListBinding.llComments.addView(textView);
            }
            // The "view all" link appears only when the total count exceeds three. It opens the
            // same path as the comment button.
            if (myFollow.getComments() > 3) {
                TextView textView = getMoreCommentText(myFollow.getComments());
                textView.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{bizType, item, itemFollowListBinding, helper, v}, this, changeQuickRedirect, false, 6857, new Class[]{int.class, JsonObject.class, ItemFollowListBinding.class, BaseViewHolder.class, View.class}, Void.TYPE).isSupported)
                        return;
                    comment(bizType, item, itemFollowListBinding.tvCommentCountFollowListitem, getRealPosition(helper));
                });
                itemFollowListBinding.llComments.addView(textView);
            }
            itemFollowListBinding.llLike.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{helper, bizType, itemFollowListBinding, v}, this, changeQuickRedirect, false, 6856, new Class[]{BaseViewHolder.class, int.class, ItemFollowListBinding.class, View.class}, Void.TYPE).isSupported)
                    return;
                // The like handler updates the icon and count views in this row directly, without
                // rebinding the row.
                like(helper, bizType, itemFollowListBinding.ivLikeFollowListitem, itemFollowListBinding.tvLikeCountFollowListitem);
            });
            itemFollowListBinding.llComment.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{bizType, item, itemFollowListBinding, helper, v}, this, changeQuickRedirect, false, 6855, new Class[]{int.class, JsonObject.class, ItemFollowListBinding.class, BaseViewHolder.class, View.class}, Void.TYPE).isSupported)
                    return;
                comment(bizType, item, itemFollowListBinding.tvCommentCountFollowListitem, getRealPosition(helper));
            });
            itemFollowListBinding.llQuickComment.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{myFollow, helper, v}, this, changeQuickRedirect, false, 6854, new Class[]{MyFollow.class, BaseViewHolder.class, View.class}, Void.TYPE).isSupported)
                    return;
                // A null reply target makes this a top-level comment, not a reply.
                quickCommentDialog(myFollow, getRealPosition(helper), null);
            });
            itemFollowListBinding.llLikesCommentsShare.setVisibility(View.VISIBLE);
            itemFollowListBinding.llCommentsLikes.setVisibility(View.VISIBLE);

        } else if (bizType == 4) {

            itemFollowListBinding.llLikesCommentsShare.setVisibility(View.GONE);
            itemFollowListBinding.llCommentsLikes.setVisibility(View.GONE);
        }
        // These ids are sent to the adapter's child-click listener, which the fragment handles
        // outside this class.
        helper.addOnClickListener(R.id.iv_follow_user_head)
                .addOnClickListener(R.id.tv_follow_user_name)
                .addOnClickListener(R.id.ll_live_state)
                .addOnClickListener(R.id.tv_topic)
                .addOnClickListener(R.id.iv_follow_share)
                .addOnClickListener(R.id.ll_follow_video)
                .addOnClickListener(R.id.ll_follow_report)
                .addOnClickListener(R.id.ll_follow_magnum_ops)
                .addOnClickListener(R.id.llCourse)
                .addOnClickListener(R.id.ibFollow);
    }

    //快速评论
    private void quickCommentDialog(final MyFollow myFollow, int position, final VideoComment replyComment) {
        if (PatchProxy.proxy(new Object[]{myFollow, position, replyComment}, this, changeQuickRedirect, false, 6839, new Class[]{MyFollow.class, int.class, VideoComment.class}, Void.TYPE).isSupported)
            return;
        // Types 1 to 3 are identified by video URI or numeric id. Any other type keeps the empty
        // string.
        int bizType = myFollow.getBizType();
        String bizId = "";
        if (bizType == 1) {
            bizId = myFollow.getVideoUri();
        } else if (bizType == 2 || bizType == 3) {
            bizId = String.valueOf(myFollow.getId());
        }
        QuickCommentDialog dialog = new QuickCommentDialog((Activity) mContext, bizId, bizType);
        if (replyComment != null) {
            // Reply mode needs the target comment's id and its author's nickname. The dialog shows
            // the nickname.
            dialog.setReplyUser(replyComment.id, replyComment.authorUserinfo.nickname);
        }
        dialog.show();
        //监听评论是否成功
        dialog.setOnAddCommentListener((content, comment) -> {
            if (PatchProxy.proxy(new Object[]{position, content, comment}, this, changeQuickRedirect, false, 6853, new Class[]{int.class, String.class, VideoComment.class}, Void.TYPE).isSupported)
                return;
            // position was fixed when the dialog opened, so this edits whichever item sits at that
            // index when the comment arrives.
            JsonObject jsonObject = getData().get(position);
            // Incrementing the JSON count rather than the MyFollow copy means the next convert
            // shows the new total.
            jsonObject.addProperty("comments", jsonObject.get("comments").getAsInt() + 1);
            String commentRecentStr = jsonObject.get("commentRecent").toString();
            List<VideoComment> videoComments = gson.fromJson(commentRecentStr, new TypeToken<List<VideoComment>>() {
            }.getType());
            // The new comment goes to the front of the recent list, so it is first among the three
            // shown.
            videoComments.add(0, comment);
            jsonObject.add("commentRecent", gson.toJsonTree(videoComments));
            // Redraws every row, which rebuilds this one from the updated JSON.
            notifyDataSetChanged();
        });
    }


    /**
     * Round-trips the likeUser array through a typed list so LikeUserListUtils can edit it, then
     * writes it back under the same key. like is the new state after the toggle.
     */
    public void changeLikeUserData(boolean like, JsonObject data) {
        if (PatchProxy.proxy(new Object[]{new Byte(like ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, 6840, new Class[]{boolean.class, JsonObject.class}, Void.TYPE).isSupported)
            return;
        String likeUserStr = data.get("likeUser").toString();
        ArrayList<LikeUser> likeUser = gson.fromJson(likeUserStr, new TypeToken<ArrayList<LikeUser>>() {
        }.getType());
        LikeUserListUtils.changeLikeUserData(likeUser, like);

        data.add("likeUser", gson.toJsonTree(likeUser));
    }

    private void initLikesView(JsonObject item, BaseViewHolder helper) {
        if (PatchProxy.proxy(new Object[]{item, helper}, this, changeQuickRedirect, false, 6841, new Class[]{JsonObject.class, BaseViewHolder.class}, Void.TYPE).isSupported)
            return;
        // A fresh list is parsed from the JSON on every call, so changes made by
        // changeLikeUserData appear the next time this runs.
        String likeUserStr = item.get("likeUser").toString();
        ArrayList<LikeUser> likeUser = gson.fromJson(likeUserStr, new TypeToken<ArrayList<LikeUser>>() {
        }.getType());

        FlowLayout llLike = helper.getView(R.id.ll_like);
        // The divider above the liker list is hidden when nobody has liked the item.
        helper.getView(R.id.viewDivider).setVisibility(ObjectUtils.isEmpty(likeUser) ? View.GONE : View.VISIBLE);
        LikeUserListUtils.initLikesView(llLike, likeUser, true);
    }

    //根据封面宽高计算视频区域大小
    private Size getVideoCoverSize(MyFollow myFollow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{myFollow}, this, changeQuickRedirect, false, 6842, new Class[]{MyFollow.class}, Size.class);
        if (result.isSupported) {
            return (Size) result.result;
        }
        int videoWidth = myFollow.getCoverWidth();
        int videoHeight = myFollow.getCoverHeight();

        int scaledSide = 0;
        // These two dimensions are the base frame: width is the short side and height is the
        // maximum long side. The examples below assume they resolve to 320 and 530 pixels.
        int width = (int) PixelUtil.getDimens(R.dimen.sw_320px);
        int height = (int) PixelUtil.getDimens(R.dimen.sw_530px);
        // Landscape: the short side is fixed at the base width and the long side is scaled to
        // match. For a 1200x1000 cover, 1200*320/1000 = 384, giving 384x320. For 1920x1080, 568
        // exceeds 530, so the frame is capped at 530x320.
        if (videoHeight != 0 && videoWidth > videoHeight) {
            if (videoHeight != 0 && videoWidth != 0) {
                scaledSide = videoWidth * width / videoHeight;
            }
            if (scaledSide > height) {
                int maxSide = height;
                height = width;
                width = maxSide;
            } else {
                height = width;
                width = scaledSide;
            }
        } else if (videoWidth != 0 && videoHeight > videoWidth) {
            if (videoHeight != 0 && videoWidth != 0) {
                scaledSide = videoHeight * width / videoWidth;
            }
            if (scaledSide <= height) {
                height = scaledSide;
            }
        } else {
            height = width;
        }
        return new Size(width, height);
    }

    /**
     * Plain mutable pair used to return both frame sides from getVideoCoverSize.
     */
    public static class Size {
        public int width;
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }


    /**
     * Builds one comment line as "name：text" or "name回复target：text". Each name is a separately
     * clickable span that opens that user's profile, and long text is cut to two lines.
     */
    private TextView getCommentText(final VideoComment videoComment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{videoComment}, this, changeQuickRedirect, false, 6843, new Class[]{VideoComment.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        EllipsizeTextView textView = new EllipsizeTextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setEnableEllipsizeWorkaround(true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DpUtil.dp2px(4), 0, 0);
        textView.setLayoutParams(layoutParams);
        String commentName = videoComment.authorUserinfo.nickname;

        StringBuilder stringBuilder = new StringBuilder(commentName);
        // The span offsets are counted on the plain string built here.
        int commentNameEnd = videoComment.authorUserinfo.nickname.length();
        if (videoComment.isReply) {
            String replyName = videoComment.replyUserinfo.nickname;
            stringBuilder.append("回复").append(replyName).append("：");
        } else {
            stringBuilder.append("：");
            // For a plain comment the colon is part of the clickable span. "ab：hi" makes 0..3
            // cover "ab：". For a reply, 0..2 covers only "ab".
            commentNameEnd += 1;
        }
        stringBuilder.append(videoComment.contentNew);

        // @-mention styling is applied first, and the name spans are added on top of the result.
        SpannableStringBuilder commentText = AtUtil.getTextViewSpanStyle(stringBuilder.toString(), false);
        commentText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 6860, new Class[]{TextPaint.class}, Void.TYPE).isSupported)
                    return;
                super.updateDrawState(ds);
                // The underline is turned off and a fixed link colour is used in its place.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#59688A"));
            }

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6861, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                UserCenterActivity.startActivity(mContext, videoComment.authorUserinfo.userinfoUri);
            }
        }, 0, commentNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (videoComment.isReply) {
            // Skips the two characters of "回复". For "ab回复cde：hi", replyNameStart = 4 and replyNameEnd = 4 + 3 + 1 = 8,
            // so the span covers "cde：". The offsets are counted on the plain string before
            // styling.
            int replyNameStart = commentName.length() + 2;
            int replyNameEnd = replyNameStart + videoComment.replyUserinfo.nickname.length() + 1;//回复用户名及冒号结束位置
            commentText.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 6862, new Class[]{TextPaint.class}, Void.TYPE).isSupported)
                        return;
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#59688A"));
                }

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6863, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    UserCenterActivity.startActivity(mContext, videoComment.replyUserinfo.userinfoUri);
                }
            }, replyNameStart, replyNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(commentText);
        // Without a link-aware movement method, the ClickableSpans would not receive taps.
        ClickableMovementMethod.setTextViewLinkClickable(textView);
        return textView;
    }

    /**
     * A plain link line showing the total comment count. Its click handler is attached by convert.
     */
    private TextView getMoreCommentText(int commentCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{commentCount}, this, changeQuickRedirect, false, 6844, new Class[]{int.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        TextView textView = new TextView(mContext);
        textView.setText(String.format("查看全部 %s 条评论", commentCount));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#666666"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DpUtil.dp2px(5), 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Each type opens its own comment screen. Type 1 opens an in-place dialog, while types 2 and 3
     * hand the item id and data position to the fragment. Type 4 does nothing here.
     */
    private void comment(int bizType, JsonObject item, final TextView tvCommentNum, final int position) {
        if (PatchProxy.proxy(new Object[]{bizType, item, tvCommentNum, position}, this, changeQuickRedirect, false, 6845, new Class[]{int.class, JsonObject.class, TextView.class, int.class}, Void.TYPE).isSupported)
            return;
        final MyFollow myFollow = new Gson().fromJson(item.toString(), MyFollow.class);
        // The dialog needs a VideoDetail, so the same JSON is parsed again into that type.
        final VideoDetail videoDetail = new Gson().fromJson(item.toString(), VideoDetail.class);

        switch (bizType) {
            case 1:
                VideoCommentDialog.OnCommentDialogListener onCommentDialogListener = new VideoCommentDialog.OnCommentDialogListener() {
                    @Override
                    public void commentChange(String commentCount, List<VideoComment> commentRecent) {
                        if (PatchProxy.proxy(new Object[]{commentCount, commentRecent}, this, changeQuickRedirect, false, 6864, new Class[]{String.class, List.class}, Void.TYPE).isSupported)
                            return;
                        // Only the count view is updated directly. The rest of the row is rebuilt
                        // by notifyDataSetChanged after the JSON is patched.
                        tvCommentNum.setText("0".equals(commentCount) ? "评论" : commentCount + "");
                        changeComment(commentCount, item, commentRecent);
                        notifyDataSetChanged();
                    }
                };

                VideoCommentDialog videoCommentDialog = new VideoCommentDialog(fragment.getActivity(), videoDetail, onCommentDialogListener);
                videoCommentDialog.show();
                break;
            case 2:
                //作品详情界面
                fragment.jumpToMagnumOpusDetail(String.valueOf(myFollow.getId()), position, true);
                break;
            case 3:
                //报告详情页面
                fragment.jumpToReportDetail(String.valueOf(myFollow.getId()), position, true);
                break;
        }
    }

    private void changeComment(String commentCount, JsonObject item, List<VideoComment> commentRecent) {
        if (PatchProxy.proxy(new Object[]{commentCount, item, commentRecent}, this, changeQuickRedirect, false, 6846, new Class[]{String.class, JsonObject.class, List.class}, Void.TYPE).isSupported)
            return;
        // The count is stored as a string. Later reads still work because Gson parses numeric
        // strings when an int is requested.
        item.addProperty("comments", commentCount);
        // A null recent list leaves the stored list unchanged, so only the count is updated.
        if (commentRecent != null) {
            item.add("commentRecent", gson.toJsonTree(commentRecent));
        }

    }

    /**
     * Field initializers run at construction, so this instance is ready before any method here is
     * called, even though it is declared below them.
     */
    private Gson gson = new Gson();

    /**
     * 这里用这种笨方法去取到adapter里面真正的位置
     * 减去header的数量即可得到真正数据在list里面的位置
     */
    private int getRealPosition(BaseViewHolder viewHolder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 6847, new Class[]{BaseViewHolder.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Callers use this at click time, not at bind time, so it reflects inserts or removals
        // that happened after the row was bound.
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    /**
     * Optimistic like toggle. The request is sent, the UI and JSON flip at once, and a failure
     * flips them back. likeType carries bizType and selects which id is sent.
     */
    private void like(BaseViewHolder viewHolder, int likeType, final ImageView ivLikeStatus, final TextView tvLikeNum) {
        if (PatchProxy.proxy(new Object[]{viewHolder, likeType, ivLikeStatus, tvLikeNum}, this, changeQuickRedirect, false, 6848, new Class[]{BaseViewHolder.class, int.class, ImageView.class, TextView.class}, Void.TYPE).isSupported)
            return;
        JsonObject item = mData.get(getRealPosition(viewHolder));
        HashMap<String, String> map = new HashMap<>();
        if (likeType == 1) {
            // Videos are liked by URI. Other types are liked by their id as a string.
            map.put("uri", item.get("videoUri").getAsString());
        } else {
            map.put("uri", item.get("id").getAsString());
        }
        map.put("likeType", String.valueOf(likeType));
        // The endpoint is chosen from isLike before the toggle below runs, so "del" goes out
        // exactly when the item was liked.
        RetrofitUtil.post(item.get("isLike").getAsBoolean() ? "like/del" : "like/add", map, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement jsonElement) {
            }

            @Override
            public void onFailure(String message, int code) {
                if (PatchProxy.proxy(new Object[]{message, new Integer(code)}, this, changeQuickRedirect, false, 6865, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                super.onFailure(message, code);
                // A second toggle undoes the first. It reads the row's position again at failure
                // time.
                changeLikeStatus(viewHolder, ivLikeStatus, tvLikeNum);
            }
        });
        // The toggle runs right after the request is sent and does not wait for the response.
        changeLikeStatus(viewHolder, ivLikeStatus, tvLikeNum);
    }

    //修改点赞的状态
    private void changeLikeStatus(BaseViewHolder viewHolder, ImageView ivLikeStatus, TextView tvLikeNum) {
        if (PatchProxy.proxy(new Object[]{viewHolder, ivLikeStatus, tvLikeNum}, this, changeQuickRedirect, false, 6849, new Class[]{BaseViewHolder.class, ImageView.class, TextView.class}, Void.TYPE).isSupported)
            return;
        // Example: liked with 5 likes becomes unliked with 4. Unliking an item with 1 like leaves
        // 0 and shows the word label. The JSON keeps both fields in step.
        JsonObject jsonObject = getData().get(getRealPosition(viewHolder));
        boolean isLike = jsonObject.get("isLike").getAsBoolean();
        int likes = jsonObject.get("likes").getAsInt();
        likes = isLike ? likes - 1 : likes + 1;
        jsonObject.addProperty("likes", likes);

        jsonObject.addProperty("isLike", !isLike);
        tvLikeNum.setText(likes == 0 ? "点赞" : StringBuilderUtil.formatNum(likes + "", false));
        ivLikeStatus.setImageResource(isLike ? R.mipmap.icon_praise_common : R.mipmap.icon_praise_light);

        // The new like state is passed so the current user is added to or removed from likeUser,
        // then the liker list is redrawn.
        changeLikeUserData(!isLike, jsonObject);
        initLikesView(jsonObject, viewHolder);
    }


    /**
     * 播放视频
     *
     * @param videoView 每个视频的父容器
     * @param isPlaying 是否处于播放状态
     */
    public void playVideo(View videoView, boolean isPlaying) {
        // Plays the row whose root is videoView. With isPlaying true it resumes the prepared
        // player. With false it resets the player, loads that row's videoPath muted, and records a
        // view.
        if (PatchProxy.proxy(new Object[]{videoView, new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6850, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported)
            return;
        // 非播放状态时先重置播放器
        if (isPlaying) {
            // Reattaching the surface lets a paused player render into the shared view again.
            videoPlayer.setTextureView(textureView);
        } else {
            videoPlayer.reset();
        }
        currentPlayingItem = videoView;
        final View ivVideoCover = videoView.findViewById(R.id.ivVideoCover);
        final View pbVideoLoading = videoView.findViewById(R.id.pbVideoLoading);
        ViewGroup flVideoContainer = videoView.findViewById(R.id.flVideoContainer);
        // The tag set in convert gives the data index used below to read videoPath and videoUri.
        currentPosition = (int) videoView.getTag(); // 保存当前播放的位置
        pbVideoLoading.setVisibility(View.VISIBLE);
        // This replaces the previous row's listener, so only the newest row reacts to state
        // changes.
        videoPlayer.setOnStateChangeListener(new IVideoPlayer.OnStateChangeListener() {

            @Override
            public void onReset() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6866, new Class[0], Void.TYPE).isSupported)
                    return;
                ivVideoCover.setVisibility(View.VISIBLE);
                pbVideoLoading.setVisibility(View.GONE);
            }

            @Override
            public void onRenderingStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6867, new Class[0], Void.TYPE).isSupported)
                    return;
                ivVideoCover.setVisibility(View.GONE);
                pbVideoLoading.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6868, new Class[0], Void.TYPE).isSupported)
                    return;
                pbVideoLoading.setVisibility(View.GONE);
            }

            @Override
            public void onStop() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6869, new Class[0], Void.TYPE).isSupported)
                    return;
                ivVideoCover.setVisibility(View.VISIBLE);
                pbVideoLoading.setVisibility(View.GONE);

            }

            @Override
            public void onCacheUpdate(int percent) {

            }

            @Override
            public void onProgressUpdate(float percent, long duration) {

            }

            @Override
            public void onComplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6870, new Class[0], Void.TYPE).isSupported)
                    return;
                // Restarting on completion makes the video loop.
                videoPlayer.start();
            }
        });

        // A view can have only one parent, so the shared surface is detached from the previous row
        // before it is added here.
        if (textureView.getParent() != null) {
            FrameLayout frameLayout = (FrameLayout) textureView.getParent();
            frameLayout.removeView(textureView);
        }

        flVideoContainer.addView(textureView);

        // Items with no videoPath, or an empty one, stop here. The surface has already moved and
        // the loading spinner stays visible.
        if (!getData().get(currentPosition).has("videoPath"))
            return;
        String videoPath = getData().get(currentPosition).get("videoPath").getAsString();
        if (StringUtil.isEmpty(videoPath)) {
            return;
        }

        videoPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                if (PatchProxy.proxy(new Object[]{mp, new Integer(width), new Integer(height), new Integer(sar_num), new Integer(sar_den)}, this, changeQuickRedirect, false, 6871, new Class[]{IMediaPlayer.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                // Each reported size is used to crop the video to fill the surface.
                VideoSizeUtil.setScaleType(textureView, VideoSizeUtil.ScaleType.CENTER_CROP, width, height);
            }
        });

        if (isPlaying) {
            videoPlayer.start();
        } else {
            // The volume is set to zero after prepare, so fresh playback in the list starts muted.
            videoPlayer.setDataSource(mContext, videoPath);
            videoPlayer.prepare();
            videoPlayer.setVolume(0f, 0f);
        }
        // Whenever getNetworkType is not 1, a warning is shown, but only the first time per
        // adapter.
        if (NetManager.getNetworkType() != 1) {
            if (!hasRemindedNetwork) {
                ToastUtil.show("当前为非WIFI环境，请注意您的流量消耗");
                hasRemindedNetwork = true;
            }
        }

        if (!isPlaying) {
            // A view count of 1 is posted only when a video is freshly loaded, not when it
            // resumes.
            HashMap<String, String> map = new HashMap<>();
            map.put("views", "1");
            map.put("uri", getData().get(currentPosition).get("videoUri").getAsString());
            RetrofitUtil.post(mContext, "video/statist", map, null);
        }

    }

    private SpannableStringBuilder getTitleLeftTag(String title, int bizType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, bizType}, this, changeQuickRedirect, false, 6851, new Class[]{String.class, int.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        // Three leading spaces: the first is replaced by the image span, and the other two
        // separate the tag from the title.
        SpannableStringBuilder sb = new SpannableStringBuilder("   " + title);
        // Callers pass only 2 or 3. Any other type leaves the id at 0.
        int mipmapId = 0;
        switch (bizType) {
            case 2:
                mipmapId = R.mipmap.ic_magnumops_tag;
                break;
            case 3:
                mipmapId = R.mipmap.ic_report_tag;
                break;
        }
        VerticalCenterImageSpan span = new VerticalCenterImageSpan(mContext, mipmapId);
        sb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public void clearData(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6852, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        // Clears the shared list. Redrawing happens only when refresh is true, by passing the same
        // list back through setNewData.
        getData().clear();
        if (refresh)
            setNewData(mData);
    }

}
