/*
 * Runs phone-number verification in a bottom-anchored dialog that has two panels: a phone panel
 * where a number is typed and checked against the selected country's pattern, and a code panel
 * where an SMS or voice code is entered. Button taps go through onClick to sendCode or
 * verifyPhone, which post to the server. Their callbacks switch panels, show errors and start a
 * 60-second resend countdown. The country, the countdown and the data binding are shared by all
 * handlers. On a successful check the registered listener receives the dash-free number and the
 * country code, and then the dialog closes.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.RegexUtils;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.IntentActionUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.ChooseCountryActivity;
import com.brabenor.youjiang.databinding.DialogBindPhoneBinding;
import com.brabenor.youjiang.model.Country;

import java.util.HashMap;

public class CheckPhoneDialog extends Dialog implements View.OnClickListener {
    /**
     * Starts as mainland China (code "86"). It is replaced when a country is picked, and its code
     * and pattern are used both for validating the number and in every request.
     */
    private Country country;
    /**
     * At most one countdown exists at a time; sendCode cancels any earlier one before creating a
     * new one, and dismiss cancels it.
     */
    private TimeCount codetimer;
    /**
     * Inflated once in init; every view access in the listeners, callbacks and timer goes through
     * it.
     */
    private DialogBindPhoneBinding bind;


    public void setCheckPhoneListener(CheckPhoneListener checkPhoneListener) {
        this.checkPhoneListener = checkPhoneListener;
    }

    private CheckPhoneListener checkPhoneListener;

    public CheckPhoneDialog(Context context) {
        super(context, R.style.MyDialogStyle);

        // The layout must be inflated and wired before the window attributes are set, because
        // setContentView needs bind's root.
        init();
    }

    private void init() {
        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bind_phone, null, false);
        initPhoneView();
        initCodeView();
        setContentView(bind.getRoot());
        setCanceledOnTouchOutside(true);
        // Makes the dialog full width with its height wrapped to content, pinned to the bottom of
        // the screen, with the soft keyboard requested visible when it opens.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);     //设置生效
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    private void initPhoneView() {
        bind.etPhone.setFocusableInTouchMode(true);
        bind.etPhone.setFocusable(true);
        bind.etPhone.requestFocus();
        // The pattern accepts an optional leading "86" followed by 1 and ten more digits; it is
        // matched against code + number in onClick.
        country = new Country("^(86){0,1}1\\d{10}$", "86", "CN", "中国大陆", "#");
        bind.tvCountry.setText(country.abbreviation + " +" + country.code);
        bind.etPhone.addTextChangedListener(new TextWatcher() {
            // Records whether the last edit inserted characters, so afterTextChanged reformats
            // only when text was typed and not when it was deleted.
            private boolean isAddChar = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    isAddChar = true;
                } else {
                    isAddChar = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dashes are stripped first so that formatting always starts from bare digits.
                String numStr = s.toString().replace("-", "");
                if (isAddChar) {
                    StringBuilder stringBuilder = new StringBuilder(numStr);
                    // 在第3位和第8位处插入-号
                    if (stringBuilder.length() >= 3) {
                        // Example: the digits "12345678901" become "123-45678901" after the first
                        // insert and "123-4567-8901" after the second; the second position counts
                        // the first dash. Three digits alone become "123-".
                        stringBuilder.insert(3, "-");
                    }
                    if (stringBuilder.length() >= 8) {
                        stringBuilder.insert(8, "-");
                    }
                    //set的时候，会重新触发该事件，会陷入死循环，所以要判断
                    if (!s.toString().equals(stringBuilder.toString())) {
                        // setText moves the cursor, so it is put back at the end of the text
                        // afterwards.
                        bind.etPhone.setText(stringBuilder.toString());
                        //每次输入完新的字，都要将光标放置在最后
                        bind.etPhone.setSelection(bind.etPhone.getText().toString().length());
                    }
                }
                // Any edit hides a previous phone error.
                bind.tvErrorPhone.setVisibility(View.GONE);
            }
        });
        bind.tvCountry.setOnClickListener(this);
        bind.btnNext.setOnClickListener(this);
    }

    private void initCodeView() {
        bind.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bind.tvErrorCode.setVisibility(View.INVISIBLE);
            }
        });
        bind.btnConfirm.setOnClickListener(this);
        bind.btnSms.setOnClickListener(this);
        bind.btnVoice.setOnClickListener(this);
        bind.btnCannotReceive.setOnClickListener(this);

    }

    private void showPhoneError(String msg) {
        bind.tvErrorPhone.setVisibility(View.VISIBLE);
        bind.tvErrorPhone.setText(msg);
    }

    /**
     * type is "sms" or "call". The three send buttons are disabled while the request is in flight
     * and re-enabled in onFinish, which stops duplicate requests.
     */
    private void sendCode(final String type) {
        bind.btnNext.setClickable(false);
        bind.btnVoice.setClickable(false);
        bind.btnSms.setClickable(false);
        String phone = bind.etPhone.getText().toString().trim().replace("-", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("type", type);
        map.put("countryCode", country.code);
        // refer is sent as the fixed value "check" with each code request.
        map.put("refer", "check");
        RetrofitUtil.post(getContext(), "user/send-code", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                // Result codes 0 and 1408 are both handled as a successful send. 1403 only shows a
                // toast, and any other code is shown under the phone field.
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
                    // Switches to the code panel only on the first successful send; later resends
                    // stay on the code panel and only restart the countdown.
                    if (bind.llCode.getVisibility() == View.GONE) {
                        bind.llPhone.setVisibility(View.GONE);
                        bind.llCode.setVisibility(View.VISIBLE);
                        bind.tvPhone.setText(bind.etPhone.getText().toString());
                        bind.etCode.requestFocus();
                    }

                    if (codetimer != null) {
                        codetimer.cancel();
                        codetimer = null;
                    }
                    // 60 000 ms with 1 000 ms ticks, so the wait button counts down from about 59
                    // seconds before the send buttons return.
                    codetimer = new TimeCount(60 * 1000, 1000);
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
                bind.btnNext.setClickable(true);
                bind.btnVoice.setClickable(true);
                bind.btnSms.setClickable(true);
            }
        });
    }

    /**
     * Reads the number from the phone field with dashes removed, so the value passed to the
     * listener matches what was sent in sendCode.
     */
    private void verifyPhone() {
        final String code = bind.etCode.getText().toString().trim();
        // An empty or whitespace-only code stops here with a toast and no request.
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // Disabled until onFinish so repeated taps send only one verify request.
        bind.btnConfirm.setClickable(false);
        final String phone = bind.etPhone.getText().toString().trim().replace("-", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", bind.etCode.getText().toString().trim());
        map.put("countryCode", country.code);
        RetrofitUtil.post(getContext(), "approve/verify-phone", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    ToastUtil.show("验证成功");
                    if (checkPhoneListener != null) {
                        checkPhoneListener.onCheckSuccess(phone, country.code);
                    }
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // showing.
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
        // The focused view is read before super.dismiss so that its window token is still
        // available for hiding the keyboard.
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //0 表示是非强制性隐藏
        }
        super.dismiss();
        // Cancelling the timer stops onTick and onFinish from updating views after the dialog has
        // closed.
        if (codetimer != null) {
            codetimer.cancel();
            codetimer = null;
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When the countdown ends, the wait label is swapped back for both send buttons.
         */
        public void onFinish() {
            //倒计时结束，恢复发送按钮
            bind.btnSms.setVisibility(View.VISIBLE);
            bind.btnVoice.setVisibility(View.VISIBLE);
            bind.btnWait.setVisibility(View.GONE);


        }

        // 计时过程显示
        public void onTick(long millisUntilFinished) {
            // Example: 42 300 ms remaining shows 42, because integer division drops the fraction.
            bind.btnWait.setText(millisUntilFinished / 1000 + "秒后可重新获取");
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCountry:
                // The callback goes through a static field on ChooseCountryActivity and clears
                // itself after the first choice. It also hides any phone error, because the old
                // error may not apply to the new country.
                ChooseCountryActivity.listener = new ChooseCountryActivity.CountryListener() {
                    @Override
                    public void onCountryChoosed(Country country) {
                        CheckPhoneDialog.this.country = country;
                        bind.tvCountry.setText(country.abbreviation + " +" + country.code);
                        ChooseCountryActivity.listener = null;
                        bind.tvErrorPhone.setVisibility(View.GONE);
                    }
                };
                getContext().startActivity(new Intent(getContext(), ChooseCountryActivity.class));
                break;
            case R.id.btnNext:
                String phone = bind.etPhone.getText().toString().trim().replace("-", "");
                // The country code is prefixed before matching. Example: code "86" and input
                // "123-4567-8901" produce "8612345678901", which is tested against the country
                // pattern.
                if (StringUtil.isEmpty(phone) || !RegexUtils.isMatch(country.pattern, country.code + phone)) {
                    showPhoneError("电话号码有误");
                } else {
                    sendCode("sms");
                }
                break;
            case R.id.btnSms:
                // Resending from the code panel skips the pattern check and reuses the number
                // already in the phone field.
                sendCode("sms");
                break;
            case R.id.btnVoice:
                sendCode("call");
                break;
            case R.id.btnConfirm:
                verifyPhone();
                break;
            case R.id.btnCannotReceive:
                // The first tap replaces the label with a dial prompt, so the label no longer
                // contains the phrase and the next tap opens the dialer dialog.
                if (bind.btnCannotReceive.getText().toString().contains("收不到验证码")) {
                    String txt = "请拨 " + "13000000000" + " 进行验证";
                    SpannableStringBuilder builder = new SpannableStringBuilder(txt);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFF007AFF);
                    //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                    int start = 3;
                    // The span covers characters 3 to 14 of the prompt: the three-character prefix
                    // "请拨 " comes first, then the eleven digits of the number, which are colored.
                    int end = 14;
                    builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    bind.btnCannotReceive.setText(builder);
                } else {
                    new CommonAlertDialog.Builder(getContext()).setTitle("13000000000")
                            .setLeftButton("取消").setRightButton("拨打", new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, View view) {
                            // The confirmation dialog is closed before the dialer intent is
                            // started.
                            dialog.dismiss();
                            IntentActionUtil.phone(getContext(), "13000000000");
                        }
                    }).build().show();
                }

        }
    }

    /**
     * Implemented by the caller and registered with setCheckPhoneListener.
     */
    public interface CheckPhoneListener {
        void onCheckSuccess(String phone, String countryCode);
    }
}
