/*
 * Binds order-detail rows for a list hosted by WPTOrderDetailsActivity, showing each ItemModel's
 * nickname in the item_state view. A tap on the row's content area goes first to
 * OctopusASMEventPicker.trackViewOnClick and then, with the bound position, to the registered
 * OnItemClickListener.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.interfaces.OnItemClickListener;
import com.brabenor.youjiang.model.ItemModel;
import com.brabenor.youjiang.module.order.activity.WPTOrderDetailsActivity;
import com.brabenor.youjiang.view.recyclerview.SuperViewHolder;

public class OrderDetailSwipeMenuAdapter extends OrderdetailBaseAdapter<ItemModel> {
    private WPTOrderDetailsActivity mActivity;

    private onSwipeListener mOnSwipeListener;

    private OnItemClickListener  mOnItemClickListener;
    private Context mContent;

    public OrderDetailSwipeMenuAdapter(Context context) {
        super(context);
        mContent = context;
        // The cast throws ClassCastException unless the adapter is constructed with a
        // WPTOrderDetailsActivity.
        mActivity = (WPTOrderDetailsActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_list_item_swipe;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final View contentView = holder.getView(R.id.swipe_content); // 主体内容布局
        final TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        final TextView item_state = (TextView) holder.getView(R.id.item_state);
        final ImageView imageViewState = (ImageView) holder.getView(R.id.img_onclik);

        final ImageView imgicon = (ImageView) holder.getView(R.id.img_icon);
        // mDataList is inherited from OrderdetailBaseAdapter, and position indexes straight into
        // it.
        item_state.setText(mDataList.get(position).getNickname());

        // 主体内容点击事件回调
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                // setOnItemClickListener must be called before the first tap. position is fixed
                // when the row is bound.
                mOnItemClickListener.onItemClick(contentView, position);
            }
        });
    }

    /**
     * Both callbacks take a row position, and setOnDelListener keeps a single listener for the two
     * of them.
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
