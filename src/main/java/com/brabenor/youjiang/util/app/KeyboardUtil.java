/*
 * Static helpers that hide or show the soft keyboard through InputMethodManager. Hiding needs a
 * window token, taken from the given EditText or from the activity's decor view, and a null
 * context or activity makes the call do nothing. Showing either focuses a given EditText and asks
 * for input on it, or toggles the keyboard without a target view.
 */
package com.brabenor.youjiang.util.app;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    /**
     * 关闭键盘事件
     */
    public static void softHide(Context mContent, EditText editText) {
        if (mContent != null) {
            InputMethodManager imm = null;
            try {
                // A failure to get the service is only printed, and the null check below then
                // skips hiding.
                imm = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * 关闭键盘事件
     */
    public static void softHide(Activity mActivity) {
        if (mActivity != null) {
            InputMethodManager imm = null;
            try {
                imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (imm != null) {
                imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * 打开键盘事件
     */
    public static void softShow(Context mContent, EditText editText) {
        // showSoftInput only acts on a view that has focus, so the EditText is made focusable and
        // given focus before the request.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 打开键盘事件
     */
    public static void softShow(Context mContent) {
        InputMethodManager imm = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard if it is already showing. HIDE_NOT_ALWAYS keeps it
        // open when it was forced open explicitly.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
