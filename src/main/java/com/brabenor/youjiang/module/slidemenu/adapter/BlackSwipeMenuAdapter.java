/*
 * Binds each blacklist entry into a swipeable row: it shows the avatar or clears it, sets the
 * nickname, and wires the row's delete and add buttons, and the frames around them, to the hosting
 * activity's deleteBlack and addBlack. Each of those calls gets the entry's nickname, its user
 * info URI as a string, and the four button views, so the activity can change the row once the
 * request is done. Taps on the content area go to the listener given to setOnItemClickListener.
 * The context passed to the constructor must be a WPTBlackListActivity.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.interfaces.OnItemClickListener;
import com.brabenor.youjiang.model.ItemModel;
import com.brabenor.youjiang.module.slidemenu.activity.WPTBlackListActivity;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.recyclerview.SuperViewHolder;
import com.brabenor.youjiang.view.recyclerview.SwipeMenuView;

/*
 * 侧滑栏黑名单的适配器
 * */
public class BlackSwipeMenuAdapter extends BlackListBaseAdapter<ItemModel> {

    private onSwipeListener mOnSwipeListener;
    private Context mContent;
    private WPTBlackListActivity mActivity;
    private OnItemClickListener mOnItemClickListener;
    @Override
    public int getLayoutId() {
        return R.layout.black_list_item_swipe;
    }


    public BlackSwipeMenuAdapter(Context context) {
        super(context);
        mContent = context;
        // The cast throws ClassCastException for any other context, and every button handler below
        // calls through mActivity.
        mActivity= (WPTBlackListActivity) context;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        View contentView= holder.getView(R.id.swipe_content);
        TextView tvNickname = (TextView) holder.getView(R.id.tv_nickname);
        ImageView ivUserLogo = (ImageView) holder.getView(R.id.iv_user_logo);
        Button btnDetele=holder.getView(R.id.delete_black);
        Button btnAdd=holder.getView(R.id.add_black);
        FrameLayout deleteLayout=holder.getView(R.id.deleteLayout);
        FrameLayout addLayout=holder.getView(R.id.addLayout);
        ((SwipeMenuView)(holder.itemView)).setIos(false).setLeftSwipe(true);
        // A null or empty URL clears the image, so a reused holder doesn't keep the previous
        // entry's avatar.
        if (!TextUtils.isEmpty(mDataList.get(position).getHeadimgurl())) {
            // The corner size comes from a dimension resource, and the int cast truncates it to
            // whole pixels.
            GlideImgUtils.glideLoaderround(mContext,
                    mDataList.get(position).getHeadimgurl(),
                    ivUserLogo,(int) mContent.getResources().getDimension(R.dimen.image_logo_hight_35));

        } else {
            ivUserLogo.setImageDrawable(null);
        }
        tvNickname.setText(mDataList.get(position).getNickname());
        // The button and its frame trigger the same call, so a tap on either one works. Each
        // handler captures the position at bind time and reads mDataList at that index when
        // tapped.
        btnDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with an empty string turns the URI into a String, and a null value
                // becomes the text null.
                mActivity.deleteBlack(mDataList.get(position).getNickname(),
                        mDataList.get(position).getUserinfoUri()+"",addLayout,btnAdd,btnDetele,deleteLayout);
            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.deleteBlack(mDataList.get(position).getNickname(),
                        mDataList.get(position).getUserinfoUri()+"",addLayout,btnAdd,btnDetele,deleteLayout);
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.addBlack(mDataList.get(position).getNickname(),
                        mDataList.get(position).getUserinfoUri()+"",addLayout,btnAdd,btnDetele,deleteLayout);
            }
        });
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.addBlack(mDataList.get(position).getNickname(),
                        mDataList.get(position).getUserinfoUri()+"",addLayout,btnAdd,btnDetele,deleteLayout);
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mOnItemClickListener must be set before the content area is tapped, or this call
                // throws NullPointerException.
                mOnItemClickListener.onItemClick(contentView, position);
            }
        });
    }

    // 侧滑删除置顶的接口
    public interface onSwipeListener {
        void onDel(int pos);
        void onTop(int pos);
    }
    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        mOnItemClickListener=onClickListener;
    }
}
