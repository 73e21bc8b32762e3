/*
 * Runs the app's login dialog and its three routes to a session: a phone number with an SMS or
 * voice code, the carrier one-key login, and WeChat authorization. The next button on the login
 * dialog leads to sendVercodeReq, then to the four-box code dialog built by dlgVercode, then to
 * gotoLogin and loginReq. One-key login goes from preLogin to gotoOneKeyLogin or getToken and then
 * to loginReq. WeChat login comes back as a WXLoginSuccEvent, delivered through EventBus while the
 * login dialog is registered. loginReq stores the returned session in SettingsUtil and notifies
 * push, notifications, IM and the caller, and the static logout resets the same settings. The
 * login dialog, the listener, the context reference and the selected country are static, so every
 * instance shares them.
 */
package com.brabenor.youjiang.module.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brabenor.wpt.lib.auth.OneKeyAuthCallBack;
import com.brabenor.wpt.lib.auth.OneKeyAuthManager;
import com.brabenor.wpt.lib.auth.OneKeyPhoneInfo;
import com.brabenor.wpt.lib.socket.DurationImManager;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.helper.TIMHelper;
import com.brabenor.youjiang.a_part1.activity.ChooseCountryActivity;
import com.brabenor.youjiang.b_event.LoginEvent;
import com.brabenor.youjiang.b_push.PushManager;
import com.brabenor.youjiang.b_util.NotifyManager;
import com.brabenor.youjiang.b_view.AgreemenDialog;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.ext.AnyExtensions;
import com.brabenor.youjiang.model.Country;
import com.brabenor.youjiang.model.LoginBean;
import com.brabenor.youjiang.model.ProtocolBean;
import com.brabenor.youjiang.model.WXLoginSuccEvent;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.MyTextWatcher;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.view.layout.CountDownCommonBtn;
import com.brabenor.youjiang.view.qmui.QMUISpanTouchFixTextView;
import com.brabenor.youjiang.view.qmui.QMUITouchableSpan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录工具类
 */

public class YJLogin {

    private AlertDialog vercodeDlg = null;          // 验证码弹出框
    private CommonAlertDialog callDlg = null;       // 接受语音验证码弹出框
    private Button btnNext;                         // 下一步按钮
    private EditText etPhone;
    private TextView tvCountry;
    private CountDownCommonBtn countDownTimer;
    /**
     * Shared by all instances, so a new YJLogin can reuse, or rebuild on a new context, the dialog
     * an earlier instance created.
     */
    private static AlertDialog loginDlg;           // web登录弹窗
    /**
     * Set by startLogin only when the dialog is about to be built; loginReq calls it after a
     * successful login, or shows a toast when it is null.
     */
    private static LoginListener mListener;

    /**
     * The message what value handled by keyboardHandler; the message's obj carries the EditText
     * that should get focus and the keyboard.
     */
    private final int KEYBOARD = 512;                // 手机键盘弹起
    /**
     * reqSign values for sendVercodeReq; each one selects what onResponse does after a code was
     * sent (open the code dialog, or restart the countdown).
     */
    private final int reqSMSNext = 1;                // 发送验证码请求：点击下一步
    private final int reqSMSAgain = 2;               // 发送验证码请求：点击重新获取验证码
    private final int reqCallAgain = 3;               // 发送验证码请求：点击接受语音验证码
    /**
     * reqSign values for loginReq, compared only inside loginReq; they share numbers with the SMS
     * values above but are never mixed with them.
     */
    private final int reqLoginWx = 1;               // 登录请求：微信
    private final int reqLoginPhone = 2;            // 登录请求：手机
    private final int reqLoginOneClick = 3;          // 登录请求：本机号码一键登录
    /**
     * Static so that the constructor can compare a new context with the one the previous instance
     * was built on.
     */
    private static WeakReference<Context> mContextWeakRef;           // 弱引用Context
    /**
     * Country codes that need a captcha before the code is sent; empty until loadVerifyCountry's
     * response replaces it, so until then no captcha is shown.
     */
    private List<String> needVerifyCountrys = new ArrayList<>();

    public static final int WEIXIN_LOGIN_SUCCESS = 256;

    /**
     * True when this instance was built on a different context than the previous one; initDialog
     * then replaces the old dialog instead of reusing it.
     */
    private boolean contextChange;

    public interface LoginListener {
        void onLoginSuccess();
    }

    /**
     * Compares the incoming context with the static reference left by the last instance. Example:
     * an instance built on activity A, then one built on activity B, gives contextChange true. The
     * first instance ever built, or one built again on A, gives false.
     */
    public YJLogin(Context context) {
        if (mContextWeakRef!=null&&mContextWeakRef.get()!= context){
            contextChange =true;
        }else {
            contextChange =false;
        }
        // Writes the static field through this, so the new context becomes the reference for the
        // next comparison.
        this.mContextWeakRef = new WeakReference<>(context);
    }

    /**
     * A user who is already logged in gets the callback at once and no dialog is built. If the
     * dialog is already showing, the call returns without replacing mListener, so the first
     * caller's listener is kept.
     */
    public void startLogin(LoginListener listener) {
        if (SettingsUtil.getLogin()) {
            listener.onLoginSuccess();
        } else {
            if (loginDlg != null && loginDlg.isShowing()) {
                return;
            }
            // Fetches the captcha country list again on each opening without waiting for it; a
            // click before the reply arrives uses the previous or empty list.
            loadVerifyCountry();
            mListener = listener;
            initDialog();
        }
    }

