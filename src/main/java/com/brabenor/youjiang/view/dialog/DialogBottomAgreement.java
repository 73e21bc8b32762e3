/*
 * Shows agreement text in a full-width, centered AlertDialog that uses a window animation style.
 * The constructor builds the dialog, open inflates a layout with a title, scrollable HTML content
 * and an acknowledge button, and close dismisses it. The dismiss listener clears mDialog, so a
 * later open rebuilds the dialog through addDialog. The acknowledge button only reports 1 to the
 * caller's listener and leaves the dialog open, so the caller must call close itself.
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brabenor.youjiang.R;

/**
 * 底部显示协议内容
 */

public class DialogBottomAgreement {

    private Context context;
    private AlertDialog mDialog = null;

    public DialogBottomAgreement(Context context) {
        this.context = context;
        // The field initializer has just set mDialog to null, so this check always passes and the
        // constructor always builds the dialog.
        if(mDialog == null) {
            addDialog();
        }
    }

    public void addDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.DlgTrans);
        mDialog = builder.create();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dlg_bottom_style); //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the reference makes isShowing return false and makes the next open
                // build a fresh dialog instead of reusing a dismissed one.
                mDialog = null;
            }
        });
    }

    public void open(String title, String strContent, final OnDialogListClick onDialogListClick) {
        View mDlgView = LayoutInflater.from(this.context).inflate(R.layout.dialog_bottom_agreement, null);

        Button btnKnow = (Button) mDlgView.findViewById(R.id.btn_know);
        TextView tvTitle = (TextView)mDlgView.findViewById(R.id.tv_title);
        TextView txtContent = (TextView)mDlgView.findViewById(R.id.txt_content);

        // A null or empty title keeps whatever title text the layout defines.
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Lets content longer than the TextView scroll inside it.
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        txtContent.setText(Html.fromHtml(strContent));

        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports 1 to the caller; the dialog stays up until close is called.
                onDialogListClick.onClick(1);
            }
        });

        // After a dismiss the field is null, so the dialog is rebuilt before the new view is
        // attached.
        if(mDialog != null) {
            mDialog.setView(mDlgView);
            mDialog.show();
        } else {
            addDialog();
            mDialog.setView(mDlgView);
            mDialog.show();
        }
    }

    /**
     * 返回是否Dialog是打开的
     *
     * @return
     */
    public boolean isShowing() {

        if (mDialog != null) {

            return mDialog.isShowing();
        }

        return false;
    }

    public void open(String strContent, final OnDialogListClick onDialogListClick) {
        // Passing null as the title keeps the layout's own title text.
        open(null, strContent, onDialogListClick);
    }

    public void close() {

        if (mDialog != null) {

            mDialog.dismiss();
        }
    }

    public interface OnDialogListClick {
        /**
         * 点击弹框事件
         * @param type 1:知道了
         */
        void onClick(int type);
    }
}
