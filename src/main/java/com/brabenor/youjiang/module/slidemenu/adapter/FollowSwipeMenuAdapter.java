/*
 * Binds rows of the accounts the user follows in a swipe list, showing each one's avatar and
 * nickname. Taps on the row content go to the listener set by setOnItemClickListener, and each
 * row's menu opens with a left swipe.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.interfaces.OnItemClickListener;
import com.brabenor.youjiang.model.ItemModel;
import com.brabenor.youjiang.module.common.adapter.FollowListBaseAdapter;
import com.brabenor.youjiang.view.recyclerview.SuperViewHolder;
import com.brabenor.youjiang.view.recyclerview.SwipeMenuView;

/**
 * Description : 我的关注页面Adapter
 */

public class FollowSwipeMenuAdapter extends FollowListBaseAdapter<ItemModel> {

    private OnItemClickListener mOnItemClickListener;
    private Context mContent;

    public FollowSwipeMenuAdapter(Context context) {
        super(context);
        mContent = context;

    }
    @Override
    public int getLayoutId() {
        return R.layout.follow_list_item_swipe;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        View contentView = holder.getView(R.id.swipe_content);
        TextView tvName = (TextView) holder.getView(R.id.tv_user_name);
        ImageView imgLogo = (ImageView) holder.getView(R.id.iv_user_logo);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_button);
        ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true);

        // Unlike the fans list, the avatar and nickname are read straight from each item rather
        // than from nested user info.
        GlideLoader.loadImage(mContext, mDataList.get(position).getHeadimgurl(), imgLogo, R.mipmap.img_default_head);

        tvName.setText(mDataList.get(position).getNickname());

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receives the content view and the position captured when the row was bound.
                mOnItemClickListener.onItemClick(contentView, position);
            }
        });



    }




    /**
     * The field is read at click time, so a listener set after rows are bound still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

}
