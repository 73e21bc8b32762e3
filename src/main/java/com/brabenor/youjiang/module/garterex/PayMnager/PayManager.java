/*
 * Runs one order's payment flow through a single shared instance. pay stores the method data,
 * activity and listener, then opens a PaymentConfirm for that data. Screens shown during the flow
 * report back through payFinish, addBankcardFinish, setPasswordFinish, setPayResult and
 * setPayCancel, which dismiss the dialog registered with setCurDialog and notify the listener.
 * After a card is added or a password is set, the order's method list is fetched again over HTTP
 * and a fresh confirm screen, or in one case a web page, is opened. Apart from setCurDialog, each
 * method first asks Robust's PatchProxy whether a patch replaces it, and returns early if so.
 */
package com.brabenor.youjiang.module.garterex.PayMnager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.module.PaymentConfirm;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.data.GsonUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class PayManager {

    /**
     * Robust hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held weakly so the process-wide manager does not keep a finished activity alive, which means
     * get() can return null once the activity is collected.
     */
    private WeakReference<Activity> mActivityWeakRef;
    /**
     * Replaced on every pay call, so only the most recent caller's listener is notified.
     */
    private PayResultListener mResultListener;
    private PaymentConfirm mPaymentConfirm = null;//支付请求框
    /**
     * Set from outside through setCurDialog; the finish methods dismiss it and clear it, so a
     * later finish call skips the dismiss.
     */
    private Dialog mCurDialog;
    /**
     * Set by pay and replaced by the HTTP callbacks with the refreshed list; the finish methods
     * read the order number from it, so pay must run before them.
     */
    private PayMethod payBean;

    public static PayManager getInstance() {
        // When Robust reports the call as supported, the patched result is returned in place of
        // the singleton.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8121, new Class[0], PayManager.class);
        if (patchResult.isSupported) {
            return (PayManager) patchResult.result;
        }
        // The holder class is only initialised on first access, so the instance is built lazily,
        // and JVM class initialisation builds it once even under concurrent first calls.
        return SingletonHolder.INSTANCE;
    }

    public interface PayResultListener {
        void onPaySuccess();

        void onPayCancel();
    }

    public void pay(PayMethod payBean, Activity activity, PayResultListener listener) {
        if (PatchProxy.proxy(new Object[]{payBean, activity, listener}, this, changeQuickRedirect, false, 8122, new Class[]{PayMethod.class, Activity.class, PayResultListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.payBean = payBean;
        mActivityWeakRef = new WeakReference<Activity>(activity);
        mResultListener = listener;
        // A confirm screen left over from an earlier pay call is destroyed first, so the previous
        // one is not left open alongside the new one.
        if (mPaymentConfirm != null) {
            mPaymentConfirm.destroy();
            mPaymentConfirm = null;
        }
        // The caller still holds the activity strongly at this point, so get() on the reference
        // just created returns it.
        mPaymentConfirm = new PaymentConfirm(mActivityWeakRef.get());
        mPaymentConfirm.confirm(payBean.getData());

    }

    public Activity getActivity() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8123, new Class[0], Activity.class);
        if (patchResult.isSupported) {
            return (Activity) patchResult.result;
        }
        return mActivityWeakRef.get();
    }

    public void setCurDialog(Dialog dlg) {
        mCurDialog = dlg;
    }

    public void setPayResult(int result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8124, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a result of 0 reaches the listener; any other value, and a missing listener, ends
        // without a callback.
        if (result == 0) {
            if (mResultListener != null) {
                mResultListener.onPaySuccess();
            }
        }
    }

    public void setPayCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mResultListener != null) {
            mResultListener.onPayCancel();
        }
    }

    /**
     * 输入支付密码完成
     */
    public void payFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mCurDialog != null) {
            mCurDialog.dismiss();
            mCurDialog = null;
        }
        if (mResultListener != null) {
            mResultListener.onPaySuccess();
        }
    }

    /**
     * 添加银行卡完成
     */
    public void addBankcardFinish(String object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 8127, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mCurDialog != null) {
            mCurDialog.dismiss();
            mCurDialog = null;
        }
        // The JSON is parsed into a card bean and only its card number is used, to pick that card
        // out of the refreshed list; payBean must already hold the order from pay.
        PayMethod.DataBean.LastUseBankcardBean ba = GsonUtil.gsonToBean(object, PayMethod.DataBean.LastUseBankcardBean.class);
        requestPayMethodList(payBean.getData().getOrderNo(), ba.getCardNo());
    }

    private void requestPayMethodList(String orderId, final String bindCardId) {
        if (PatchProxy.proxy(new Object[]{orderId, bindCardId}, this, changeQuickRedirect, false, 8128, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The query sends platform as the fixed string "2" and orderNo as given.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("platform", "2");
        map.put("orderNo", orderId);
        YJHttpManager.getInstance().getRequest(mActivityWeakRef.get(), HttpAddress.GET_METHOD_LIST, map,
                PayMethod.class, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8131, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A non-zero code or an empty body ends the flow with no listener call and
                        // no screen.
                        if (result.getCode() == 0) {
                            if (result.getObject() != null) {
                                payBean = (PayMethod) result.getObject();
                                //跳转默认支付方式
                                //存储支付方式为默认支付方式
                                PayMethod.DataBean.LastUseBankcardBean ba = new PayMethod.DataBean.LastUseBankcardBean();
                                // Copies the matching entry's fields into a new last-used card
                                // bean. If several entries share the card number, the last one
                                // wins; if none matches, the bean stays empty but is still stored.
                                for (PayMethod.DataBean.PayMethodListBean payMethodListBean : payBean.getData().getPayMethodList()) {
                                    if (bindCardId.equals(payMethodListBean.getCardNo())) {
                                        ba.setCardNo(payMethodListBean.getCardNo());
                                        ba.setName(payMethodListBean.getName());
                                        ba.setCardType(payMethodListBean.getCardType());
                                        ba.setDisable(payMethodListBean.isDisable());
                                        ba.setIconUrl(payMethodListBean.getIconUrl());
                                        ba.setId(payMethodListBean.getId());
                                        ba.setMaxMoney(payMethodListBean.getMaxMoney());
                                        ba.setPayMethod(payMethodListBean.getPayMethod());
                                    }
                                }
                                payBean.getData().setLastUseBankcard(ba);
                                // Default method 4 is stored together with the new last-used card
                                // before a fresh confirm screen is built from the refreshed data.
                                payBean.getData().setDefaultMethod(4);
                                // This confirm screen is a local and is not stored in
                                // mPaymentConfirm, so a later pay call does not destroy it.
                                PaymentConfirm paymentConfirm = new PaymentConfirm(mActivityWeakRef.get());
                                paymentConfirm.confirm(payBean.getData());

                            }
                        }
                    }
                });
    }

    /**
     * 设置密码完成
     */
    public void setPasswordFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mCurDialog != null) {
            mCurDialog.dismiss();
            mCurDialog = null;
        }


        // Uses the order number kept from pay, so pay must have been called first.
        requestPayMethodListPassword(payBean.getData().getOrderNo());
    }


    private void requestPayMethodListPassword(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 8130, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("platform", "2");
        map.put("orderNo", orderId);
        YJHttpManager.getInstance().getRequest(mActivityWeakRef.get(), HttpAddress.GET_METHOD_LIST, map,
                PayMethod.class, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8132, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            if (result.getObject() != null) {
                                payBean = (PayMethod) result.getObject();
                                // The response can arrive after the activity is gone; nothing is
                                // shown then, but payBean has already been replaced.
                                Activity activity = mActivityWeakRef.get();
                                if (activity == null) {
                                    return;
                                }
                                // When bnp is 0, a web view opens a link built from the order
                                // number, money and nonce. Otherwise the data is confirmed
                                // natively with default method 1.
                                if(payBean.getData().getBnp()==0){
                                    String Link = HttpAddress.getFreePasswordPayLink(payBean.getData().getOrderNo(),payBean.getData().getMoney(),payBean.getData().getNonceStr());
                                    Intent intent = new Intent();
                                    intent.setClass(activity, WPTWebviewActivity.class);
                                    intent.putExtra("load_url", Link);
                                    activity.startActivity(intent);
                                }else {
                                    //跳转默认支付方式
                                    //存储支付方式为默认支付方式
                                    payBean.getData().setDefaultMethod(1);
                                    // hasPassword is set to true whatever the response held, since
                                    // this path follows setPasswordFinish.
                                    payBean.getData().getUserinfo().setHasPassword(true);
                                    PaymentConfirm paymentConfirm = new PaymentConfirm(activity);
                                    paymentConfirm.confirm(payBean.getData());
                                }
                            }
                        }
                    }
                });


    }

    private static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final PayManager INSTANCE = new PayManager();
    }
}
