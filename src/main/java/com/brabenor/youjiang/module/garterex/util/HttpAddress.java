/*
 * Builds the base hosts and endpoint URLs for the payment module. Each of the four hosts is chosen
 * once, during static initialization. A value from Constant.serverOverride(), with a trailing
 * slash removed, wins over everything else. Otherwise DEBUG or TEST mode picks the "_t" constant
 * and any other mode picks the "_release" one. Endpoint fields are concatenated from those hosts
 * during the same initialization, so they depend on declaration order, and later changes to a host
 * field do not reach URLs already built. The two link methods instead read hostAddress_pay_h5 each
 * time they are called.
 */
package com.brabenor.youjiang.module.garterex.util;

import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.YJLibrary;

public class HttpAddress {
    /**
     * Each host comes as a test and release pair, and only the four selectors below read these
     * constants.
     */
    public static final String hostAddress_pay_t = "https://payt.paysite.example";

    public static final String hostAddress_pay_release = "https://pay.paysite.example";

    public static final String hostAddressPayAPi_t = "https://payapit.paysite.example";
    public static final String hostAddressPayAPi_release = "https://payapi.paysite.example";

    public static final String hostAddress_pay_h5_t = "https://t.paysite.example";
    public static final String hostAddress_pay_h5_release = "https://w.paysite.example";


    public static final String hostAddress_t = "https://oldapit.apisite.example";
    public static final String hostAddress_release = "https://oldapi.apisite.example"; // 正式库


    /**
     * The stand-in server's host (the yj.server setting) without its last "/", or null.
     */
    private static final String SERVER = Constant.serverOverride() == null ? null : Constant.serverOverride().replaceAll("/$", "");

    /**
     * With an override set, all four hosts collapse to that one server. The regex strips only a
     * single final slash, so an override ending in "x//" becomes "x/".
     */
    public static String hostAddress_pay = SERVER != null ? SERVER : YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG || YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST ? hostAddress_pay_t : hostAddress_pay_release;

    public static String hostAddress_pay_h5 = SERVER != null ? SERVER : YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG || YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST ? hostAddress_pay_h5_t : hostAddress_pay_h5_release;


    public static String hostAddress = SERVER != null ? SERVER : YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG || YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST ? hostAddress_t : hostAddress_release;

    public static String hostAddressPayAPi = SERVER != null ? SERVER : YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG || YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST ? hostAddressPayAPi_t : hostAddressPayAPi_release;

    /**
     * 域名地址
     */
    public static String URL_BANKCARD_ADD = hostAddress_pay_h5 + "/webApp/balance/addBankCard?r=paySdkAddBankCard&type=pay"; // 添加银行卡

    /**
     * Like every URL field here, it is fixed at class load with whatever hostAddress_pay_h5 held
     * then.
     */
    public static String URL_SET_PASSWORD = hostAddress_pay_h5 + "/balance/setPassword?r=paySdkSetPassword"; // 设置支付密码
    /**
     * 支付接口
     */
    public static String GET_BANKCARD_LIST = hostAddress_pay + "/front/v1.0/pay/get-bankcard-list"; // 银行卡列表
    public static String GET_BANKCARD_LIMIT = hostAddress_pay + "/front/v1.0/pay/get-bank-max-money"; // 银行卡限额

    /**
     * Prepay id and method list go to the pay-API host, while the bank card list and limit go to
     * the pay host; the two differ unless an override collapses them.
     */
    public static String GET_PREPAY_ID = hostAddressPayAPi + "/front/v1.0/pay/get-prepay-id-l"; // 预支付id
    /**
     * Order creation and artisan payment use the old API host.
     */
    public static String GET_UNIFIED_ORDER = hostAddress + "/api/v1.0/pay/font-unified-order"; // 创建订单

    public static String GET_ARTISAN_PAY = hostAddress + "/pay/v1.0/pay/artisan-auth-pay"; // 匠座认证支付

    public static String GET_METHOD_LIST = hostAddressPayAPi + "/front/v1.0/pay/get-pay-method-bankcard-list-l"; // 支付方式列表


    /**
     * 免密支付链接
     *
     * @param orderNo
     * @param money
     * @param nonceStr
     * @return
     */
    public static String getFreePasswordPayLink(String orderNo, long money, String nonceStr) {
        // Values are appended without URL encoding, so orderNo and nonceStr must already be
        // query-safe; e.g. orderNo "A1", money 500 and nonceStr "n" give
        // .../webApp/payment/freePay?out_trade_no=A1&money=500&nonceStr=n.
        return hostAddress_pay_h5 + "/webApp/payment/freePay?out_trade_no=" + orderNo +
                "&money=" + money + "&nonceStr=" + nonceStr;
    }

    /**
     * 线下汇款链接
     *
     * @param money
     * @param encryptInfo_type
     * @return
     */
    public static String getExchangeLink(long money, String encryptInfo_type) {
        // encryptInfo_type becomes a path segment rather than a query value; money 200 with "abc"
        // yields .../pay/remittance/abc?r=buyer_member&money=200.
        return hostAddress_pay_h5 + "/pay/remittance/" + encryptInfo_type + "?r=buyer_member&money=" + money;
    }

}
