/*
 * Acts as a launch screen. It first asks for phone-state and storage permissions, then reads an
 * optional payload from the launching intent and opens the main screen with it. Once both
 * permissions are granted, either in the initial check or after returning from the settings dialog
 * with request code 200, getIntentData runs. If they are still missing, the activity finishes.
 * getIntentData takes the payload from an extra or from a yj-scheme URI. jumpActivity then
 * forwards it under the same extra key after 500 ms and closes this screen.
 */
package com.brabenor.youjiang.module.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.module.mainpage.view.WPTNewMainActivity;

/**
 * 启动页
 */

public class WPTWelcomeActivity extends BaseActivityOld {

    private static final String WPTSCHEME = "yj";
    /**
     * Starts empty, so the main screen receives an empty string when no payload is found.
     */
    private String appIntentData = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reqMustAppPermission();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    private void getIntentData(Intent intent) {
        try {
            // This is the same extra key that jumpActivity uses to forward the value.
            if (!TextUtils.isEmpty(intent.getStringExtra("0000-00000000"))) {
                appIntentData = intent.getStringExtra("0000-00000000");
            } else {
                // The isEmpty check also covers a null scheme before equals is called.
                if (!TextUtils.isEmpty(intent.getScheme()) && intent.getScheme().equals(WPTSCHEME)) {
                    appIntentData = intent.getDataString();
                } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                    // Returns before jumpActivity, so no main screen is started on this path.
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after an exception, carrying whatever appIntentData held at that point.
        jumpActivity();
    }

    private void jumpActivity() {
        // The 500 ms delay keeps the welcome layout visible. finish after startActivity removes
        // this screen from the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, WPTNewMainActivity.class);
                intent.putExtra("0000-00000000", appIntentData);
                startActivity(intent);
                finish();
            }
        }, 500);
    }

    /**
     * 请求开启权限
     */
    private void reqMustAppPermission() {
        PermissionMaster
                .withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            getIntentData(getIntent());
                        } else {
                            // 200 is the request code that onActivityResult matches on. The
                            // listener finishes the activity whenever it is invoked.
                            PermissionMaster.openSettingDialog(WPTWelcomeActivity.this, 200, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        }
                    }
                })
                .check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The permissions are checked again directly. resultCode is not consulted.
        if (requestCode == 200) {
            boolean permissionRequestResult = PermissionMaster.checkPermissions(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionRequestResult) {
                getIntentData(getIntent());
            } else {
                finish();
            }
        }
    }
}
