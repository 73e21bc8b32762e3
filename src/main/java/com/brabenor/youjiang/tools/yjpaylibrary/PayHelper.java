/*
 * Static entry point that forwards payment requests to PayEntryActivity.
 */
package com.brabenor.youjiang.tools.yjpaylibrary;

import android.app.Activity;

public class PayHelper {

    public static void pay(Activity activity, String prepayInfo , Boolean isAliPay){
        PayEntryActivity.startPayActivity(activity,prepayInfo,isAliPay);
    }
}
