/*
 * Feeds a RecyclerView one list: the user's followed accounts first, then, when recommendations
 * exist, a title row and the recommended accounts. getItemCount and getItemViewType split
 * positions by the size of listUser. onCreateViewHolder builds a holder for each view type, and
 * onBindViewHolder tells the kinds apart by holder class and maps each position back into listUser
 * or listRecommend. Every overridden method first hands the call to PatchProxy.proxy and returns
 * its result when isSupported is true.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.ViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.RecommendUserBean;
import com.brabenor.youjiang.databinding.ItemEmptyWithFollowBinding;
import com.brabenor.youjiang.databinding.ItemMyFollowUserBinding;
import com.brabenor.youjiang.model.MyFollowUser;
import com.brabenor.youjiang.tools.UserFollowUtils;

import java.util.List;

public class MyFollowUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared redirect target passed to every PatchProxy.proxy call in this class, including the
     * one in the follow button's listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<MyFollowUser> listUser;
    private List<RecommendUserBean> listRecommend;
    private Context mContext;

    /**
     * View type codes. getItemViewType returns the same values as the literals 100, 101 and 102,
     * so changing a constant here also means changing that method.
     */
    private static final int TYPE_FOLLOW = 100;
    private static final int TYPE_RECOMMEND_TITLE = 101;
    private static final int TYPE_RECOMMEND_USER = 102;


    public MyFollowUserAdapter(Context context, List<MyFollowUser> listUser, List<RecommendUserBean> listRecommend) {
        mContext = context;
        this.listUser = listUser;
        this.listRecommend = listRecommend;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3152, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        } else if (ListUtil.isEmpty(this.listRecommend)) {
            return ListUtil.getSize(this.listUser);
        } else {
            // One extra slot holds the title row; for example, 3 followed users and 2
            // recommendations give 6 rows.
            return ListUtil.getSize(this.listUser) + ListUtil.getSize(this.listRecommend) + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3153, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Followed users come first, the title sits at index size(listUser), and recommendations
        // follow it; with 3 users, 0-2 are follow rows, 3 is the title and 4 onward are
        // recommended users.
        if (position < ListUtil.getSize(this.listUser)) {
            return 100;
        }
        if (position == ListUtil.getSize(this.listUser)) {
            return 101;
        }
        return 102;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 3154, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (RecyclerView.ViewHolder) patchProxyResult.result;
        }
        switch (viewType) {
            case TYPE_FOLLOW:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_follow_user, null);
                return new FollowUserViewHolder(view);
            case TYPE_RECOMMEND_TITLE:
                // The title row needs no layout file: a bare TextView is wrapped in the library
                // ViewHolder and styled during binding.
                return new ViewHolder(new TextView(mContext));
            case TYPE_RECOMMEND_USER:
                View viewRecommend = LayoutInflater.from(mContext).inflate(R.layout.item_empty_with_follow, null);
                return new RecommendUserViewHolder(viewRecommend);
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3155, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The branch is chosen by holder class, not by position, so it relies on
        // onCreateViewHolder having made the holder for this position's view type.
        if (holder instanceof FollowUserViewHolder) {
            FollowUserViewHolder followHolder = (FollowUserViewHolder) holder;
            GlideLoader.loadImage(mContext, listUser.get(position).headimgurl, followHolder.bind.ivHead, R.mipmap.img_default_head);
            followHolder.bind.tvName.setText(listUser.get(position).nickname);
        } else if (holder instanceof ViewHolder) {
            TextView textView = (TextView) holder.itemView;
            // Title styling is applied on every bind: padding of dp2px(20) on the left and top and
            // dp2px(6) at the bottom, a fixed heading text, the text1 colour and an 18sp size.
            textView.setPadding(DpUtil.dp2px(20), DpUtil.dp2px(20), 0, DpUtil.dp2px(6));
            textView.setText("推荐关注");
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
            textView.setTextSize(18);
        } else if (holder instanceof RecommendUserViewHolder) {
            RecommendUserViewHolder recommendHolder = (RecommendUserViewHolder) holder;
            final ItemEmptyWithFollowBinding bind = recommendHolder.bind;
            // Turns the adapter position into an index in listRecommend by skipping the followed
            // users and the title; with 3 users, position 4 maps to index 0.
            final RecommendUserBean bean = listRecommend.get(position - ListUtil.getSize(listUser) - 1);

            bind.ivHead.setOval();
            GlideLoader.loadImage(mContext, bean.getAvatar(), bind.ivHead, R.mipmap.img_default_head);
            bind.tvNickname.setText(bean.getNickname());
            // The intro line is collapsed entirely when there is no official intro, so rows
            // without one are shorter.
            if (StringUtil.isEmpty(bean.getOfficialIntro())) {
                bind.tvTitle.setVisibility(View.GONE);
            } else {
                bind.tvTitle.setVisibility(View.VISIBLE);
                bind.tvTitle.setText(bean.getOfficialIntro());
            }
            // The follow button is hidden only for a logged-in viewer who already follows;
            // logged-out viewers always see it, whatever isFollow says.
            if (SettingsUtil.getLogin() && bean.isFollow()) {
                bind.tvFollow.setVisibility(View.GONE);
            } else {
                bind.tvFollow.setVisibility(View.VISIBLE);
            }
            bind.tvFollow.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{bean, bind, view}, null, changeQuickRedirect, true, 3156, new Class[]{RecommendUserBean.class, ItemEmptyWithFollowBinding.class, View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Following is delegated to UserFollowUtils with the recommended user's uri and
                // the button view; this adapter does not change bean or listRecommend afterwards.
                UserFollowUtils.followUser(bean.getUri(), bind.tvFollow);
            });
        }

    }

    /**
     * Holds the data binding for a recommendation row, created from the view once when the holder
     * is built.
     */
    private static class RecommendUserViewHolder extends RecyclerView.ViewHolder {
        ItemEmptyWithFollowBinding bind;

        public RecommendUserViewHolder(@NonNull View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }

    private static class FollowUserViewHolder extends RecyclerView.ViewHolder {

        ItemMyFollowUserBinding bind;

        public FollowUserViewHolder(@NonNull View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }


}
