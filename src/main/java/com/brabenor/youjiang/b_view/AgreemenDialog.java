/*
 * Builds a one-button notice dialog. The constructor applies MyDialogStyle and calls init at once,
 * so the content is in place before the caller shows the dialog. init inflates dialog_agreement,
 * sets the title only when one is given, renders content as HTML in a TextView that scrolls by
 * itself, and makes the button dismiss. Both init and the click handler first ask PatchProxy.proxy
 * and return at once if it reports the call as supported.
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

public class AgreemenDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AgreemenDialog(Context context, String title, String content) {
        super(context, R.style.MyDialogStyle);
        init(title, content);
    }

    public void init(String title, String content) {
        if (PatchProxy.proxy(new Object[]{title, content}, this, changeQuickRedirect, false, 4248,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        this.setContentView(R.layout.dialog_agreement);

        Button btnKnow = (Button) this.findViewById(R.id.btnKnow);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) findViewById(R.id.tvContent);

        // A null or empty title leaves tvTitle with whatever text the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Lets content taller than the view be scrolled within the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(Html.fromHtml(content));
        btnKnow.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4249,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                dismiss();
            }
        });
    }
}
