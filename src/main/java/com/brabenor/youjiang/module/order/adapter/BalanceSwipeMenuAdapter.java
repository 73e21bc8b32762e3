/*
 * Binds swipe-menu rows for a list hosted by WPTBlackListActivity. Each row's root is put into
 * left-swipe mode. A tap on its content area goes first to OctopusASMEventPicker.trackViewOnClick
 * and then, with the row position, to the registered OnItemClickListener. The item-click listener
 * must be set before the first tap.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.interfaces.OnItemClickListener;
import com.brabenor.youjiang.model.ItemModel;
import com.brabenor.youjiang.module.slidemenu.activity.WPTBlackListActivity;
import com.brabenor.youjiang.view.recyclerview.SuperViewHolder;
import com.brabenor.youjiang.view.recyclerview.SwipeMenuView;

public class BalanceSwipeMenuAdapter extends BalanceListBaseAdapter<ItemModel> {
    private WPTBlackListActivity mActivity;

    private onSwipeListener mOnSwipeListener;
    private OnItemClickListener  mOnItemClickListener;
    private Context mContent;

    public BalanceSwipeMenuAdapter(Context context) {
        super(context);
        mContent = context;
        // The cast throws ClassCastException unless the adapter is constructed with a
        // WPTBlackListActivity.
        mActivity = (WPTBlackListActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_balance;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final View contentView = holder.getView(R.id.swipe_content); // 主体内容布局

        TextView tv_payment = (TextView) holder.getView(R.id.txt_payment);
        TextView tv_pay_time = (TextView) holder.getView(R.id.txt_pay_time);
        TextView tv_pay_number = (TextView) holder.getView(R.id.txt_pay_number);

        ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true); // 禁用ios阻塞式交互，打开左滑

        // 主体内容点击事件回调
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                // position is the value captured when the row was bound, not re-read at click
                // time.
                mOnItemClickListener.onItemClick(contentView, position);
            }
        });
    }

    /**
     * Both callbacks take a row position, and setOnDelListener stores a single instance for the
     * two of them.
     */
    public interface onSwipeListener {
        void onTop(int position);

        void onDel(int position);
    }

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
