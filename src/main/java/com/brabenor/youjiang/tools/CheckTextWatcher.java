package com.brabenor.youjiang.tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Watches the phone field of the phone check dialog (DialogCheckPhone): the next button takes
 * clicks only while the number passes {@link Tools#checkMobile1(String)}, and the error row shows
 * once 11 or more digits are typed that do not pass it.
 */
public class CheckTextWatcher implements TextWatcher {

    private Context context;
    private EditText edtPhone;
    private TextView txtNext;
    private LinearLayout llErryPhone;

    public CheckTextWatcher(Context context, EditText edtPhone, TextView txtNext, LinearLayout llErryPhone) {
        this.context = context;
        this.edtPhone = edtPhone;
        this.txtNext = txtNext;
        this.llErryPhone = llErryPhone;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneTemp = edtPhone.getText().toString().trim();
        boolean valid = Tools.checkMobile1(phoneTemp);
        txtNext.setClickable(valid);
        boolean complete = phoneTemp.replaceAll("-", "").length() >= 11;
        llErryPhone.setVisibility(complete && !valid ? View.VISIBLE : View.GONE);
    }
}
