/*
 * Shows a dialog built on the shared alert layout that lists the account details read from
 * SettingsUtil when the dialog is created, or a single not-logged-in line. The text is fixed at
 * construction, so a later change of account needs a new dialog. The right button copies the user
 * uri to the clipboard and shows a toast. Both buttons dismiss.
 */
package com.brabenor.youjiang.b_view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.BaseDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.DialogCommonAlertBinding;

/**
 * Debug-menu dialog ("水军账号") showing the account the app is logged in with (nickname, uri,
 * id, phone), so a tester can tell which staff account is in use; "复制" copies the user uri.
 */
public class StaffAccountDialog extends BaseDialog {

    public StaffAccountDialog(final Context context) {
        super(context, R.style.MyDialogStyle);
        // Inflated without a parent because setContentView attaches the root.
        DialogCommonAlertBinding bind = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_common_alert, null, false);
        setContentView(bind.getRoot());
        bind.tvTitle.setText("当前账号");
        // Read once and captured by the copy handler, which copies it even when the text shows the
        // not-logged-in line.
        final String userUri = SettingsUtil.getUserUri();
        String content = SettingsUtil.getLogin()
                ? "昵称：" + SettingsUtil.getNickname()
                + "\nuri：" + userUri
                + "\nid：" + SettingsUtil.getUserId()
                + "\n手机：" + SettingsUtil.getPhone()
                : "未登录";
        bind.tvContent.setText(content);
        // Start alignment keeps the multi-line fields aligned on the left.
        bind.tvContent.setGravity(Gravity.START);
        bind.tvLeft.setText("关闭");
        bind.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                dismiss();
            }
        });
        bind.tvRight.setText("复制");
        bind.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service, nothing is copied and no toast is shown, but the
                // dialog still closes.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("userUri", userUri));
                    ToastUtil.show("已复制");
                }
                dismiss();
            }
        });
        setWindowAttr(Gravity.CENTER, 0.8f);
    }
}
