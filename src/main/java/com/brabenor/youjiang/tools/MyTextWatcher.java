package com.brabenor.youjiang.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.RegexUtils;
import com.brabenor.youjiang.module.login.YJLogin;

/**
 * Watches the phone field of the login dialog: the clear icon shows while there is text, and the
 * next button is enabled only when the number matches the pattern of the chosen country
 * (YJLogin.country), the same check the country picker applies.
 */
public class MyTextWatcher implements TextWatcher {

    private EditText etPhone;
    private Button btnNext;
    private ImageView ivClear;

    public MyTextWatcher(EditText etPhone, Button btnNext, ImageView ivClear) {
        this.etPhone = etPhone;
        this.btnNext = btnNext;
        this.ivClear = ivClear;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneTemp = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneTemp)) {
            ivClear.setVisibility(View.GONE);
            btnNext.setEnabled(false);
            return;
        }
        ivClear.setVisibility(View.VISIBLE);
        btnNext.setEnabled(RegexUtils.isMatch(YJLogin.country.pattern, YJLogin.country.code + phoneTemp));
    }
}
