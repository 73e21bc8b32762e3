/*
 * A RecyclerView adapter for coin history entries. It inflates item_yjcoin_histroy rows, and their
 * ViewHolder gets its views through ButterKnife. Each row shows the entry's type text, its
 * creation time formatted as "yyyy-MM-dd HH:mm", and its amount, coloured from a hex string when
 * one is given. setHistoryList replaces the backing list and addData appends to it, each followed
 * by a full refresh.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.order.model.YJCoinBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YJCoinHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SimpleDateFormat mDateFormat;
    private List<YJCoinBean.DataBean.ListBean> mHistoryList;
    private Context mContext;

    public YJCoinHistoryAdapter(Context context) {
        mHistoryList = new ArrayList<>();
        // The pattern has no zone set, so times are formatted in the device's default time zone.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 7248, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // The row is inflated with a null parent, so the root's layout parameters from the XML are
        // not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yjcoin_histroy,null);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 7249,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder)holder;
        YJCoinBean.DataBean.ListBean listBean = mHistoryList.get(position);
        // createTime is in seconds and Date takes milliseconds. For example, 1,700,000,000 becomes
        // 1,700,000,000,000 ms. The 1000L keeps the product in long arithmetic.
        viewHolder.tvPayMethoodNTime.setText(mDateFormat.format(new Date(listBean.getCreateTime() * 1000L)));
        // Type, amount and colour are set when present; an empty field clears the text or restores
        // the layout's colour, so a recycled holder shows nothing from its previous entry.
        if (!TextUtils.isEmpty(listBean.getTypeText())) {
            viewHolder.tvType.setText(listBean.getTypeText());
        } else {
            viewHolder.tvType.setText("");
        }
        if (!TextUtils.isEmpty(listBean.getShowAmount())) {
            viewHolder.tvMoney.setText(listBean.getShowAmount());
        } else {
            viewHolder.tvMoney.setText("");
        }
        if (!TextUtils.isEmpty(listBean.getColor())) {
            StringBuilder sb = new StringBuilder();
            // getColor is taken as hex digits with no leading hash. "FF5500" becomes "#FF5500" for
            // Color.parseColor, which throws on text it cannot parse.
            sb.append("#").append(listBean.getColor());
            viewHolder.tvMoney.setTextColor(Color.parseColor(sb.toString()));
        } else {
            viewHolder.tvMoney.setTextColor(viewHolder.defaultMoneyColors);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7250, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list, which setHistoryList can store, counts as zero rows.
        return mHistoryList == null ? 0 : mHistoryList.size();
    }

    public void setHistoryList (List<YJCoinBean.DataBean.ListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 7251,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Stores the caller's list by reference, so addData later appends to that same list
        // object.
        mHistoryList = list;
        notifyDataSetChanged();
    }

    public void addData(List<YJCoinBean.DataBean.ListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 7252, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // After setHistoryList(null) nothing is appended, and the incoming list is dropped without
        // a refresh.
        if (mHistoryList != null) {
            mHistoryList.addAll(list);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type) TextView tvType;
        @BindView(R.id.tv_pay_methood_n_time) TextView tvPayMethoodNTime;
        @BindView(R.id.tv_money) TextView tvMoney;
        /**
         * Captured from the layout when the holder is created, before any per-entry colour is set.
         * onBindViewHolder restores it when an entry has no colour.
         */
        ColorStateList defaultMoneyColors;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultMoneyColors = tvMoney.getTextColors();
        }
    }
}
