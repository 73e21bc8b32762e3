/*
 * Shows a bottom dialog listing the payment methods of a PayMethod.DataBean and routes the user's
 * choice. The constructor builds the dialog, the back arrow and the list with its click handling,
 * and selectPayMode stores the data, hands it to the adapter and shows the dialog. A choice either
 * reopens PaymentConfirm with an updated default method, or opens a web page in WPTWebviewActivity
 * to set a password, add a bank card or follow the exchange link. The back arrow closes the dialog
 * and reopens PaymentConfirm with the data unchanged.
 */
package com.brabenor.youjiang.module.garterex.module;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.module.adapt.BankcardSelectAdapt;
import com.brabenor.youjiang.module.garterex.module.adapt.PayModeSelectAdapt;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.module.garterex.util.PayDialog;

public class PayModeSelect {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Dialog bottomDialog;
    private View mDialogView;
    private RecyclerView mRecycleview;
    private PayModeSelectAdapt mPaymentModeSelectAdapt;
    /**
     * Data from the latest selectPayMode call; item clicks read and change it, so the click
     * handler depends on selectPayMode having run first.
     */
    private PayMethod.DataBean mDataBean;

    public PayModeSelect(Context context) {
        if (bottomDialog == null) {
            mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_paymode_select, null);
            bottomDialog = PayDialog.newDialog(context, mDialogView);
            // With cancelable off, the dialog closes only through the back arrow or an item
            // choice, not the system back key.
            bottomDialog.setCancelable(false);
            ImageView ivBack = mDialogView.findViewById(com.garterex.R.id.iv_back);
            ivBack.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8143, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                        // Clearing the field matters to the item handler, which checks
                        // bottomDialog for null before dismissing.
                        bottomDialog = null;
                    }
                    new PaymentConfirm(context).confirm(mDataBean);
                }
            });
            mRecycleview = (RecyclerView) mDialogView.findViewById(R.id.recycleview);
            mRecycleview.setLayoutManager(new LinearLayoutManager(context));

            mPaymentModeSelectAdapt = new PayModeSelectAdapt(context);

            mPaymentModeSelectAdapt.setItemClickListener(new BankcardSelectAdapt.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(int position) {
                    if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8144, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The dialog closes here for methods 1 and 2, and for method 4 only when the
                    // entry carries a card number; for method 4 without a card, for method 6 and
                    // for any other method it stays open under the page or confirmation opened
                    // below.
                    if ((mDataBean.getPayMethodList().get(position).getPayMethod() == 1 ||
                            mDataBean.getPayMethodList().get(position).getPayMethod() == 2 ||
                            (mDataBean.getPayMethodList().get(position).getPayMethod() == 4 && !TextUtils.isEmpty(mDataBean.getPayMethodList().get(position).getCardNo()))) && bottomDialog != null) {
                        bottomDialog.dismiss();
                        bottomDialog = null;
                    }

                    // Method 1 for a user without a password opens the set-password page instead
                    // of confirming, passing the page address in the load_url extra.
                    if (mDataBean.getPayMethodList().get(position).getPayMethod() == 1 && !mDataBean.getUserinfo().isHasPassword()) {
                        PayManager.getInstance().setCurDialog(bottomDialog);
                        Intent intent = new Intent();
                        intent.setClass(context, WPTWebviewActivity.class);
                        intent.putExtra("load_url", HttpAddress.URL_SET_PASSWORD);
                        context.startActivity(intent);
                    } else if (mDataBean.getPayMethodList().get(position).getPayMethod() == 4 && TextUtils.isEmpty(mDataBean.getPayMethodList().get(position).getCardNo())) {
                        addBankCard(context);
                    } else if (mDataBean.getPayMethodList().get(position).getPayMethod() == 4) {
                        // The chosen card is copied field by field into lastUseBankcard, and
                        // default method 4 makes PaymentConfirm use that card; this overwrites the
                        // previously used card in the shared data object.
                        PayMethod.DataBean.PayMethodListBean payMethodListBean = mDataBean.getPayMethodList().get(position);
                        PayMethod.DataBean.LastUseBankcardBean lastUseBankcardBean = mDataBean.getLastUseBankcard();
                        lastUseBankcardBean.setName(payMethodListBean.getName());
                        lastUseBankcardBean.setCardNo(payMethodListBean.getCardNo());
                        lastUseBankcardBean.setIconUrl(payMethodListBean.getIconUrl());
                        lastUseBankcardBean.setMaxMoney(payMethodListBean.getMaxMoney());
                        lastUseBankcardBean.setId(payMethodListBean.getId());
                        lastUseBankcardBean.setCardType(payMethodListBean.getCardType());
                        mDataBean.setDefaultMethod(4);
                        new PaymentConfirm(context).confirm(mDataBean);
                    } else if (mDataBean.getPayMethodList().get(position).getPayMethod() == 6) {
                        Intent intent = new Intent();
                        intent.setClass(context, WPTWebviewActivity.class);
                        intent.putExtra("load_url", HttpAddress.getExchangeLink(mDataBean.getMoney(), "verify_handicraft"));
                        context.startActivity(intent);
                    } else {
                        // Any other method, including method 2 and method 1 when a password
                        // exists, becomes the default and confirmation reopens.
                        mDataBean.setDefaultMethod(mDataBean.getPayMethodList().get(position).getPayMethod());
                        new PaymentConfirm(context).confirm(mDataBean);
                    }
                }
            });
            mRecycleview.setAdapter(mPaymentModeSelectAdapt);
        }
    }

    private void addBankCard(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8141, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // PayManager is handed the current dialog before the web page opens.
        PayManager.getInstance().setCurDialog(bottomDialog);
        Intent intent = new Intent();
        intent.setClass(context, WPTWebviewActivity.class);
        // limitCC is appended after '&', so URL_BANKCARD_ADD is expected to already carry a query
        // string.
        intent.putExtra("load_url", HttpAddress.URL_BANKCARD_ADD + "&limitCC=" + mDataBean.getLimitCC());
        context.startActivity(intent);
    }

    public void selectPayMode(PayMethod.DataBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8142, new Class[]{PayMethod.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        mDataBean = data;
        if (mPaymentModeSelectAdapt != null) {
            mPaymentModeSelectAdapt.setData(data);
        }
        // An already visible dialog is dismissed and shown again, so a repeat call leaves one
        // showing dialog with the new list.
        if (bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog.show();
    }
}
