package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.view.Gravity;

/**
 * Shows the whole signature or introduction of a home page, which the page itself shows cut to a
 * few lines.
 */
public class UserSignatureDialog {

    /**
     * @param content the full text
     * @param isOrg   true for an organisation's introduction, false for a person's
     */
    public static void show(Context context, String content, boolean isOrg) {
        new CommonAlertDialog.Builder(context)
                .setTitle(isOrg ? "机构简介" : "简介")
                .setContent(content == null ? "" : content, Gravity.START)
                .setRightButton("知道了")
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }
}
