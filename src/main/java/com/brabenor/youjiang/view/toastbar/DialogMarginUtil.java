/*
 * Shows a full-width dialog anchored to the bottom of the screen that displays a given text and
 * reports a tap on one of its text views to a listener. The constructor builds the dialog, and
 * dismissing it clears the reference, so the next showDialog builds a fresh one.
 */
package com.brabenor.youjiang.view.toastbar;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brabenor.youjiang.R;

public class DialogMarginUtil {
    private Context context;
    private OnDialogListClick listClick;
    private AlertDialog mDialog = null;


    public DialogMarginUtil(Context context) {
        this.context = context;
        if (mDialog == null) {
            addDialog();
        }
    }


    public void addDialog() {
        mDialog = new AlertDialog.Builder(context, R.style.dialog_common_theme).create();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimPullBottomIn);
        //这样就能使内容顶格
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Match-parent width with wrap-content height makes the dialog span the screen's width
        // while sizing its height to the content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing the reference here makes the next showDialog create a new dialog instead of
        // reusing a dismissed one.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog = null;
            }
        });
    }


    public void showDialog(String Text) {
        // A new content view is inflated on every call and set on the dialog, replacing any
        // earlier one.
        View viewContent = LayoutInflater.from(context).inflate(R.layout.dialog_margin_view, null);
        TextView txt_dialog = viewContent.findViewById(R.id.txt_immediate_payment);
        TextView txt_margin = viewContent.findViewById(R.id.txt_margin);
        txt_margin.setText(Text);
        txt_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listClick must be set through setDialogListClick before this tap, or the call
                // fails; the value passed is always 1.
                listClick.onClick(1);
            }
        });
        if (mDialog != null) {
            mDialog.setView(viewContent);
            mDialog.show();
        } else {
            addDialog();
            mDialog.setView(viewContent);
            mDialog.show();
        }

    }

    public void close() {
        if (mDialog != null) {
            // Dismissing runs the dismiss listener, which sets mDialog to null.
            mDialog.dismiss();
        }
    }

    public interface OnDialogListClick {
        public void onClick(int which);
    }

    public DialogMarginUtil setDialogListClick(OnDialogListClick listClick) {
        this.listClick = listClick;
        return this;
    }
}
