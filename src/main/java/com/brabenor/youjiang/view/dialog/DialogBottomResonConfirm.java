/*
 * Shows a bottom sheet dialog with a title, a message and a cancel control. open(title, content)
 * inflates a fresh layout, fills each text only when it is non-empty, and shows it on the current
 * YJAlertDialog, building a new one when the last was dismissed. mDialog is cleared both in
 * close() and in the dismiss listener, so open() after a dismissal goes through addDialog again.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;

public class DialogBottomResonConfirm {
    private Context context;
    /**
     * Null whenever no dialog is built; open() checks it before attaching the view.
     */
    private YJAlertDialog mDialog = null;

    public static ChangeQuickRedirect changeQuickRedirect;
    public DialogBottomResonConfirm(Context context) {
        this.context = context;
        if (null == mDialog) {
            addDialog();
        }
    }

    /**
     * Sets bottom gravity, the pull-in animation, zero decor padding, full width and content
     * height on the window; the listener drops the reference once the dialog is dismissed.
     */
    public void addDialog(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 9253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDialog = new YJAlertDialog(context, R.style.DlgTrans);
        Window window = mDialog.getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimPullBottomIn);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect,false, 9256, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                mDialog = null;
            }
        });
    }
    public void open(String title,String content) {
        if (PatchProxy.proxy(new Object[]{title,content}, this, changeQuickRedirect,false, 9254, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        //生成view
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_reson_confirm, null);
        //查找对应的 TextView
        TextView tv_title = view.findViewById(R.id.tv_title);
        // The id comes from com.garterex.R, so dialog_bottom_reson_confirm must contain a view
        // declaring it.
        TextView tv_content = view.findViewById(com.garterex.R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // A null or empty title or content leaves the layout's own text; the two checks are
        // independent, so either can be supplied alone.
        if (ObjectUtils.isNotEmpty(content)) {
            tv_content.setText(content);
        }
        if (ObjectUtils.isNotEmpty(title)) {
            tv_title.setText(title);
        }


        // Tapping cancel records the click with OctopusASMEventPicker and then closes.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false, 9257, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                close();
            }
        });

        // setView precedes show(), on a rebuilt dialog if the last one was dismissed.
        if (mDialog != null) {
            mDialog.setView(view);
            mDialog.show();
        } else {
            addDialog();
            mDialog.setView(view);
            mDialog.show();
        }
    }

    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 9255, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mDialog != null) {
            mDialog.dismiss();
            // Nulled here too so an open() right after close() builds a new dialog rather than
            // reusing the dismissed one.
            mDialog = null;
        }
    }
}
