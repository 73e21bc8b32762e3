/*
 * Sends the prepay request for a chosen payment method and acts on the reply. prePay builds
 * parameters from the method and the order bean and calls GET_PREPAY_ID through YJHttpManager. In
 * the callback it finishes a balance payment itself, hands WeChat parameters to PayHelper, or
 * opens WPTWebviewActivity for a bank card payment whose gateway the reply selects. PayManager's
 * stored activity must be set before a WeChat or bank card reply arrives. isWeChatAppInstalled
 * checks the WeChat SDK first and then falls back to scanning installed packages.
 */
package com.brabenor.youjiang.module.garterex.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.yjpaylibrary.PayHelper;
import com.brabenor.youjiang.util.encrypt.MD5Utils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * PayCommon : 支付公共调用类
 *
 */
public class PayCommon {
    /**
     * 支付方式
     * 1.余额
     * 2.微信
     * 4.银行卡
     * 6.易宝
     * 7.连连
     */
    public static final int PAY_METHOD_BALANCE = 1;
    /**
     * The reply switch in prePay handles 1, 2 and 4; 6 and 7 are matched only against the
     * payMethodType inside a bank card reply.
     */
    public static final int PAY_METHOD_WECHAT = 2;
    public static final int PAY_METHOD_BANKCARD = 4;
    public static final int PAY_METHOD_YEEPAY = 6;
    public static final int PAY_METHOD_LIANLIAN = 7;

    /**
     * prePay sets payType to 1 for balance and to 2 for every other method.
     */
    public static class PayMethodEntity {
        private int payType;
        private String money;

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * Delegates with a null trade password, which suits the non-balance methods because only the
     * balance branch reads the password.
     */
    public static void prePay(Dialog mDialog, int payMethod, PayMethod.DataBean bean) {
        prePay(mDialog, payMethod, bean, null);
    }

    /**
     * mDialog and bean must be non-null: the dialog's context is taken for the request before any
     * null check, and bean supplies orderNo and nonceStr.
     */
    public static void prePay(Dialog mDialog, int payMethod, PayMethod.DataBean bean, String tradePassword) {
        HashMap<String, String> params = new HashMap<>();

        PayMethodEntity payMethodEntity = new PayMethodEntity();
        if (PAY_METHOD_BALANCE == payMethod) { // 余额
            payMethodEntity.setPayType(1);
            // 密码加密两次 md5(md5(密码)+nonceStr)
            String md5TradePwd = MD5Utils.ecode(MD5Utils.ecode(tradePassword) + bean.getNonceStr());
            // The salt is the bean's nonceStr, so the same password hashes differently for each
            // nonce; balance requests carry no payMethod parameter.
            params.put("tradePassword", md5TradePwd);
        } else {
            // Every non-balance method, including values outside the constants, sends its number
            // as payMethod.
            payMethodEntity.setPayType(2);
            params.put("payMethod", payMethod + "");
        }

        params.put("orderNo", bean.getOrderNo());

        if (PAY_METHOD_BANKCARD == payMethod) {
            // Only bank card payments send bankcardId, taken from the bean's last used card, which
            // must be non-null here.
            params.put("bankcardId", bean.getLastUseBankcard().getId() + "");
        }
        params.put("platform", "2");
        // A null result is ignored, and a non-zero code only shows the server message when that
        // message is non-empty.
        YJHttpManager.getInstance().getRequest(mDialog.getContext(), HttpAddress.GET_PREPAY_ID, params, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result != null) {
                    if (result.getCode() == 0) {
                        // A success code for any payMethod other than 1, 2 or 4 falls through the
                        // switch with no action.
                        switch (payMethod) {
                            case PAY_METHOD_BALANCE: // 余额
                                ToastUtil.show("支付成功");
                                if (mDialog != null) mDialog.dismiss(); //关闭弹窗
                                // Only the balance branch reports an outcome, 0, to PayManager,
                                // after the toast and dismissal.
                                PayManager.getInstance().setPayResult(0);
                                break;
                            case PAY_METHOD_WECHAT: // 微信
                                if (result.getObject() != null) {
                                    // The payload is nested twice: the outer JSON's data field is
                                    // itself a JSON string, and its own data field holds the
                                    // WeChat pay parameters, which go to PayHelper as a string.
                                    JSONObject jsonObject = new JSONObject(result.getString());
                                    String data = jsonObject.optString("data");
                                    JSONObject jsonData = new JSONObject(data);
                                    String payParams = jsonData.optString("data");
                                    PayHelper.pay(PayManager.getInstance().getActivity(), payParams, false);
                                }
                                break;
                            case PAY_METHOD_BANKCARD: // 银行卡
                                if (result.getObject() != null) {
                                    JSONObject jsonObject = new JSONObject(result.getString());
                                    String data = jsonObject.optString("data");

                                    JSONObject jsonData = new JSONObject(data);
                                    // The reply's payMethodType, not the requested method, selects
                                    // the gateway page; any value other than 7 or 6 still opens
                                    // the web view, but with no load_url.
                                    int payMethodType = jsonData.optInt("payMethodType");
                                    String dataStr = jsonData.optString("data");
                                    JSONObject info = new JSONObject(dataStr);
                                    Intent intent = new Intent();
                                    if (PAY_METHOD_LIANLIAN == payMethodType) {
                                        // 从返回的表单 html 中取出 action 地址
                                        String html = info.optString("html");
                                        // For html "<form action='X' method='post'>", adding 8
                                        // skips the characters of action=' and the end index stops
                                        // before the closing marker, yielding X. If either marker
                                        // is absent, indexOf gives -1 and substring throws out of
                                        // the callback.
                                        String url = html.substring(html.indexOf("action='") + 8, html.indexOf("' method='post'>"));

                                        intent.putExtra("load_url", url);
                                        // The integer extra html=1 is set only for this gateway.
                                        intent.putExtra("html", 1);
                                    } else if (PAY_METHOD_YEEPAY == payMethodType) {
                                        intent.putExtra("load_url", info.optString("payurl"));
                                    }
                                    // Both the context for the intent and the starter come from
                                    // PayManager's stored activity, which must be non-null here.
                                    intent.setClass(PayManager.getInstance().getActivity(), WPTWebviewActivity.class);
                                    PayManager.getInstance().getActivity().startActivity(intent);

                                }
                        }
                    } else {
                        if (!TextUtils.isEmpty(result.getMsg())) {
                            ToastUtil.show(result.getMsg());
                        }
                    }
                }
            }
        });
    }


    /**
     * Wraps form markup in a page whose script submits the first form element when it runs; e.g.
     * content "<form action='u'>...</form>" is posted without user action.
     */
    private static String createWebForm(String content) {
        StringBuffer form = new StringBuffer()
                .append("<!doctype html>")
                .append("<html>")
                .append("<body>")
                .append(content)
                .append("<script>document.querySelector('form').submit();</script>")
                .append("</body>")
                .append("</html>");
        return form.toString();
    }

    /**
     * The SDK object is built with the fixed id string, not with appId. It returns true when
     * WeChat is installed and supports the pay SDK level; otherwise appId is compared
     * case-insensitively with each installed package name.
     */
    public static boolean isWeChatAppInstalled(Context context, String appId) {
        //是否安装了微信
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            return true;
        }
        //是否安装了指定包名的应用
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);//获取所有已安装程序的包信息
        // A null package list or no matching name yields false.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equalsIgnoreCase(appId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
