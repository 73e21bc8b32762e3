/*
 * Works like AgreemenDialog but inflates dialog_wrap_content_agreement. The constructor applies
 * MyDialogStyle and runs init at once. init sets a title only when one is given, shows content
 * parsed by Html.fromHtml in a scrollable TextView, and makes btnKnow dismiss. Each entry point
 * returns early, skipping its own body, when PatchProxy.proxy reports the call as supported.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;

public class AgreemenWrapContentDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AgreemenWrapContentDialog(Context context, String title, String content) {
        super(context, R.style.MyDialogStyle);
        init(title, content);
    }

    public void init(String title, String content) {
        if (PatchProxy.proxy(new Object[]{title, content}, this, changeQuickRedirect, false, 4250,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // init is public, so calling it again re-inflates the layout and drops the earlier title,
        // content and button listener.
        this.setContentView(R.layout.dialog_wrap_content_agreement);

        Button btnKnow = (Button) this.findViewById(R.id.btnKnow);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) findViewById(R.id.tvContent);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(Html.fromHtml(content));
        btnKnow.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4251,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // The click is handed to OctopusASMEventPicker before the dialog closes.
                OctopusASMEventPicker.trackViewOnClick(v);
                dismiss();
            }
        });
    }
}
