/*
 * Shows a full-screen dialog after playback that offers a replay or leaving the screen, through
 * one shared, lazily created instance. getTransDialog creates that instance with double-checked
 * locking. showChooseDialog builds a new AlertDialog on each call and records it in mDialog.
 * isShowing reads that field and the dismiss listener clears it.
 */
package com.brabenor.youjiang.module.album.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import androidx.appcompat.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabenor.youjiang.R;

public class TransDialog {
    private AlertDialog mDialog;
    /**
     * Shared instance, created once under the class lock.
     */
    private static TransDialog transDialog;

    private TransDialog() {
    }

    public static TransDialog getTransDialog() {
        if (transDialog == null) {
            synchronized (TransDialog.class) {
                if (transDialog == null) {
                    transDialog = new TransDialog();
                }
            }
        }
        return transDialog;
    }

    public void showChooseDialog(final Activity activity, final OnStateVideo onNextVideo) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The click handlers capture current, so they dismiss this dialog even if a later call has
        // replaced mDialog.
        final AlertDialog current = builder.create();
        mDialog = current;

        View mDlgView = LayoutInflater.from(activity).inflate(R.layout.dialog_video_play, null);

        mDialog.getWindow().setWindowAnimations(R.style.dlg_bottom_style);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The dialog is shown before its content view is set; the content is then sized to the
        // display's full width and height in pixels.
        mDialog.show();

        Display display = activity.getWindowManager().getDefaultDisplay();
        int w = display.getWidth();//获取屏幕宽
        int h = display.getHeight();//获取屏幕高
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(w, h);
        mDialog.setContentView(mDlgView, layoutParams);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the field only if it still points at the dialog being dismissed, so
                // dismissing an older dialog does not wipe out a newer one.
                if (mDialog == dialog) {
                    mDialog = null;
                }
            }
        });
        mDlgView.findViewById(R.id.tv_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay asks the caller to restart the video, then closes the dialog.
                onNextVideo.onInitVideo();
                current.dismiss();
            }
        });
        mDlgView.findViewById(R.id.tv_back_user_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and then ends the host activity.
                current.dismiss();
                activity.finish();
            }
        });
    }

    public interface OnStateVideo {
        void onInitVideo();
    }

    public boolean isShowing() {
        // False when no dialog has been shown yet or the last one was dismissed.
        return mDialog == null ? false : mDialog.isShowing();
    }

}
