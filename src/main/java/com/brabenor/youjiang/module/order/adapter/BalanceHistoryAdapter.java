/*
 * Binds one balance-history record to its list row: a type label, a combined pay-method-and-time
 * line, a money figure and a status label, each hidden when its text is empty, with the money text
 * tinted by the record's color name.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseSimpleAdapter;
import com.brabenor.youjiang.model.BalanceHistoryBean;

import java.util.List;

public class BalanceHistoryAdapter extends BaseSimpleAdapter<BalanceHistoryBean.DataBean.BalanceListBean, BaseViewHolder> {

    public BalanceHistoryAdapter(Context context, List<BalanceHistoryBean.DataBean.BalanceListBean> dataList) {
        super(context, R.layout.item_balance_histroy, dataList);
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, BalanceHistoryBean.DataBean.BalanceListBean bean) {
        TextView tvType = viewHolder.getView(R.id.tv_type);
        TextView tvPayMethodNtime = viewHolder.getView(R.id.tv_pay_methood_n_time);
        TextView tvMoney = viewHolder.getView(R.id.tv_money);
        TextView tvStatus = viewHolder.getView(R.id.tv_status);

        // The text is set even when empty, and the check below then hides the view so an empty
        // label takes no space.
        tvType.setText(bean.getTypeText());

        if (TextUtils.isEmpty(bean.getTypeText())) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getPayMethodText() + "  " + bean.getUpdateTime())) {
            tvPayMethodNtime.setVisibility(View.GONE);
        } else {
            tvPayMethodNtime.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getStatusText())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            // Status text is set only when the label is shown, so a hidden status keeps whatever
            // text the recycled row last had.
            tvStatus.setText(bean.getStatusText());
        }

        if (TextUtils.isEmpty(bean.getShowMoney())) {
            tvMoney.setVisibility(View.GONE);
        } else {
            tvMoney.setVisibility(View.VISIBLE);
        }

        tvMoney.setText(bean.getShowMoney());

        // Pay method and update time share one view, joined by two spaces: for pay method A and
        // time T the line reads "A  T".
        tvPayMethodNtime.setText(bean.getPayMethodText() + "  " + bean.getUpdateTime());
        // getColor must not be null or equals throws; "green", "orange" and "black" map to their
        // own colors, and any other value falls to color_999999.
        if (bean.getColor().equals("green")) {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_09bb07));
        } else if (bean.getColor().equals("orange")) {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_ff7b52));
        } else if (bean.getColor().equals("black")) {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
    }
}
