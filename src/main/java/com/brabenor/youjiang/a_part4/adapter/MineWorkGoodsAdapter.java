/*
 * Lists the user's goods works as rows, each with a cover, a title, a top label, a hidden marker,
 * a price and a sale status label. A flag set through showTopPadding decides whether the first two
 * positions get a top spacer; later positions always get one.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemMineWorkGoodsBinding;
import com.brabenor.youjiang.model.VideoMainBean;

import java.util.List;

public class MineWorkGoodsAdapter extends RecyclerView.Adapter<MineWorkGoodsAdapter.ViewHolder> {

    private List<VideoMainBean> list;
    private Context mContext;
    /**
     * False by default, so positions 0 and 1 start without the top spacer until
     * showTopPadding(true) is called; the call does not refresh rows already bound.
     */
    private boolean showTopPadding;

    public MineWorkGoodsAdapter(Context mContext, List<VideoMainBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_work_goods, null);
        return new ViewHolder(view);
    }

    public void showTopPadding(boolean show) {
        showTopPadding = show;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: with the flag false, positions 0 and 1 hide viewTop and position 2 shows it;
        // with it true, all positions show it.
        if (position <= 1 && !showTopPadding) {
            holder.bind.viewTop.setVisibility(View.GONE);
        } else {
            holder.bind.viewTop.setVisibility(View.VISIBLE);
        }
        GlideLoader.loadImage(mContext, list.get(position).getCoverPath(), holder.bind.ivPic);
        // The title falls back from the goods title to the content text, and then to three dots
        // when both are empty.
        if (StringUtil.isEmpty(list.get(position).getGoodsInfo().getTitle())) {
            if (StringUtil.isEmpty(list.get(position).getContent())) {
                holder.bind.tvTitle.setText("...");
            } else {
                holder.bind.tvTitle.setText(list.get(position).getContent());
            }
        } else {
            holder.bind.tvTitle.setText(list.get(position).getGoodsInfo().getTitle());
        }

        if (list.get(position).isTop()) {
            holder.bind.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.bind.tvTop.setVisibility(View.GONE);
        }

        if (list.get(position).isHide()) {
            holder.bind.ivHide.setVisibility(View.VISIBLE);
        } else {
            holder.bind.ivHide.setVisibility(View.GONE);
        }

        // The price is formatted by PriceUtil.formatByComma with 1 as its second argument and
        // shown after a yen sign and a space.
        holder.bind.tvPrice.setText("¥ " + PriceUtil.formatByComma(list.get(position).getGoodsInfo().getPrice(), 1));
        // Status 1 gets the dark background; statuses 2 and 3 share the grey background and differ
        // only in text.
        if (list.get(position).getGoodsStatus() == 1) {
            holder.bind.tvState.setText("在售");
            holder.bind.tvState.setBackgroundResource(R.drawable.round_333333_bg_3dp_corner);
        } else if (list.get(position).getGoodsStatus() == 2) {
            holder.bind.tvState.setText("下架");
            holder.bind.tvState.setBackgroundResource(R.drawable.round_9b9b9b_bg_3dp_corner);
        } else if (list.get(position).getGoodsStatus() == 3) {
            holder.bind.tvState.setText("售罄");
            holder.bind.tvState.setBackgroundResource(R.drawable.round_9b9b9b_bg_3dp_corner);
        }
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemMineWorkGoodsBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the item view once per holder.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
