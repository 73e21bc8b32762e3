/*
 * Each row inflates item_goods_detail and holds a data binding made once in its holder. Every bind
 * loads the URL at that position into ivPic through GlideLoader.
 */
package com.brabenor.youjiang.a_part1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemGoodsDetailBinding;

import java.util.List;

/**
 * Detail pictures of a goods item, one full-width picture per row under the goods header. The
 * list is the screen's own, refilled in place before notifyDataSetChanged.
 */
public class GoodsDetailAdapter extends RecyclerView.Adapter<GoodsDetailAdapter.ViewHolder> {

    private final Context mContext;
    private final List<String> list;

    public GoodsDetailAdapter(Context context, List<String> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The load runs on every bind, so a recycled holder shows the picture of its new position.
        GlideLoader.loadImage(mContext, list.get(position), holder.bind.ivPic);
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemGoodsDetailBinding bind;

        ViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder and reused on every later bind.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
