/*
 * Keeps at most one loading dialog in a static field. show closes the previous dialog, builds a
 * dark rounded panel in code with a spinner and an optional message, and shows it without a title,
 * background or dim. dismiss closes the stored dialog and clears the field. Because the field is
 * static, a show from one screen and a dismiss from another act on the same dialog. The field also
 * holds the Context of the last show until dismiss runs.
 */
package com.brabenor.yjlibrary.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog of the app: show() opens it (replacing one that is still open),
 * dismiss() closes it. It cannot be cancelled by the user.
 */
public class MyLoadingDialog {

    /**
     * Dialog from the latest successful show, or null after dismiss.
     */
    private static Dialog dialog;

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String message) {
        // Returns without touching the current dialog when the context is null or is an activity
        // that is finishing.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Closes any earlier dialog first, so the static field never loses track of a dialog that
        // is still on screen.
        dismiss();
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Sizes are given in dp and scaled by density. Example: density 2 gives 40 px padding and
        // a 200 px minimum width.
        int padding = (int) (20 * density);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xCC, about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
        // The message row is added only for a non-empty message. Otherwise the panel holds just
        // the spinner.
        if (message != null && message.length() > 0) {
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(Color.WHITE);
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) (10 * density);
            content.addView(tvMessage, params);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background and zero dim leave only the rounded panel visible
            // over an undimmed screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        // Neither Back nor a touch outside closes it. Only dismiss does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window of a finished activity is already gone
            }
            // Cleared even when closing threw, so a later show or isShowing does not see the dead
            // dialog.
            dialog = null;
        }
    }
}
