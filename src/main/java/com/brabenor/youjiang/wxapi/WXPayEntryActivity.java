/*
 * Makes PayEntryActivity available under this package and class name, adding no behaviour of its
 * own.
 */
package com.brabenor.youjiang.wxapi;

import com.brabenor.youjiang.tools.yjpaylibrary.PayEntryActivity;

public class WXPayEntryActivity extends PayEntryActivity {

}
