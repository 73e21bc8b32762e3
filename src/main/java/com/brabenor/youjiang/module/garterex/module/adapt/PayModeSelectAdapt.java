/*
 * Shows the pay methods of a PayMethod.DataBean as rows and decides, for each row, which markers
 * appear: tick, shade, fee icon, the ll_balance_pay block and the open text. setData stores the
 * bean, drops method 2 entries when PayCommon reports that com.tencent.mm is not installed, and
 * then refreshes the list. onBindViewHolder resets every optional view and then applies a fixed
 * sequence of rules, in which later rules override earlier ones. Each row's click listener reads
 * the position tag and calls a BankcardSelectAdapt.OnItemClickListener. setData must supply a bean
 * before the list is laid out, because getItemCount and onBindViewHolder dereference mBean
 * directly.
 */
package com.brabenor.youjiang.module.garterex.module.adapt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.util.PayCommon;

public class PayModeSelectAdapt extends RecyclerView.Adapter<PayModeSelectAdapt.PayModeSelectHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private BankcardSelectAdapt.OnItemClickListener mItemClickListener;
    /**
     * Holds the method list, default method, user info, amount, bnp flag and last-used card; it
     * stays null until setData gets a non-null bean.
     */
    private PayMethod.DataBean mBean;

    public PayModeSelectAdapt(Context context) {
        this.mContext = context;
    }

    @Override
    public PayModeSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8164, new Class[]{ViewGroup.class, Integer.TYPE}, PayModeSelectHolder.class);
        if (result.isSupported) {
            return (PayModeSelectHolder) result.result;
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_mode, parent, false);
        // Each created holder gets its own listener, which reads the Integer position tag set at
        // the end of onBindViewHolder.
        view.setOnClickListener(new View.OnClickListener() {
            @java.lang.Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8168, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                // the tag holds the adapter position set in onBindViewHolder
                int position = (int) v.getTag();
                if (null != mItemClickListener)
                    mItemClickListener.onItemClick(position);
            }
        });
        PayModeSelectHolder holder = new PayModeSelectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PayModeSelectHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8165, new Class[]{PayModeSelectHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Recycled holders keep earlier state, so every optional view is hidden and the row made
        // clickable before the rules below run.
        holder.tvContentFull.setVisibility(View.GONE);
        holder.llContent.setVisibility(View.VISIBLE);
        holder.ivFee.setVisibility(View.GONE);
        holder.ll_balance_pay.setVisibility(View.GONE);
        holder.tvOpen.setVisibility(View.GONE);
        holder.ivSelect.setVisibility(View.GONE);
        holder.itemView.setClickable(true);

        holder.ivShade.setVisibility(View.GONE);

        // getUserinfo() is read further down for every row, so it must be
        // non-null.
        PayMethod.DataBean.PayMethodListBean listBean = mBean.getPayMethodList().get(position);

        Glide.with(mContext).load(listBean.getIconUrl()).into(holder.iv_pay_mode);
        holder.tvContent.setText(listBean.getName());
        holder.tvRemark.setText(listBean.getDescription());

        // Only one of these three branches applies. For example, with default method 1, balance 50
        // and money 80, a method 1 row takes the second branch, so it is shaded and unclickable
        // and gets no tick.
        if (mBean.getDefaultMethod() == listBean.getPayMethod() && listBean.getPayMethod() == 4) {
            holder.ll_balance_pay.setVisibility(View.VISIBLE);
        } else if (listBean.getPayMethod() == 1 && mBean.getUserinfo().getBalance() < mBean.getMoney()) {
            holder.ivShade.setVisibility(View.VISIBLE);
            holder.itemView.setClickable(false);
        } else if (mBean.getDefaultMethod() == listBean.getPayMethod()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        }
        // This check runs independently of the chain above: method 4 with an empty card number, or
        // any method 6 row, shows the block.
        if ((listBean.getPayMethod() == 4 && TextUtils.isEmpty(listBean.getCardNo())) ||
                listBean.getPayMethod() == 6) {
            holder.ll_balance_pay.setVisibility(View.VISIBLE);
        }
        if (listBean.getPayMethod() == 1) {
            // For method 1, a user without a password on a row that isn't disabled sees the block
            // together with the open text.
            if (!mBean.getUserinfo().isHasPassword() && !listBean.isDisable()) {
                holder.ll_balance_pay.setVisibility(View.VISIBLE);
                holder.tvOpen.setVisibility(View.VISIBLE);
            }
        }
        // The fee icon appears for method 1 only when bnp is 0 or 1; any other bnp value leaves it
        // hidden.
        if (listBean.getPayMethod() == 1 && (mBean.getBnp() == 0 || mBean.getBnp() == 1)) {
            holder.ivFee.setVisibility(View.VISIBLE);
        }

        // When the default is method 4 and a last-used card number exists, only the row whose card
        // number matches gets the tick and loses the block. Other method 4 rows keep the block
        // shown at the start of the chain.
        if (mBean.getDefaultMethod() == listBean.getPayMethod() && mBean.getDefaultMethod() == 4
                && mBean.getLastUseBankcard() != null && !TextUtils.isEmpty(mBean.getLastUseBankcard().getCardNo())) {
            if (mBean.getLastUseBankcard().getCardNo().equals(listBean.getCardNo())) {
                holder.ivSelect.setVisibility(View.VISIBLE);
                holder.ll_balance_pay.setVisibility(View.GONE);
            }
        }

        // A method 1 default without a password drops the tick that the chain above may have set.
        if (mBean.getDefaultMethod() == listBean.getPayMethod() && mBean.getDefaultMethod() == 1 && !mBean.getUserinfo().isHasPassword()) {
            holder.ivSelect.setVisibility(View.GONE);
        }

        // A disabled row ends up shaded and unclickable whatever the earlier rules decided.
        if (listBean.isDisable()) {
            holder.ivShade.setVisibility(View.VISIBLE);
            holder.itemView.setClickable(false);
        }

        // 余额不足时不显示
        if (mBean.getUserinfo().getBalance() < mBean.getMoney() && listBean.getPayMethod() == 1) {
            // This runs after the password rule, so it also hides a block that rule showed.
            holder.ll_balance_pay.setVisibility(View.GONE);
        }

        // The row's click listener reads this tag as the position passed to onItemClick.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8166, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return mBean.getPayMethodList().size();
    }

    public void setData(PayMethod.DataBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 8167, new Class[]{PayMethod.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null bean is ignored and the previously shown methods stay.
        if (bean != null) {
            mBean = bean;
            // 手机未安装微信则不展示微信支付
            if (!PayCommon.isWeChatAppInstalled(mContext, "com.tencent.mm") && mBean.getPayMethodList() != null) {
                // Entries are removed from the bean's own list in place, so the caller's object
                // changes too; the size is re-read on every pass.
                for (int i = 0; i < mBean.getPayMethodList().size(); i++) {
                    if (((PayMethod.DataBean.PayMethodListBean) mBean.getPayMethodList().get(i)).getPayMethod() == 2) {
                        mBean.getPayMethodList().remove(i);
                    }
                }
            }
            // Rebinds every row against the stored bean.
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(BankcardSelectAdapt.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Caches the row's views once, so binding does no lookups.
     */
    static class PayModeSelectHolder extends RecyclerView.ViewHolder {
        ImageView iv_pay_mode;
        TextView tvContent;
        TextView tvRemark;
        LinearLayout ll_balance_pay;
        ImageView ivSelect;
        ImageView ivShade;
        ImageView ivFee;
        LinearLayout llContent;
        TextView tvContentFull;
        TextView tvOpen;

        public PayModeSelectHolder(View itemView) {
            super(itemView);
            iv_pay_mode = itemView.findViewById(R.id.iv_pay_mode_icon);
            ivShade = itemView.findViewById(R.id.iv_shade);
            tvContent = itemView.findViewById(com.garterex.R.id.tv_content);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            ll_balance_pay = itemView.findViewById(R.id.ll_balance_pay);
            ivSelect = itemView.findViewById(R.id.iv_select);
            ivFee = itemView.findViewById(R.id.iv_fee);
            llContent = itemView.findViewById(R.id.ll_content);
            tvContentFull = itemView.findViewById(R.id.tv_content_full);
            tvOpen = itemView.findViewById(R.id.tv_open);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
