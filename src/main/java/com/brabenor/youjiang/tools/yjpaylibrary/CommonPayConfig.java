package com.brabenor.youjiang.tools.yjpaylibrary;

/**
 * Payment settings: the WeChat app id the pay API registers with (the same placeholder as the
 * appId put into each PayReq).
 */
public class CommonPayConfig {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
