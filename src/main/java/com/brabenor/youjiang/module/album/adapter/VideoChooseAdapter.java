/*
 * Feeds a RecyclerView with one numbered cover per video plus a single trailing row drawn from a
 * separate layout. The row at the starting index given to the constructor gets a red number badge,
 * and every other cover gets a gray one. Tapping a cover stores its index as the new selection,
 * passes it to the item listener and redraws every row so the badge moves. It then calls the close
 * listener with a null view. Covers are squares one third of the screen wide.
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
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.im.model.utils.GlideImgUtils;

import java.util.ArrayList;

public class VideoChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: covers for indexes inside the list, the trailing row for every index past
     * its end.
     */
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_NO_MORE_VIDEO = 2;
    private Context mContext;
    private ArrayList<VideoMainBean> videoList;
    /**
     * Index of the highlighted cover; it starts as the constructor value and is overwritten on
     * each tap.
     */
    private int mPosition;
    private OnVideoItemClickListener onClickListener;
    private View.OnClickListener onCloseClickListener;
    private int widthAndHeight;

    public VideoChooseAdapter(Context mContext, ArrayList<VideoMainBean> videoList,
                              int mPosition, OnVideoItemClickListener onClickListener, View.OnClickListener onCloseClickListener) {
        this.mContext = mContext;
        this.videoList = videoList;
        this.mPosition = mPosition;
        this.onClickListener = onClickListener;
        this.onCloseClickListener = onCloseClickListener;
        // Side of each square cover in pixels, fixed at construction; a 1080 px wide screen gives
        // 360.
        widthAndHeight = ScreenUtils.getScreenWidth() / 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 videos, positions 0 to 2 are covers and position 3 is the trailing row; an empty
        // or null list makes position 0 the trailing row.
        if (videoList == null || videoList.size() == 0 || position > videoList.size() - 1) {
            return TYPE_NO_MORE_VIDEO;
        } else {
            return TYPE_VIDEO;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_VIDEO) {
            View view = layoutInflater.inflate(R.layout.item_select_album_video, null);
            holder = new VideoChooseAdapter.VideoViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.item_select_album_no_video, null);
            holder = new VideoChooseAdapter.NoMoreVideoViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The trailing row needs no binding, so only cover rows are filled in.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_VIDEO) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            // The existing layout params are resized in place so the cover becomes a square, three
            // to a screen width.
            ViewGroup.LayoutParams params = viewHolder.ivCover.getLayoutParams();
            params.width = widthAndHeight;
            params.height = widthAndHeight;
            viewHolder.ivCover.setLayoutParams(params);
            VideoMainBean video = videoList.get(position);
            if (!TextUtils.isEmpty(video.getCoverPath())) {
                GlideImgUtils.loadImage(mContext.getApplicationContext(), viewHolder.ivCover, video.getCoverPath());
            }
            // Labels are one-based, so position 0 shows 1.
            viewHolder.tvNum.setText(String.valueOf(position + 1));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // The selection is stored before notifyDataSetChanged so the rebind paints
                        // the tapped row red; the close listener fires only when an item listener
                        // is set.
                        mPosition = position;
                        onClickListener.onClick(position);
                        notifyDataSetChanged();
                        if (onCloseClickListener != null) {
                            onCloseClickListener.onClick(null);
                        }
                    }
                }
            });
            if (mPosition == position) {
                viewHolder.tvNum.setBackgroundResource(R.drawable.bg_select_album_round_red);
            } else {
                viewHolder.tvNum.setBackgroundResource(R.drawable.bg_select_album_round_gray);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One more than the list size makes room for the trailing row; a null list still shows
        // that row alone.
        return videoList == null ? 1 : videoList.size() + 1;
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.rl_video)
        RelativeLayout rlVideo;

        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NoMoreVideoViewHolder extends RecyclerView.ViewHolder {

        NoMoreVideoViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnVideoItemClickListener {
        void onClick(int position);
    }

}
