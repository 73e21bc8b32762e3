/*
 * Creates Dialogs in MyDialogStyle for the payment screens. newDialog lays the content out as a
 * full-width bottom sheet in portrait and as a right-side panel of 375 dp in landscape, with
 * matching slide-in animations, and outside touches never close it. newCenterDialog gives a
 * centered box 300 dp wide whose outside-touch dismissal the caller chooses. Neither method shows
 * the dialog; callers must call show().
 */
package com.brabenor.youjiang.module.garterex.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.youjiang.R;

public class PayDialog {
    /**
     * 获取自定义适配屏幕dialog
     *
     * @param context
     * @param contentView
     * @return
     */
    public static Dialog newDialog(Context context, View contentView) {
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        // Clearing the decor padding lets a MATCH_PARENT width reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        //适配横竖屏
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            // Orientation is read only at creation, and every orientation other than portrait gets
            // the side panel.
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.DialogAnimPullBottomIn);
        } else {
            lp.gravity = Gravity.RIGHT;
            lp.width = DpUtil.dp2px(375f);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setWindowAnimations(R.style.DialogAnimPullRightIn);
        }

        // Attributes are applied to the window before the content view is set.
        window.setAttributes(lp);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * 居中显示的dialog（限额说明等）
     *
     * @param context
     * @param contentView
     * @param cancelable 点击外部是否关闭
     * @return
     */
    public static Dialog newCenterDialog(Context context, View contentView, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width stays at 300 dp in either orientation, while the height follows the content.
        lp.width = DpUtil.dp2px(300f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelable);

        return dialog;
    }
}
