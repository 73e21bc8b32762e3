/*
 * Shows a RecyclerView list of bank cards followed by one trailing "add card" row. setData copies
 * the cards and stores a last-used card id and a default pay method. getItemCount and
 * getItemViewType add the extra row at index equal to the card count, and onCreateViewHolder
 * inflates a layout for each row type. onBindViewHolder fills card rows and tags every clickable
 * view with its position, so the single shared click listener can pass that position to
 * OnItemClickListener. Each overridden method and setData first offer the call to Robust's
 * PatchProxy and return the patch's result when it claims the call.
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
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.garterex.model.BankcardBean;

import java.util.ArrayList;
import java.util.List;

public class BankcardSelectAdapt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Robust hook shared by every method here: when a patch is registered and PatchProxy reports
     * isSupported, the method returns at once with the patch's result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private List<BankcardBean.DataBean.BankcardListBean> mBankcardList = new ArrayList<>();
    /**
     * Shared by every card row and by the add row's arrow; it relies on the view's tag holding an
     * Integer position, which onBindViewHolder always sets before the view can be clicked.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Id of the card to tick; it is reset to 0 once the matching row is bound, so the tick is
     * shown only on that first bind after setData.
     */
    private int mLastBankCardId = 0;
    /**
     * Only the value 4 allows the tick on the last-used card; any other value leaves every card
     * row unticked.
     */
    private int mDefaultPayMethod = 0;
    private OnItemClickListener mItemClickListener;

    private static int ITEM_BANKCAR_DETAIL = 1;
    /**
     * Left at its default of 0, which keeps it distinct from ITEM_BANKCAR_DETAIL (1);
     * onCreateViewHolder and getItemViewType rely on the two codes differing.
     */
    private static int ITEM_BANKCARD_ADD;

    public BankcardSelectAdapt(Context context) {
        this.mContext = context;

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8160, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(view);
                // the tag holds the adapter position set in onBindViewHolder
                int position = (int) view.getTag();
                // The item listener is optional: without one, clicks are still tracked but have no
                // other effect.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8155, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }

        // Any view type other than the two codes falls through to the null return at the end.
        if (viewType == ITEM_BANKCARD_ADD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_bankcard_add, parent, false);
            BankCardAddHolder holder = new BankCardAddHolder(view);
            return holder;
        } else if (viewType == ITEM_BANKCAR_DETAIL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_mode, parent, false);
            // Card rows get the listener once, when created; the add row instead gets it on its
            // arrow icon during binding.
            view.setOnClickListener(mOnClickListener);
            BankCardSelectHolder holder = new BankCardSelectHolder(view);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8156, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (holder instanceof BankCardSelectHolder) {
            BankCardSelectHolder bankCardSelectHolder = (BankCardSelectHolder) holder;
            // Card rows only exist when the list is non-empty, because with zero cards position 0
            // equals the size and becomes the add row.
            if (mBankcardList.size() > 0) {
                BankcardBean.DataBean.BankcardListBean bankcardListBean = mBankcardList.get(position);
                GlideLoader.loadImage(mContext, bankcardListBean.getIconUrl(), bankCardSelectHolder.iv_pay_mode);
                // getCardType must not be null, since equals is called on it; the code "DC" gets
                // the first label and every other value gets the second.
                String cardType = bankcardListBean.getCardType().equals("DC") ? "储蓄卡" : "信用卡";
                // Builds "name + label + (cardNo)", for example a name, the first label and
                // "(1234)" joined into one line.
                bankCardSelectHolder.tvContent.setText(bankcardListBean.getBankcardName() + cardType + " ("
                        + bankcardListBean.getCardNo() + ")");
                bankCardSelectHolder.tvRemark.setText("(单笔最高额度：" + bankcardListBean.getMaxMoney() + ")");

                // Holders are recycled, so the tick, shade and clickability are reset on every
                // bind rather than kept from an earlier row.
                bankCardSelectHolder.ivSelect.setVisibility(View.GONE);
                // A disabled card is shaded and made unclickable, so its click never reaches the
                // shared listener.
                if (bankcardListBean.getDisable() == 1) {
                    bankCardSelectHolder.ivShade.setVisibility(View.VISIBLE);
                    bankCardSelectHolder.itemView.setClickable(false);
                } else {
                    bankCardSelectHolder.ivShade.setVisibility(View.GONE);
                    bankCardSelectHolder.itemView.setClickable(true);
                    // Example: after setData(list, 17, 4), the first bind of the card with id 17
                    // shows the tick and clears the id to 0; a later rebind of that row hides it
                    // again at the reset above.
                    if (mDefaultPayMethod == 4) {
                        if (mLastBankCardId != 0) {
                            if (mLastBankCardId == bankcardListBean.getId()) {
                                bankCardSelectHolder.ivSelect.setVisibility(View.VISIBLE);
                                mLastBankCardId = 0;
                            }
                        }
                    }
                }

                // The shared listener reads this tag to report which card was tapped.
                holder.itemView.setTag(position);
            }
        } else if (holder instanceof BankCardAddHolder) {
            BankCardAddHolder bankCardAddHolder = (BankCardAddHolder) holder;
            // The tag here is the add row's position, which equals the card count, so with 3 cards
            // onItemClick receives 3.
            bankCardAddHolder.iv_next.setOnClickListener(mOnClickListener);
            bankCardAddHolder.iv_next.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8157, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // One extra row for "add card", so an empty list still shows 1 row.
        return mBankcardList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8158, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Only the last position, equal to the card count, is the add row.
        if (position == mBankcardList.size()) {
            return ITEM_BANKCARD_ADD;
        }
        return ITEM_BANKCAR_DETAIL;
    }

    public void setData(List baseList, int lastBankCardId, int defaultPayMethod) {
        if (PatchProxy.proxy(new Object[]{baseList, new Integer(lastBankCardId), new Integer(defaultPayMethod)}, this, changeQuickRedirect, false, 8159, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is ignored and leaves the previous cards, id and pay method in place.
        if (baseList != null) {
            mDefaultPayMethod = defaultPayMethod;
            mLastBankCardId = lastBankCardId;
            // The elements are copied into the adapter's own list, so later adds or removals on
            // baseList don't change the rows shown.
            mBankcardList.clear();
            mBankcardList.addAll(baseList);
            // Rebinds every row, which is what lets a new last-used id show its tick.
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    static class BankCardSelectHolder extends RecyclerView.ViewHolder {
        ImageView iv_pay_mode;
        TextView tvContent;
        TextView tvRemark;
        ImageView ivSelect;
        ImageView ivShade;

        public BankCardSelectHolder(View itemView) {
            super(itemView);
            iv_pay_mode = itemView.findViewById(R.id.iv_pay_mode_icon);
            ivShade = itemView.findViewById(R.id.iv_shade);
            tvContent = itemView.findViewById(com.garterex.R.id.tv_content);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }

    static class BankCardAddHolder extends RecyclerView.ViewHolder {
        ImageView iv_next;

        public BankCardAddHolder(View itemView) {
            super(itemView);
            iv_next = itemView.findViewById(R.id.iv_next);
        }
    }

    /**
     * PayModeSelectAdapt also uses this interface for its row clicks.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
