/*
 * Lists preset amounts and turns a tap into a payment chain: a POST with the amount and uri
 * returns an order number, a GET fetches pay methods for that order, PayManager runs the payment,
 * and on success the dialog is dismissed and the order's pay result is fetched once. A loading
 * indicator opens on tap and closes on a failed pay response or on the method-list response. The
 * adapter registers with EventBus when built and unregisters after its first WxPaySuccessEvent,
 * which also dismisses the dialog.
 */
package com.brabenor.youjiang.module.redpackage.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.PayStatusBean;
import com.brabenor.youjiang.module.redpackage.dialog.SendPackDialog;
import com.brabenor.youjiang.module.redpackage.event.WxPaySuccessEvent;
import com.brabenor.youjiang.module.redpackage.model.RedPackInfo;
import com.brabenor.youjiang.module.redpackage.model.RedPackPayInfo;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.dialog.DialogLoading;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPackMoneyAdapter extends BaseQuickAdapter<RedPackInfo.DataBean.AmountItemBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Patch hook read by every PatchProxy.proxy call below; when a patch reports isSupported, the
     * method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String uri;
    private int fromType;
    /**
     * Closed when payment succeeds or when a WxPaySuccessEvent arrives; it may be null, which is
     * checked before each dismiss.
     */
    private SendPackDialog dialog;

    public RedPackMoneyAdapter(SendPackDialog dialog, String uri, List<RedPackInfo.DataBean.AmountItemBean> list, int fromType) {
        super(R.layout.item_red_pack_money, list);
        this.dialog = dialog;
        this.uri = uri;
        this.fromType = fromType;
        setOnItemClickListener(this);
        // Registered here and unregistered only in processMineNotifyEvent, so the adapter keeps
        // receiving events until a WxPaySuccessEvent arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void convert(BaseViewHolder helper, RedPackInfo.DataBean.AmountItemBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 7255, new Class[]{BaseViewHolder.class, RedPackInfo.DataBean.AmountItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Integer division of the stored amount: 1500 shows "¥15" and 150 shows "¥1", dropping the
        // remainder.
        helper.setText(R.id.tv_other_size, "¥" + item.getAmount() / 100);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7256, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DialogLoading.startLoading(mContext, "塞钱进红包...", null);
        long amount = getData().get(position).getAmount();
        // A zero amount sends no request.
        if (0 == amount) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", uri);
        // Sent unchanged, in the same units as the list item, so the server gets 1500 for a "¥15"
        // row.
        map.put("amount", String.valueOf(amount));
        // Only fromType 2 adds type "9"; any other value sends no type key.
        if (fromType == 2) {
            map.put("type", "9");
        }
        // Asynchronous; the click handler returns at once and the rest of the chain runs in the
        // callbacks.
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_REWARD_PAY, map, RedPackPayInfo.class, new YJHttpManager.YJHttpCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult httpResult) throws Exception {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 7260, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A non-zero code or missing body ends the chain here: show the server message if
                // there is one and close the loading indicator.
                if (httpResult.getCode() != 0 || httpResult.getObject() == null) {
                    if (!TextUtils.isEmpty(httpResult.getMsg())) {
                        ToastUtil.show(httpResult.getMsg());
                    }
                    DialogLoading.endLoading();
                    return;
                }
                RedPackPayInfo redPackPayInfo = (RedPackPayInfo) httpResult.getObject();
                String orderNo = redPackPayInfo.getData().getOrderNo();
                String nonceStr = redPackPayInfo.getData().getNonceStr();
                // The loading indicator stays up through the next request and is closed by its
                // response.
                if (!TextUtils.isEmpty(orderNo)) {
                    requestPayMethodList(orderNo);
                }
            }
        });
    }

    /**
     * 获取支付信息
     */
    private void requestPayMethodList(final String orderNo) {
        if (PatchProxy.proxy(new Object[]{orderNo}, this, changeQuickRedirect, false, 7257, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // platform is always "2"; the order number ties the method list to the order just created.
        map.put("platform", "2");
        map.put("orderNo", orderNo);
        YJHttpManager.getInstance().getRequest(mContext, HttpAddress.GET_METHOD_LIST, map, PayMethod.class, new YJHttpManager.YJHttpCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult httpResult) throws Exception {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 7261, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Closed before the result is checked, so the indicator ends whether or not a
                // payment starts.
                DialogLoading.endLoading();
                if (httpResult.getCode() == 0 && httpResult.getObject() != null) {
                    PayMethod payMethod = (PayMethod) httpResult.getObject();
                    if (payMethod.getData() != null) {
                        // Needs mContext to be an Activity; the cast throws ClassCastException
                        // otherwise.
                        PayManager.getInstance().pay(payMethod, (Activity) mContext, new PayManager.PayResultListener() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onPaySuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7262, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // The dialog is closed before the server is asked for the result,
                                // so it is gone even if that query fails.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                requestPayResult(orderNo);
                            }

                            // Cancelling does nothing: the dialog stays open and no result is
                            // fetched.
                            @Override
                            public void onPayCancel() {
                            }
                        });
                    }
                }
            }
        });
    }

    /*
     * 支付结果
     * */
    private void requestPayResult(final String orderNo) {
        if (PatchProxy.proxy(new Object[]{orderNo}, this, changeQuickRedirect, false, 7258, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Asked once with no retry; only payStatus 1 shows a toast, and any other status or
        // failure is silent.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_PAY_RESULT, map, PayStatusBean.class, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult httpResult) throws Exception {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 7263, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (httpResult != null && httpResult.getCode() == 0 && httpResult.getObject() != null) {
                    PayStatusBean payStatusBean = (PayStatusBean) httpResult.getObject();
                    if (payStatusBean.getData().getPayStatus() == 1) {
                        ToastUtil.show("红包已送出");
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread, where dismissing the dialog is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processMineNotifyEvent(WxPaySuccessEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7259, new Class[]{WxPaySuccessEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // Unregistering after the first event means later WxPaySuccessEvents are not delivered to
        // this adapter.
        EventBus.getDefault().unregister(this);
    }
}
