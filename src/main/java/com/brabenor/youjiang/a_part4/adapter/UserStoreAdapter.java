/*
 * Shows a user's store goods as cards from item_user_store, each with a cover, a title and a price
 * string built by PriceUtil. A video button appears only when the goods entry carries a video
 * reference. Tapping it passes the view to OctopusASMEventPicker and then opens the video detail
 * page through JumpPageUtil with that entry's videoUri. The adapter holds the caller's list
 * directly, so the item count and bound data follow whatever that list contains.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.databinding.ItemUserStoreBinding;
import com.brabenor.youjiang.model.GoodsStoreList;

import java.util.List;

public class UserStoreAdapter extends RecyclerView.Adapter<UserStoreAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private List<GoodsStoreList> list;

    public UserStoreAdapter(Context mContext, List<GoodsStoreList> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public UserStoreAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Robust patch guard: a supported redirect supplies the holder, and the inflation below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 3194, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_store, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserStoreAdapter.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3195, new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }

        GlideLoader.loadImage(mContext,list.get(position).coverPath,holder.bind.ivPic);
        holder.bind.tvTitle.setText(list.get(position).title);
        // The price is formatted by formatByComma with 1 as its second argument and prefixed with
        // the yen sign and a space. The result goes with 12 to getSmallRmbText, whose output
        // becomes the text.
        holder.bind.tvPrice.setText(PriceUtil.getSmallRmbText("¥ " + PriceUtil.formatByComma(list.get(position).price,1),12));
        // An entry with no video reference hides the button. Any listener from an earlier binding
        // stays attached, but the view is gone.
        if (StringUtil.isEmpty(list.get(position).videoUri)) {
            holder.bind.btnVideo.setVisibility(View.GONE);
        } else {
            // The click reads list.get(position) at tap time, using the position captured at bind
            // time. The list must still hold an entry at that index when the button is tapped.
            holder.bind.btnVideo.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3197, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    JumpPageUtil.jumpVideoDetail(mContext, list.get(position).videoUri);
                }
            });
            // Visibility is restored here because a recycled holder may have been set to GONE for
            // an entry without video.
            holder.bind.btnVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3196, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ListUtil.getSize(list);
    }

    /**
     * Unlike the holder in UserCenterWorkAdapter, this is a non-static inner class, so each holder
     * keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserStoreBinding bind;

        ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
