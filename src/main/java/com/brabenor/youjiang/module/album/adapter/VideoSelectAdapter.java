/*
 * Shows a list of video covers for picking, where each row displays either a selection number or a
 * check icon and can be dimmed by a mask, all read from that row's bean. The adapter owns its list
 * and replaces it only through setVideoList, which redraws every row. Tapping a row reports its
 * index through onItemClick, while tapping the number or check area reports it through
 * onItemSelect. Covers are squares one third of the screen wide.
 */
package com.brabenor.youjiang.module.album.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.album.model.AlbumVideoListBean;
import com.brabenor.im.model.utils.GlideImgUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Created empty in the constructor and never reassigned, so it is not null afterwards.
     */
    private List<AlbumVideoListBean.DataBean.VideoListBean> videoList;
    private OnItemClickListener onItemClickListener;
    private int widthAndHeight;

    public VideoSelectAdapter(Context mContext) {
        this.mContext = mContext;
        videoList = new ArrayList<>();
        widthAndHeight = ScreenUtils.getScreenWidth() / 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row's layout params come from
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (videoList.size() != 0) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            ViewGroup.LayoutParams params = viewHolder.ivCover.getLayoutParams();
            params.width = widthAndHeight;
            params.height = widthAndHeight;
            viewHolder.ivCover.setLayoutParams(params);
            // The mask receives the very same params object as the cover, so both end up with the
            // same square size.
            viewHolder.viewMask.setLayoutParams(params);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // One listener is shared by the number badge and the check area, so tapping either
            // reports a selection rather than a row tap.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemSelect(position);
                    }
                }
            };
            viewHolder.tvNum.setOnClickListener(onClickListener);
            viewHolder.rlCheck.setOnClickListener(onClickListener);
            AlbumVideoListBean.DataBean.VideoListBean videoBean = videoList.get(position);
            if (!TextUtils.isEmpty(videoBean.getCoverPath())) {
                GlideImgUtils.loadImage(mContext.getApplicationContext(),viewHolder.ivCover,videoBean.getCoverPath());
            }
            // A selected video shows its number in place of the check icon; an unselected one
            // shows only the check icon.
            if (videoBean.isSelected()) {
                viewHolder.tvNum.setVisibility(View.VISIBLE);
                viewHolder.ivCheck.setVisibility(View.GONE);
                viewHolder.tvNum.setText(String.valueOf(videoBean.getNumber()));
            } else {
                viewHolder.tvNum.setVisibility(View.GONE);
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
            }
            // The mask is shown or hidden purely from the bean's flag.
            if (videoBean.isMask()) {
                viewHolder.viewMask.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewMask.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.view_mask)
        View viewMask;
        @Bind(R.id.iv_check)
        ImageView ivCheck;
        @Bind(R.id.rl_check)
        RelativeLayout rlCheck;
        @Bind(R.id.tv_num)
        TextView tvNum;

        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The caller's list is copied into the adapter's own list, so later changes to it are not seen
     * until this is called again; a null argument makes addAll throw.
     */
    public void setVideoList(List<AlbumVideoListBean.DataBean.VideoListBean> list) {
        videoList.clear();
        videoList.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemSelect(int position);
    }
}
