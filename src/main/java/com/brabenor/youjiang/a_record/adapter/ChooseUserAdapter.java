/*
 * Rows inflate item_my_follow_user and keep a data binding in each holder. Each bind loads the
 * user's avatar and sets the nickname; no click handling is set up here.
 */
package com.brabenor.youjiang.a_record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemMyFollowUserBinding;
import com.brabenor.youjiang.model.MyFollowUser;

import java.util.List;

/**
 * Users to pick for an @-mention: avatar and nickname per row (the followed-user row layout).
 * Taps are handled by the list's item click listener.
 */
public class ChooseUserAdapter extends RecyclerView.Adapter<ChooseUserAdapter.ViewHolder> {

    private final Context mContext;
    private final List<MyFollowUser> list;

    public ChooseUserAdapter(Context context, List<MyFollowUser> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only resolves
        // the layout's params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_follow_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyFollowUser user = list.get(position);
        // img_default_head is passed to the loader along with the avatar URL, and the load runs on
        // every bind so a recycled row shows its new user.
        GlideLoader.loadImage(mContext, user.headimgurl, holder.bind.ivHead, R.mipmap.img_default_head);
        holder.bind.tvName.setText(user.nickname);
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyFollowUserBinding bind;

        ViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder and reused on every later bind.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
