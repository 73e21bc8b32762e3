package com.brabenor.yjlibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog without a title and with a transparent window background, so the content layout draws
 * its own shape. setWindowAttr places it and sizes its width to a share of the screen.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    public BaseDialog(Context context) {
        super(context);
        init();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Click handler for the dialog's views (setOnClickListener(this)); subclasses override it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * @param gravity      where the window sits, e.g. Gravity.CENTER or Gravity.BOTTOM
     * @param widthPercent width as a share of the screen width (1 = full width); the height
     *                     wraps the content
     */
    public void setWindowAttr(int gravity, float widthPercent) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = gravity;
        attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthPercent);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }
}
