/*
 * Gives two static factories that build a base Toast fixed to the top position, from either a
 * container view or a context.
 */
package com.brabenor.youjiang.view.toastbar;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.ViewGroup;

/**
 * 类名： TopToast
 * 功能： 顶部显示的toast
 */
public class TopToast extends Toast {
    /**
     * Private, so callers only obtain toasts through the static factories.
     */
    private TopToast(Context context){
        super(context);
    }

    public static Toast make(@NonNull ViewGroup container, String text, long Duration){
        return make(Position.TOP,container,text,Duration);
    }

    public static Toast make(@NonNull Context context, String text, long Duration){
        return make(Position.TOP,context,text,Duration);
    }
}
