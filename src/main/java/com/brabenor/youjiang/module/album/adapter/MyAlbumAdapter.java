/*
 * Adapts an album's videos into a list of cover tiles followed by one extra tile for adding more
 * videos. setAlbumDetailBean supplies the album and redraws. getItemCount and getItemViewType both
 * count the album's videos, so positions 0 to n-1 are videos and position n is the add tile. Taps
 * are forwarded to a MyAlbumListener: removing a video passes its vid, tapping a video passes its
 * position, and tapping the add tile asks to open the add-video page.
 */
package com.brabenor.youjiang.module.album.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.album.model.AlbumBean;
import com.brabenor.im.model.utils.GlideImgUtils;

import java.util.List;

/**
 * 我的专辑列表适配器
 */
public class MyAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_VIDEO_ITEM = 1;
    private static final int TYPE_SELECT_VIDEO = 2;

    private Context mContext;
    private AlbumBean mAlbumDetailBean;
    private int mVideoHeight;
    private MyAlbumListener mMyAlbumListener;

    public MyAlbumAdapter(Context context) {
        mContext = context;
        // Tiles are one third of the screen width tall; for example, a width of 1080 px gives 360
        // px. The value is computed once, at construction.
        mVideoHeight = ScreenUtils.getScreenWidth() / 3;
    }


    @Override
    public int getItemViewType(int position) {
        // 专辑里面已经有的视频 + 选择视频模块，共（1+n）个itemView
        int videoNum = 0;
        // With no album, no data or no video list, videoNum stays 0, so position 0 is the add
        // tile; with 3 videos, positions 0 to 2 are videos and position 3 is the add tile.
        if (!isDataEmpty() && mAlbumDetailBean.getData().getVideoList() != null) {
            videoNum = mAlbumDetailBean.getData().getVideoList().size();
        }
        return position == videoNum ? TYPE_SELECT_VIDEO : TYPE_VIDEO_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_VIDEO_ITEM) {
            View view = inflater.inflate(R.layout.item_my_album_video, parent, false);
            holder = new VideoHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_my_album_select_video, parent, false);
            holder = new SelectVideoHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Nothing is bound until an album is set, so the lone add tile that getItemCount reports
        // before then keeps its layout height and has no click listener.
        if (mAlbumDetailBean != null) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_VIDEO_ITEM:
                    List<VideoMainBean> videoList = mAlbumDetailBean.getData().getVideoList();
                    VideoHolder videoHolder = (VideoHolder) holder;
                    // The height is set on each bind so every tile gets mVideoHeight, whatever the
                    // layout defines.
                    ViewGroup.LayoutParams vParams = videoHolder.rlVideo.getLayoutParams();
                    vParams.height = mVideoHeight;
                    videoHolder.rlVideo.setLayoutParams(vParams);
                    // Only positions below the video count reach this case, so get(position) stays
                    // within the list.
                    final VideoMainBean video = videoList.get(position);
                    GlideImgUtils.loadImage(mContext.getApplicationContext(), videoHolder.ivCover, video.getCoverPath());
                    videoHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMyAlbumListener != null) {
                                // The vid comes from the video captured at bind time; what removal
                                // then does is left to the listener.
                                mMyAlbumListener.onVideoRemove(video.getVid());
                            }
                        }
                    });
                    videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMyAlbumListener != null) {
                                mMyAlbumListener.onVideoClick(position);

                            }
                        }
                    });

                    // The mask is hidden on every bind, so no video tile shows it.
                    videoHolder.ivMask.setVisibility(View.GONE);
                    break;
                case TYPE_SELECT_VIDEO:
                    SelectVideoHolder selectVideoHolder = (SelectVideoHolder) holder;
                    ViewGroup.LayoutParams params = selectVideoHolder.rlSelectVideo.getLayoutParams();
                    params.height = mVideoHeight;
                    selectVideoHolder.rlSelectVideo.setLayoutParams(params);
                    selectVideoHolder.rlSelectVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMyAlbumListener != null) {
                                mMyAlbumListener.toAddVideoPage();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    public int getItemCount() {
        // 专辑里面已经有的视频 + 选择视频模块，共（1+n）个itemView
        return mAlbumDetailBean != null && mAlbumDetailBean.getData() != null && mAlbumDetailBean.getData()
                .getVideoList() != null ? mAlbumDetailBean.getData().getVideoList().size() + 1 : 1;
    }

    private boolean isDataEmpty() {
        return mAlbumDetailBean == null || mAlbumDetailBean.getData() == null;
    }


    public static class VideoHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.view_mask)
        public View ivMask;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.rl_delete)
        RelativeLayout rlDelete;
        @Bind(R.id.rl_video)
        RelativeLayout rlVideo;

        VideoHolder(View itemView) {
            super(itemView);
            // Populates the @Bind fields through the matching ViewBinder, which fails if any of
            // the five ids is missing from item_my_album_video.
            ButterKnife.bind(this, itemView);
        }
    }

    static class SelectVideoHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_select_video)
        RelativeLayout rlSelectVideo;

        SelectVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the tiles; every call is skipped while no listener is set.
     */
    public interface MyAlbumListener {
        void onVideoRemove(String vid);

        void onVideoClick(int position);

        void toAddVideoPage();
    }

    public void setAlbumDetailBean(AlbumBean albumDetailBean) {
        mAlbumDetailBean = albumDetailBean;
        notifyDataSetChanged();
    }

    public void setMyAlbumListener(MyAlbumListener myAlbumListener) {
        mMyAlbumListener = myAlbumListener;
    }

}
