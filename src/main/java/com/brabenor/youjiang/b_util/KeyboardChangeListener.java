package com.brabenor.youjiang.b_util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard opening and closing. The keyboard counts as
 * shown when the visible part of the window is more than a quarter shorter than the root view;
 * only changes of that state are reported, together with the keyboard height in pixels (0 when
 * hidden).
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View contentView;
    private KeyBoardListener keyBoardListener;
    private boolean isShow;

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.getWindow().getDecorView();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        int rootHeight = contentView.getRootView().getHeight();
        if (rootHeight == 0) {
            return;
        }
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int keyboardHeight = rootHeight - rect.bottom;
        boolean show = keyboardHeight > rootHeight / 4;
        if (show == isShow) {
            return;
        }
        isShow = show;
        if (keyBoardListener != null) {
            keyBoardListener.onKeyboardChange(show, show ? keyboardHeight : 0);
        }
    }

    /**
     * Stops watching; call it when the activity is destroyed.
     */
    public void destroy() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        keyBoardListener = null;
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
