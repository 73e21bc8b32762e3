/*
 * Shows a non-cancelable bottom dialog that confirms an order payment: confirm stores the order's
 * PayMethod.DataBean, fills in the amount, picks a payment method and shows the dialog. The pick
 * is kept in mCurPayMethodId. The next-step button switches on it to pay by balance (1), WeChat
 * (2) or bank card (4), handing off to PayCommon, PasswordInput, a web page or the local prePay
 * request. The pay-mode row passes the bean to PayModeSelect instead. PayManager is told about
 * cancel, success and any dialog left open behind a web page, and confirm must run before any tap
 * because every handler reads mBean.
 */
package com.brabenor.youjiang.module.garterex.module;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.module.garterex.util.PayCommon;
import com.brabenor.youjiang.module.garterex.util.PayDialog;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * @File: PaymentConfirm
 * @Description: 确认付款
 */
public class PaymentConfirm {

    /**
     * Held weakly and read only for the HTTP request and the WeChat install checks; the click
     * handlers use the constructor's context parameter directly.
     */
    private WeakReference<Context> mContextWeakRef;
    /**
     * Set to null after most dismissals, so once it is cleared a later confirm on this instance
     * shows nothing; the WeChat path dismisses without clearing it.
     */
    private Dialog         bottomDialog;
    private View           mDialogView;
    private TextView       tvPayTitle;
    private TextView       tvMount;
    private TextView       tvPayStyle;
    private TextView       tvPayMoney;
    private RelativeLayout rlBack;
    private TextView       tvPayMode;
    private LinearLayout   llPayMode;
    private Button         btnNext;
    /**
     * Order and payment options from confirm; null until then.
     */
    private PayMethod.DataBean mBean;
    /**
     * Chosen method id, matching the next-step switch: 1 balance, 2 WeChat, 4 bank card; 0 or any
     * other value makes the button do nothing.
     */
    private int mCurPayMethodId = 0;
    /**
     * Set true when the bean's default method appears in the pay method list.
     */
    private boolean hasBalancePayInPaylist = false;

