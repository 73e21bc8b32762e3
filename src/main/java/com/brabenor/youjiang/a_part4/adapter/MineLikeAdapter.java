/*
 * Lists liked videos as cards. Each card's picture has a fixed width and a height set from the
 * cover's aspect ratio, and the card also shows a title, a goods badge, the author's avatar and
 * name, and a play count. Tapping the author area opens that author's user center, passing the
 * author's uri.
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
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.databinding.ItemMineLikeBinding;
import com.brabenor.youjiang.model.VideoMainBean;

import java.util.List;

public class MineLikeAdapter extends RecyclerView.Adapter<MineLikeAdapter.ViewHolder> {

    private List<VideoMainBean> list;
    private Context mContext;
    /**
     * Pixel width of each card's picture, computed once in the constructor: half of the screen
     * width less the sw_90px dimension, so later changes to the screen width are not picked up.
     */
    private int itemWidth;

    public MineLikeAdapter(Context mContext, List<VideoMainBean> list) {
        this.mContext = mContext;
        this.list = list;

        itemWidth = (YJLibrary.screenW - mContext.getResources().getDimensionPixelSize(R.dimen.sw_90px)) / 2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_like, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The height-to-width ratio is clamped into [1, 1.36]. A 1080x1920 cover gives 1.78, so
        // 1.36 and 673px on a 495px item. A landscape cover becomes square. A width of 0 gives
        // infinity, clamped to 1.36. If both sides are 0 the result is NaN, which is taken as 1,
        // a square.
        float scale = Float.valueOf(list.get(position).getCoverHeight()) / Float.valueOf(list.get(position).getCoverWidth());
        if (scale > 1.36f) {
            scale = 1.36f;
        }

        if (scale < 1 || Float.isNaN(scale)) {
            scale = 1f;
        }
        ViewGroup.LayoutParams lp = holder.bind.ivPic.getLayoutParams();
        lp.width = itemWidth;
        // Width and height are both set on every bind, so a recycled card never keeps the last
        // video's size.
        lp.height = (int) (itemWidth * scale);
        holder.bind.ivPic.setLayoutParams(lp);

        GlideLoader.loadImage(mContext, list.get(position).getCoverPath(), holder.bind.ivPic);
        // An empty content string shows three dots so the title line is never blank.
        if (StringUtil.isEmpty(list.get(position).getContent())) {
            holder.bind.tvTitle.setText("...");
        } else {
            holder.bind.tvTitle.setText(list.get(position).getContent());
        }
        // The goods badge needs both the goods flag and status 1; any other status hides it.
        if (list.get(position).isGoods() && list.get(position).getGoodsStatus() == 1) {
            holder.bind.tvGoods.setVisibility(View.VISIBLE);
        } else {
            holder.bind.tvGoods.setVisibility(View.GONE);
        }
        GlideLoader.loadImage(mContext, list.get(position).getAuthorInfo().getHeadimgurl(), holder.bind.ivHead);
        holder.bind.tvNickname.setText(list.get(position).getAuthorInfo().getNickname());
        holder.bind.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                // The author uri is read at click time, from the item at the position bound here.
                intent.putExtra("uri", list.get(position).getAuthorInfo().getUserinfoUri());
                mContext.startActivity(intent);
            }
        });
        // The view count is turned into a string and formatted by PriceUtil.getWan before display.
        holder.bind.tvPlayNum.setText(PriceUtil.getWan(list.get(position).getViews() + ""));
    }


    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemMineLikeBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the item view once per holder.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
