/*
 * Shows a dialog with a title, a scrollable HTML-formatted body and a single button that closes
 * it. All content is set once from the constructor arguments.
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

public class LivePermissionsDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    public LivePermissionsDialog(Context context, String title, String text) {
        super(context, R.style.MyDialogStyle);
        init(title, text);
    }

    /**
     * Sets the content view and then fills it. The views are looked up after setContentView, which
     * is what makes them findable.
     */
    public void init(String title, String text) {
        if (PatchProxy.proxy(new Object[]{title, text}, this, changeQuickRedirect, false, 4494, new Class[]{String.class, String.class}, Void.TYPE).isSupported) return;
        setContentView(R.layout.dialog_live_permission);
        Button btnKnow = (Button) findViewById(R.id.btnKnow);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvText = (TextView) findViewById(R.id.tvText);
        // An empty or null title keeps the title text the layout already defines.
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The scrolling movement method lets a long body scroll inside its own TextView.
        tvText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // text is parsed as HTML, so tags in it format the body instead of appearing literally.
        tvText.setText(Html.fromHtml(text));
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4495, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The click is tracked before the dialog closes.
                OctopusASMEventPicker.trackViewOnClick(v);
                LivePermissionsDialog.this.dismiss();
            }
        });

    }
}
