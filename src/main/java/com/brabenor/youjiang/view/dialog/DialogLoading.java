/*
 * Keeps one shared loading dialog in a static field, so every caller in the app works with the
 * same instance. startLoading builds the dialog when the field is empty and then shows it.
 * endLoading dismisses it, and isShowing reports its state. A dismiss listener empties the field,
 * so the next startLoading builds a fresh dialog with the context and message passed at that time.
 */
package com.brabenor.youjiang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.youjiang.R;

public class DialogLoading {
    /**
     * Null until the first startLoading, and null again after any dismissal, including one caused
     * by the back key.
     */
    private static Dialog loadingDialog;

    /**
     * 关闭等待框
     */
    public static void endLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Loading框
     *
     * @param msg      提示语
     */

    private static Dialog LoadingDialog(Context mContext, String msg, DialogInterface.OnKeyListener mOnKeyListener) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.loading, null);// 得到加载view
        TextView txtHint = (TextView) v.findViewById(R.id.txt_hint);// 提示文字
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(mContext, R.style.loading_dialog);

        Window dialogWindow = loadingDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.round_e63a3a3a_bg_5dp_corner);
        // The back key cancels the dialog, and a cancel also dismisses it, so the dismiss listener
        // below still clears the shared field.
        loadingDialog.setCancelable(true);// 是否可以按“返回键”消失
        loadingDialog.setCanceledOnTouchOutside(false);// 点击加载框以外的区域

        // Clearing the field here keeps a dismissed dialog from being reused by the next
        // startLoading.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogLoading.loadingDialog = null;
            }
        });

        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        // A null or empty message leaves the hint text that the layout already holds.
        if (!TextUtils.isEmpty(msg)) {
            // 设置加载信息
            txtHint.setText(msg);
        }
        if (mOnKeyListener != null)
            loadingDialog.setOnKeyListener(mOnKeyListener);
        return loadingDialog;
    }


    /**
     * 打开等待框
     */
    public static void startLoading(Context mContext, String msg, DialogInterface.OnKeyListener mOnKeyListener) {
        // While a dialog exists, it is reused as it is, so the message and key listener from this
        // call are ignored.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext, msg, mOnKeyListener);
        }
        if (!loadingDialog.isShowing() && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Returns false both before any dialog is built and after a dismissal has cleared the field.
     */
    public static boolean isShowing() {
        if (loadingDialog == null)
            return false;
        return loadingDialog.isShowing();
    }
}
