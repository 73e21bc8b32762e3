/*
 * Drives a RecyclerView for one video's detail page: a header row at position 0, followed by
 * either the comment rows or a single empty-state row. Callers hand in data through setVideoBean,
 * setCommentList and setGoodsBean, and each of these redraws every row. onBindViewHolder then
 * routes by view type to bindHeaderData or bindCommentData. The header binding saves its like-area
 * views in public fields, which refreshLikeName and getLike use to show either a tag list of up to
 * ten liking users or a formatted count. setLike edits the video's like-user list in place, so
 * setVideoBean must have been called first.
 */
package com.brabenor.youjiang.module.videodetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.model.GoodsDetailsBean;
import com.brabenor.youjiang.model.VideoCommentBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.topic.utils.TopicUtils;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.im.model.utils.GlideImgUtils;
import com.brabenor.youjiang.view.tagfliwlayout.FlowLayout;
import com.brabenor.youjiang.view.tagfliwlayout.TagAdapter;
import com.brabenor.youjiang.view.tagfliwlayout.TagFlowLayout;

import java.util.List;

/**
 * There are three view types, keyed by the constants below. The item count is at least two,
 * because when there are no comments the header and the empty-state row both appear.
 */
public class VideoCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_COMMENT = 2;
    private static final int TYPE_NO_COMMENT = 3;
    private Context context;
    private VideoMainBean videoBean;
    private GoodsDetailsBean goodsBean;
    private List<VideoCommentBean.DataBean> commentList;
    private OnCommentItemClickListener onCommentItemClickListener;
    /**
     * These three fields are set from the header holder in bindHeaderData and stay null until a
     * header has been bound. While llLikeHint is null, getLike skips all view updates.
     */
    public LinearLayout llLikeHint;
    public TextView tvLike;
    public TagFlowLayout mFlowLayout;
    private TagAdapter<VideoMainBean.AuthorInfoBean> tagAdapter;
    /**
     * Like count shown to the user. It is seeded from videoBean.getLikes() in setVideoBean and
     * then raised or lowered by refreshLikeName. refreshLikeName changes only this counter, not
     * the bean's own likes value.
     */
    public int likeNum;
    /**
     * Whether the current user likes the video. bindHeaderData takes it from videoBean, and
     * setLike overwrites it.
     */
    private boolean isLike;
    /**
     * The current user as a like-list entry. It is built from SettingsUtil on the first
     * refreshLikeName call and reused on every later call.
     */
    private VideoMainBean.AuthorInfoBean infoBean;

    public VideoCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header. Any other position is the empty-state row when the list is
        // null or empty, and a comment otherwise. Example: with three comments, positions 1 to 3
        // are comments.
        return position == 0 ? TYPE_HEADER : (commentList == null || commentList.size() == 0) ? TYPE_NO_COMMENT : TYPE_COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            // The layouts are inflated with no parent, so the inflater does not apply the layout
            // parameters from each layout's root.
            itemView = inflater.inflate(R.layout.view_video_comment_header, null);
            holder = new HeaderViewHolder(itemView);
        } else if (viewType == TYPE_NO_COMMENT) {
            itemView = inflater.inflate(R.layout.view_video_comment_no_comments, null);
            holder = new NoCommentViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.item_video_comment, null);
            holder = new CommentViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_HEADER:
                bindHeaderData(viewHolder);
                break;
            case TYPE_COMMENT:
                bindCommentData(viewHolder, position);
                break;
            // The empty-state row shows only fixed layout content, so nothing is bound for it.
            case TYPE_NO_COMMENT:
                break;
            default:
                break;

        }
    }

    /**
     * Records a like or unlike by the current user and applies it at once to the like list and the
     * header's like views through refreshLikeName.
     */
    public void setLike(boolean isLike) {
        this.isLike = isLike;
        refreshLikeName();
    }

    @Override
    public int getItemCount() {
        int count;
        if (commentList == null || commentList.size() == 0) {
            // The header plus the single empty-state row.
            count = 1 + 1;
        } else {
            count = 1 + commentList.size();
        }
        return count;
    }

    /**
     * A span that forwards taps to the given listener and paints its text in color_999999.
     * updateDrawState does not call the base version, so the default link underline is not drawn.
     * bindCommentData uses it for the two names in a reply line.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.color_999999));//设置文字颜色
        }
    }

    /**
     * Holds the header row's views. ButterKnife.bind fills the annotated fields in the
     * constructor, so they are usable as soon as the holder exists.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_play_time)
        TextView tvPlayTime;
        @Bind(R.id.tv_video_time)
        TextView tvVideoTime;
        @Bind(R.id.tv_introduce)
        TextView tvIntroduce;
        @Bind(R.id.ll_like)
        LinearLayout llLike;
        @Bind(R.id.tf_likes)
        TagFlowLayout mFlowLayout;
        @Bind(R.id.tv_like)
        TextView tvLikes;
        @Bind(R.id.ll_comments)
        LinearLayout llComments;
        @Bind(R.id.tv_comments)
        TextView tvComments;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one comment row's views. The fields are filled in the constructor through
     * ButterKnife.bind.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user_icon)
        RoundedImageView ivUserIcon;
        @Bind(R.id.iv_user_level)
        ImageView ivUserLevel;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_user_comment)
        TextView tvUserComment;
        @Bind(R.id.tv_comments_time)
        TextView tvCommentsTime;
        @Bind(R.id.fl_comment)
        FrameLayout flComment;
        @Bind(R.id.view_comment_line)
        View viewCommentLine;
        @Bind(R.id.iv_amaze_mark)
        ImageView ivAmazeMark;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the empty-state row, which has only a text view.
     */
    static class NoCommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_no_comments)
        TextView tvNoComments;

        public NoCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Does nothing when videoBean is null, so the header stays blank until setVideoBean is called.
     */
    private void bindHeaderData(RecyclerView.ViewHolder viewHolder) {
        final HeaderViewHolder holder = ((HeaderViewHolder) viewHolder);
        if (videoBean != null) {
            // The view count comes directly before the play string resource. Example: 1200 views
            // gives "1200" followed by that string.
            String playTime = videoBean.getViews() + context.getResources().getString(R.string.play);
            holder.tvPlayTime.setText(playTime);
            holder.tvVideoTime.setText(videoBean.getFormatCreateTime());
            String strContent = videoBean.getContent();
            // A null or empty description becomes an ellipsis, so the text after the colon is
            // never empty.
            if (TextUtils.isEmpty(strContent)) {
                strContent = "…";
            }
            // Keeps references to this holder's like views so that setLike can update the header
            // later without a rebind. A recycled header replaces these references on its next
            // bind.
            llLikeHint = holder.llLike;
            tvLike = holder.tvLikes;
            mFlowLayout = holder.mFlowLayout;
            // The introduction is built as the blank_space_string prefix, the author's nickname, a
            // full-width colon and then the description. TopicUtils.setTopicSpan puts the result
            // into tvIntroduce.
            String strAuto = context.getString(R.string.blank_space_string) + videoBean.getAuthorInfo().getNickname() + "：" + strContent;
            TopicUtils.setTopicSpan(context, holder.tvIntroduce, strAuto);
            int commentNum = videoBean.getComments();
            // The comment count line is hidden at zero comments. Otherwise the count goes through
            // StringBuilderUtil.formatNum before the comments suffix is added.
            if (commentNum > 0) {
                holder.llComments.setVisibility(View.VISIBLE);
                String num = StringBuilderUtil.formatNum("" + commentNum, false);
                holder.tvComments.setText(num + context.getResources().getString(R.string.comments));
            } else {
                holder.llComments.setVisibility(View.GONE);
            }
            // More than ten likes hides the tag list. getLike then shows the count text in its
            // place.
            if (videoBean.getLikes() > 10) {
                holder.mFlowLayout.setVisibility(View.GONE);
            } else {
                holder.mFlowLayout.setVisibility(View.VISIBLE);
            }
            // Reloads the like state from the bean and runs refreshLikeName before laying out the
            // like views. A rebind therefore replaces any value set earlier through setLike with
            // the bean's value.
            isLike = videoBean.isLike();
            getLike(true);
        }
    }

    private void bindCommentData(RecyclerView.ViewHolder viewHolder, final int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
        // Position 0 is the header, so comment k sits at adapter position k + 1.
        final int commentPosition = position - 1;
        final VideoCommentBean.DataBean data = commentList.get(commentPosition);
        // The divider's visibility is reset first because holders are recycled. Only the first
        // comment hides its divider, and it uses INVISIBLE so the space is kept.
        commentViewHolder.viewCommentLine.setVisibility(View.VISIBLE);
        if (commentPosition == 0) {//第一条评论的线不显示
            commentViewHolder.viewCommentLine.setVisibility(View.INVISIBLE);
        }
        // The avatar is loaded only when a head image URL is present. With no URL, the image view
        // is left as it was.
        if (data.getAuthorUserinfo() != null && !TextUtils.isEmpty(data.getAuthorUserinfo().getHeadimgurl())) {
            GlideImgUtils.loadImage(context.getApplicationContext(), commentViewHolder.ivUserIcon, data.getAuthorUserinfo().getHeadimgurl());
        }
        // For an unsent comment, the mark takes the place of the time. Otherwise the formatted
        // creation time is shown.
        if (data.isNoSend()) {
            commentViewHolder.ivAmazeMark.setVisibility(View.VISIBLE);
            commentViewHolder.tvCommentsTime.setVisibility(View.GONE);
        } else {
            commentViewHolder.ivAmazeMark.setVisibility(View.GONE);
            commentViewHolder.tvCommentsTime.setVisibility(View.VISIBLE);
            commentViewHolder.tvCommentsTime.setText(data.getFormatCreateTime());
        }
        commentViewHolder.tvUserComment.setText(data.getContent());
        // A comment by the video's own author, matched by user info URI, gets the video-maker
        // badge. Other commenters get a level badge from their member grade: grade "0" hides the
        // badge, and an empty grade leaves the view as it was.
        if (videoBean != null && data.getAuthorUserinfo().getUserinfoUri().equals(videoBean.getAuthorInfo().getUserinfoUri())) {
            commentViewHolder.ivUserLevel.setVisibility(View.VISIBLE);
            commentViewHolder.ivUserLevel.setImageResource(R.mipmap.ic_video_maker);
        } else {
            String buyerLevel = data.getAuthorUserinfo().getMemberGrade();
            if (!TextUtils.isEmpty(buyerLevel)) {
                if (buyerLevel.equals("0")) {
                    commentViewHolder.ivUserLevel.setVisibility(View.GONE);
                } else {
                    commentViewHolder.ivUserLevel.setVisibility(View.VISIBLE);
                    commentViewHolder.ivUserLevel.setImageResource(getUserLevelImgRes(buyerLevel));
                }
            }
        }
        // When the comment replies to someone, the name line reads author, reply string, replied
        // user. Each name is tappable and opens that user's page.
        if (data.getReplyUserinfo() != null && !TextUtils.isEmpty(data.getReplyUserinfo().getNickname())) {
            String strAuto = data.getAuthorUserinfo().getNickname() + context.getString(R.string.reply_string_space) + data.getReplyUserinfo().getNickname();
            SpannableStringBuilder style = new SpannableStringBuilder(strAuto);
            style.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("uri", data.getAuthorUserinfo().getUserinfoUri());
                    context.startActivity(intent);
                }
            }), 0, data.getAuthorUserinfo().getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The five characters after the author's nickname are recoloured, which covers the
            // separator only when reply_string_space is five characters long. Example: for author
            // "Amy", the spans are [0,3) for the name, [3,8) for the separator and [8,end) for the
            // replied name.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_878787)), data.getAuthorUserinfo().getNickname().length(), data.getAuthorUserinfo().getNickname().length() + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("uri", data.getReplyUserinfo().getUserinfoUri());
                    context.startActivity(intent);
                }
            }), data.getAuthorUserinfo().getNickname().length() + 5, strAuto.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            commentViewHolder.tvUserName.setText(style);
            // LinkMovementMethod is what lets the Clickable spans receive taps.
            commentViewHolder.tvUserName.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // With no reply target, the name is a single label in color_878787.
            commentViewHolder.tvUserName.setText(data.getAuthorUserinfo().getNickname());
            commentViewHolder.tvUserName.setTextColor(context.getResources().getColor(R.color.color_878787));
            commentViewHolder.tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("uri", data.getAuthorUserinfo().getUserinfoUri());
                    context.startActivity(intent);
                }
            });
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserCenterActivity.class);
                intent.putExtra("uri", data.getAuthorUserinfo().getUserinfoUri());
                context.startActivity(intent);
            }
        };
        // For reply lines, the view-level listener is removed so that taps reach only the spans.
        // For plain names, this replaces the listener set above with one that does the same thing.
        commentViewHolder.tvUserName.setOnClickListener(data.getReplyUserinfo() != null && !TextUtils.isEmpty(data.getReplyUserinfo().getNickname()) ? null : listener);
        commentViewHolder.ivUserIcon.setOnClickListener(listener);
        // Tapping the comment body reports the comment's index within the list, not its adapter
        // position. It does nothing while no listener is set.
        commentViewHolder.flComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentItemClickListener != null) {
                    onCommentItemClickListener.onItemClick(commentPosition);
                }
            }
        });
    }

    /**
     * Maps the grade strings "1" to "10" to badge images. Any other string returns 0.
     */
    private int getUserLevelImgRes(String buyerLevel) {
        int levelImgRes = 0;
        switch (buyerLevel) {
            case "1":
                levelImgRes = R.mipmap.ic_buyer_level_1;
                break;
            case "2":
                levelImgRes = R.mipmap.ic_buyer_level_2;
                break;
            case "3":
                levelImgRes = R.mipmap.ic_buyer_level_3;
                break;
            case "4":
                levelImgRes = R.mipmap.ic_buyer_level_4;
                break;
            case "5":
                levelImgRes = R.mipmap.ic_buyer_level_5;
                break;
            case "6":
                levelImgRes = R.mipmap.ic_buyer_level_6;
                break;
            case "7":
                levelImgRes = R.mipmap.ic_buyer_level_7;
                break;
            case "8":
                levelImgRes = R.mipmap.ic_buyer_level_8;
                break;
            case "9":
                levelImgRes = R.mipmap.ic_buyer_level_9;
                break;
            case "10":
                levelImgRes = R.mipmap.ic_buyer_level_10;
                break;
        }
        return levelImgRes;
    }

    /**
     * Replaces the video, resets likeNum to its like count and redraws every row. A null argument
     * fails here, because getLikes is called on it.
     */
    public void setVideoBean(VideoMainBean videoBean) {
        this.videoBean = videoBean;
        likeNum = videoBean.getLikes();
        notifyDataSetChanged();
    }

    /**
     * Stores the goods details and redraws every row.
     */
    public void setGoodsBean(GoodsDetailsBean goodsBean) {
        this.goodsBean = goodsBean;
        notifyDataSetChanged();
    }

    /**
     * The list is stored by reference, not copied. Switching it between empty and non-empty
     * changes position 1 between the empty-state row and a comment row.
     */
    public void setCommentList(List<VideoCommentBean.DataBean> commentList) {
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener onCommentItemClickListener) {
        this.onCommentItemClickListener = onCommentItemClickListener;
    }

    /**
     * Receives the zero-based comment index of the tapped comment.
     */
    public interface OnCommentItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Brings the video's like-user list and likeNum into line with isLike for the current user. It
     * then updates the count text and tells the tag list to redraw.
     */
    public void refreshLikeName() {
        if (infoBean == null) {
            infoBean = new VideoMainBean.AuthorInfoBean();
            infoBean.setUserinfoUri(SettingsUtil.getUserUri());
            infoBean.setNickname(SettingsUtil.getNickname());
            infoBean.setHeadimgurl(SettingsUtil.getHeadImg());
        }
        int index = 1;
        boolean isAdd = true;
        // Finds the current user in the list by user info URI. If found, isAdd becomes false and
        // index holds the last matching position.
        for (int i = 0; i < videoBean.getLikeUser().size(); i++) {
            if (infoBean != null && infoBean.getUserinfoUri().equals(videoBean.getLikeUser().get(i).getUserinfoUri())) {
                isAdd = false;
                index = i;
            }
        }
        // The user is added at the front only while the list has at most ten entries and the
        // bean's like count is at most ten, and likeNum then rises by one. If the list then has
        // exactly one entry, getLike(false) builds the like views without calling back into this
        // method.
        if (isLike && isAdd && videoBean.getLikeUser().size() <= 10) {
            if (infoBean != null && videoBean.getLikes() <= 10) {
                videoBean.getLikeUser().add(0, infoBean);
                likeNum++;
            }
            if (videoBean.getLikeUser().size() == 1) {
                getLike(false);
            }
        } else {
            // An unliked user who is already in the list is removed at the index found above.
            // likeNum drops by one but never below zero.
            if (!isAdd && !isLike && infoBean != null) {
                if (likeNum > 0) {
                    --likeNum;
                }
                videoBean.getLikeUser().remove(index);
            }
            // An empty list with fewer than ten likes counts as no likes, and getLike(false) hides
            // the like area. Example: at likeNum 1, the only liker unlikes, so likeNum becomes 0,
            // the list empties and the area is hidden.
            if (videoBean.getLikeUser().size() == 0 && likeNum < 10) {
                likeNum = 0;
                getLike(false);
            }
        }
        // Above ten likes, the tag list gives way to the formatted count text, provided the header
        // has been bound.
        if (likeNum > 10 && mFlowLayout != null && tvLike != null) {
            tvLike.setVisibility(View.VISIBLE);
            mFlowLayout.setVisibility(View.GONE);
            String num = StringBuilderUtil.formatNum("" + likeNum, false);
            tvLike.setText(num + context.getResources().getString(R.string.lisk));
        }
        // The list is edited in place, so the existing tag adapter is told to redraw from it.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
    }

    /**
     * Lays out the like area from likeNum: hidden at zero, a tag list of liker names from 1 to 10,
     * and the formatted count from 11 up. With isRun true, refreshLikeName runs first.
     * refreshLikeName itself passes false, so the two methods do not keep calling each other.
     */
    public void getLike(boolean isRun) {
        if (isRun) {
            refreshLikeName();
        }
        if (llLikeHint != null) {
            if (likeNum > 0) {
                llLikeHint.setVisibility(View.VISIBLE);
                if (likeNum < 11) {
                    final LayoutInflater mInflater = LayoutInflater.from(context);
                    mFlowLayout.setVisibility(View.VISIBLE);
                    tvLike.setVisibility(View.GONE);
                    // Tags open the tapped liker's user page only when the viewer is the video's
                    // author.
                    if (videoBean.getAuthorInfo().getUserinfoUri().equals(SettingsUtil.getUserUri())) {
                        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (videoBean.getLikeUser() != null && !TextUtils.isEmpty(videoBean.getLikeUser().get(position).getUserinfoUri())) {
                                    Intent intent = new Intent(context, UserCenterActivity.class);
                                    intent.putExtra("uri", videoBean.getLikeUser().get(position).getUserinfoUri());
                                    context.startActivity(intent);
                                }
                                return false;
                            }
                        });
                    }
                    // The new adapter wraps the video's like-user list itself, so later edits made
                    // in refreshLikeName appear after notifyDataChanged.
                    tagAdapter = new TagAdapter<VideoMainBean.AuthorInfoBean>(videoBean.getLikeUser()) {
                        @Override
                        public View getView(FlowLayout parent, int position, VideoMainBean.AuthorInfoBean authorInfo) {
                            final TextView tv = (TextView) mInflater.inflate(R.layout.textview, mFlowLayout, false);
                            String tvName = "";
                            try {
                                String strNickname = authorInfo.getNickname();
                                // The first name gets the blank_space_string prefix, and every
                                // name except the last gets a trailing comma. Example: likers A, B
                                // and C give the prefix plus "A,", then "B,", then "C".
                                if (position == 0) {
                                    if (videoBean.getLikeUser() != null && position == (videoBean.getLikeUser().size() - 1)) {
                                        tvName = context.getString(R.string.blank_space_string) + strNickname;
                                    } else {
                                        tvName = context.getString(R.string.blank_space_string) + strNickname + ",";
                                    }
                                } else if (videoBean.getLikeUser() != null && position == (videoBean.getLikeUser().size() - 1)) {
                                    tvName = strNickname;
                                } else {
                                    tvName = strNickname + ",";
                                }
                            } catch (Exception e) {

                            }
                            // When the viewer is the author, names are shown in the 999999 colour.
                            // For a name that is not the last, two spans of that colour cover the
                            // name and its trailing comma.
                            if (videoBean.getAuthorInfo().getUserinfoUri().equals(SettingsUtil.getUserUri())) {
                                if (videoBean.getLikeUser() != null && position == (videoBean.getLikeUser().size() - 1)) {
                                    tv.setText(tvName);
                                    tv.setTextColor(context.getResources().getColor(R.color.color_999999));
                                } else {
                                    SpannableString spannableString = new SpannableString(tvName);
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//第二个数据是从0开始计算位置(包含)
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tv.setText(spannableString);
                                }

                            } else {
                                tv.setText(tvName);
                            }
                            return tv;
                        }
                    };
                    mFlowLayout.setAdapter(tagAdapter);
                } else {
                    tvLike.setVisibility(View.VISIBLE);
                    mFlowLayout.setVisibility(View.GONE);
                    // This count text uses the bean's like count, whereas refreshLikeName formats
                    // likeNum.
                    String num = StringBuilderUtil.formatNum("" + videoBean.getLikes(), false);
                    tvLike.setText(num + context.getResources().getString(R.string.lisk));
                }
            } else {
                llLikeHint.setVisibility(View.GONE);
            }
        }
    }
}
