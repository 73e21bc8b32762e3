/*
 * Final screen of the complaint flow, opened by WPTComplaintsActivity after a submit succeeds. It
 * shows a back-icon title with the complaints string and closes when btn_complaints is tapped.
 * Each method first hands its arguments to PatchProxy and returns early when the result is marked
 * supported.
 */
package com.brabenor.youjiang.module.common.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;

public class WPTComplaintSucActivity extends BaseActivityOld {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6356, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setTitle(R.mipmap.black_go_back, getString(R.string.popup_window_complaints), "", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_suc;
    }

    @OnClick(R.id.btn_complaints)
    public void onViewClicked() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The form screen finishes itself when it opens this one, so finishing here does not go
        // back to the filled-in form.
        finish();
    }
}
