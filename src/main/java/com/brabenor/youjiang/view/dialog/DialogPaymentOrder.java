/*
 * Bottom dialog for entering a purchase quantity at checkout. The constructor builds the dialog;
 * open inflates the layout, pre-fills the quantity, shows the over-limit hint when the input
 * exceeds totalNumber, and enables submit only for a non-empty value other than "0". The listener
 * receives 2 for the agreement link and 1 for submit; callers read the value with getNumber.
 * setNumber and getNumber use edtNumber, which open assigns, so open must run before either.
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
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
import android.widget.TextView;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.util.app.KeyboardUtil;

/**
 * 订单结算页面输入购买数量的弹框
 */

public class DialogPaymentOrder{

    private Context context;
    private YJAlertDialog mDialog = null;
    private EditText edtNumber;
    /**
     * Upper limit for the over-limit hint; 0 turns the hint check off.
     */
    public int totalNumber;

    public DialogPaymentOrder(Context context) {
        this.context = context;
        // mDialog is always null here, so the constructor always builds the dialog.
        if(mDialog == null) {
            addDialog();
        }
    }

    private final int KEYBOARD_UP = 0x0200;

    //唤醒软键盘的hanlder
    private final Handler keyboardHandler = new Handler() {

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
                // Clearing the reference makes isShow false and makes open build a new dialog.
                mDialog = null;
            }
        });
    }

    public void open(int totNumber, int number, final OnDialogListClick onDialogListClick) {
        totalNumber = totNumber;
        View mDlgView = LayoutInflater.from(this.context).inflate(R.layout.dialog_payment_order, null);

        Button btnOrders = (Button) mDlgView.findViewById(R.id.btn_compaints_submit_orders);
       edtNumber = (EditText)mDlgView.findViewById(R.id.edt_number);
        final TextView txtMore = (TextView)mDlgView.findViewById(R.id.txt_more);
        TextView txtAgreement = (TextView)mDlgView.findViewById(R.id.txt_agreement);
        // The hint text wraps totNumber between two string resources.
        txtMore.setText(context.getString(R.string.more)+totNumber+context.getString(R.string.unit_jian));
        txtAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogListClick.onClick(2);
            }
        });

        // Pre-fill from the two arguments: (5, 0) gives "5", (0, 0) gives "1", (5, 3) and (0, 3)
        // give "3".
        if (totNumber != 0 && number == 0){
            edtNumber.setText(""+totNumber);
        }else if (totNumber == 0 && number == 0){
            edtNumber.setText("1");
        } else {
            edtNumber.setText(""+number);
        }
        //拉起软键盘
        final Message msg = keyboardHandler.obtainMessage(KEYBOARD_UP,edtNumber);
        // Raises the keyboard on the quantity field 200 ms later, after show().
        keyboardHandler.sendMessageDelayed(msg,200);
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0){
                    // Integer.valueOf parses the whole text, so the field must hold only digits;
                    // with a limit of 5, "6" shows the hint and "5" hides it.
                    if (totalNumber != 0 && Integer.valueOf(s.toString()) > totalNumber){
                        txtMore.setVisibility(View.VISIBLE);
                    }else{
                        txtMore.setVisibility(View.GONE);
                    }
                }else{
                    txtMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is deleted, which runs the watcher again with empty text; the submit
                // button is disabled either way.
                if (s.toString().equals("0")){
                    s.delete(0,1);
                    btnOrders.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                    btnOrders.setClickable(false);
                    return;
                }
                if (s.toString().length() > 0){
                    btnOrders.setBackgroundResource(R.drawable.orange_round);
                    btnOrders.setClickable(true);
                }else {
                    btnOrders.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                    btnOrders.setClickable(false);
                }
            }
        });
        // Puts the caret after the pre-filled number.
        edtNumber.setSelection(edtNumber.getText().length());
        btnOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before reporting submit; the dialog itself stays open.
                KeyboardUtil.softHide(context,edtNumber);
                onDialogListClick.onClick(1);
            }
        });

        // Only a dialog that exists and is not yet visible gets this view directly; otherwise a
        // new one is built first.
        if(mDialog != null && !mDialog.isShowing()) {
            mDialog.setView(mDlgView);
            mDialog.show();
        } else {
            addDialog();
            mDialog.setView(mDlgView);
            mDialog.show();
        }
    }

    public boolean isShow(){
        return mDialog != null && mDialog.isShowing();
    }

    public void setNumber(String totalNumber){
        // The string must parse as an int; replacing the text also runs the watcher, so the hint
        // and button state follow the new value.
        this.totalNumber = Integer.valueOf(totalNumber) ;
        edtNumber.setText(totalNumber);
        edtNumber.setSelection(edtNumber.getText().length());
    }

    public String getNumber(){
        // Returns the raw text, which may be empty.
        return edtNumber.getText().toString();
    }

    public void close() {

        // Dismissing runs the listener that clears mDialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface OnDialogListClick {
        void onClick(int type);
    }
}
