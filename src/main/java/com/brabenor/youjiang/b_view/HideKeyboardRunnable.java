/*
 * Hides the soft keyboard for the comment dialog's input field when run, using the dialog's host
 * activity and edit text.
 */
package com.brabenor.youjiang.b_view;

import com.brabenor.yjlibrary.util.KeyboardUtil;

public class HideKeyboardRunnable implements Runnable {

    final VideoCommentDialog dialog;

    HideKeyboardRunnable(VideoCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        KeyboardUtil.hide(dialog.activity, dialog.bind.etComment);
    }

}
