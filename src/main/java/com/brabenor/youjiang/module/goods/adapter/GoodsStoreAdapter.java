/*
 * Shows a list of store goods, each as a cover image and a title, and reports row taps by position
 * to a single listener. The caller supplies the list with setDataList, and the adapter holds that
 * reference without copying it. Each bind reloads the image and text, because holders are
 * recycled. The view fields are filled through ButterKnife when a holder is built.
 */
package com.brabenor.youjiang.module.goods.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.goods.model.GoodsStore;

import java.util.List;

public class GoodsStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Stays null until setDataList is called. getItemCount reports 0 in that case, so no bind
     * happens.
     */
    private List<GoodsStore.DataBean> dataList;

    public GoodsStoreAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout attributes have no parent to
        // resolve against.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_store, null);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        GoodsStore.DataBean bean = dataList.get(position);

        // With an empty cover or title, the view is cleared.
        if (!TextUtils.isEmpty(bean.getCoverPath())) {
            Glide.with(mContext.getApplicationContext())
                    .load(bean.getCoverPath())
                    .into(goodsViewHolder.ivGoods);
        } else {
            // Holders are reused, so without this load the image from an earlier row would remain
            // on this one.
            Glide.with(mContext.getApplicationContext())
                    .load((String) null)
                    .into(goodsViewHolder.ivGoods);
        }

        if (!TextUtils.isEmpty(bean.getTitle())) {
            goodsViewHolder.tvGoods.setText(bean.getTitle());
        } else {
            goodsViewHolder.tvGoods.setText("");
        }

        // The position is the one captured at bind time. The click listener is replaced on every
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any list is set.
        return dataList == null ? 0 : dataList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_goods)
        ImageView ivGoods;
        @Bind(R.id.tv_goods)
        TextView tvGoods;
        @Bind(R.id.tv_model_name)
        TextView tvModelName;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the reference. The rows change on screen after the caller triggers a refresh
     * such as notifyDataSetChanged.
     */
    public void setDataList(List<GoodsStore.DataBean> dataList) {
        this.dataList = dataList;
    }


    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * While this is null, row taps do nothing.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(GoodsStoreAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
