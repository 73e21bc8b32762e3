/*
 * Receives WeChat SDK callbacks and closes itself once one is handled. Share results are forwarded
 * to ShareUtil's callbacks. A successful authorization's code is posted on EventBus as a
 * WXLoginSuccEvent for other components to consume.
 */
package com.brabenor.youjiang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.model.WXLoginSuccEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Dispatches the launching intent's payload to onReq or onResp below.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the latest delivery when the running activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            // Share results are routed by error code, and ShareUtil.callback is cleared afterwards
            // for every code, including codes not listed here.
            case 2:
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_SENT_FAILED:
                        // 发送失败
                        ToastUtil.show("\u5206\u4eab\u5931\u8d25");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ShareUtil.callbackCancel();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        ShareUtil.callbackSuccess();
                        break;
                }
                ShareUtil.callback = null;
                break;
            case 1:
                // This response type is handled as an authorization result; only a success
                // carrying a non-empty code posts an event, so failures and cancellations post
                // nothing.
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    //授权成功
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    final String code = authResp.code;
                    if (!TextUtils.isEmpty(code)) {
                        WXLoginSuccEvent event = new WXLoginSuccEvent();
                        event.respCode = code;
                        EventBus.getDefault().post(event);
                    }
                }
                break;
        }
        // Finishes for every response type, including ones the switch ignores.
        finish();
    }
}
