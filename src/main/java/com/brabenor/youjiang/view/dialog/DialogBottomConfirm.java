/*
 * Shows a bottom sheet dialog holding a message and a cancel control. open(content) inflates the
 * layout, puts the text in when it is not empty, and shows it on the current dialog, building a
 * new one if the previous was dismissed. Both close() and the dismiss listener set mDialog to
 * null, so a showing after a dismissal uses a freshly styled YJAlertDialog.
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

public class DialogBottomConfirm {
    private Context context;
    /**
     * Null whenever no dialog is built; open() checks it before showing.
     */
    private YJAlertDialog mDialog = null;

    public static ChangeQuickRedirect changeQuickRedirect;
    public DialogBottomConfirm(Context context) {
        this.context = context;
        if (null == mDialog) {
            addDialog();
        }
    }

    /**
     * Gives the window bottom gravity, the pull-in animation, zero decor padding, full width and
     * content height.
     */
    public void addDialog(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 9248, new Class[0], Void.TYPE).isSupported) {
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
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect,false, 9251, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                mDialog = null;
            }
        });
    }
    public void open(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect,false, 9249, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        //生成view
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_confirm, null);
        //查找对应的 TextView
        TextView tv_content = view.findViewById(com.garterex.R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // ObjectUtils.isNotEmpty is false for null and empty strings, and in that case the text
        // from the layout stays.
        if (ObjectUtils.isNotEmpty(content)) {
            tv_content.setText(content);
        }


        // Cancel records the click with OctopusASMEventPicker and dismisses through close(), which
        // also triggers the dismiss listener.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false, 9252, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                close();
            }
        });

        // setView runs before show(), on a rebuilt dialog when the previous one is gone.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 9250, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing here as well as in the listener means an open() right after close() builds
            // a new dialog even before the listener runs.
            mDialog = null;
        }
    }
}
