/*
 * Shows a wrap-content dialog from a fixed layout that ignores outside touches and consumes back
 * key presses. Tapping tvKnow reads the checkbox_remind state, calls
 * SettingsUtil.hintTopicFollowSuccess() only when it is checked, and then dismisses. Every method
 * body, including both listeners, first runs a PatchProxy.proxy guard on changeQuickRedirect and
 * skips its own code when the returned result reports isSupported.
 */
package com.brabenor.youjiang.module.topic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.R;

public class TopicFollowSuccessDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TopicFollowSuccessDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Runs from the constructor, so the content view and the tvKnow listener exist as soon as the
     * dialog object is built.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.dialog_follow_success);
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        setOnKeyListener((dialog, keyCode, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog, new Integer(keyCode), event}, null, changeQuickRedirect, true, 7590, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // True for a back key event with repeat count 0 consumes it, so the dialog's default
            // back handling does not close it; held-key repeats and all other keys return false
            // and get the default handling.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        });

        findViewById(R.id.tvKnow).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7589, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            CheckBox checkBox = findViewById(R.id.checkbox_remind);
            if (checkBox.isChecked()) {
                SettingsUtil.hintTopicFollowSuccess();
            }
            dismiss();
        });
    }
}