    public PaymentConfirm(final Context context) {
        mContextWeakRef = new WeakReference<>(context);
        if (bottomDialog == null) {
            mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_confirm, null);
            bottomDialog = PayDialog.newDialog(context,mDialogView);
            bottomDialog.setCancelable(false);
            tvPayTitle = mDialogView.findViewById(R.id.tv_pay_title);
            tvMount = mDialogView.findViewById(R.id.tv_amount);
            tvPayStyle = mDialogView.findViewById(R.id.tv_pay_style);
            tvPayMoney = mDialogView.findViewById(R.id.tv_pay_money);
            rlBack = mDialogView.findViewById(R.id.rl_back);
            // Back closes the dialog, clears the field so a later confirm cannot reopen it, and
            // reports a cancel to PayManager.
            rlBack.setOnClickListener(v -> {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                    bottomDialog = null;
                }
                PayManager.getInstance().setPayCancel();
            });
            tvPayMode = mDialogView.findViewById(R.id.tv_pay_mode);
            llPayMode = mDialogView.findViewById(R.id.ll_pay_mode);
            // The dialog is closed and cleared before PayModeSelect opens with the same bean, so
            // the method is chosen in that other view rather than here.
            llPayMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                        bottomDialog = null;
                    }
                    PayModeSelect mPayModeSelect = new PayModeSelect(context);
                    mPayModeSelect.selectPayMode(mBean);
                }
            });
            btnNext = mDialogView.findViewById(R.id.btn_next_step);
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (mCurPayMethodId) {
                        case 1:
                            // Balance payment needs a payment password; without one the dialog
                            // stays open and is handed to PayManager while the set-password web
                            // page loads.
                            if (mBean.getUserinfo().isHasPassword()) {
                                if (bottomDialog != null) {
                                    bottomDialog.dismiss();
                                    bottomDialog = null;
                                }
                                // getBnp picks the flow: 0 loads a free-password pay link built
                                // from order number, money and nonce; 1 pays directly through
                                // prePay; 2 asks for the password in PasswordInput; other values
                                // do nothing after the dialog is closed.
                                switch (mBean.getBnp()) {
                                    case 0:
                                        String url = HttpAddress.getFreePasswordPayLink(mBean.getOrderNo(), mBean.getMoney(), mBean.getNonceStr());
                                        Intent freeIntent = new Intent();
                                        freeIntent.setClass(context, WPTWebviewActivity.class);
                                        freeIntent.putExtra("load_url", url);
                                        context.startActivity(freeIntent);
                                        break;
                                    case 1:
                                        prePay();
                                        break;
                                    case 2:
                                        PasswordInput mPasswordInput = new PasswordInput(context);
                                        mPasswordInput.inputPassword(mBean);
                                        break;
                                    default:
                                        break;
                                }

                            } else {
                                PayManager.getInstance().setCurDialog(bottomDialog);
                                Intent intent = new Intent();
                                intent.setClass(context, WPTWebviewActivity.class);
                                intent.putExtra("load_url", HttpAddress.URL_SET_PASSWORD);
                                context.startActivity(intent);
                            }
                            break;
                        case 2:
                            // The dialog is dismissed but not cleared, so PayCommon.prePay still
                            // receives the dialog object.
                            if (bottomDialog != null) {
                                bottomDialog.dismiss();
                            }
                            PayCommon.prePay(bottomDialog, 2, mBean);
                            break;
                        case 4:
                            // A named last-used card is paid with directly; otherwise the add-card
                            // page opens with the order's limitCC appended as a query parameter,
                            // while PayManager holds the still-open dialog.
                            PayManager.getInstance().setCurDialog(bottomDialog);
                            if (mBean.getLastUseBankcard() != null && mBean.getLastUseBankcard().getName() != null) {
                                PayCommon.prePay(bottomDialog, 4, mBean);
                            } else {
                                Intent addCardintent = new Intent();
                                addCardintent.setClass(context, WPTWebviewActivity.class);
                                addCardintent.putExtra("load_url", HttpAddress.URL_BANKCARD_ADD + "&limitCC=" + mBean.getLimitCC());
                                context.startActivity(addCardintent);
                            }
                            break;
                        default:
                            break;
                    }

                }
            });

        }
    }

    /**
     * Requests a balance payment (payMethod 1, platform 2, openBnp open) for mBean's order. Code 0
     * shows success and reports result 0 to PayManager; code 141 only shows the server message and
     * leaves the dialog alone; any other code closes the dialog and shows the message if there is
     * one; a null result does nothing. When reached from the next-step button the dialog is
     * already cleared, so the dismiss steps do nothing there.
     */
    public void prePay() {
        HashMap<String, String> mPara = new HashMap<>();
        mPara.put("payMethod", "1");
        mPara.put("orderNo", mBean.getOrderNo());
        mPara.put("platform", "2");
        mPara.put("openBnp", "open");
        YJHttpManager.getInstance().getRequest(mContextWeakRef.get(), HttpAddress.GET_PREPAY_ID, mPara, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult httpResult) {
                if (httpResult != null) {
                    if (httpResult.getCode() == 0) {
                        ToastUtil.show("支付成功");

                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                            bottomDialog = null;
                        }
                        PayManager.getInstance().setPayResult(0);
                    } else if (httpResult.getCode() == 141) {
                        ToastUtil.show(httpResult.getMsg());
                        return;
                    } else {
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                            bottomDialog = null;
                        }
                        if (ObjectUtils.isNotEmpty(httpResult.getMsg())) {
                            ToastUtil.show(httpResult.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * A null bean keeps the previous mBean and texts; the dialog is shown only if it has not been
     * cleared.
     */
    public void confirm(PayMethod.DataBean bean) {
        if (bean != null) {
            mBean = bean;
            initView(bean);
        }
        if (bottomDialog != null) {
            bottomDialog.show();
        }
    }

    /**
     * Closes and drops the dialog, so confirm on this instance cannot show it again.
     */
    public void destroy() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    /**
     * Fills the amount texts, then resolves the method in stages: a default absent from the list
     * becomes 4; a default of 0 takes the first list entry; a positive default sets the label; an
     * unusable default then falls back to balance or a bank card.
     */
    private void initView(PayMethod.DataBean bean) {
        // Money is in cents and is shown in yuan with two decimals.
        String amount = changeF2Y(bean.getMoney());
        tvPayTitle.setText("确认付款");
        tvMount.setText(BaseData.MONEY_SYMBLE_CN + " " + amount);
        tvPayStyle.setText("付款金额");
        tvPayMoney.setText(BaseData.MONEY_SYMBLE_CN + " " + amount);
        int defaultPayMethod = bean.getDefaultMethod();
        //默认支付方式不在支付列表中时, 默认使用银行卡支付
        for(int i=0; i<mBean.getPayMethodList().size(); i++) {
            if(mBean.getPayMethodList().get(i).getPayMethod() == defaultPayMethod) {
                hasBalancePayInPaylist = true;
                break;
            }
        }
        // With an empty list and the flag still false, the loop never runs, the default becomes 4
        // and the get(0) below is not reached.
        if(!hasBalancePayInPaylist) {
            defaultPayMethod = 4;
        }
        //没有默认支付方式时, 使用排序第一位的支付方式; 第一位是微信但微信未安装时改用银行卡
        if(defaultPayMethod == 0) {
            // If the first entry is WeChat and WeChat is installed, nothing is set and
            // defaultPayMethod stays 0, so the positive-default block is skipped and
            // mCurPayMethodId keeps its earlier value.
            if(mBean.getPayMethodList().get(0).getPayMethod() == 2) {
                if(!PayCommon.isWeChatAppInstalled(mContextWeakRef.get(), "com.tencent.mm")) {
                    defaultPayMethod = 4;
                }
            }else {
                tvPayMode.setText(bean.getPayMethodList().get(0).getName());
                mCurPayMethodId = bean.getPayMethodList().get(0).getPayMethod();
            }
        }

        if(defaultPayMethod > 0) {
            //如果有默认的支付方式
            if(4 == defaultPayMethod && bean.getLastUseBankcard() != null && bean.getLastUseBankcard().getName() != null) {
                //默认银行卡支付, 且有上次使用的银行卡
                tvPayMode.setText(bean.getLastUseBankcard().getName());
                mCurPayMethodId = 4;
            }else if(defaultPayMethod == 2) {
                //默认微信支付
                if(PayCommon.isWeChatAppInstalled(mContextWeakRef.get(), "com.tencent.mm")) {
                    tvPayMode.setText(R.string.wechat_pay);
                    mCurPayMethodId = 2;
                }else{
                    // Without WeChat the choice falls back to bank card, and 4 is written into the
                    // bean so the later checks judge the card instead of WeChat.
                    if(bean.getLastUseBankcard() != null && bean.getLastUseBankcard().getName() != null) {
                        tvPayMode.setText(bean.getLastUseBankcard().getName());
                    }else {
                        tvPayMode.setText(R.string.bankcard_pay);
                    }
                    mCurPayMethodId = 4;
                    bean.setDefaultMethod(4);
                }
            }else{
                //其他默认支付方式, 从支付列表中查找
                for(int i=0; i<bean.getPayMethodList().size(); i++) {
                    // The loop does not stop at a match, so if several entries share the id the
                    // last one sets the label; this branch also covers a default of 4 without a
                    // named last card.
                    if(defaultPayMethod == bean.getPayMethodList().get(i).getPayMethod()) {
                        tvPayMode.setText(bean.getPayMethodList().get(i).getName());
                        mCurPayMethodId = bean.getPayMethodList().get(i).getPayMethod();
                    }
                }
            }

            //如果微信没有安装, 或者余额不足, 或者默认银行卡支付没有绑卡, 再切换到下一优先级的支付方式
            boolean curBalanceIsWrong = bean.getDefaultMethod() == 1 && mBean.getUserinfo().getBalance() < mBean.getMoney();
            boolean curWechatIsWrong = bean.getDefaultMethod() == 2 && !PayCommon.isWeChatAppInstalled(mContextWeakRef.get(), "com.tencent.mm");
            boolean curBankcardIsWrong = bean.getDefaultMethod() == 4 && bean.getLastUseBankcard() == null;

            // The three checks read the bean's default, not the local value: a bean default of 3
            // that is absent from the list became 4 locally but trips none of them.
            if(curBalanceIsWrong || curWechatIsWrong || curBankcardIsWrong) {
                for(PayMethod.DataBean.PayMethodListBean itemBean : bean.getPayMethodList()) {
                    if(itemBean.isDisable()) {continue;}
                    if(itemBean.getPayMethod() == 2) {//不含微信
                        continue;
                    }
                    // Balance qualifies only when strictly greater than the money, so a balance
                    // equal to the amount is skipped here even though it was not flagged as short
                    // above.
                    if(itemBean.getPayMethod() == 1 && mBean.getUserinfo().getBalance() > mBean.getMoney()) {
                        tvPayMode.setText(itemBean.getName());
                        mCurPayMethodId = 1;
                        break;
                    }
                    // The first enabled bank entry ends the search. With no card number the
                    // last-used card is cleared, so next-step opens the add-card page; otherwise a
                    // LastUseBankcardBean is built from the entry, so next-step pays with it
                    // directly. If no entry qualifies, the earlier label and id stay.
                    if(itemBean.getPayMethod() == 4) {
                        if(TextUtils.isEmpty(itemBean.getCardNo())) {
                            tvPayMode.setText(R.string.bankcard_pay);
                            mCurPayMethodId = 4;
                            mBean.setLastUseBankcard(null);
                            bean.setDefaultMethod(4);
                        }else {
                            tvPayMode.setText(itemBean.getName());
                            mCurPayMethodId = 4;
                            bean.setDefaultMethod(4);
                            PayMethod.DataBean.LastUseBankcardBean lastCard = new PayMethod.DataBean.LastUseBankcardBean();
                            lastCard.setName(itemBean.getName());
                            lastCard.setCardNo(itemBean.getCardNo());
                            lastCard.setIconUrl(itemBean.getIconUrl());
                            lastCard.setMaxMoney(itemBean.getMaxMoney());
                            lastCard.setId(itemBean.getId());
                            lastCard.setCardType(itemBean.getCardType());
                            mBean.setLastUseBankcard(lastCard);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Maps the last-used card's type code: DC gives the debit card name, anything else the credit
     * card name; a last-used card must be set.
     */
    private String getCardTypeName() {
        String cardType = "信用卡";
        if(mBean.getLastUseBankcard().getCardType().equals("DC")) {
            cardType = "储蓄卡";
        }else {
            cardType = "信用卡";
        }
        return cardType;
    }

    /**
     * Divides cents by 100, which is always exact, then rounds half up to two places: 12345
     * becomes 123.45 and 5 becomes 0.05.
     */
    private static String changeF2Y(Long amount) {
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

}
