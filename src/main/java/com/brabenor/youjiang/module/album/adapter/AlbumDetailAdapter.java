/*
 * Lists the videos of one album as numbered cover tiles and marks the one at mCurPosition as
 * playing. setData supplies the album, the AlbumManager and the starting position, then replaces
 * the backing list with the album's video list and redraws. Tapping a tile moves the highlight
 * there and asks the AlbumManager to play that index from the same album.
 */
package com.brabenor.youjiang.module.album.adapter;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.album.model.AlbumBean;
import com.brabenor.youjiang.module.album.view.AlbumManager;
import com.brabenor.youjiang.tools.sql.ContactInjfoDao;
import com.brabenor.youjiang.util.view.GlideUtils;

import java.util.ArrayList;

/**
 * 专辑详情列表的适配器
 */

public class AlbumDetailAdapter extends RecyclerView.Adapter<AlbumDetailAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private AlbumBean mAlbumDetailBean;
    /**
     * Starts empty so getItemCount returns 0 before setData is first called.
     */
    private ArrayList<VideoMainBean> mainBeanArrayList = new ArrayList<>();
    private int mCurPosition;
    private AlbumManager albumManager;
    private ContactInjfoDao mDao;

    public AlbumDetailAdapter(Context context, ContactInjfoDao dao) {
        mInflater = LayoutInflater.from(context);

        mDao = dao;
        this.context = context;
    }

    /**
     * Must run before any tap, since the click handler uses albumManager and mAlbumDetailBean; the
     * album's data must be non-null here.
     */
    public void setData(AlbumBean albumDetailBean, AlbumManager manager, int curAlbumVideoPos) {
        mAlbumDetailBean = albumDetailBean;
        albumManager = manager;
        mCurPosition = curAlbumVideoPos;

        mainBeanArrayList = mAlbumDetailBean.getData().getVideoList();

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mainBeanArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_album_detail, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (RoundedImageView) view.findViewById(R.id.iv_video_pic);
        viewHolder.tv_num = (TextView) view.findViewById(R.id.tv_num);
        viewHolder.frameLayout = (FrameLayout) view.findViewById(R.id.fl_root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        GlideUtils.loadImageView(context.getApplicationContext(), mainBeanArrayList.get(position).getCoverPath(),
                viewHolder.mImg);
        // Numbers are 1-based: position 0 shows "1" and position 4 shows "5".
        viewHolder.tv_num.setText("" + (position + 1));
        // Both branches set both backgrounds, so a reused holder never keeps the other state.
        if (mCurPosition == position) {
            viewHolder.tv_num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dot_album_play));
            viewHolder.frameLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_album_video));
        } else {
            viewHolder.tv_num.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dot_album_unplay));
            viewHolder.frameLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_album_video_not));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // Every row is rebound so the old highlight is cleared and the new one drawn
                // before playback starts.
                mCurPosition = position;
                notifyDataSetChanged();
                albumManager.playLastVideo(context, position, mAlbumDetailBean);
            }
        });

        // Applied after the background is chosen, so it affects the drawable just set; 200 on the
        // 0 to 255 scale leaves the number badge about 78% opaque.
        viewHolder.tv_num.getBackground().setAlpha(200);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView mImg;
        TextView tv_num;
        FrameLayout frameLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
