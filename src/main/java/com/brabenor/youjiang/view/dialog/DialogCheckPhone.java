/*
 * Runs a two-step phone verification in bottom dialogs: a phone-entry dialog, then a code-entry
 * dialog. showDia builds the first dialog through addDialog, which calls showDialog; its Next
 * action checks the number with Tools.checkMobile1 and calls sendCode with isShow true. On
 * response code "0" sendCode opens the code dialog through showCheck and dismisses the phone
 * dialog; on "1408" it hands the number straight to the listener. In the code dialog, confirm
 * calls bindPhone, which on "0" closes that dialog and reports the number. countDownTimer is
 * shared: showCheck creates it, and the resend path of sendCode restarts it, so showCheck must run
 * first.
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.CheckTextWatcher;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.view.layout.CountDownTimeBtn;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 校验手机号的弹框
 */

public class DialogCheckPhone{

    private Context context;
    private YJAlertDialog mDialog = null;
    private YJAlertDialog checkDialog = null;
    private OnDialogListClick onDialogListClick;
    private CountDownTimeBtn countDownTimer;

    public DialogCheckPhone(Context context,OnDialogListClick onDialogListClick) {
        this.context = context;
        this.onDialogListClick = onDialogListClick;
    }

    public void showDia(){
        if(mDialog == null) {
            addDialog();
        }
    }
    /**
     * Message code that the keyboard handler matches; only its identity matters.
     */
    private final int KEYBOARD_UP = 0x0200;

