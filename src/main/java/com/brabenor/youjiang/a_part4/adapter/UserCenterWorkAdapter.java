/*
 * Binds a list of VideoDetail entries to cards inflated from item_user_center_work. Each card gets
 * a cover image whose height follows the cover's own aspect ratio, a title, the author's avatar
 * and nickname, and a view count. The list passed to the constructor is held directly, so callers
 * change it and then notify the adapter. Calling setUserLikeVideo puts the adapter in a mode that
 * hides the pinned and hidden markers on every card.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemUserCenterWorkBinding;
import com.brabenor.youjiang.model.VideoDetail;

import java.util.List;

public class UserCenterWorkAdapter extends RecyclerView.Adapter<UserCenterWorkAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private List<VideoDetail> list;
    /**
     * False until setUserLikeVideo is called, and nothing sets it back to false. Cards bound
     * before the call keep their markers until they are rebound.
     */
    private boolean isUserLikeVideo;

    public UserCenterWorkAdapter(Context mContext, List<VideoDetail> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setUserLikeVideo(){
        isUserLikeVideo = true;
    }

    @Override
    public UserCenterWorkAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Robust patch guard: when a redirect for this method is installed and reports support,
        // its result is returned and the body below is skipped. The same pattern opens every
        // method in these files.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 3191, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_center_work, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserCenterWorkAdapter.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3192, new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }

        // Height-to-width ratio of the cover. A zero width gives Infinity, which is clamped below,
        // or NaN when the height is also zero, which is reset to 1.
        float ratio = 1.0F * list.get(position).coverHeight / list.get(position).coverWidth;
        // Clamps the ratio to 1..1.36. A 720x1280 cover gives 1.78, which is cut to 1.36. A
        // 1080x720 cover gives 0.67, which is raised to 1. An 800x1000 cover stays at 1.25.
        if (ratio > 1.36f)
            ratio = 1.36f;
        if (ratio < 1 || Float.isNaN(ratio))
            ratio = 1f;

        ConstraintLayout.LayoutParams para = (ConstraintLayout.LayoutParams) holder.bind.ivPic.getLayoutParams();
        // ConstraintLayout ratio with the height side computed. A ratio of 1.25 becomes h,100:125,
        // so the image is 125% as tall as it is wide.
        para.dimensionRatio = "h,100:" + (int) (ratio*100);//a:b  a/b
        holder.bind.ivPic.setLayoutParams(para);

        GlideLoader.loadImage(mContext,list.get(position).coverPath,holder.bind.ivPic);
        // The pinned label and hidden icon show only for a flagged item, and only outside
        // liked-videos mode.
        holder.bind.tvTop.setVisibility(list.get(position).isTop && !isUserLikeVideo ? View.VISIBLE : View.GONE);
        holder.bind.ivHide.setVisibility(list.get(position).isHide && !isUserLikeVideo ? View.VISIBLE : View.GONE);
        // Empty content falls back to three dots instead of a blank title.
        if (StringUtil.isEmpty(list.get(position).content)) {
            holder.bind.tvTitle.setText("...");
        } else {
            holder.bind.tvTitle.setText(list.get(position).content);
        }

        GlideLoader.loadImage(mContext,list.get(position).authorInfo.headimgurl,holder.bind.ivHead);
        holder.bind.tvNickname.setText(list.get(position).authorInfo.nickname);
        // The view count with the suffix 热度 appended is passed to PriceUtil.getWan as one string.
        holder.bind.tvPlayNum.setText(PriceUtil.getWan(list.get(position).views+ " 热度"));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3193, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ListUtil.getSize(list);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserCenterWorkBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the generated binding to the inflated root once, so onBindViewHolder reaches
            // views through bind.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
