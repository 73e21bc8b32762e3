/*
 * Shows a centered commission notice that is either dismissed with one confirm button or answered
 * through left and right callbacks. The dialog is created lazily by openCommission() and nulled on
 * dismiss, so the next call rebuilds it. Each call inflates a fresh view. If the dialog is already
 * on screen, the new view replaces the old content in place rather than opening a second dialog.
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;

public class DialogCommission {
    private AlertDialog mDialog = null;
    private Context context;


    public DialogCommission(Context context) {

        this.context = context;
    }

    /**
     * Empty button labels keep the layout's left and right texts.
     */
    public void openCommission(String commission,String title,OnDialogClick dialogClick){
        openCommission(commission,title,"","",dialogClick);
    }

    public void openCommission(String commission, String title, String left, String right, final OnDialogClick dialogClick) {

        if (mDialog == null) {

            mDialog = new AlertDialog.Builder(context, R.style.dialog_common_theme).create();
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;	//宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
            window.setAttributes(lp);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    mDialog = null;
                }
            });
        }
        // The commission text is always set, even when empty; only the title is hidden when it is
        // empty.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_commission_view, null);
        TextView titleView = v.findViewById(R.id.tv_title);
        TextView commissionView = v.findViewById(R.id.txt_commission_hint);
        TextView singerView = v.findViewById(R.id.txt_determine);
        commissionView.setText(commission);
        LinearLayout llDouButton = v.findViewById(R.id.ll_double);
        // A null callback selects single-button mode, where the confirm button just dismisses.
        // With a callback, the two buttons report clicks but never dismiss, so the caller must
        // call dismiss().
        if (dialogClick == null) {

            llDouButton.setVisibility(View.GONE);
            singerView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    OctopusASMEventPicker.trackViewOnClick(view);

                    mDialog.dismiss();
                }
            });
        } else {

            singerView.setVisibility(View.GONE);
            TextView leftView = v.findViewById(R.id.tv_left);
            leftView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    OctopusASMEventPicker.trackViewOnClick(view);

                    dialogClick.onClickLeft();
                }
            });
            TextView rightView = v.findViewById(R.id.tv_right);
            rightView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    OctopusASMEventPicker.trackViewOnClick(view);

                    dialogClick.onClickRight();
                }
            });
            if (!TextUtils.isEmpty(left)) {
                leftView.setText(left);
            }
            if (!TextUtils.isEmpty(right)) {
                rightView.setText(right);
            }
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        mDialog.setView(v);
        // setView alone does not change a dialog that is already shown, because AlertDialog
        // installs its custom view when the dialog is first created. So the new view is swapped by
        // hand into the appcompat custom frame, filling it.
        if (mDialog.isShowing()) {
            ViewGroup custom = mDialog.findViewById(androidx.appcompat.R.id.custom);
            if (custom != null) {
                custom.removeAllViews();
                custom.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // Showing is skipped when the content was already swapped in place above.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }

    }

    public void dismiss() {

        // Has no effect when no dialog is held or it is already hidden.
        if (mDialog != null && mDialog.isShowing()) {

            mDialog.dismiss();
        }
    }

    public interface OnDialogClick {

        void onClickLeft();

        void onClickRight();
    }
}
