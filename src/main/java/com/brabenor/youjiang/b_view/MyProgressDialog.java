/*
 * A fixed-size, non-cancelable progress dialog with a looping frame animation and a text line for
 * progress. Callers update the text with setProgress, can remove it with hideProgress, and must
 * dismiss the dialog themselves.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.DialogVideoMakeProgressBinding;

public class MyProgressDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DialogVideoMakeProgressBinding bind;

    public MyProgressDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4498, new Class[]{}, Void.TYPE).isSupported)
            return;
        bind = (DialogVideoMakeProgressBinding) DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.dialog_video_make_progress, null, false);
        ((AnimationDrawable) bind.ivAnim.getDrawable()).start();
        setContentView(bind.getRoot());
        // Back presses and outside taps do not close the dialog.
        setCancelable(false);
        // The window is resized to a square of sw_196px on each side.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getContext().getResources().getDimensionPixelSize(R.dimen.sw_196px);
        lp.height = getContext().getResources().getDimensionPixelSize(R.dimen.sw_196px);
        getWindow().setAttributes(lp);
    }

    public void setProgress(String progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 4499, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        bind.tvProgress.setText(progress);
    }

    /**
     * Removes the text from the layout. Nothing in this class makes it visible again.
     */
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4500, new Class[]{}, Void.TYPE).isSupported)
            return;
        bind.tvProgress.setVisibility(View.GONE);
    }
}
