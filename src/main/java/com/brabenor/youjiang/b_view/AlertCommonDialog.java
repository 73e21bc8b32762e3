/*
 * Builds a centred alert with an optional title and optional left and right buttons on the common
 * alert layout. The Builder creates the dialog at once and each setter writes straight into its
 * binding, so build() hands back that same instance and a setter called after build() still
 * changes it. The content text view has no setter here, so it stays hidden. A button tap is first
 * passed to OctopusASMEventPicker.trackViewOnClick, then given with the dialog to the caller's
 * listener.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.view.BaseDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.DialogCommonAlertBinding;

/**
 * Centred alert with a title and up to two buttons, on the common alert layout. Made through
 * {@link Builder}; each part is hidden until a Builder setter asks for it. A button's listener
 * receives the dialog and decides whether to dismiss it.
 */
public class AlertCommonDialog extends BaseDialog {

    private final DialogCommonAlertBinding bind;

    private AlertCommonDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        // Inflated without a parent; setContentView then makes the binding's root the dialog's
        // whole content.
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common_alert, null, false);
        setContentView(bind.getRoot());
        // Tapping outside the dialog does not close it, so a button or other code must dismiss it.
        setCanceledOnTouchOutside(false);
        bind.tvTitle.setVisibility(View.GONE);
        bind.tvContent.setVisibility(View.GONE);
        bind.tvLeft.setVisibility(View.GONE);
        bind.tvRight.setVisibility(View.GONE);
        setWindowAttr(Gravity.CENTER, 0.8f);
    }

    public static class Builder {
        private final AlertCommonDialog dialog;

        public Builder(Context context) {
            dialog = new AlertCommonDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.bind.tvTitle.setText(title);
            dialog.bind.tvTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setLeftButton(CharSequence text, final OnClickListener listener) {
            dialog.bind.tvLeft.setText(text);
            dialog.bind.tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OctopusASMEventPicker.trackViewOnClick(v);
                    // The listener must be non-null: it is called here without a check, and the
                    // dialog passed is the one this Builder made.
                    listener.onClick(dialog, v);
                }
            });
            dialog.bind.tvLeft.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setRightButton(CharSequence text, final OnClickListener listener) {
            dialog.bind.tvRight.setText(text);
            dialog.bind.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OctopusASMEventPicker.trackViewOnClick(v);
                    listener.onClick(dialog, v);
                }
            });
            dialog.bind.tvRight.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Returns the instance made in the constructor, so calling build() twice gives the same
         * dialog, not a new one.
         */
        public AlertCommonDialog build() {
            return dialog;
        }
    }

    public interface OnClickListener {
        void onClick(Dialog dialog, View view);
    }
}
