/*
 * Implements one-key phone login on top of the PhoneNumberAuthHelper SDK. Each method looks up the
 * helper with getInstance(context) instead of keeping a reference. init configures the helper,
 * checks the environment and, if that succeeds, prefetches the masked number through preLogin with
 * no callback. getToken and oneKeyAuth parse the SDK's JSON into TokenRet and report success only
 * when the code equals "600000". oneKeyAuth and preLogin post their results to the main thread
 * through mHandler, while getToken calls back on whatever thread the SDK uses.
 */
package com.brabenor.wpt.lib.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.mobile.auth.gatewayauth.OnLoginPhoneListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class AliAuthManager implements OneKeyAuthInterface {

    private static final String aliOneKeyLogin = "YOUR_ALI_AUTH_SDK_SECRET";
    /**
     * Bound to the main looper, so callbacks posted through it run on the UI thread whichever
     * thread created this object.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void init(final Context context, boolean isDebug) {
        PhoneNumberAuthHelper mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(context);
        mAlicomAuthHelper.setLoggerEnable(isDebug);
        // The SDK info must be set before the environment check below, because that check's
        // success starts the prefetch.
        mAlicomAuthHelper.setAuthSDKInfo(aliOneKeyLogin);
        // A failed check is ignored, so no prefetch happens and the caller is not told.
        mAlicomAuthHelper.checkEnvAvailable(2, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // The callback is null because nobody waits for this warm-up; preLogin checks for
                // null before reporting.
                preLogin(context, null);
            }

            @Override
            public void onTokenFailed(String s) {
            }
        });
    }

    @Override
    public void getToken(final Context context, final OneKeyAuthCallBack callBack) {
        PhoneNumberAuthHelper mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(context);
        mAlicomAuthHelper.getVerifyToken(3500, new TokenResultListener(){
            @Override
            public void onTokenSuccess(String s) {
                Log.e("tag", "获取token成功");
                TokenRet tokenRet = GsonUtils.fromJson(s, TokenRet.class);
                // The null check covers a parse that yields no object; any code other than
                // "600000" counts as failure.
                if (tokenRet!=null && "600000".equals(tokenRet.getCode())){
                    // The token travels in the msg argument, so callers read it from there rather
                    // than from code.
                    callBack.onResult(true, tokenRet.getCode(),  tokenRet.getToken(),  null);
                }else {
                    // Failures carry no code, so callers cannot tell which SDK code caused them.
                    callBack.onResult(false, null, null,  null);
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("tag", "获取token失败：" + s);
                callBack.onResult(false, null, null,  null);
            }
        });
    }

    @Override
    public boolean checkCanDoVerify(Context context) {
        PhoneNumberAuthHelper mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(context);
        // The no-argument check returns its answer at once, unlike the listener form used in init.
        return mAlicomAuthHelper.checkEnvAvailable();
    }

    /**
     * The body is empty, so the callback is never invoked.
     */
    @Override
    public void checkMobile(Context context, String mobile, String smsCode, OneKeyAuthCallBack callBack) {

    }

    @Override
    public void oneKeyAuth(final Context context, final OneKeyAuthCallBack callBack) {
        TokenResultListener tokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // The parse and callback are moved onto the main thread so callers can touch UI
                // directly from onResult.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("tag", "一键登录成功");
                        TokenRet tokenRet = GsonUtils.fromJson(s, TokenRet.class);
                        if (tokenRet!=null && "600000".equals(tokenRet.getCode())){
                            callBack.onResult(true, tokenRet.getCode(), tokenRet.getToken(),  null);
                        }else {
                            callBack.onResult(false, null, null,  null);
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(String s) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("tag", "一键登录失败：" + s);
                        callBack.onResult(false, null, null,  null);
                    }
                });
            }
        };

        PhoneNumberAuthHelper mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(context);
        // Starts the login request; the listener above delivers the result later, and this method
        // returns immediately.
        mAlicomAuthHelper.getLoginToken(3500, tokenResultListener);
    }

    @Override
    public void preLogin(final Context context, final OneKeyAuthCallBack callBack) {
        PhoneNumberAuthHelper mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(context);
        mAlicomAuthHelper.getLoginMaskPhone(3500, new OnLoginPhoneListener() {
            @Override
            public void onGetLoginPhone(final LoginPhoneInfo loginPhoneInfo) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The SDK's four phone fields are copied into the library's own
                        // OneKeyPhoneInfo, so callers do not depend on LoginPhoneInfo.
                        OneKeyPhoneInfo oneKeyPhoneInfo = new OneKeyPhoneInfo(loginPhoneInfo.getPhoneNumber(), loginPhoneInfo.getVendor(), loginPhoneInfo.getProtocolName(), loginPhoneInfo.getProtocolUrl());
                        Log.e("tag", "获取预取号码信息 成功：" + oneKeyPhoneInfo.toString());
                        if (callBack != null) callBack.onResult(true, null, null,  oneKeyPhoneInfo);
                    }
                });
            }

            @Override
            public void onGetFailed(final String s) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("tag", "获取预取号码信息 失败：" + s);
                        // On failure the SDK's message goes in the msg slot, with code and info
                        // left null.
                        if (callBack != null) callBack.onResult(false, null, s,  null);
                    }
                });
            }
        });
    }

    /**
     * The body is empty, so calling it through the manager has no effect with this implementation.
     */
    @Override
    public void dismissOneClickActivity() {

    }
}
