/*
 * Hides and shows the soft keyboard through InputMethodManager, and infers keyboard show and hide
 * from changes in the window's visible height. The detector records the first measured height as a
 * baseline. On each later global layout it compares the new height with that baseline and reports
 * changes over 200 pixels. It passes itself to the callbacks so the caller can give it to
 * removeSoftkeyBoardListener.
 */
package com.brabenor.yjlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的控制
 */
public class KeyboardUtil {


    /**
     * @param mEditText 对此EditText隐藏键盘
     */
    public static void hide(Context mContext, EditText mEditText) {
        // A null context does nothing; the edit text's window token picks the window whose
        // keyboard is hidden.
        if (mContext != null) {
            InputMethodManager inputMethodManager = null;
            try {
                inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(inputMethodManager !=null) {
                inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);// 隐藏
            }
        }
    }

    public static void hide(Activity mActivity) {
        if (mActivity != null) {
            InputMethodManager inputMethodManager = null;
            try {
                inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(inputMethodManager !=null) {
                // The decor view's token hides the keyboard whichever view in the activity has
                // focus.
                inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);// 隐藏
            }
        }
    }

    /**
     * @param mEditText 对此EditText弹出键盘
     */
    public static void show(Context mContext, EditText mEditText) {
        // requestFocus fails on a view that is not focusable, so both focus flags are set first.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();

        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(manager != null) {
            manager.showSoftInput(mEditText, 0);
        }
    }

    public static void show(Context mContext) {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling it while the keyboard is open closes
        // it.
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 显示
    }


    /**
     * 设置软键盘监听
     */
    public static void addSoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        //获取Activity的根视图
        final View rootView = activity.getWindow().getDecorView();

        // The listener stays registered until it is removed with removeSoftkeyBoardListener.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            //视图可视高度
            private int rootViewVisibleHeight;

            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);

                //当前可见高度
                final int visibleHeight = rect.height();
                // Zero means no height has been measured yet, so the first layout only records the
                // baseline.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //可见高度未变化，不做处理
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                // Example: baseline 1920 and visible 1100 give a change of 820, so
                // onKeyBoardShow(820) fires and 1100 becomes the baseline; a later 1920 gives
                // onKeyBoardHide(820). Changes of 200 or less keep the old baseline.
                if (rootViewVisibleHeight - visibleHeight > 200) {//弹出
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.onKeyBoardShow(rootViewVisibleHeight - visibleHeight, this);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - rootViewVisibleHeight > 200) {//收起
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.onKeyBoardHide(visibleHeight - rootViewVisibleHeight, this);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
            }
        });
    }

    public static void removeSoftkeyBoardListener(Activity activity, ViewTreeObserver.OnGlobalLayoutListener l) {
        try {
            // Failures while removing are printed rather than thrown to the caller.
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks also receive the registered layout listener so it can be removed later.
     */
    public interface OnSoftKeyBoardChangeListener {
        void onKeyBoardShow(int height, ViewTreeObserver.OnGlobalLayoutListener listener);

        void onKeyBoardHide(int height, ViewTreeObserver.OnGlobalLayoutListener listener);
    }

}
