package com.brabenor.youjiang.a_part1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemRecommendAdBinding;
import com.brabenor.youjiang.databinding.ItemRecommendVideoBinding;
import com.brabenor.youjiang.model.VideoDetail;

import java.util.List;

/**
 * Two-column feed of the recommend tab. Type 2 entries are advert pictures; the others (videos 0
 * and 1, live rooms 3, courses 4) are cards with a cover, a title and the author. A video card
 * keeps its video URL as the tag of flVideoPlay, from which the screen auto-plays the first fully
 * visible one; a live card shows the "living" mark and its audience.
 */
public class RecommendVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CARD = 0;
    private static final int TYPE_AD = 1;

    private final Context mContext;
    private final List<VideoDetail> list;

    public RecommendVideoAdapter(Context context, List<VideoDetail> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).type == 2 ? TYPE_AD : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            return new AdHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recommend_ad, parent, false));
        }
        return new CardHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recommend_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoDetail item = list.get(position);
        if (holder instanceof AdHolder) {
            ItemRecommendAdBinding bind = ((AdHolder) holder).bind;
            setCoverHeight(bind.ivPic, item);
            GlideLoader.loadImage(mContext, cover(item), bind.ivPic);
            return;
        }
        ItemRecommendVideoBinding bind = ((CardHolder) holder).bind;
        setCoverHeight(bind.rlVideo, item);
        bind.ivPic.setVisibility(View.VISIBLE);
        bind.flVideoPlay.removeAllViews();
        GlideLoader.loadImage(mContext, cover(item), bind.ivPic);

        String title = !StringUtil.isEmpty(item.title) ? item.title : item.content;
        bind.tvTitle.setText(StringUtil.isEmpty(title) ? "..." : title);

        String avatar = item.authorInfo != null ? item.authorInfo.headimgurl : item.avatar;
        String nickname = item.authorInfo != null ? item.authorInfo.nickname : item.nickname;
        GlideLoader.loadImage(mContext, avatar, bind.ivHead, R.mipmap.img_default_head);
        bind.tvNickname.setText(nickname);

        boolean isLive = item.type == 3;
        boolean isVideo = item.type == 0 || item.type == 1;
        bind.ivLiving.setVisibility(isLive ? View.VISIBLE : View.GONE);
        bind.ivVideoPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        bind.ivCustomization.setVisibility(item.allowSale == 1 ? View.VISIBLE : View.GONE);
        if (isLive) {
            bind.tvPlayNum.setText(item.roomNum + " 观看");
        } else {
            bind.tvPlayNum.setText(PriceUtil.getWan(item.views + "") + " 热度");
        }
        // Only videos with a file can be previewed in the feed.
        bind.flVideoPlay.setTag(isVideo && !StringUtil.isEmpty(item.videoPath) ? item.videoPath : null);
    }

    /**
     * Cover url: the cover picture, else the first frame path.
     */
    private static String cover(VideoDetail item) {
        if (!StringUtil.isEmpty(item.cover)) {
            return item.cover;
        }
        return !StringUtil.isEmpty(item.coverPath) ? item.coverPath : item.image;
    }

    /**
     * Gives the cover the picture's shape, between square and 1.36 times as tall as wide, for the
     * column width.
     */
    private void setCoverHeight(View cover, VideoDetail item) {
        float ratio = item.coverWidth > 0 ? 1f * item.coverHeight / item.coverWidth : 1.36f;
        ratio = Math.max(1f, Math.min(1.36f, ratio));
        int outer = mContext.getResources().getDimensionPixelSize(R.dimen.sw_10px);
        int inner = mContext.getResources().getDimensionPixelSize(R.dimen.sw_5px);
        int columnWidth = (mContext.getResources().getDisplayMetrics().widthPixels - 2 * (outer + inner)) / 2;
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        params.height = (int) (columnWidth * ratio);
        cover.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        ItemRecommendVideoBinding bind;

        CardHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        ItemRecommendAdBinding bind;

        AdHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
