/*
 * Shown after a work is published, with two actions. Continue opens the scan-code screen and
 * closes this one. View opens a web view on the "url" extra passed in by the adding screen.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brabenor.yjlibrary.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ActivityLicenseChainSuccessBinding;
import com.brabenor.youjiang.module.common.activity.WPTScanCodeActivity;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;

public class LincenseChainSuccessActivity extends BaseActivity {
    private ActivityLicenseChainSuccessBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityLicenseChainSuccessBinding) bindView(R.layout.activity_license_chain_success);
        setTitle("发布成功");
        initView();
    }

    private void initView() {
        bind.btnGoOn.setOnClickListener(this);
        bind.btnView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnGoOn:
                startActivity(new Intent(this, WPTScanCodeActivity.class));
                // Closing here keeps this result screen out of the back stack.
                finish();
                break;
            case R.id.btnView:
                Intent intentView = new Intent(this, WPTWebviewActivity.class);
                // This is the same value the adding screen sent to the server as workNo.
                intentView.putExtra("load_url", getIntent().getStringExtra("url"));
                startActivity(intentView);
                break;
        }
    }
}
