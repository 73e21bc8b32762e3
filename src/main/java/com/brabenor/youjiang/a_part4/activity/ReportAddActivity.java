/*
 * Collects up to three report links, sends the non-empty ones as one comma-joined parameter and,
 * on success, closes itself and opens the review list. The activity acts as a single TextWatcher
 * for all three fields and enables the submit button whenever at least one trimmed field has text.
 * Clicks go through onClick, where submit is guarded against double taps.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.JsonElement;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ClickController;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.JumpPageUtil;

import java.util.HashMap;
import java.util.Map;

public class ReportAddActivity extends BaseActivity implements TextWatcher {
    private EditText etOne, etTwo, etThree;
    private TextView tvSubmit;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ReportAddActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_report);
        ((TextView) findViewById(R.id.tvTitle)).setText("添加报道");
        etOne = findViewById(R.id.et_input_one);
        // The same watcher instance serves all three fields, so afterTextChanged cannot tell which
        // one changed and rechecks them all.
        etOne.addTextChangedListener(this);
        etTwo = findViewById(R.id.et_input_two);
        etTwo.addTextChangedListener(this);
        etThree = findViewById(R.id.et_input_three);
        etThree.addTextChangedListener(this);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        findViewById(R.id.tv_information).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_information:
                information();
                break;
            case R.id.tv_submit:
                // isDoubleClick filters a rapid second tap on the same view, so one report is not
                // posted twice.
                if (!ClickController.isDoubleClick(v)) {
                    submit();
                }
                break;
        }
    }

    private void information() {
        JumpPageUtil.startServiceIM(this);
    }

    private void submit() {
        String url1 = etOne.getText().toString().trim();
        String url2 = etTwo.getText().toString().trim();
        String url3 = etThree.getText().toString().trim();

        Map<String, String> params = new HashMap<>();

        // Each non-empty link is appended with a trailing comma, and the last comma is cut off
        // below.
        StringBuffer sb = new StringBuffer();

        if (!TextUtils.isEmpty(url1)) {
            sb.append(url1);
            sb.append(",");
        }

        if (!TextUtils.isEmpty(url2)) {
            sb.append(url2);
            sb.append(",");
        }
        if (!TextUtils.isEmpty(url3)) {
            sb.append(url3);
            sb.append(",");
        }

        // Example: the links a, empty and c build a,c, and substring keeps a,c. Fields are trimmed
        // first, so a field holding only spaces counts as empty.
        params.put("reportUrls", sb.substring(0, sb.length() - 1));

        RetrofitUtil.post("report/add-approve", params, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement jsonElement) {
                // The form finishes before the review screen is launched, so pressing back there
                // does not return to it.
                ToastUtil.show("提交成功");
                callFinish();
                ReportVerifyActivity.launch(ReportAddActivity.this);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        resetEditTextState();
    }

    private void resetEditTextState() {
        // ObjectUtils.isNotEmpty on a trimmed string is true for any visible character. The button
        // turns on as soon as one field has text and turns off when all three are blank.
        tvSubmit.setEnabled(ObjectUtils.isNotEmpty(etOne.getText().toString().trim()) ||
                ObjectUtils.isNotEmpty(etTwo.getText().toString().trim()) ||
                ObjectUtils.isNotEmpty(etThree.getText().toString().trim()));
    }
}
