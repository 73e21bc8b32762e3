/*
 * Presents a bottom dialog for choosing which bank card pays an order, and routes the user onward
 * from it. selectBankCard stores the payment bean, fetches the order's card list and shows the
 * dialog. A row click either copies the chosen card into the bean's last-used card and passes the
 * bean to PaymentConfirm, or opens the add-card web page. The back icon returns the same bean to
 * PayModeSelect, and the explain text opens BankcardLimitExplain. The request callback and the
 * click handlers share mArtisanPayBean and mBankcardListBean, so selectBankCard must run before
 * any row is tapped.
 */
package com.brabenor.youjiang.module.garterex.module;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.BankcardBean;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.module.adapt.BankcardSelectAdapt;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.module.garterex.util.PayDialog;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.util.HashMap;

public class BankcardSelect {

    // 申明窗口
    private Dialog bottomDialog;
    // 申明View
    private View mDialogView;
    //recycleView
    private RecyclerView mRecycleview;
    // 上下文
    private Context mContext;
    // 参数
    private PayMethod.DataBean mArtisanPayBean;
    // 银行卡列表适配器
    private BankcardSelectAdapt mBankSelectAdapt;
    // 总数据
    private BankcardBean mBankcardListBean;

    public BankcardSelect(final Context context) {
        mContext = context;
        if (null == bottomDialog) {
            //创建view
            mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bankcacrd_select, null);
            //创建dialog
            bottomDialog = PayDialog.newDialog(context, mDialogView);
            mRecycleview = (RecyclerView) mDialogView.findViewById(R.id.recycleview);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
            mRecycleview.setLayoutManager(mLinearLayoutManager);
            mBankSelectAdapt = new BankcardSelectAdapt(context);
            mBankSelectAdapt.setItemClickListener(new BankcardSelectAdapt.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Before the list has loaded, or when it has no data, any row opens the add-card page.
                    if (null == mBankcardListBean || null == mBankcardListBean.getData()) {
                        addBankCard(context);
                        return;
                    }
                    // Positions below the card count are cards, the position equal to the count is
                    // the add-card row, and any higher position does nothing; e.g. with 2 cards,
                    // positions 0 and 1 select a card and position 2 adds one.
                    if (position < mBankcardListBean.getData().getBankcardList().size()) {//选择支持的卡
                        // The dialog is closed and released before moving on to confirmation.
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                            bottomDialog = null;
                        }
                        BankcardBean.DataBean.BankcardListBean mBankcardBean = mBankcardListBean.getData().getBankcardList().get(position);
                        // The selected card's fields overwrite the bean's existing last-used card
                        // object in place, so the bean passed on carries the new choice.
                        PayMethod.DataBean.LastUseBankcardBean mLastUseBankcard = mArtisanPayBean.getLastUseBankcard();
                        mLastUseBankcard.setName(mBankcardBean.getBankcardName());
                        mLastUseBankcard.setCardNo(mBankcardBean.getCardNo());
                        mLastUseBankcard.setIconUrl(mBankcardBean.getIconUrl());
                        mLastUseBankcard.setMaxMoney(mBankcardBean.getMaxMoney());
                        mLastUseBankcard.setId(mBankcardBean.getId());
                        mLastUseBankcard.setCardType(mBankcardBean.getCardType());
                        // 支付方式：银行卡
                        mArtisanPayBean.setDefaultMethod(4);
                        // Payment continues in a new confirmation dialog that receives the updated
                        // bean.
                        new PaymentConfirm(context).confirm(mArtisanPayBean);

                    } else if (position == mBankcardListBean.getData().getBankcardList().size()) {//添加银行卡
                        addBankCard(context);
                    }

                }
            });
            mRecycleview.setAdapter(mBankSelectAdapt);

            TextView tvExplain = (TextView) mDialogView.findViewById(R.id.tv_explain);
            tvExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示解释窗口
                    new BankcardLimitExplain(context).showExplain();
                }
            });

            ImageView ivBack = (ImageView) mDialogView.findViewById(R.id.iv_back);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                        bottomDialog = null;
                    }
                    // Goes back to the payment-mode chooser with the same bean, including any
                    // changes made to it here.
                    new PayModeSelect(context).selectPayMode(mArtisanPayBean);
                }
            });
        }
    }

    /**
     * 添加银行卡
     */
    private void addBankCard(Context context) {
        // The still-open dialog is registered with PayManager before the web page starts; this
        // path does not dismiss it.
        PayManager.getInstance().setCurDialog(bottomDialog);
        Intent intent = new Intent();
        intent.setClass(context, WPTWebviewActivity.class);
        intent.putExtra("load_url", HttpAddress.URL_BANKCARD_ADD);
        context.startActivity(intent);
    }

    /**
     * 显示窗口
     */
    public void selectBankCard(PayMethod.DataBean mBean) {
        // The bean must be stored before requestData, which reads its order number, and before any
        // click handler reads it.
        this.mArtisanPayBean = mBean;
        // The list loads asynchronously; the dialog opens immediately and rows appear when the
        // callback fills the adapter.
        requestData();
        if (bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog.show();
    }

    /**
     * 获取数据
     */
    private void requestData() {
        HashMap<String, String> mParam = new HashMap<>();
        // The card list is requested for this order, keyed by outTradeNo.
        mParam.put("outTradeNo", mArtisanPayBean.getOrderNo());
        YJHttpManager.getInstance().postRequest(mContext, HttpAddress.GET_BANKCARD_LIST, mParam, BankcardBean.class,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult yjHttpRespond) throws Exception {
                        if (yjHttpRespond.getCode() == 0 && null != yjHttpRespond.getObject()) {
                            // Stored even when its data section is null; the click handler then
                            // treats the list as empty and routes any row to add-card.
                            mBankcardListBean = (BankcardBean) yjHttpRespond.getObject();
                            // Along with the cards, the adapter receives the last-used card id and
                            // the current default method from the payment bean.
                            if (mBankcardListBean.getData() != null)
                                mBankSelectAdapt.setData(mBankcardListBean.getData().getBankcardList(),mArtisanPayBean.getLastUseBankcard().getId(),mArtisanPayBean.getDefaultMethod());
                        }
                    }
                });
    }

}
