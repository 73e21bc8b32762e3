/*
 * Wraps a bottom-anchored AlertDialog that offers a single address option. The constructor builds
 * the dialog window. open() inflates a fresh content view, wires its one option to report position
 * 1 through OnDialogListClick and then close the dialog, and shows it. Dismissal sets mDialog to
 * null, so the next open() rebuilds the window with addDialog before showing.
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

import androidx.appcompat.app.AlertDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;

public class DialogAddressUtil {
    private Context context;
    /**
     * Set to null by the dismiss listener; open() treats null as the cue to rebuild.
     */
    private AlertDialog mDialog = null;

    public static ChangeQuickRedirect changeQuickRedirect;
    public DialogAddressUtil(Context context) {
        this.context = context;
        if (null == mDialog) {
            addDialog();
        }
    }
    /**
     * Styles the window as a full-width, content-high sheet at the bottom of the screen with no
     * decor padding and the pull-in animation style.
     */
    public void addDialog(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 9243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDialog = new AlertDialog.Builder(context, R.style.dialog_common_theme).create();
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
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect,false, 9246, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                mDialog = null;
            }
        });
    }
    public void open() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 9244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //生成view
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adress_view, null);
        //查找对应的 TextView

        TextView tv_immediately_address = view.findViewById(R.id.tv_immediately_address);



        // A new view and listener are made on every open(), so nothing from an earlier showing is
        // reused.
        tv_immediately_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false, 9247, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                // listClick must be set through setDialogListClick before the option is tapped,
                // since it is called here without a null check.
                listClick.onClick(1);
                close();
            }
        });

        // The view is attached right before show(), on whichever dialog instance is current after
        // this null check.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 9245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private OnDialogListClick listClick;

    /**
     * Returns this so the listener can be set in the same expression as the constructor call.
     */
    public DialogAddressUtil setDialogListClick(OnDialogListClick listClick) {
        this.listClick = listClick;
        return this;
    }

    public interface OnDialogListClick {
        void onClick(int position);
    }

}