    /**
     * Reads the config member of the response, turns it back into JSON text and parses it as a
     * list of strings with Gson; a failed request leaves the current list unchanged.
     */
    private void loadVerifyCountry() {
        RetrofitUtil.post("user/slide-config", null, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement e) {
                JsonObject jsonObject = e.getAsJsonObject();
                String config = jsonObject.get("config").toString();
                needVerifyCountrys = new Gson().fromJson(config, new TypeToken<List<String>>() {
                }.getType());
            }

            @Override
            public void onFailure(String msg, int errCode) {

            }
        });
    }

    private String mSecretAgreement;
    private String mRegisterAgreement;
    /**
     * True only after preLogin reported success with phone info; while it is set, the country
     * picker ignores taps, the phone field is locked, and the next button runs gotoOneKeyLogin.
     */
    private boolean isOneKeyAuth;//是否是一键登录
    /**
     * Carrier number info from preLogin; it fills the locked phone field and is compared against a
     * typed number in localNumberVerification.
     */
    private OneKeyPhoneInfo oneKeyPhoneInfo;


    private QMUISpanTouchFixTextView tvProtocol;  // 阅读并同意登录注册协议

    /**
     * Builds or reuses the static dialog, shows it, sets its layout and wires every control. It
     * then starts the one-key check, whose callback may arrive after the dialog is visible and
     * switches it into one-key mode.
     */
    public void initDialog() {
        // A dialog belongs to the window of the context it was created on, so after a context
        // change the old one is dismissed and a new one is built on the current context.
        if (contextChange && loginDlg != null) {
            loginDlg.dismiss();
            loginDlg = null;
            loginDlg = new AlertDialog.Builder(mContextWeakRef.get(), R.style.dialog_common_theme).setCancelable(false).create();
        } else if (loginDlg == null) {
            loginDlg = new AlertDialog.Builder(mContextWeakRef.get(), R.style.dialog_common_theme).setCancelable(false).create();
        }
        // AlertDialog only allows the soft keyboard when its view can take text input; setting a
        // throwaway EditText first lets the phone field in the layout set below receive it.
        loginDlg.setView(new EditText(mContextWeakRef.get()));
        if (loginDlg != null && !loginDlg.isShowing()) {
            loginDlg.show();
            // Dismissing the dialog (close, code sent, login done) unregisters this instance, so
            // WeChat results reach it only while the dialog is open or has been reopened.
            loginDlg.setOnDismissListener(di -> {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
            });
            // The guard matters because EventBus rejects registering the same subscriber twice,
            // and show can run again on a reused dialog.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // The window is sized to 315 by 330 dp and given its content after show, replacing the
        // AlertDialog's own layout; the view lookups below depend on that layout.
        Window window = loginDlg.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Tools.dip2px(mContextWeakRef.get(), 315);
        params.height = Tools.dip2px(mContextWeakRef.get(), 330);
        window.setAttributes(params);
        window.setContentView(R.layout.dialog_webview_login);

        // These fields are reassigned on every build, so later callbacks always reach the views of
        // the most recent layout.
        tvCountry = window.findViewById(R.id.tvCountry);
        etPhone = window.findViewById(R.id.et_weblogin_phone);
        btnNext = window.findViewById(R.id.btn_weblogin_next);
        tvProtocol = window.findViewById(R.id.tvProtocol);
        cbDeal = window.findViewById(R.id.cb_webweb_deal);

        // The static country is reset to mainland China each time the dialog opens. Its pattern
        // accepts an optional 86 prefix, then a 1 and ten more digits, so code plus phone "86" +
        // "13812345678" matches.
        country = new Country("^(86){0,1}1\\d{10}$", "86", "CN", "中国大陆", "#");
        tvCountry.setText(" +" + country.code);
        // In one-key mode the number is fixed to +86, so country taps are ignored.
        tvCountry.setOnClickListener(v -> {
            if (isOneKeyAuth) {
                return;
            }
            chooseCountry(tvCountry, etPhone, btnNext);
        });
        ivCountry = window.findViewById(R.id.ivCountry);
        ivCountry.setOnClickListener(v -> {
            if (isOneKeyAuth) {
                return;
            }
            chooseCountry(tvCountry, etPhone, btnNext);
        });
        ImageView ivClearTxt = window.findViewById(R.id.iv_clear_txt);
        etPhone.addTextChangedListener(new MyTextWatcher(etPhone, btnNext, ivClearTxt));
        ImageView ivClose = window.findViewById(R.id.iv_weblogin_close);
        ivClose.setOnClickListener(v -> {
            hideKeyboard(etPhone);
            if (loginDlg != null) {
                loginDlg.dismiss();
            }
        });
        ivClearTxt.setOnClickListener(view -> {
            clearInputPhone();
        });
        // Posting with a 200 ms delay runs showKeyboard after the dialog's window has been set up,
        // not during this build.
        keyboardHandler.sendMessageDelayed(keyboardHandler.obtainMessage(KEYBOARD, etPhone), 200);
        btnNext.setOnClickListener(view -> {
            if (!mClickChecker.checkClick()) {
                return;
            }
            if (null == mContextWeakRef.get()) {
                return;
            }
            // Nothing is sent until the agreement box is ticked.
            if (!cbDeal.isChecked()) {
                ToastUtil.show("请勾选登录注册协议");
                return;
            }
            hideKeyboard(etPhone);
            // The loading dialog shown here is dismissed later in each branch: by sendVercodeReq,
            // by loginReq, before the captcha, or by gotoOneKeyLogin on failure.
            MyLoadingDialog.show(mContextWeakRef.get());
            if (isOneKeyAuth) {
                gotoOneKeyLogin();
            } else {
                String phoneTemp = etPhone.getText().toString().trim();
                // A typed number is sent through the carrier token path only when one-key login is
                // on and the number matches the preLogin number in localNumberVerification; a
                // failed token falls back to the SMS code.
                if (SettingsUtil.isOpenOneKeyLogin() && localNumberVerification(country.code, phoneTemp)) {
                    //本机号码一键登录
                    OneKeyAuthManager.ins().getToken(mContextWeakRef.get(), new OneKeyAuthCallBack() {
                        @Override
                        public void onResult(boolean success, String msg, String token, OneKeyPhoneInfo keyPhoneInfo) {
                            if (success) {
                                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                                // Type "2" marks a one-key login; this path also sends the typed
                                // telephone, which gotoOneKeyLogin does not.
                                params.put("type", "2");
                                params.put("accessToken", token);
                                params.put("telephone", phoneTemp);
                                loginReq(params, reqLoginOneClick, null, null, null, null);
                            } else {
                                sendVercodeReq(view, phoneTemp, "sms", reqSMSNext);
                            }
                        }

                        @Override
                        public void onOtherLoginClick(Context context) {

                        }
                    });

                } else {
                    // A captcha is shown only when the selected country code is in
                    // needVerifyCountrys. When it passes, the send is made carrying the ticket
                    // and randstr.
                    if (needVerifyCountrys.contains(country.code)) {
                        // The loading dialog is closed so the captcha dialog can take input; if
                        // the captcha passes, the send runs from its callback.
                        MyLoadingDialog.dismiss();
                        isShowCaptchaDialog(view);
                    } else {
                        sendVercodeReq(view, phoneTemp, "sms", reqSMSNext);
                    }
                }
            }

        });
        // Starts WeChat authorization; the result does not come back here but as a
        // WXLoginSuccEvent to wxLoginSuccEvent.
        window.findViewById(R.id.ivWechatLogin).setOnClickListener(view -> {
            hideKeyboard(etPhone);
            wxLogin();
        });
        // preLogin runs only when one-key login is enabled and the device can verify; otherwise
        // the dialog is set to manual entry straight away.
        if (SettingsUtil.isOpenOneKeyLogin() && OneKeyAuthManager.ins().checkCanDoVerify(mContextWeakRef.get())) {
            OneKeyAuthManager.ins().preLogin(mContextWeakRef.get(), new OneKeyAuthCallBack() {
                @Override
                public void onResult(boolean success, String msg, String token, OneKeyPhoneInfo keyPhoneInfo) {
                    // Both success and non-null info are required, because setOneKeyAuthView reads
                    // the phone number and vendor name from the info in one-key mode.
                    isOneKeyAuth = (success && keyPhoneInfo != null);
                    oneKeyPhoneInfo = keyPhoneInfo;
                    setOneKeyAuthView(oneKeyPhoneInfo);
                }

                @Override
                public void onOtherLoginClick(Context context) {

                }
            });
        } else {
            isOneKeyAuth = false;
            setOneKeyAuthView(null);
        }
    }

    private CheckBox cbDeal;

    private ImageView ivCountry;

    /**
     * Clearing the field also leaves one-key mode, so the user can type and send a different
     * number through the SMS path.
     */
    private void clearInputPhone() {
        if (isOneKeyAuth) {
            isOneKeyAuth = false;
            setOneKeyAuthView(null);
        }
        keyboardHandler.sendMessageDelayed(keyboardHandler.obtainMessage(KEYBOARD, etPhone), 200);
        etPhone.setText("");
    }

    /**
     * True only for code 86 with preLogin info, when the first three and last four characters
     * agree. Example: "13812345678" and typed "13800005678" share "138" and "5678", so the result
     * is true. A string too short for substring throws, which is caught, and the result is false.
     */
    private boolean localNumberVerification(String code, String phoneTemp) {
        if (!"86".equals(code)) {
            return false;
        }
        if (oneKeyPhoneInfo == null) {
            return false;
        }
        try {
            String local1 = oneKeyPhoneInfo.getPhoneNumber().substring(oneKeyPhoneInfo.getPhoneNumber().length() - 4);
            String local2 = phoneTemp.substring(phoneTemp.length() - 4);

            String localA = oneKeyPhoneInfo.getPhoneNumber().substring(0, 3);
            String localB = phoneTemp.substring(0, 3);
            if (local1.equals(local2) && localA.equals(localB)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Reads the phone at call time and shows a captcha only if the current code is in the list. A
     * ret of 0 sends the SMS with the captcha's ticket and randstr, -1001 only logs the info
     * field, and other values do nothing.
     */
    private void isShowCaptchaDialog(View view) {
        String phoneTemp = etPhone.getText().toString().trim();
        for (String s : needVerifyCountrys) {
            if (s.equals(country.code)) {
                String mAppid;
                // The captcha app id depends on the server mode: debug and test servers get one
                // id, every other mode gets the other.
                if (YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG || YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST) {
                    mAppid = "YOUR_TEST_CAPTCHA_APP_ID";
                } else {
                    mAppid = "YOUR_CAPTCHA_APP_ID";
                }
                TCaptchaDialog tCaptchaDialog = new TCaptchaDialog(mContextWeakRef.get(), mAppid,
                        new TCaptchaVerifyListener() {
                            @Override
                            public void onVerifyCallback(JSONObject jsonObject) {
                                LogUtil.d(jsonObject.toString());
                                try {
                                    int errorCode = jsonObject.getInt("ret");
                                    if (errorCode == 0) {
                                        // The view is the next button, so it stays unclickable
                                        // while this captcha-backed request is pending.
                                        sendVercodeReq(view, phoneTemp, "sms", reqSMSNext,
                                                jsonObject.getString("ticket"),
                                                jsonObject.getString("randstr"));
                                    } else if (errorCode == -1001) {
                                        LogUtil.d(jsonObject.getString("info"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, null);
                tCaptchaDialog.show();
                break;
            }
        }
    }

    /**
     * In one-key mode the label is set to +86 and the phone field is filled with the carrier
     * number and locked. Leaving the mode unlocks the field and greys the arrow but leaves the
     * text to the caller. The agreement line is rebuilt in both cases.
     */
    private void setOneKeyAuthView(OneKeyPhoneInfo oneKeyPhoneInfo) {
        if (isOneKeyAuth) {
            tvCountry.setText("+86");
            etPhone.setEnabled(false);
            etPhone.setText(oneKeyPhoneInfo.getPhoneNumber());
            btnNext.setEnabled(true);
            tvCountry.setTextColor(Color.parseColor("#CCCCCC"));
            ivCountry.setImageResource(R.mipmap.ic_login_country);

        } else {
            etPhone.setEnabled(true);
            tvCountry.setTextColor(Color.parseColor("#333333"));
            ivCountry.setImageResource(R.mipmap.ic_login_country_gray);

        }
        setProtocol(oneKeyPhoneInfo);
    }


    /**
     * If either agreement text is missing, both are fetched and the privacy text is shown once
     * they arrive; a non-zero code shows nothing. Otherwise the cached text is shown.
     */
    private void secretAgreementDialog() {
        if (TextUtils.isEmpty(mSecretAgreement) || TextUtils.isEmpty(mRegisterAgreement)) {
            YJHttpManager.getInstance().getRequest(mContextWeakRef.get(), RequestConfig.GET_PROTOCOL_URL, ProtocolBean.class,
                    new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {
                            if (yjHttpResult.getCode() == 0 && yjHttpResult.getObject() != null) {
                                ProtocolBean protocolBean = (ProtocolBean) yjHttpResult.getObject();
                                mSecretAgreement = protocolBean.getData().getSecret();
                                mRegisterAgreement = protocolBean.getData().getRegister();
                                showAgreementDialog(mSecretAgreement, R.string.privacy_policy);
                            }
                        }
                    });
        } else {
            showAgreementDialog(mSecretAgreement, R.string.privacy_policy);
        }
    }


    /**
     * Titles the dialog with the given string resource and passes the HTML text to AgreemenDialog.
     */
    private void showAgreementDialog(String html, int titleResId) {
        new AgreemenDialog(mContextWeakRef.get(), mContextWeakRef.get().getResources().getString(titleResId), html).show();
    }

    /**
     * Reloads both agreement texts from SettingsUtil on each call, then builds the agreement line.
     * Manual entry gets a privacy link only; one-key mode adds the vendor name and a link to the
     * carrier protocol URL.
     */
    private void setProtocol(OneKeyPhoneInfo oneKeyPhoneInfo) {

        mSecretAgreement = SettingsUtil.getAgreementSecret();
        mRegisterAgreement = SettingsUtil.getAgreementRegister();

        SpannableStringBuilder spannableStringBuilder;
        if (!isOneKeyAuth) {
            spannableStringBuilder = new SpannableStringBuilder()
                    .append("阅读并同意")
                    .append(AnyExtensions.quickBuildSpan("《隐私保护政策》",
                            new QMUITouchableSpan(Color.parseColor("#9AA0B1")) {
                                @Override
                                public void onSpanClick(View widget) {
                                    secretAgreementDialog();
                                }
                            }))
                    .append("并使用该手机号码登录");
        } else {
            spannableStringBuilder = new SpannableStringBuilder()
                    .append(oneKeyPhoneInfo.getVendorName())
                    .append("提供认证服务，")
                    .append("阅读并同意")
                    .append(AnyExtensions.quickBuildSpan("《" + oneKeyPhoneInfo.getProtocolName() + "》",
                            new QMUITouchableSpan(Color.parseColor("#9AA0B1")) {
                                @Override
                                public void onSpanClick(View widget) {
                                    WPTWebviewActivity.startActivity(mContextWeakRef.get(),
                                            oneKeyPhoneInfo.getProtocolUrl());
                                }
                            }))
                    .append("和")
                    .append(AnyExtensions.quickBuildSpan("《隐私保护政策》",
                            new QMUITouchableSpan(Color.parseColor("#9AA0B1")) {
                                @Override
                                public void onSpanClick(View widget) {
                                    secretAgreementDialog();
                                }
                            }))
                    .append("并使用本机号码登录");

        }
        tvProtocol.setMovementMethodDefault();
        tvProtocol.setText(spannableStringBuilder);
        // A transparent highlight stops a tapped span from being painted with the default
        // selection color.
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        // Tapping the text outside the links toggles the agreement box.
        tvProtocol.setOnClickListener(v -> cbDeal.setChecked(!cbDeal.isChecked()));
    }

    /**
     * Static and read at request time by sendVercodeReq and gotoLogin, so the code sent is
     * whatever was last chosen or the +86 default.
     */
    public static Country country;
    private ClickChecker mClickChecker = new ClickChecker(1000);

    /**
     * 选择国家
     */
    private void chooseCountry(TextView tvCountry, EditText etPhone, Button btnNext) {
        // The choice is passed back through a static listener on ChooseCountryActivity, which
        // clears itself after one use. The typed phone is re-checked against the new pattern with
        // the code in front, for example "86" + "13812345678".
        ChooseCountryActivity.listener = new ChooseCountryActivity.CountryListener() {
            @Override
            public void onCountryChoosed(Country result) {
                country = result;
                tvCountry.setText(" +" + result.code);
                String phoneTemp = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneTemp)) btnNext.setEnabled(false);
                else if (RegexUtils.isMatch(country.pattern, country.code + phoneTemp)) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
                ChooseCountryActivity.listener = null;
            }
        };
        mContextWeakRef.get().startActivity(new Intent(mContextWeakRef.get(), ChooseCountryActivity.class));
    }

    /**
     * 打开键盘
     */
    private void showKeyboard(Context context, EditText etName) {
        // Focusability is restored first because changeAllFocus and clearAllEditText may have
        // turned it off, and requestFocus does nothing on a view that cannot take focus.
        if (etName != null) {
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);
            etName.requestFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etName, 0);
        }
    }

    /**
     * 关闭键盘
     */
    public void hideKeyboard(EditText et) {
        // The input method service comes from the current context reference; hiding is skipped
        // when the manager reports it is not active.
        InputMethodManager imm = (InputMethodManager) mContextWeakRef.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    /**
     * The dialog object is reused across calls, but its layout, views, listeners and countdown are
     * rebuilt on each call. Each of the four boxes holds one digit; typing moves forward, emptying
     * moves back, and a digit in the fourth box triggers the login.
     */
    public void dlgVercode(Context context, String phoneTemp) {
        if (vercodeDlg == null) {
            vercodeDlg = new AlertDialog.Builder(context, R.style.DlgTrans).setCancelable(false).create();
        }
        vercodeDlg.setView(new EditText(context));
        if (!vercodeDlg.isShowing()) {
            vercodeDlg.show();
        }
        Window window = vercodeDlg.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Tools.dip2px(context, 317);
        params.height = Tools.dip2px(context, 258);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_webview_vercode);
        EditText etCodeOne = window.findViewById(R.id.et_webcode_one);
        EditText etCodeTwo = window.findViewById(R.id.et_webcode_two);
        EditText etCodeThree = window.findViewById(R.id.et_webcode_three);
        EditText etCodeFour = window.findViewById(R.id.et_webcode_four);
        ImageView ivBack = window.findViewById(R.id.iv_webcode_back);
        ((TextView) window.findViewById(R.id.tv_webcode_phone))
                .setText("至" + StringUtil.separateString(phoneTemp, 3, 4, '-'));
        // Going back reopens the login dialog and registers again, because dismissing it earlier
        // unregistered this instance through its dismiss listener.
        ivBack.setOnClickListener(v -> {
            hideKeyboard(etCodeOne);
            hideKeyboard(etCodeTwo);
            hideKeyboard(etCodeThree);
            hideKeyboard(etCodeFour);
            if (loginDlg != null) {
                loginDlg.show();
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            }
            vercodeDlg.dismiss();
        });
        // Close dismisses only the code dialog, so the login dialog that was dismissed when the
        // code was sent stays closed.
        window.findViewById(R.id.iv_webcode_close).setOnClickListener(v -> {
            hideKeyboard(etCodeOne);
            hideKeyboard(etCodeTwo);
            hideKeyboard(etCodeThree);
            hideKeyboard(etCodeFour);
            vercodeDlg.dismiss();
        });
        Button btnTime = (Button) window.findViewById(R.id.btn_webcode_time);
        LinearLayout llNotCode =  window.findViewById(R.id.ll_webcode_notcode);
        // A new 60-second countdown ticking every second is built for each layout and kept in the
        // field, so sendVercodeReq's resend branches can restart the current one.
        countDownTimer = new CountDownCommonBtn(btnTime,llNotCode, 60000, 1000);
        countDownTimer.start();
        btnTime.setOnClickListener(view -> {
            // A resend uses reqSMSAgain, so success restarts the countdown instead of rebuilding
            // this dialog.
            sendVercodeReq(view, phoneTemp, "sms", reqSMSAgain);
        });
        llNotCode.setOnClickListener(view -> {
            dlgCall(phoneTemp);
        });

        keyboardHandler.sendMessageDelayed(keyboardHandler.obtainMessage(KEYBOARD, etCodeOne), 200);
        // Each move first makes all four boxes unfocusable through changeAllFocus and then enables
        // only the target, so just one box can hold focus.
        etCodeOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = etCodeOne.getText().toString().length();
                if (length == 1) {
                    changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                    etCodeTwo.setFocusable(true);
                    etCodeTwo.setFocusableInTouchMode(true);
                    etCodeTwo.requestFocus();
                } else if (length == 0) {
                    changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                    etCodeOne.setFocusable(true);
                    etCodeOne.setFocusableInTouchMode(true);
                    etCodeOne.requestFocus();
                }
            }
        });
        etCodeTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = etCodeTwo.getText().toString().length();
                if (length == 1) {
                    changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                    etCodeThree.setFocusable(true);
                    etCodeThree.setFocusableInTouchMode(true);
                    etCodeThree.requestFocus();
                } else if (length == 0) {
                    changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                    etCodeOne.setFocusable(true);
                    etCodeOne.setFocusableInTouchMode(true);
                    etCodeOne.requestFocus();
                }
            }
        });
        etCodeThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = etCodeThree.getText().toString().length();
                if (length == 1) {
                    changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                    etCodeFour.setFocusable(true);
                    etCodeFour.setFocusableInTouchMode(true);
                    etCodeFour.requestFocus();
                } else if (length == 0) {
                    changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                    etCodeTwo.setFocusable(true);
                    etCodeTwo.setFocusableInTouchMode(true);
                    etCodeTwo.requestFocus();
                }
            }
        });
        etCodeFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = etCodeFour.getText().toString().length();
                if (length == 0) {
                    changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                    etCodeThree.setFocusable(true);
                    etCodeThree.setFocusableInTouchMode(true);
                    etCodeThree.requestFocus();
                } else if (length == 1) {
                    // A digit in the fourth box completes the code, so the login request is sent
                    // at once and the keyboard is hidden.
                    gotoLogin(etCodeOne, etCodeTwo, etCodeThree, etCodeFour, phoneTemp);
                    hideKeyboard(etCodeFour);
                }
            }
        });
        // The key listeners handle delete on a box that is already empty, where no text change
        // fires. They return false so the normal delete handling still runs.
        etCodeOne.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etCodeOne.getText().toString().length() == 0) {
                        changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                        etCodeOne.setFocusable(true);
                        etCodeOne.setFocusableInTouchMode(true);
                        etCodeOne.requestFocus();
                    }
                }
                return false;
            }
        });
        etCodeTwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etCodeTwo.getText().toString().length() == 0) {
                        // Clearing box one fires its text watcher, which also refocuses box one.
                        etCodeOne.setText("");
                        changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                        etCodeOne.setFocusable(true);
                        etCodeOne.setFocusableInTouchMode(true);
                        etCodeOne.requestFocus();
                    }
                }
                return false;
            }
        });
        etCodeThree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etCodeThree.getText().toString().length() == 0) {
                        // Clearing box two fires its watcher, which focuses box one first; the
                        // lines after it then move focus back to box two.
                        etCodeTwo.setText("");
                        changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                        etCodeTwo.setFocusable(true);
                        etCodeTwo.setFocusableInTouchMode(true);
                        etCodeTwo.requestFocus();
                    }
                }
                return false;
            }
        });
        etCodeFour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etCodeFour.getText().toString().length() == 0) {
                        etCodeThree.setText("");
                        changeAllFocus(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                        etCodeThree.setFocusable(true);
                        etCodeThree.setFocusableInTouchMode(true);
                        etCodeThree.requestFocus();
                    }
                }
                return false;
            }
        });
    }

    /**
     * The voice-call dialog is built once and its confirm button reads this field, so each dlgCall
     * call updates the number that gets called.
     */
    private String callPhone;

    private void dlgCall(String phoneTemp) {
        callPhone = phoneTemp;
        if (callDlg == null) {
            callDlg = new CommonAlertDialog.Builder(mContextWeakRef.get())
                    .setTitle("接受语音验证码")
                    .setContent("验证码将以电话形式通知您,请注意查收")
                    .setLeftButton("取消",(leftDialog, view) -> {
                        callDlg.dismiss();
                    })
                    .setRightButton("确定", (rightDialog, view) -> {
                        callDlg.dismiss();
                        // Type "call" requests the voice code, and reqCallAgain makes success
                        // restart the countdown.
                        sendVercodeReq(view, callPhone, "call", reqCallAgain);
                    })
                    .build();

        }
        if (!callDlg.isShowing()) {
            callDlg.show();
        }
    }

    /**
     * Turns off focus for all four boxes, so the caller can enable exactly one of them afterwards.
     */
    private void changeAllFocus(EditText etOne, EditText etTwo, EditText etThree, EditText etFour) {
        etOne.setFocusable(false);
        etOne.setFocusableInTouchMode(false);
        etTwo.setFocusable(false);
        etTwo.setFocusableInTouchMode(false);
        etThree.setFocusable(false);
        etThree.setFocusableInTouchMode(false);
        etFour.setFocusable(false);
        etFour.setFocusableInTouchMode(false);
    }

    private void clearAllEditText(EditText etOne, EditText etTwo, EditText etThree, EditText etFour) {
        // One-key and WeChat logins pass null boxes, so for them a failed login has nothing to
        // reset here.
        if (etOne == null) {
            return;
        }
        // Clearing the boxes fires their text watchers, which move focus around; the lines after
        // it then settle focus on the first box and reopen the keyboard.
        etOne.setText("");
        etTwo.setText("");
        etThree.setText("");
        etFour.setText("");
        etTwo.setFocusable(false);
        etTwo.setFocusableInTouchMode(false);
        etThree.setFocusable(false);
        etThree.setFocusableInTouchMode(false);
        etFour.setFocusable(false);
        etFour.setFocusableInTouchMode(false);
        etOne.setFocusable(true);
        etOne.setFocusableInTouchMode(true);
        etOne.requestFocus();
        keyboardHandler.sendMessageDelayed(keyboardHandler.obtainMessage(KEYBOARD, etOne), 200);
    }

    /**
     * On success the token alone is sent as type "2". On failure the dialog returns to manual
     * entry with an empty, unlocked phone field and the keyboard, and the loading dialog is
     * closed.
     */
    private void gotoOneKeyLogin() {
        OneKeyAuthManager.ins().oneKeyAuth(mContextWeakRef.get(), new OneKeyAuthCallBack() {
            @Override
            public void onResult(boolean success, String msg, String token, OneKeyPhoneInfo keyPhoneInfo) {
                if (success) {
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    params.put("type", "2");
                    params.put("accessToken", token);
                    loginReq(params, reqLoginOneClick, null, null, null, null);
                } else {
                    isOneKeyAuth = false;
                    etPhone.setText("");
                    setOneKeyAuthView(null);
                    keyboardHandler.sendMessageDelayed(keyboardHandler.obtainMessage(KEYBOARD, etPhone), 200);
                    MyLoadingDialog.dismiss();

                }
            }

            @Override
            public void onOtherLoginClick(Context context) {

            }
        });
    }


    /**
     * 去登录
     */
    private void gotoLogin(EditText etCodeOne, EditText etCodeTwo, EditText etCodeThree, EditText etCodeFour, String phoneTemp) {
        // Joins the boxes in order, so "1", "2", "3", "4" gives "1234"; type "0" marks a login by
        // phone code and uses the country chosen at that moment.
        String verifyCode = etCodeOne.getText().toString() + etCodeTwo.getText().toString() +
                etCodeThree.getText().toString() + etCodeFour.getText().toString();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", "0");
        params.put("verifyCode", verifyCode);
        params.put("telephone", phoneTemp);
        params.put("countryCode", country.code);
        loginReq(params, reqLoginPhone, etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Without the WeChat app nothing is sent. Otherwise the auth request asks for the
        // snsapi_userinfo scope with the wpt_login state, and the answer arrives later as a
        // WXLoginSuccEvent.
        if (!YJApplication.wxApi.isWXAppInstalled()) {
            ToastUtil.show("您未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wpt_login";
        IWXAPI api = WXAPIFactory.createWXAPI(mContextWeakRef.get(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    /**
     * 发送验证码
     */
    final void sendVercodeReq(View view, String phoneTemp, String type, int reqSign) {
        // The form without a captcha: no ticket or randstr is sent.
        sendVercodeReq(view, phoneTemp, type, reqSign, null, null);
    }

    /**
     * Closes the loading dialog and makes the clicked view unclickable until onFinish. reqSign
     * decides what a success does, and ticket and randstr are added only when a ticket is present.
     */
    private void sendVercodeReq(View viewClick, String phoneTemp, String type,
                                int reqSign, String ticket, String randstr) {
        MyLoadingDialog.dismiss();
        viewClick.setClickable(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("telephone", phoneTemp);
        params.put("type", type);
        params.put("countryCode", country.code);
        params.put("refer", "login");
        if (!StringUtil.isEmpty(ticket)) {
            params.put("ticket", ticket);
            params.put("randstr", randstr);
        }
        RetrofitUtil.post("user/send-login-code", params, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement e) {
                // After the first send the login dialog is dismissed, which also unregisters from
                // EventBus, and the code dialog opens; resends only restart its countdown.
                if (reqSign == reqSMSNext) {
                    ToastUtil.show("发送验证码成功");
                    if (loginDlg != null) loginDlg.dismiss();
                    dlgVercode(mContextWeakRef.get(), phoneTemp);
                } else if (reqSign == reqSMSAgain) {
                    ToastUtil.show("发送验证码成功");
                    countDownTimer.start();
                } else if (reqSign == reqCallAgain) {
                    ToastUtil.show("发送语音验证码成功");
                    countDownTimer.start();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                viewClick.setClickable(true);
            }

            @Override
            public void onFailure(String msg, int errCode) {
                ToastUtil.show(msg);
                // Error code 1408 shows the server message and still opens the code entry dialog,
                // as a successful first send would.
                if (errCode == 1408) {
                    if (loginDlg != null) loginDlg.dismiss();
                    dlgVercode(mContextWeakRef.get(), phoneTemp);
                }

            }
        });
    }

    /**
     * Adds device info, closes the loading dialog and posts the login. Code "0" with both openid
     * and cookie stores the session and notifies the app, anything else resets the input for the
     * route taken. The box arguments are null for one-key and WeChat logins.
     */
    public void loginReq(LinkedHashMap<String, String> params, int reqSign,
                         EditText etCodeOne, EditText etCodeTwo, EditText etCodeThree, EditText etCodeFour) {
        LinkedHashMap<String, String> loginParams = makeLoginParams(mContextWeakRef.get(), params);
        MyLoadingDialog.dismiss();
        YJHttpManager.getInstance().postRequest(mContextWeakRef.get(), RequestConfig.GENERAL_LOGIN_URL, loginParams,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {

                        // The raw response is parsed as JSON here, and its code is compared as the
                        // string "0".
                        JSONObject jsonObject = new JSONObject(yjHttpResult.getString());
                        String code = Tools.jsonToStr(jsonObject, "code");
                        if (code.equals("0")) {
                            String data = Tools.jsonToStr(jsonObject, "data");
                            LoginBean loginBean = new Gson().fromJson(data, LoginBean.class);
                            // Without both openid and cookie nothing is stored and the user stays
                            // logged out.
                            if (StringUtil.isEmpty(loginBean.getOpenid())
                                    || StringUtil.isEmpty(loginBean.getCookie())) {
                                clearAllEditText(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                                ToastUtil.show("登录参数错误");
                                return;
                            }

                            SettingsUtil.setLogin(true);
                            SettingsUtil.setCookie(loginBean.getCookie());
                            SettingsUtil.setLoginType(loginBean.getType());
                            SettingsUtil.setUserOpenId(loginBean.getOpenid());
                            SettingsUtil.setUserUri(loginBean.getUserinfo().getUri());
                            SettingsUtil.setNewUserUri(loginBean.getUserinfo().getNewUserinfoUri());
                            SettingsUtil.setUserId(loginBean.getUserinfo().getYjId());
                            // A hasTelephone value of "0" is stored as an empty phone; any other
                            // value is stored as the phone itself.
                            if ("0".equals(loginBean.getUserinfo().getHasTelephone())) {
                                SettingsUtil.setPhone("");
                            } else {
                                SettingsUtil.setPhone(loginBean.getUserinfo().getHasTelephone());
                            }
                            SettingsUtil.setNickname(loginBean.getUserinfo().getNickname());
                            SettingsUtil.setHeadImg(loginBean.getUserinfo().getHeadimgurl());
                            SettingsUtil.setSignature(loginBean.getUserinfo().getSignature());
                            SettingsUtil.setWptLevel(loginBean.getUserinfo().getMemberLevel());
                            SettingsUtil.setApproveStatus(loginBean.getUserinfo().getApproveStatus());
                            SettingsUtil.setOrgStatus(loginBean.getUserinfo().getOrgStatus());
                            SettingsUtil.setIdentity(loginBean.getUserinfo().getIdentity());

                            // Closes the dialog of the route that logged in. For WeChat,
                            // wxLoginSuccEvent has already dismissed and cleared loginDlg before
                            // this request.
                            if (reqSign == reqLoginWx && loginDlg!=null && loginDlg.isShowing()) {
                                loginDlg.dismiss();
                            } else if (reqSign == reqLoginPhone && vercodeDlg!=null && vercodeDlg.isShowing()) {
                                vercodeDlg.dismiss();
                            } else if (reqSign == reqLoginOneClick && loginDlg!=null && loginDlg.isShowing()) {
                                loginDlg.dismiss();
                            }

                            // Runs after the settings are written, because the user-info refresh,
                            // the push binding by the new user URI, and LoginEvent subscribers all
                            // read the stored session.
                            changeLoginState();
                            PushManager.INSTANCE.bindAccount(SettingsUtil.getNewUserUri());

                            NotifyManager.getInstance().refresh();
                            EventBus.getDefault().post(new LoginEvent());
                            if (mListener == null) {
                                ToastUtil.show("登录成功");
                            } else {
                                mListener.onLoginSuccess();
                            }
                            TIMHelper.INSTANCE.login();
                            DurationImManager.INSTANCE.refreshToken();


                            HashMap<String, String> params = new HashMap<>();
                            params.put("uri", SettingsUtil.getUserUri());
                            // Reports the login time with the stored user URI; the null callback
                            // leaves its result unhandled.
                            RetrofitUtil.post(mContextWeakRef.get(), "user/login-time", params, null);
                        } else {
                            // A failed one-key login leaves one-key mode and empties the phone
                            // field. Other routes clear the code boxes, which does nothing when
                            // they are null, and the server message is shown.
                            if (reqSign == reqLoginOneClick) {
                                clearInputPhone();
                            } else {
                                clearAllEditText(etCodeOne, etCodeTwo, etCodeThree, etCodeFour);
                            }

                            ToastUtil.show(Tools.jsonToStr(jsonObject, "msg"));
                        }
                    }
                });
    }

    /**
     * Changes the given map and returns that same map. deviceInfo is nested as one JSON string,
     * and a non-empty back_channel preference replaces the app's channel type.
     */
    private LinkedHashMap<String, String> makeLoginParams(Context context, LinkedHashMap<String, String> params) {
        HashMap<String, String> deviceInfo = new HashMap<String, String>();
        deviceInfo.put("deviceId", SettingsUtil.getImei());
        String channel = Tools.getChannelType(context);
        String backChannel = SharedPreferencesUtil.get(context, BaseData.back_channel, "").toString();
        if (Tools.isEmpty(backChannel)) {
            deviceInfo.put("channel", channel);
        } else {
            deviceInfo.put("channel", backChannel);
        }
        deviceInfo.put("os", "android");
        deviceInfo.put("appVersion", Tools.getVersionName(context));
        params.put("deviceInfo", new Gson().toJson(deviceInfo));
        return params;
    }

    /**
     * Runs on the main thread. Dismissing and nulling loginDlg makes the next initDialog build a
     * new dialog, and a null or empty response code sends no login request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccEvent(WXLoginSuccEvent event) {
        if (loginDlg != null && loginDlg.isShowing()) {
            loginDlg.dismiss();
            loginDlg = null;
        }
        Object code = event.respCode;
        if (code != null && !TextUtils.isEmpty(code.toString())) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("type", "1");
            params.put("code", code.toString());
            loginReq(params, reqLoginWx, null, null, null, null);
        }
    }

    /**
     * Tells YJHttpManager that the user info changed; login and logout both call it after updating
     * the settings.
     */
    private static void changeLoginState() {
        YJHttpManager.getInstance().userInfoChanged();
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs YJLogin. Each delayed KEYBOARD message focuses its EditText and shows the
     * keyboard.
     */
    private final Handler keyboardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == KEYBOARD) {
                EditText et = (EditText) msg.obj;
                showKeyboard(mContextWeakRef.get(), et);
            }
        }
    };

    /**
     * Static, so it needs no instance or dialog. The push account is removed using the user URI
     * before that URI is cleared, then the session settings are reset to empty or zero values and
     * LoginEvent is posted so subscribers see the logged-out state.
     */
    public static void logout() {
        PushManager.INSTANCE.delAccount(SettingsUtil.getUserUri());
        SettingsUtil.setLogin(false);
        SettingsUtil.setCookie("");
        SettingsUtil.setLoginType(0);
        SettingsUtil.setUserOpenId("");
        SettingsUtil.setUserUri("");
        SettingsUtil.setUserId("");
        SettingsUtil.setPhone("");
        SettingsUtil.setNickname("");
        SettingsUtil.setHeadImg("");
        SettingsUtil.setSignature("");
        SettingsUtil.setWptLevel(0);
        SettingsUtil.setApproveStatus(0);
        SettingsUtil.setOrgStatus(0);
        SettingsUtil.setIdentity(0);
        changeLoginState();
        NotifyManager.getInstance().clearData();
        EventBus.getDefault().post(new LoginEvent());
        TIMHelper.INSTANCE.quitIM();
        DurationImManager.INSTANCE.refreshToken();
    }
}
