/*
 * Lists albums as rows, each with a cover sized from the screen width, a top label, a play count,
 * a title and a strip of up to four thumbnails. The first three thumbnails come from the album's
 * video list and open the video list screen at that index. The fourth slot is an edit link when
 * the current user wrote the album, and otherwise a link to the album details when there are at
 * least four videos. Every view state is set in both branches on each bind, so a recycled row
 * keeps nothing from the album it showed before.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.databinding.ItemMineAlbumBinding;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.album.activity.YJAlbumDetailActivity;
import com.brabenor.youjiang.module.album.activity.YJMyAlbumActivity;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;

import java.util.List;

public class MineAlbumAdapter extends RecyclerView.Adapter<MineAlbumAdapter.ViewHolder> {

    private Context mContext;
    private List<VideoMainBean> list;
    /**
     * When true, the divider is hidden on the first row only; set it before the list is bound,
     * since the setter does not refresh rows already shown.
     */
    private boolean haveAddPermission;

    public MineAlbumAdapter(Context mContext, List<VideoMainBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setHaveAddPermission(boolean havePermission) {
        this.haveAddPermission = havePermission;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (haveAddPermission && position == 0) {
            holder.bind.divider.setVisibility(View.GONE);
        } else {
            holder.bind.divider.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams lpCover = holder.bind.rlCover.getLayoutParams();
        // Cover height is half of the screen width less 30dp: if dp2px(30) gives 90px on a 1080px
        // screen, (1080 - 90) / 2 = 495px.
        lpCover.height = (YJLibrary.screenW - DpUtil.dp2px(30)) / 2;
        holder.bind.rlCover.setLayoutParams(lpCover);
        GlideLoader.loadImage(mContext, list.get(position).getCoverPath(), holder.bind.ivCover);

        if (list.get(position).isTop()) {
            holder.bind.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.bind.tvTop.setVisibility(View.GONE);
        }

        holder.bind.tvPlayNum.setText(PriceUtil.getWan(list.get(position).getViews() + ""));
        holder.bind.tvTitle.setText(list.get(position).getTitle());

        ViewGroup.LayoutParams lpVideo = holder.bind.llVideos.getLayoutParams();
        // Each thumbnail row is a quarter of the screen less 57dp: if dp2px(57) gives 171px on a
        // 1080px screen, (1080 - 171) / 4 = 227px after integer division.
        lpVideo.height = (YJLibrary.screenW - DpUtil.dp2px(57)) / 4;
        holder.bind.llVideos.setLayoutParams(lpVideo);
        holder.bind.ivVideo1.setVisibility(View.GONE);
        holder.bind.ivVideo2.setVisibility(View.GONE);
        holder.bind.ivVideo3.setVisibility(View.GONE);

        // Stays false only when the album has no videos and the current user is not its author;
        // then the whole strip is hidden.
        boolean showBottom = false;

        if (ListUtil.getSize(list.get(position).getVideoList()) >= 1) {
            GlideLoader.loadImage(mContext, list.get(position).getVideoList().get(0).getCoverPath(), holder.bind.ivVideo1);
            holder.bind.ivVideo1.setVisibility(View.VISIBLE);
            showBottom = true;
        }
        if (ListUtil.getSize(list.get(position).getVideoList()) >= 2) {
            GlideLoader.loadImage(mContext, list.get(position).getVideoList().get(1).getCoverPath(), holder.bind.ivVideo2);
            holder.bind.ivVideo2.setVisibility(View.VISIBLE);
        }
        if (ListUtil.getSize(list.get(position).getVideoList()) >= 3) {
            GlideLoader.loadImage(mContext, list.get(position).getVideoList().get(2).getCoverPath(), holder.bind.ivVideo3);
            holder.bind.ivVideo3.setVisibility(View.VISIBLE);
        }
        // The author check comes first, so an author sees the edit link in the fourth slot even
        // when the album has four or more videos.
        if (SettingsUtil.getUserUri().equals(list.get(position).getAuthorInfo().getUserinfoUri())) {
            GlideLoader.loadImage(mContext, list.get(position).getCoverPath(), holder.bind.ivVideo4);
            holder.bind.tvVideo4.setText("编辑");
            holder.bind.rlVideo4.setVisibility(View.VISIBLE);
            holder.bind.rlVideo4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, YJMyAlbumActivity.class);
                    // The two target screens read the album uri under different keys: ALBUM_URI
                    // here, uri_album below.
                    intent.putExtra("ALBUM_URI", list.get(position).getAlbumUri());
                    mContext.startActivity(intent);
                }
            });
            showBottom = true;
        } else if (ListUtil.getSize(list.get(position).getVideoList()) >= 4) {
            GlideLoader.loadImage(mContext, list.get(position).getVideoList().get(3).getCoverPath(), holder.bind.ivVideo4);
            holder.bind.tvVideo4.setText("查看更多");
            holder.bind.rlVideo4.setVisibility(View.VISIBLE);
            holder.bind.rlVideo4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, YJAlbumDetailActivity.class);
                    intent.putExtra("uri_album", list.get(position).getAlbumUri());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.bind.rlVideo4.setVisibility(View.GONE);
        }

        if (showBottom) {
            holder.bind.llVideos.setVisibility(View.VISIBLE);
        } else {
            holder.bind.llVideos.setVisibility(View.GONE);
        }

        // Listeners go on the strip's first three children whatever the video count; a hidden
        // child gets no clicks, so an index past the list is not reached that way.
        for (int i = 0; i < 3; i++) {
            final int finalI = i;
            holder.bind.llVideos.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(mContext, WPTVideoDetailsListActivity.class);
                        intent.putExtra("videoBean", list.get(position).getVideoList());
                        // The clicked index is passed so the list screen starts at that video,
                        // along with the album uri and a pageFrom value of 4.
                        intent.putExtra("position", finalI);
                        intent.putExtra("albumUri", list.get(position).getAlbumUri());
                        intent.putExtra("pageFrom", 4);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemMineAlbumBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder and reused on every bind.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
