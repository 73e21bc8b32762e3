/*
 * Pays for an order in two server steps around a payment SDK call. pay fetches the order's payment
 * methods with platform "2" and hands them to PayManager; on reported success requestPayResult
 * asks the pay-return-query endpoint before OnPayCallback.onSuccess runs, while a cancel goes
 * straight to onCancel. Server and network errors are shown as toasts instead of reaching the
 * callback.
 */
package com.brabenor.youjiang.b_util;

import android.app.Activity;
import android.content.Context;

import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.util.HashMap;

public class PayUtil {

    public interface OnPayCallback {
        void onSuccess(String orderNo);

        void onCancel(String orderNo);
    }

    /**
     * context must be an Activity, since it is cast to one before PayManager is called.
     */
    public static void pay(final Context context, final String orderNo, final OnPayCallback onPayCallback) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("platform", "2");
        paramsMap.put("orderNo", orderNo);
        YJHttpManager.getInstance().getRequest(context, HttpAddress.GET_METHOD_LIST, paramsMap, PayMethod.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // A non-zero code or a missing object shows the server message and never calls the
                // callback.
                if (result.getCode() == 0 && result.getObject() != null) {
                    PayMethod payMethod = (PayMethod) result.getObject();
                    // With null data nothing happens and no callback is made.
                    if (payMethod.getData() != null) {
                        PayManager.getInstance().pay(payMethod, (Activity) context, new PayManager.PayResultListener() {
                            @Override
                            public void onPaySuccess() {
                                // The SDK's success is not passed on directly; the server query
                                // below decides it.
                                requestPayResult(context, orderNo, onPayCallback);
                            }

                            @Override
                            public void onPayCancel() {
                                onPayCallback.onCancel(orderNo);
                            }
                        });
                    }
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });

    }

    private static void requestPayResult(Context context, final String orderNo, final OnPayCallback onPayCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        RetrofitUtil.get(context, Constant.getYjBasePayUrl() + "pay/pay-return-query", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel response) {
                if (response.code == 0) {
                    int res = response.data.getAsJsonObject().get("payStatus").getAsInt();
                    // Only payStatus 1 reaches onSuccess; any other status gives no callback and
                    // no toast.
                    if (res == 1) {
                        //支付完成
                        onPayCallback.onSuccess(orderNo);
                    }
                } else {
                    ToastUtil.show(response.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A network failure only shows a toast; onCancel is not called.
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
