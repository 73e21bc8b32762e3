/*
 * Shows a full-width confirm/cancel sheet pinned to the bottom of the screen with a pull-up
 * animation. The dialog is built in the constructor, nulled on dismiss or by close(), and rebuilt
 * by open() when needed. The cancel button closes the sheet. The caller's OK listener is attached
 * as given and must call close() itself to hide the dialog.
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;

/**
 * 确认或取消 对话框
 */
public class DialogContentConfirm {

    private YJAlertDialog mDialog = null;
    private Context context;

    public DialogContentConfirm(Context context) {

        this.context = context;
        // Always true at this point since the field starts null, so a dialog exists from
        // construction on.
        if (mDialog == null) {
            addDialog();
        }
    }

    public void addDialog() {
        mDialog = new YJAlertDialog(context, R.style.DlgTrans);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimPullBottomIn);
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        window.setAttributes(lp);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                mDialog = null;
            }
        });
    }


    public void open(String title, final View.OnClickListener onOK) {
        open(title, null, onOK);
    }

    public void open(String title, String ok, final View.OnClickListener onOK) {

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_content_confirm, null);
        TextView titleView = v.findViewById(R.id.tv_content);
        TextView okView = v.findViewById(R.id.tv_confirm);
        TextView cancelView = v.findViewById(R.id.tv_cancel);
        // Null or empty text keeps the layout's default content and confirm label.
        if (ObjectUtils.isNotEmpty(title)) {
            titleView.setText(title);
        }
        if (ObjectUtils.isNotEmpty(ok)) {
            okView.setText(ok);
        }
        // The caller's listener is the only click handling on OK and does not dismiss the dialog.
        okView.setOnClickListener(onOK);
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                OctopusASMEventPicker.trackViewOnClick(view);

                close();
            }
        });
        // The else branch rebuilds the dialog when an earlier dismiss or close() has cleared the
        // field.
        if (mDialog != null) {
            mDialog.setView(v);
            mDialog.show();//显示出来
        } else {
            addDialog();
            mDialog.setView(v);
            mDialog.show();//显示出来
        }
    }

    public void close() {
        // Setting null right away lets a following open() rebuild without waiting for the posted
        // dismiss callback.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

}
