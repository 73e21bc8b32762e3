/*
 * Shows user search results in a RecyclerView and lets the viewer follow or unfollow each listed
 * user. setData replaces the list and redraws everything. Each bind fills avatar, name, identity
 * tag, job title and introduction, hiding the optional parts when they are empty. The follow
 * button calls follow(), which posts to the server and, on success, flips the item's follow flag
 * and re-binds only that row so the button shows its new state. Unfollowing first asks for
 * confirmation in a one-option dialog, while following happens on a single tap.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.UserLevelUtil;
import com.brabenor.youjiang.b_view.CommonItemDialog;
import com.brabenor.youjiang.databinding.ItemSearchUserBinding;
import com.brabenor.youjiang.model.SearchResultListBean;

import java.util.HashMap;
import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Set only through setData; the adapter keeps the caller's reference, so changes made to that
     * list outside show up on the next bind.
     */
    private List<SearchResultListBean> list;

    public SearchUserAdapter(Context context) {
        this.mContext = context;
    }
    public void setData(List<SearchResultListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_user, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        GlideLoader.loadImage(mContext, list.get(position).getHeadimgurl(), viewHolder.bind.ivHead, R.mipmap.img_default_head);
        viewHolder.bind.tvName.setText(list.get(position).getNickname());
        int iconId = UserLevelUtil.getArtisanTagIcon(list.get(position).getIdentity());
        // An icon id of 0 means the identity has no tag, so the tag image is hidden.
        if (iconId == 0) {
            viewHolder.bind.ivTag.setVisibility(View.GONE);
        } else {
            viewHolder.bind.ivTag.setVisibility(View.VISIBLE);
            viewHolder.bind.ivTag.setImageResource(iconId);
        }
        String title = list.get(position).getJobTitle();
        if (StringUtil.isEmpty(title)) {
            viewHolder.bind.tvTitle.setVisibility(View.GONE);
        } else {
            viewHolder.bind.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.bind.tvTitle.setText(title);
        }
        String info = list.get(position).getIntroduction();
        if (StringUtil.isEmpty(info)) {
            viewHolder.bind.tvInfo.setVisibility(View.GONE);
        } else {
            viewHolder.bind.tvInfo.setVisibility(View.VISIBLE);
            viewHolder.bind.tvInfo.setText(info);
        }
        // The follow button is hidden when the row is the signed-in user's own entry, matched by
        // comparing user URIs.
        if (SettingsUtil.getUserUri().equals(list.get(position).getUserinfoUri())) {
            viewHolder.bind.tvFollow.setVisibility(View.GONE);
        } else {
            viewHolder.bind.tvFollow.setVisibility(View.VISIBLE);
            // Followed users get a grey "已关注" (followed) label with a grey outline; others get a
            // red "关注" (follow) label with a red outline.
            if (list.get(position).isFollow()) {
                viewHolder.bind.tvFollow.setText("已关注");
                viewHolder.bind.tvFollow.setTextColor(Color.LTGRAY);
                viewHolder.bind.tvFollow.setBackgroundResource(R.drawable.round_trans_bg_cccccc_stroke_big_corner);
            } else {
                viewHolder.bind.tvFollow.setText("关注");
                viewHolder.bind.tvFollow.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                viewHolder.bind.tvFollow.setBackgroundResource(R.drawable.round_trans_bg_red_stroke_big_corner);
            }
            // The handler reads the follow flag at click time, so it reflects any toggle made
            // since the row was bound.
            viewHolder.bind.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (list.get(position).isFollow()) {
                        // The dialog has one entry, "取消关注" (unfollow), at index 0; choosing it
                        // runs the same follow() call, which sees the flag is set and sends the
                        // unfollow request.
                        String[] mStrings = new String[]{"取消关注"};
                        CommonItemDialog dialog = new CommonItemDialog(mContext, mStrings);
                        dialog.setOnItemClickListener(new CommonItemDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                if (index == 0) {
                                    follow(position, v);
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        follow(position, v);
                    }
                }
            });
        }
        // The divider line is hidden under the last row only.
        if (position == ListUtil.getSize(list) - 1) {
            viewHolder.bind.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.bind.viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关注或取消关注
     */
    private void follow(final int position, final View clickView) {
        // The button stays unclickable until onFinish, so repeated taps cannot send a second
        // request while one is pending.
        clickView.setClickable(false);
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", list.get(position).getUserinfoUri());
        // The current flag picks the endpoint: follow/del when already following, follow/add
        // otherwise; it is captured here so the callback knows which action was sent.
        final boolean isFollow = list.get(position).isFollow();
        String url = isFollow ? "follow/del" : "follow/add";
        RetrofitUtil.post(mContext, url, map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                // A code of 0 means success; only then is the local flag flipped and the row
                // re-bound. Otherwise the server's message is shown and the item is left
                // unchanged.
                if (model.code == 0) {
                    if (isFollow) ToastUtil.show("取消关注成功");
                    else ToastUtil.show("关注成功");
                    list.get(position).setFollow(!isFollow);
                    notifyItemChanged(position);
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // Closes the loading dialog opened at the start of follow() and re-enables the
                // button that was disabled there.
                MyLoadingDialog.dismiss();
                clickView.setClickable(true);
            }
        });
    }
    @Override
    public int getItemCount() {
        return  ListUtil.getSize(list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSearchUserBinding bind;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding gives typed access to the views of item_search_user, which
            // onBindViewHolder uses for every field.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
