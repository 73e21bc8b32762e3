/*
 * Lists the user's video works as cards whose picture has a fixed width and a height from the
 * cover's aspect ratio. Each card also shows a title, a top label, a goods badge, a play count and
 * a hidden marker. As in MineWorkGoodsAdapter, showTopPadding decides whether positions 0 and 1
 * get a top spacer; later positions always get one.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemMineWorkVideoBinding;
import com.brabenor.youjiang.model.VideoMainBean;

import java.util.List;

public class MineWorkVideoAdapter extends RecyclerView.Adapter<MineWorkVideoAdapter.ViewHolder> {

    private List<VideoMainBean> list;
    private Context mContext;

    /**
     * Half of the screen width less the sw_90px dimension, computed once in the constructor: on a
     * 1080px screen with a 90px dimension, (1080 - 90) / 2 = 495px.
     */
    private int itemWidth;

    /**
     * False until showTopPadding(true) is called; changing it does not rebind rows already shown.
     */
    private boolean showTopPadding;

    public MineWorkVideoAdapter(Context mContext, List<VideoMainBean> list) {
        this.mContext = mContext;
        this.list = list;

        itemWidth = (YJLibrary.screenW - mContext.getResources().getDimensionPixelSize(R.dimen.sw_90px)) / 2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_work_video, null);
        return new ViewHolder(view);
    }

    public void showTopPadding(boolean show) {
        showTopPadding = show;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position <= 1 && !showTopPadding) {
            holder.bind.viewTop.setVisibility(View.GONE);
        } else {
            holder.bind.viewTop.setVisibility(View.VISIBLE);
        }

        // The ratio is clamped to [1, 1.36], as in MineLikeAdapter. A 1080x1920 cover becomes
        // 1.36, and a wide cover or a 0/0 size becomes square.
        float scale = Float.valueOf(list.get(position).getCoverHeight()) / Float.valueOf(list.get(position).getCoverWidth());
        if (scale > 1.36f) {
            scale = 1.36f;
        }
        if (scale < 1 || Float.isNaN(scale)) {
            scale = 1f;
        }
        // Both width and height are set on every bind, so a recycled card takes the new cover's
        // size rather than the last one's.
        ViewGroup.LayoutParams lp = holder.bind.ivPic.getLayoutParams();
        lp.width = itemWidth;
        lp.height = (int) (itemWidth * scale);
        holder.bind.ivPic.setLayoutParams(lp);
        GlideLoader.loadImage(mContext, list.get(position).getCoverPath(), holder.bind.ivPic);

        // Empty content shows three dots instead of a blank title.
        if (StringUtil.isEmpty(list.get(position).getContent())) {
            holder.bind.tvTitle.setText("...");
        } else {
            holder.bind.tvTitle.setText(list.get(position).getContent());
        }

        if (list.get(position).isTop()) {
            holder.bind.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.bind.tvTop.setVisibility(View.GONE);
        }

        // The goods badge shows only for goods items with status 1.
        if (list.get(position).isGoods() && list.get(position).getGoodsStatus() == 1) {
            holder.bind.tvGoods.setVisibility(View.VISIBLE);
        } else {
            holder.bind.tvGoods.setVisibility(View.GONE);
        }

        // The view count is turned into a string and formatted by PriceUtil.getWan.
        holder.bind.tvPlayNum.setText(PriceUtil.getWan((list.get(position).getViews() + "")));

        // Each badge and marker is set in both branches, so a recycled card drops the last item's
        // state.
        if (list.get(position).isHide()) {
            holder.bind.ivHide.setVisibility(View.VISIBLE);
        } else {
            holder.bind.ivHide.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemMineWorkVideoBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the item view once per holder.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
