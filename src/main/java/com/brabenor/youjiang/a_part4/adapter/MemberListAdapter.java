/*
 * Shows members in a RecyclerView for MemberListActivity, with a photo or the name's first
 * character, the name, the job title, an introduction and one action button. The button's role
 * depends on the item's follow flag. Followed members get "send message"; others get "+ follow".
 * Both actions first go through YJLogin, and only the success callback acts. A successful follow
 * marks the item in the list passed to the constructor, rebinds the row and tells the activity
 * through addFollow.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.MemberListActivity;
import com.brabenor.youjiang.databinding.ItemMemberListBinding;
import com.brabenor.youjiang.model.MemberList;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.login.YJLogin;

import java.util.HashMap;
import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {
    private List<MemberList> list;
    /**
     * Typed as the activity, not a plain Context, because addFollow reports follow successes back
     * to it.
     */
    private MemberListActivity mContext;

    public MemberListAdapter(MemberListActivity context, List<MemberList> list) {
        mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Without a photo, the image is cleared and the name's first character serves as the
        // avatar. With a photo, the letter is blanked so a recycled row doesn't overlay an old
        // letter on the image.
        if (StringUtil.isEmpty(list.get(position).getPhoto())) {
            holder.bind.ivMemberHead.setImageDrawable(null);
            if (!StringUtil.isEmpty(list.get(position).getName())) {
                holder.bind.tvFirstName.setText(list.get(position).getName().substring(0, 1));
            }
        } else {
            GlideLoader.loadImage(mContext, list.get(position).getPhoto(), holder.bind.ivMemberHead);
            holder.bind.tvFirstName.setText("");
        }

        holder.bind.tvMemberName.setText(list.get(position).getName());

        // An empty job title collapses the title view; an empty introduction shows "..." instead.
        if (StringUtil.isEmpty(list.get(position).getJobTitle())) {
            holder.bind.tvMemberTitle.setVisibility(View.GONE);
        } else {
            holder.bind.tvMemberTitle.setText(list.get(position).getJobTitle());
            holder.bind.tvMemberTitle.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isEmpty(list.get(position).getIntroduction())) {
            holder.bind.tvInfo.setText("...");
        } else {
            holder.bind.tvInfo.setText(list.get(position).getIntroduction());
        }

        // Text, color and outline change together: gold "send message" for followed members, red
        // "+ follow" for the rest.
        if (list.get(position).isFollow()) {
            holder.bind.btnOperation.setText("发消息");
            holder.bind.btnOperation.setTextColor(ContextCompat.getColor(mContext, R.color.gold));
            holder.bind.btnOperation.setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_3dp_corner);
        } else {
            holder.bind.btnOperation.setText("+ 关注");
            holder.bind.btnOperation.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.bind.btnOperation.setBackgroundResource(R.drawable.round_trans_bg_red_stroke_3dp_corner);
        }

        // The follow state is read inside the login callback, so the action matches the item's
        // state at the moment login succeeds, not when the row was bound.
        holder.bind.btnOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 登录
                new YJLogin(holder.itemView.getContext()).startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        if (list.get(position).isFollow()) {
                            // 已关注，发消息
                            WPTLeaveMessageActivity.startActivity(mContext, list.get(position).getUri(), list.get(position).getName(), list.get(position).getPhoto());
                        } else {
                            // 未关注，关注
                            addFollow(position, (Button) v);
                        }
                    }
                });
            }
        });
    }

    /**
     * 关注
     *
     * @param position
     */
    private void addFollow(final int position, Button btnOperation) {
        // The button stops responding to clicks while the request is in flight, so repeat taps
        // cannot send duplicate follow posts. Both callbacks turn it back on.
        btnOperation.setClickable(false);

        HashMap<String, String> map = new HashMap<>();
        map.put("uri", list.get(position).getUri());

        RetrofitUtil.post("follow/add", map, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement data) {
                ToastUtil.show("关注成功");
                // Marking the item followed and rebinding the row switches the button to the "send
                // message" style. Afterward the activity is notified so it can update its own
                // follow-related state.
                list.get(position).setFollow(true);
                notifyItemChanged(position);
                btnOperation.setClickable(true);
                mContext.addFollow();
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtil.show(msg);
                btnOperation.setClickable(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    /**
     * Inner (non-static) holder; it only keeps the row's data binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemMemberListBinding bind;

        public ViewHolder(View view) {
            super(view);
            bind = DataBindingUtil.bind(view);
        }
    }

}
