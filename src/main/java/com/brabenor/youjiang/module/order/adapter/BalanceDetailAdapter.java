/*
 * Binds each balance-detail entry into an item_balance_detail row. Title and content are written
 * on every bind, the sub-content line appears only when it has text, and the bottom divider is
 * hidden on the final row so the list ends without a trailing line.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseSimpleAdapter;
import com.brabenor.youjiang.model.BalanceDetailBean;

import java.util.List;

/**
 * 功能描述：余额明细
 */

public class BalanceDetailAdapter extends BaseSimpleAdapter<BalanceDetailBean.DataBean.ItemListBean, BaseViewHolder> {


    public BalanceDetailAdapter(Context context, List<BalanceDetailBean.DataBean.ItemListBean> list) {
        super(context, R.layout.item_balance_detail, list);
    }

    @Override
    public void bindView(BaseViewHolder holder, BalanceDetailBean.DataBean.ItemListBean itemListBean) {
        TextView tv_title = (TextView) holder.getView(R.id.item_name);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        TextView tv_sub_content = (TextView) holder.getView(R.id.tv_sub_content);
        View view_div = holder.getView(R.id.view_div);
        tv_title.setText(itemListBean.getTitle());
        tv_content.setText(itemListBean.getContent());

        // Both branches set visibility, so a recycled row that showed sub-content loses it again
        // when the new entry's value is null or empty.
        if (!TextUtils.isEmpty(itemListBean.getSubContent())) {
            tv_sub_content.setVisibility(View.VISIBLE);
            tv_sub_content.setText(itemListBean.getSubContent());
        } else {
            tv_sub_content.setVisibility(View.GONE);
        }
        // 最后一项不显示分割线
        if (holder.getLayoutPosition() == mData.size() - 1) {
            view_div.setVisibility(View.GONE);
        } else {
            view_div.setVisibility(View.VISIBLE);
        }
    }
}
