/*
 * Binds follower rows in a swipe list. Each row shows an avatar, a nickname, and either a follow
 * button or an arrow, depending on whether the user already follows that fan. The adapter casts
 * its context to WPTFansListActivity and calls that activity's addBlackList and postFollow
 * directly. Before opening a user centre it writes the tapped position into the activity's
 * mPosition. Deletion goes out through the onSwipeListener set by setOnDelListener. Each
 * swipe-menu action closes the menu before it acts.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.interfaces.OnItemClickListener;
import com.brabenor.youjiang.model.ItemModel;
import com.brabenor.youjiang.module.slidemenu.activity.WPTFansListActivity;
import com.brabenor.youjiang.view.recyclerview.SuperViewHolder;
import com.brabenor.youjiang.view.recyclerview.SwipeMenuView;

/**
 * Description : 侧滑的Adapter
 */

public class FansSwipeMenuAdapter extends FansListBaseAdapter<ItemModel> {


    private OnItemClickListener mOnItemClickListener;
    private onSwipeListener mOnSwipeListener;
    private Context mContent;
    private WPTFansListActivity mActivity;

    /**
     * The context must be a WPTFansListActivity; any other context throws ClassCastException at
     * this cast.
     */
    public FansSwipeMenuAdapter(Context context) {
        super(context);
        mContent = context;
        mContent = context;
        mActivity = (WPTFansListActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fans_list_item_swipe;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        View contentView = holder.getView(R.id.swipe_content);
        TextView tvName = (TextView) holder.getView(R.id.tv_user_name);
        ImageView imgLogo = (ImageView) holder.getView(R.id.iv_user_logo);
        ImageView imgArrow = (ImageView) holder.getView(R.id.img_arrow);
        Button btnFonsOn = (Button) holder.getView(R.id.btn_foncus_on);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_button);
        LinearLayout llBlackList = (LinearLayout) holder.getView(R.id.ll_black_list);
        ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true);

        // The avatar URL comes from the fan's nested user info, and img_default_head is passed as
        // the default image.
        GlideLoader.loadImage(mContext, mDataList.get(position).getUserinfo().getHeadimgurl(), imgLogo, R.mipmap.img_default_head);

        //删除
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion does nothing unless a swipe listener is set. When one is set, the menu
                // closes before onDel receives the bound position.
                if (mOnSwipeListener != null) {
                    ((SwipeMenuView) holder.itemView).quickClose();
                    mOnSwipeListener.onDel(position);
                }
            }
        });
        //拉黑
        llBlackList.setOnClickListener(new View.OnClickListener() {
            // Blacklisting closes the menu, then asks the activity to block the fan by user info
            // id, passing the row position as well.
            @Override
            public void onClick(View v) {
                ((SwipeMenuView) holder.itemView).quickClose();
                //请求添加黑名单
                mActivity.addBlackList(mDataList.get(position).getUserinfo().getUserinfoId(), position);

            }
        });
        tvName.setText(mDataList.get(position).getUserinfo().getNickname());
        // Both branches set the visibility of both views, because view holders are reused and a
        // recycled row may still show the other state.
        if (mDataList.get(position).isIsFollow()) {
            imgArrow.setVisibility(View.VISIBLE);
            btnFonsOn.setVisibility(View.GONE);
        } else {
            btnFonsOn.setVisibility(View.VISIBLE);
            btnFonsOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fan's uri is passed to postFollow together with this row's button and
                    // arrow views.
                    mActivity.postFollow(mDataList.get(position).getUserinfo().getUserinfoUri(), btnFonsOn, imgArrow); //关注操作
                }
            });
            imgArrow.setVisibility(View.GONE);
        }
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's mPosition is set to this row before the user centre starts,
                // passing the fan's uri as the "uri" extra.
                mActivity.mPosition = position;
                Intent intent = new Intent(mContext, UserCenterActivity.class); //跳个人中心
                intent.putExtra("uri", mDataList.get(position).getUserinfo().getUserinfoUri());
                mContent.startActivity(intent);
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content taps go to the item click listener with the content view and the
                // position captured when the row was bound.
                mOnItemClickListener.onItemClick(contentView, position);
            }
        });

    }


    /**
     * Stores the onSwipeListener that the delete button calls.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public interface onSwipeListener {
        void onDel(int pos);
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

}