    //唤醒软键盘的hanlder
    private final Handler keyboardHandler = new Handler() {

        // The no-argument Handler binds to the looper of the thread that constructs this object,
        // so it must be created on a thread with a looper, such as the UI thread; msg.obj carries
        // the EditText to focus.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case KEYBOARD_UP:
                    EditText et = (EditText)msg.obj;
                    showKeyboard(context,et);
                    break;
            }
        }

    };

    /**
     * showSoftInput acts on a focused view, so the field is made focusable and asked for focus
     * first.
     */
    private void showKeyboard(Context context, EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

    public void addDialog() {
        mDialog = new YJAlertDialog(this.context, R.style.DlgTrans);
        // Tapping outside dismisses the dialog, which runs the dismiss listener below and clears
        // mDialog.
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dlg_bottom_style); //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog = null;
            }
        });
        // Building the dialog immediately inflates and shows the phone-entry view.
        showDialog();
    }

    public void showDialog(){
        View mDlgView = LayoutInflater.from(this.context).inflate(R.layout.dialog_check_phone, null);
        EditText edtPhone = (EditText)mDlgView.findViewById(R.id.edt_phone);
        TextView txtNext = (TextView)mDlgView.findViewById(R.id.txt_next);
        txtNext.setClickable(false);
        LinearLayout llErryPhone = (LinearLayout)mDlgView.findViewById(R.id.ll_erry_phone);
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is checked trimmed but sent with hyphens removed, e.g. "123-4567" is
                // sent as "1234567"; null for the button and isShow true mean success opens the
                // code dialog rather than restarting a countdown.
                if (Tools.checkMobile1(edtPhone.getText().toString().trim())){
                    sendCode(edtPhone.getText().toString().replaceAll("-",""),null,true);
                }
            }
        });
        edtPhone.addTextChangedListener(new CheckTextWatcher(context,edtPhone, txtNext,llErryPhone));
        // Only a dialog that exists and is not yet visible gets this view directly; otherwise
        // addDialog builds a new dialog first.
        if(mDialog != null && !mDialog.isShowing()) {
            mDialog.setView(mDlgView);
            mDialog.show();
        } else {
            addDialog();
            mDialog.setView(mDlgView);
            mDialog.show();
        }
        // 拉起键盘的handler
        final Message msg = keyboardHandler.obtainMessage(KEYBOARD_UP,edtPhone);
        // Delayed by 200 ms so the focus and keyboard request runs after show() has returned.
        keyboardHandler.sendMessageDelayed(msg,200);
    }

    /**
     *  发送验证码
     * @param telephone
     * @param isShow
     */
    public void sendCode(final String telephone, final Button btnObtain, final boolean isShow){
        // Requests a code for the number with type "call".
        HashMap<String, String> tm = new HashMap<String, String>();
        tm.put("telephone", telephone);
        tm.put("type", "call");
        YJHttpManager.getInstance()
                .postRequest(context, RequestConfig.GENERAL_SEND_MSG_URL, tm, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        // The code is compared as a string, so a response without "code" yields ""
                        // and falls to the last branch, which only shows the server message.
                        JSONObject json = new JSONObject(result.getString());
                        if (json.optString("code").equals("0")) {
                            // btnObtain is null in the first step; on a resend it is the countdown
                            // button from the code dialog.
                            if (btnObtain != null) {
                                btnObtain.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);

                            }
                            if (isShow) {
                                // The code dialog is opened before the phone dialog is dismissed.
                                showCheck(telephone);
                                if (mDialog != null) mDialog.dismiss();
                            } else {
                                // Resend path: restarts the countdown that showCheck created.
                                countDownTimer.start();
                            }
                        } else if (json.optString("code").equals("1408")) {
                            // Code "1408" skips the code step: the number goes to the listener,
                            // the phone dialog closes and the server message is shown.
                            onDialogListClick.onClick(telephone);
                            if (mDialog != null) mDialog.dismiss();
                            ToastUtil.show(json.optString("msg"));
                        } else {
                            ToastUtil.show(json.optString("msg"));
                        }
                    }
                });
    }

    /**
     * 验证码输入
     */
    private void showCheck(final String phoneTemp) {

        // Each call creates a new dialog and overwrites checkDialog; nothing clears this field on
        // dismiss.
        checkDialog = new YJAlertDialog(this.context, R.style.DlgTrans);
        checkDialog.setCanceledOnTouchOutside(true);
        Window window = checkDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dlg_bottom_style); //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_call_verification_code_view, null);
        checkDialog.setView(view);
        checkDialog.show();

        final EditText edtValidation = (EditText)view.findViewById(R.id.edt_validation_code);
        final TextView txtConfirm = (TextView)view.findViewById(R.id.txt_confirm);
        final TextView txtValidation = (TextView)view.findViewById(R.id.txt_verification_code);
        Button btnObtain = (Button)view.findViewById(R.id.btn_to_obtain);
        LinearLayout txtVoice = (LinearLayout)view.findViewById(R.id.ll_voice_hint);
        final LinearLayout llPhone = (LinearLayout)view.findViewById(R.id.ll_phone_hint);
        final TextView txtCall = (TextView)view.findViewById(R.id.txt_call_phone);
        final LinearLayout llErry = (LinearLayout)view.findViewById(R.id.ll_erry_phone);

        //拉起软键盘
        final Message msg = keyboardHandler.obtainMessage(KEYBOARD_UP,edtValidation);
        // Same 200 ms delayed keyboard request as the phone dialog, aimed at the code field.
        keyboardHandler.sendMessageDelayed(msg,200);

        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the trimmed code; the error row is passed so a failed bind can reveal it.
                bindPhone(phoneTemp,edtValidation.getText().toString().trim(),llErry);
            }
        });
        // Set after the listener because setOnClickListener makes a view clickable again; the
        // watcher below re-enables it.
        txtConfirm.setClickable(false);
        edtValidation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the error row left by a previous failed bind.
                llErry.setVisibility(View.GONE);
                // At least four characters enable confirm: "123" keeps it unclickable with the
                // grey colour, "1234" makes it clickable with the highlight colour.
                if (s.length() >= 4){
                    txtConfirm.setClickable(true);
                    txtConfirm.setTextColor(ContextCompat.getColor(context, R.color.color_ff7b52));
                }else{
                    txtConfirm.setClickable(false);
                    txtConfirm.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                }
            }
        });
        // The prompt string is followed directly by the number the code was sent to.
        txtValidation.setText(context.getString(R.string.verification_code_send_phone_number)+phoneTemp);
        txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phoneTemp gates the prompt, but the number shown and dialled is the text of
                // txtCall.
                if (!EmptyUtils.isEmpty(phoneTemp)) {
                    final DialogCenterUtil dialog = new DialogCenterUtil(context);
                    dialog.open("请确认是否拨打电话", ""+txtCall.getText().toString(), "取消", "拨打");
                    dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                        @Override
                        public void onClick(int type) {
                            dialog.close();
                            // Only type 1 starts the dialler with an ACTION_VIEW tel: URI; any
                            // other type just closes the prompt.
                            if (type == 1) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("tel:" + txtCall.getText().toString()));
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
        //语音引导
        txtVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the voice-code hint for the phone-call hint row.
                txtVoice.setVisibility(View.GONE);
                llPhone.setVisibility(View.VISIBLE);
            }
        });
        btnObtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShow false keeps this dialog and, on success, restarts the countdown instead
                // of opening another dialog.
                sendCode(phoneTemp, btnObtain, false);
            }
        });
        // Counts 60 seconds in 1-second ticks on btnObtain, with txtVoice passed in as well;
        // stored in the field that the resend path of sendCode restarts.
        countDownTimer = new CountDownTimeBtn(btnObtain, txtVoice, 60 * 1000, 1000,
                context.getString(R.string.seconds_to_obtain_string));
        countDownTimer.setHint(context.getString(R.string.voice_verification));
        // Started right away because a code was just requested before this dialog opened.
        countDownTimer.start();
    }

    // 绑定手机号

    public void bindPhone(final String telephone, String verifyCode, final LinearLayout llErry) {
        HashMap<String, String> tm = new HashMap<String, String>();
        // The bind request uses the keys "phone" and "code", unlike sendCode's "telephone".
        tm.put("phone", telephone);
        tm.put("code", verifyCode);
        YJHttpManager.getInstance()
                .postRequest(context, RequestConfig.GENERAL_VERIFY_PHONE, tm, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        JSONObject json = new JSONObject(result.getString());
                        if (json.optString("code").equals("0")) {
                            // The code dialog is closed before the listener receives the verified
                            // number.
                            checkDialog.dismiss();
                            onDialogListClick.onClick(telephone);
                        } else {
                            // A failed bind shows the error row, which the code field's watcher
                            // hides again on the next edit.
                            llErry.setVisibility(View.VISIBLE);
                            ToastUtil.show(json.optString("msg"));
                        }
                    }
                });
    }

    public boolean isShow(){
        // Reflects only the phone-entry dialog, not checkDialog.
        return mDialog != null && mDialog.isShowing();
    }

    public void close() {

        // Dismisses only the phone-entry dialog; checkDialog is left as it is.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface OnDialogListClick {
        /**
         * Receives the number after a successful bind or after a "1408" response to the send
         * request.
         */
        void onClick(String telephone);
    }
}
