/*
 * Shows a centered, wrap-content alert dialog whose view comes from one shared layout, filled
 * either as a single-button notice or as a two-button choice. The constructor builds the first
 * dialog. Every dismiss nulls mDialog, so each openSingle() or open() call rebuilds the dialog
 * when needed before setting the new view and showing it. Clicks report to the one OnDialogClick
 * given to setDialogClick(): index 0 for the single or left button and 1 for the right button. A
 * right button whose text equals the dial string instead opens the dialer, with the content as the
 * number.
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;

/**
 * Holds one centered, wrap-content AlertDialog. Dismissing it clears mDialog, and the
 * four-argument openSingle() and seven-argument open() build a new one when the field is null.
 */
public class DialogCenterUtil {
    /**
     * Holds the current dialog, or null once it has been dismissed. The click listeners read this
     * field when clicked, not when they are created, so they always act on whichever dialog is
     * held then.
     */
    private AlertDialog mDialog = null;
    /**
     * One listener shared by every open call; it stays set across rebuilt dialogs until it is
     * replaced.
     */
    private OnDialogClick dialogClick = null;
    private Context context;

    public DialogCenterUtil(Context context) {
        this.context = context;

        createDialog();
    }

    private void createDialog() {
        mDialog = new AlertDialog.Builder(context, R.style.dialog_common_theme).create();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        // Wrap-content in both directions lets the inflated layout decide the dialog's size rather
        // than the theme's default width.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;	//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        window.setAttributes(lp);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Clearing the field on every dismiss is what makes open() and openSingle()
                // rebuild the dialog and makes isShowing() return false afterwards.
                mDialog = null;
            }
        });
    }

    public void openSingle(String title) {

        // Empty strings hide the content line and keep the layout's button text, and color 0 keeps
        // the layout's text color.
        openSingle(title, "", "", 0);
    }

    public void openSingle(String title, String content) {

        openSingle(title, content, "", 0);
    }

    public void openSingle(String title, String content, String btn){

        openSingle(title,content,btn,0);
    }

    public void openSingle(String title, String content, String btn, int color) {

        // A fresh view is inflated on every call, so texts or visibility set by an earlier call
        // never carry over.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_center_comm_view, null);

        TextView titleView = v.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        TextView contentView = v.findViewById(R.id.tv_content);
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }
        LinearLayout llDouButton = v.findViewById(R.id.ll_double);
        TextView singerView = v.findViewById(R.id.tv_singer);
        // Single mode hides the two-button row and shows only tv_singer.
        llDouButton.setVisibility(View.GONE);
        singerView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(btn)) {
            singerView.setText(btn);
        }
        // Only positive values are applied, so the 0 passed by the shorter overloads leaves the
        // layout's color.
        if (color > 0) {
            singerView.setTextColor(color);
        }

        singerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                OctopusASMEventPicker.trackViewOnClick(view);

                if (dialogClick != null) {

                    dialogClick.onClick(0);
                }
                // Dismissing fires the dismiss listener, which nulls mDialog, so the next open
                // builds a new dialog.
                mDialog.dismiss();
            }
        });

        // The view must be set before show() so that it is installed when the dialog is first
        // created for display.
        if (mDialog == null) {
            createDialog();
        }
        mDialog.setView(v);
        mDialog.show();
    }

    public void open(String title) {

        // All-empty arguments leave only the title plus the two buttons with their layout texts
        // and colors.
        open(title, "", "", "", "", 0, 0);
    }

    public void openWithBtnName(String title,String content){
        open(title, "", "", "", content, 0, 0);
    }

    public void open(String title, String content) {

        open(title, content, "", "", "", 0, 0);
    }

    public void open(String title, String content, String leftTxt, String rightTxt) {

        open(title, content, leftTxt, rightTxt, "", 0, 0);
    }

    public void open(String title, String content, String leftTxt) {

        // The second argument becomes the left button's text and the third becomes the right
        // button's text, and no content line is shown.
        open(title, "", content, leftTxt, "", 0, 0);
    }
    public interface  OnDialogClick{

        /**
         * index is 0 for the single or left button and 1 for the right button.
         */
        void onClick(int index);
    }

    public void setDialogClick(OnDialogClick dialogClick){
        this.dialogClick = dialogClick;
    }

    public void open(String title, String content, String leftTxt, final String rightTxt, String singer, int lColor, int rColor) {

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_center_comm_view, null);
        TextView titleView = v.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        TextView contentView = v.findViewById(R.id.tv_content);
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }
        LinearLayout llDouButton = v.findViewById(R.id.ll_double);
        TextView singerView = v.findViewById(R.id.tv_singer);
        if (!TextUtils.isEmpty(singer)) {
            singerView.setText(singer);
        }
        // Two-button mode shows ll_double and hides the single button.
        llDouButton.setVisibility(View.VISIBLE);
        singerView.setVisibility(View.GONE);
        TextView leftView = v.findViewById(R.id.tv_left);
        if (!TextUtils.isEmpty(leftTxt)) {
            leftView.setText(leftTxt);
        }
        if (lColor > 0) {
            leftView.setTextColor(lColor);
        }
        leftView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                OctopusASMEventPicker.trackViewOnClick(view);
                // When the right button is the dial action, the left button acts as cancel and
                // never reaches dialogClick. Otherwise it reports index 0 and leaves the dialog
                // open.
                if(rightTxt.equals(context.getString(R.string.dial))){
                    mDialog.dismiss();
                    mDialog = null;
                }else if (dialogClick != null) {
                    dialogClick.onClick(0);
                }
            }
        });
        TextView rightView = v.findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(rightTxt)) {
            rightView.setText(rightTxt);
        }
        if (rColor > 0) {
            rightView.setTextColor(rColor);
        }
        rightView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                OctopusASMEventPicker.trackViewOnClick(view);
                // 右按钮为拨号时，以内容作为号码打开拨号界面
                if(rightTxt.equals(context.getString(R.string.dial))){
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and
                    // does not place the call; for example, content "12345" gives tel:12345.
                    Intent phone_intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + content));
                    context.startActivity(phone_intent);
                    // The dismiss listener runs later from a posted message, so nulling the field
                    // here clears it at once.
                    mDialog.dismiss();
                    mDialog = null;
                }else if (dialogClick != null) {
                    dialogClick.onClick(1);
                }
            }
        });
        if (mDialog == null) {
            createDialog();
        }
        mDialog.setView(v);
        mDialog.show();
    }

    /**
     * Does nothing when no dialog is held; otherwise the dismiss clears mDialog through the
     * listener.
     */
    public void close() {
        if (mDialog != null) {

            mDialog.dismiss();
        }
    }

    /**
     * Only the dialog held now becomes non-cancelable. After it is dismissed and rebuilt, the new
     * dialog is cancelable again, so this must be called after each open.
     */
    public void setCancelable() {

        if (mDialog != null) {

            mDialog.setCancelable(false);
        }
    }

    /**
     * Returns false when no dialog is held, which is the state after any dismiss.
     */
    public boolean isShowing() {

        if (mDialog != null) {

            return mDialog.isShowing();
        }

        return false;
    }


}
