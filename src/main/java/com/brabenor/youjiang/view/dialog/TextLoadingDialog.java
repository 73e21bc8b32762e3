/*
 * Wraps a framework Dialog that shows a loading layout with one tip TextView. The constructor
 * builds the dialog at once through init, and callers then open and close it with show and
 * dismiss, while updateTipText may change the tip in between. Each method first asks the Robust
 * patch redirect and returns without running its body when the redirect reports the call as
 * handled.
 */
package com.brabenor.youjiang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class TextLoadingDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private Dialog mDialog;
    private TextView mTvTip;

    public TextLoadingDialog(Context context) {
        // Passing null keeps whatever text the layout itself gives the tip view.
        this(context, null);
    }

    public TextLoadingDialog(Context context, String tip) {
        mContext = context;
        init(tip);
    }

    private void init(String tip) {
        if (PatchProxy.proxy(new Object[]{tip}, this, changeQuickRedirect, false, 9328, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_loading, null);
        mDialog = new Dialog(mContext, R.style.loading_dialog);
        // Neither the back button nor a touch outside closes it, so dismiss is the only way this
        // class closes the dialog.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.round_e63a3a3a_bg_5dp_corner);
        }
        mTvTip = mDialog.findViewById(R.id.tv_tip);
        // A null or empty tip is ignored rather than clearing the layout's text.
        if (!TextUtils.isEmpty(tip)) {
            mTvTip.setText(tip);
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDialog.show();
    }

    public void updateTipText(String tip) {
        if (PatchProxy.proxy(new Object[]{tip}, this, changeQuickRedirect, false, 9330, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as init: a null or empty tip leaves the current text in place instead of
        // blanking it.
        if (!TextUtils.isEmpty(tip)) {
            mTvTip.setText(tip);
        }
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDialog.dismiss();
    }
}
