/*
 * Shows topic videos as a two-column grid of cards. Each card has a cover sized to the column
 * width, the topic text, a like count, the author's avatar and name, a featured tag and a like
 * heart. Tapping the author area opens the author's user center. Tapping the card passes its
 * position to the VideoClickListener set through setVideoClickListener, if one is set.
 */
package com.brabenor.youjiang.module.topic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.module.topic.utils.TopicUtils;
import com.brabenor.youjiang.tools.StringBuilderUtil;

import java.util.List;

public class VideoTopicAdapter extends BaseQuickAdapter<VideoDetail, BaseViewHolder> implements BaseQuickAdapter
        .OnItemClickListener {

    /**
     * Width of one column: screen width minus 15dp, halved. For example, a 1080 px screen where
     * 15dp is 45 px gives (1080 - 45) / 2 = 517 px.
     */
    private int itemWidth;

    private Context mContext;
    private VideoClickListener videoClickListener;

    public VideoTopicAdapter(Context context, List<VideoDetail> data) {
        super(R.layout.item_video_topic, data);
        mContext = context;
        itemWidth = (context.getResources().getDisplayMetrics().widthPixels - DpUtil
                .dp2px(15)) / 2;

        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder holder, final VideoDetail item) {
        String topic = TopicUtils.getTopicContent(item.content);
        // An empty topic text shows as "...". A missing author gives an empty name, a cleared
        // avatar and an author area that ignores taps.
        holder.setText(R.id.tv_topic_name, TextUtils.isEmpty(topic) ? "..." : topic)
                .setText(R.id.tv_love_num, StringBuilderUtil.formatNum(String.valueOf(item.likes), false))
                .setText(R.id.tv_userName, item.authorInfo != null ? item.authorInfo.nickname : "");
        ImageView ivVideo = holder.getView(R.id.iv_coverimage);
        RoundedImageView ivUser = holder.getView(R.id.iv_userimage);
        final VideoDetail.AuthorInfoBean authorInfo = item.authorInfo;

        if (authorInfo != null) {
            GlideLoader.loadImage(mContext, authorInfo.headimgurl, ivUser, R.mipmap.img_default_head);
        } else {
            ivUser.setImageBitmap(null);
        }

        // The listener is set again on every bind because holders are recycled, and it captures
        // this item's authorInfo.
        holder.getView(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authorInfo == null) {
                    return;
                }
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("uri", authorInfo.userinfoUri);
                mContext.startActivity(intent);
            }
        });

        // Cover aspect ratio (height / width), clamped to [1, 1.36]
        float clicompuertoInit = item.coverHeight * 1f / item.coverWidth;
        // A zero coverWidth gives Infinity, which clamps to 1.36. If both sides are zero the
        // result is NaN, which is taken as 1, a square.
        if (clicompuertoInit > 1.36f) {
            clicompuertoInit = 1.36f;
        }
        if (clicompuertoInit < 1 || Float.isNaN(clicompuertoInit)) {
            clicompuertoInit = 1;
        }
        ViewGroup.LayoutParams layoutParams = ivVideo.getLayoutParams();
        layoutParams.width = itemWidth;
        // Example: a 720 x 1280 cover gives 1.78, which clamps to 1.36, so at 517 px wide the
        // cover is 703 px tall. A landscape cover is raised to 1 and shown square.
        layoutParams.height = (int) (itemWidth * clicompuertoInit);
        ivVideo.setLayoutParams(layoutParams);

        String coverUrl = item.coverPath;
        // The image is cleared when there is no cover path, so a recycled view does not keep a
        // previous video's cover.
        if (!TextUtils.isEmpty(coverUrl)) {
            GlideLoader.loadImage(mContext.getApplicationContext(), coverUrl, ivVideo);
        } else {
            ivVideo.setImageBitmap(null);
        }

        TextView tvTopSign = holder.getView(R.id.tv_top_sign);
        if (item.isExample) {
            tvTopSign.setVisibility(View.VISIBLE);
        } else {
            tvTopSign.setVisibility(View.GONE);
        }

        ImageView ivLove = holder.getView(R.id.iv_love);
        if (item.isLike) {
            ivLove.setImageResource(R.mipmap.ic_heart_red);
        } else {
            ivLove.setImageResource(R.mipmap.ic_heart_white);
        }

    }

    public void clearData(boolean isNotify) {
        getData().clear();
        if (isNotify) {
            // Passing mData, the list just cleared, redraws the view with no items. With isNotify
            // false the list is emptied without a redraw.
            setNewData(mData);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the position is forwarded, so the listener must look up the item itself.
        if (videoClickListener != null) {
            videoClickListener.onVideoClick(position);
        }
    }

    public void setVideoClickListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public interface VideoClickListener {
        void onVideoClick(int position);
    }
}
