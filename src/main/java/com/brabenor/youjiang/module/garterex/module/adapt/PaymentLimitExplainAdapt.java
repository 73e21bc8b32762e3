/*
 * Lists per-bank payment limits: each row shows a bank icon, the bank name, and the debit-card and
 * credit-card maximum amounts. setData copies the entries into the adapter's own list and
 * refreshes it, and getItemCount reports that list's size. onBindViewHolder replaces an amount
 * that is exactly "0" with the no_support string. Rows have no click handling.
 */
package com.brabenor.youjiang.module.garterex.module.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.garterex.model.BankcardLimitBean;

import java.util.ArrayList;
import java.util.List;

public class PaymentLimitExplainAdapt extends RecyclerView.Adapter<PaymentLimitExplainAdapt.PaymentLimitExplainHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    /**
     * Starts empty, so the list shows no rows until setData is given a non-null list.
     */
    private List<BankcardLimitBean.DataBean.BankMaxMoneyBean> mDataList = new ArrayList<>();

    public PaymentLimitExplainAdapt(Context context) {
        this.mContext = context;
    }

    @Override
    public PaymentLimitExplainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8169, new Class[]{ViewGroup.class, Integer.TYPE}, PaymentLimitExplainHolder.class);
        if (result.isSupported) {
            return (PaymentLimitExplainHolder) result.result;
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bankcard_limit_explain, parent, false);
        PaymentLimitExplainHolder holder = new PaymentLimitExplainHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PaymentLimitExplainHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8170, new Class[]{PaymentLimitExplainHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Rows are only bound when getItemCount is above 0, so this check holds whenever a row is
        // bound.
        if (mDataList.size() > 0) {
            BankcardLimitBean.DataBean.BankMaxMoneyBean maxMoneyBean = mDataList.get(position);

            GlideLoader.loadImage(mContext, maxMoneyBean.getIconUrl(), holder.ivBankIcon);
            holder.tvBankName.setText(maxMoneyBean.getBankcardName());
            // This is an exact string comparison, so "0" shows no_support while "0.00" is shown as
            // is; the getter must not be null.
            if (maxMoneyBean.getMaxDCMoney().equals("0")) {
                holder.tvDebitCardSum.setText(R.string.no_support);
            } else {
                // Appending "" passes the amount to setText as a String.
                holder.tvDebitCardSum.setText(maxMoneyBean.getMaxDCMoney() + "");
            }

            // The credit amount follows the same rule: only the exact string "0" becomes
            // no_support.
            if (maxMoneyBean.getMaxCCMoney().equals("0")) {
                holder.tvCreditCardSum.setText(R.string.no_support);
            } else {
                holder.tvCreditCardSum.setText(maxMoneyBean.getMaxCCMoney() + "");
            }

            holder.itemView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8171, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return mDataList.size();
    }

    public void setData(List baseList) {
        if (PatchProxy.proxy(new Object[]{baseList}, this, changeQuickRedirect, false, 8172, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null list is ignored; otherwise the old rows are replaced by the new ones.
        if (baseList != null) {
            mDataList.clear();
            mDataList.addAll(baseList);
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the four views once, when the holder is created, for reuse on every bind.
     */
    static class PaymentLimitExplainHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView ivBankIcon;
        private TextView tvBankName;
        private TextView tvDebitCardSum;
        private TextView tvCreditCardSum;

        public PaymentLimitExplainHolder(View itemView) {
            super(itemView);
            ivBankIcon = itemView.findViewById(R.id.iv_bank_icon);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvDebitCardSum = itemView.findViewById(R.id.tv_debit_card_sum);
            tvCreditCardSum = itemView.findViewById(R.id.tv_credit_card_sum);
        }
    }
}
