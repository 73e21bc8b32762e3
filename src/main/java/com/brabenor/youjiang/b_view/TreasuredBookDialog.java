/*
 * Shows a fixed two-button prompt on the shared alert layout. The left button only closes it. The
 * right button closes it and then opens WPTWebviewActivity at the base H5 URL joined with a fixed
 * path.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.view.BaseDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.DialogCommonAlertBinding;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;

/**
 * First-launch invitation to the "有匠宝典" guide (the H5 page webApp/youjiangTreasure): "去看看"
 * opens the guide, "关闭" just closes. Shown once by MainActivity.
 */
public class TreasuredBookDialog extends BaseDialog {

    public TreasuredBookDialog(final Context context) {
        super(context, R.style.MyDialogStyle);
        DialogCommonAlertBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_common_alert, null, false);
        setContentView(bind.getRoot());
        // Only a touch outside the dialog is blocked from cancelling; the buttons still close it.
        setCanceledOnTouchOutside(false);
        bind.tvTitle.setText("有匠宝典");
        bind.tvContent.setText("新手指南都在这里，带你快速了解有匠的玩法");
        bind.tvLeft.setText("关闭");
        bind.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                dismiss();
            }
        });
        bind.tvRight.setText("去看看");
        bind.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                // Dismissed first, and the constructor's context is then used to start the page.
                dismiss();
                WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/youjiangTreasure");
            }
        });
        setWindowAttr(Gravity.CENTER, 0.8f);
    }
}
