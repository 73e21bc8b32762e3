/*
 * Runs a bottom-anchored two-step dialog that binds a phone number: the user enters a number, gets
 * a verification code by SMS or voice call, then confirms it. btnNext checks the number against
 * the selected country's pattern, then checkoutPhone posts user/check-phone and on success calls
 * sendCode("sms"), which posts user/send-code, swaps the phone step for the code step and starts a
 * 60-second resend countdown. btnConfirm runs bindPhone, which posts user/bind-phone, stores the
 * phone and returned cookie, notifies the listener and dismisses. The country field supplies the
 * pattern and country code to every request, and the timer is cancelled on dismiss.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonElement;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.ChooseCountryActivity;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.databinding.DialogBindPhoneBinding;
import com.brabenor.youjiang.model.Country;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneDialog extends Dialog implements View.OnClickListener {


    private DialogBindPhoneBinding bind;
    /**
     * Holds the currently selected country; its pattern validates the number and its code goes
     * into every request, and the country chooser callback replaces it.
     */
    private Country country;
    /**
     * At most one countdown is kept; sendCode cancels any running one before creating a new one.
     */
    private TimeCount codetimer;
    private BindingPhoneListener bindingPhoneListener;

    public void setBindingPhoneListener(BindingPhoneListener bindingPhoneListener) {
        this.bindingPhoneListener = bindingPhoneListener;
    }

    public BindPhoneDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    private void init() {
        // The binding is inflated before the init helpers run because they reach every view
        // through it, and before setContentView so its root becomes the dialog content.
        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bind_phone, null, false);
        initPhoneView();
        initCodeView();
        setContentView(bind.getRoot());
        setCanceledOnTouchOutside(true);
        // Window attributes are changed after setContentView so the dialog sits at the bottom,
        // spans the full width and wraps its height, with the keyboard shown on open.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initPhoneView() {
        bind.etPhone.setFocusableInTouchMode(true);
        bind.etPhone.setFocusable(true);
        bind.etPhone.requestFocus();
        // Starts with mainland China as the default; its pattern expects an optional leading 86
        // followed by 1 and ten digits, and btnNext always prepends the code before matching.
        country = new Country("^(86){0,1}1\\d{10}$", "86", "CN", "中国大陆", "#");
        bind.tvCountry.setText(country.abbreviation + " +" + country.code);
        bind.etPhone.addTextChangedListener(new TextWatcher() {
            private boolean isAddChar;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only insertions trigger reformatting, so deleting a dash or digit is not undone
                // by the formatter.
                isAddChar = count > 0;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dashes are stripped and reinserted after the 3rd and 7th digits, e.g.
                // "13812345678" becomes "138-12345678" and then "138-1234-5678"; after exactly 3
                // or 7 digits a trailing dash is added ("138" becomes "138-").
                String phone = editable.toString().replace("-", "");
                if (isAddChar) {
                    StringBuilder phoneSB = new StringBuilder(phone);
                    if (phoneSB.length() >= 3) {
                        phoneSB.insert(3, "-");
                    }
                    if (phoneSB.length() >= 8) {
                        phoneSB.insert(8, "-");
                    }
                    // setText fires this watcher again, and on that pass the text already equals
                    // the formatted form, so the comparison stops endless recursion.
                    if (!editable.toString().equals(phoneSB.toString())) {
                        bind.etPhone.setText(phoneSB.toString());
                        // Reformatting resets the cursor, so it is moved back to the end of the
                        // text.
                        bind.etPhone.setSelection(bind.etPhone.getText().toString().length());
                    }
                }
                bind.tvErrorPhone.setVisibility(View.GONE);
            }
        });

        bind.tvCountry.setOnClickListener(this);
        bind.btnNext.setOnClickListener(this);
    }

    private void initCodeView() {
        bind.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the code hides the previous code error.
                bind.tvErrorCode.setVisibility(View.INVISIBLE);
            }
        });
        bind.btnConfirm.setOnClickListener(this);
        bind.btnSms.setOnClickListener(this);
        bind.btnVoice.setOnClickListener(this);
        bind.btnCannotReceive.setOnClickListener(this);
    }

    private void checkoutPhone() {
        // Blocks repeat taps while the check runs; the failure path re-enables it, and the success
        // path leaves that to sendCode's onFinish.
        bind.btnNext.setClickable(false);
        Map<String, String> params = new HashMap<>();
        params.put("telephone", bind.etPhone.getText().toString().trim().replace("-", ""));
        params.put("countryCode", country.code);
        // A successful check only triggers the first SMS send; a failure shows the server message
        // under the phone field.
        RetrofitUtil.post("user/check-phone", params, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement data) {
                sendCode("sms");
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                showPhoneError(errorMsg);
                bind.btnNext.setClickable(true);
            }
        });
    }

    private void showPhoneError(String msg) {
        bind.tvErrorPhone.setVisibility(View.VISIBLE);
        bind.tvErrorPhone.setText(msg);
    }

    private void sendCode(String type) {
        // Both send buttons are disabled until onFinish, so SMS and voice requests cannot overlap.
        bind.btnSms.setClickable(false);
        bind.btnVoice.setClickable(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("telephone", bind.etPhone.getText().toString().trim().replace("-", ""));
        params.put("type", type);
        params.put("countryCode", country.code);
        params.put("refer", "check");
        RetrofitUtil.post(getContext(), "user/send-code", params, new OnRetrofitCallback() {

            @Override
            public void onResponse(BaseModel model) {
                // Codes 0 and 1408 are both handled as a successful send; 1403 only shows a toast,
                // and any other code appears as a phone error.
                if (model.code == 0 || model.code == 1408) {
                    if (type.equals("call")) {
                        ToastUtil.show("语音验证码发送成功");
                        bind.llCallTip.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.show("验证码发送成功");
                        bind.llCallTip.setVisibility(View.GONE);
                    }
                    bind.btnSms.setVisibility(View.GONE);
                    bind.btnVoice.setVisibility(View.GONE);
                    bind.btnWait.setVisibility(View.VISIBLE);
                    // The first successful send switches from the phone step to the code step;
                    // later resends only restart the countdown. tvPhone shows the number with its
                    // dashes.
                    if (bind.llCode.getVisibility() == View.GONE) {
                        bind.llPhone.setVisibility(View.GONE);
                        bind.llCode.setVisibility(View.VISIBLE);
                        bind.tvPhone.setText(bind.etPhone.getText().toString());
                        bind.etCode.requestFocus();
                    }
                    // The old countdown is cancelled so two timers cannot both update btnWait or
                    // restore the send buttons.
                    if (codetimer != null) {
                        codetimer.cancel();
                        codetimer = null;
                    }
                    codetimer = new TimeCount(60000, 1000);
                    codetimer.start();
                } else if (model.code == 1403) {
                    ToastUtil.show(model.msg);
                } else {
                    showPhoneError(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                showPhoneError("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // Re-enables the send buttons disabled above and btnNext, which checkoutPhone
                // disabled before calling here.
                bind.btnSms.setClickable(true);
                bind.btnVoice.setClickable(true);
                bind.btnNext.setClickable(true);
            }
        });
    }

    private void bindPhone() {
        // An empty code is rejected locally, with no request sent.
        if (StringUtil.isEmpty(bind.etCode.getText().toString().trim())) {
            ToastUtil.show("请输入验证码");
            return;
        }
        bind.btnConfirm.setClickable(false);
        // The digits-only number is captured once, so the same value is sent, saved and passed to
        // the listener.
        String phone = bind.etPhone.getText().toString().trim().replace("-", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("verifyCode", bind.etCode.getText().toString().trim());
        params.put("countryCode", country.code);
        RetrofitUtil.post(getContext(), "user/bind-phone", params, new OnRetrofitCallback() {

            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    ToastUtil.show("绑定成功");
                    SettingsUtil.setPhone(phone);
                    // On success the response data must be a JSON object with a string "cookie"
                    // member, otherwise this line throws.
                    SettingsUtil.setCookie(model.data.getAsJsonObject().get("cookie").getAsString());
                    if (bindingPhoneListener != null)
                        bindingPhoneListener.onBindingSuccess(phone, country.code);
                    dismiss();
                } else {
                    bind.tvErrorCode.setText(model.msg);
                    bind.tvErrorCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                bind.btnConfirm.setClickable(true);
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the focused field still has a window
        // token.
        View view = getCurrentFocus();
        if (view instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
        // Cancelling the timer stops onTick and onFinish from updating views after the dialog
        // closes.
        if (codetimer != null) {
            codetimer.cancel();
            codetimer = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCountry:
                // The chooser reports back through a static field, so the callback clears it after
                // one use; the new country also clears any stale phone error.
                ChooseCountryActivity.listener = new ChooseCountryActivity.CountryListener() {
                    @Override
                    public void onCountryChoosed(Country _country) {
                        BindPhoneDialog.this.country = _country;
                        bind.tvCountry.setText(_country.abbreviation + " +" + _country.code);
                        ChooseCountryActivity.listener = null;
                        bind.tvErrorPhone.setVisibility(View.GONE);
                    }
                };
                getContext().startActivity(new Intent(getContext(), ChooseCountryActivity.class));
                break;
            case R.id.btnNext:
                String phone = bind.etPhone.getText().toString().trim().replace("-", "");
                // The country code is prepended before matching, so "13812345678" is tested as
                // "8613812345678".
                if (StringUtil.isEmpty(phone) || !RegexUtils.isMatch(country.pattern, country.code + phone)) {
                    showPhoneError("电话号码有误");
                } else {
                    checkoutPhone();
                }
                break;
            case R.id.btnVoice:
                sendCode("call");
                break;
            case R.id.btnSms:
                sendCode("sms");
                break;
            case R.id.btnConfirm:
                bindPhone();
                break;
            case R.id.btnCannotReceive:
                // The button has two states: the first tap swaps its text for a contact hint, and
                // since the hint lacks the original phrase, the next tap opens the service chat.
                if (bind.btnCannotReceive.getText().toString().contains("收不到验证码")) {
                    SpannableStringBuilder style = new SpannableStringBuilder("请联系 有匠小助手 进行验证");
                    // The span covers characters 4 to 8 of the hint (end index 9 is exclusive),
                    // the name after "请联系 ".
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#007AFF")), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    bind.btnCannotReceive.setText(style);
                } else {
                    JumpPageUtil.startServiceIM(getContext());
                }
                break;
        }
    }

    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the SMS and voice buttons return and the wait label is
            // hidden.
            bind.btnSms.setVisibility(View.VISIBLE);
            bind.btnVoice.setVisibility(View.VISIBLE);
            bind.btnWait.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds, e.g. 59500 ms left displays 59.
            bind.btnWait.setText(millisUntilFinished / 1000 + "秒后可重新获取");
        }
    }

    /**
     * Receives the digits-only phone number and the selected country code after a successful bind.
     */
    public interface BindingPhoneListener {
        void onBindingSuccess(String phone, String countryCode);
    }
}
