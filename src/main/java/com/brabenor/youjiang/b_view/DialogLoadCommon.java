/*
 * Wraps a centered, wrap-content loading dialog whose only changing part is an optional message
 * line. createDialog builds the dialog once and keeps it. show, dialogDismiss and isDialogShowing
 * then act on that one instance. show relies on createDialog having run, because it writes to the
 * message view that createDialog looks up. dialogDestroy dismisses and drops the dialog, so the
 * next createDialog builds a fresh one with whatever context and cancel flag it is given.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ObjectUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public class DialogLoadCommon {

    public static ChangeQuickRedirect changeQuickRedirect;// PatchProxy.proxy({params}, this, changeQuickRedirect, false, {index}, new Class[]{params}, {return});

    /**
     * Message view found inside the inflated layout; only createDialog sets it.
     */
    private TextView tvMsg;
    /**
     * Single dialog instance; null before createDialog and after dialogDestroy.
     */
    private AlertDialog dialog;

    public DialogLoadCommon createDialog(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4412, new Class[]{Context.class}, DialogLoadCommon.class);
        if (result.isSupported) {
            return (DialogLoadCommon) result.result;
        }

        // Defaults to a dialog that the back key cannot cancel.
        createDialog(context, false);
        return this;
    }

    public DialogLoadCommon createDialog(Context context, boolean isCanCancle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isCanCancle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4413, new Class[]{Context.class, boolean.class}, DialogLoadCommon.class);
        if (result.isSupported) {
            return (DialogLoadCommon) result.result;
        }

        // Built only once. While a dialog exists, later calls ignore the new context and cancel
        // flag, so setCancelble is the way to change cancelling afterwards.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_common_theme);

            dialog = builder.setCancelable(isCanCancle).create();
            Window window = dialog.getWindow();

            window.setGravity(Gravity.CENTER);//设置window对齐方式
            window.getDecorView().setPadding(0, 0, 0, 0);//设置左右间距
            WindowManager.LayoutParams lp = window.getAttributes();//获取dialog布局参数(取得原先的window的Atter，是为了在代码里修改它)，以进行一些全局设置
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
            window.setAttributes(lp);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_load_common, null);
            // Supplies the custom loading layout as the dialog's content before it is first shown.
            dialog.setView(view);
            tvMsg = view.findViewById(R.id.tv_msg);
        }
        return this;
    }

    public void setCancelble(boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4414, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Does nothing before createDialog or after dialogDestroy.
        if (dialog != null)
            dialog.setCancelable(cancelable);
    }

    public void show(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4415, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            // ObjectUtils.isEmpty treats null and an empty string alike, so either one hides the
            // message line and leaves only the loading content.
            if (ObjectUtils.isEmpty(msg)) {
                tvMsg.setVisibility(View.GONE);
            } else {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(msg + "");
            }

            // Skips show when already visible, so repeated calls just update the text.
            if (dialog != null && !dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dialogDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4416, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            // Goes through isDialogShowing, which also covers a null dialog.
            if (isDialogShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dialogDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4417, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            if (dialog != null) {
                dialog.dismiss();
                // Clearing the field is what makes the next createDialog build a new dialog.
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDialogShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4418, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return dialog != null && dialog.isShowing();
    }

    public TextView getTvMsg() {
        return tvMsg;
    }
}
