/*
 * Shows centred short toasts built from the library's toast_view layout. The last Toast is kept in
 * a static field, so each new call cancels the one still on screen and only the latest is visible.
 * One show variant hides the status icon and caps the text width; the other picks the icon from a
 * ToastState. getToast hands out a bare Toast that also replaces the shared field.
 */
package com.brabenor.yjlibrary.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brabenor.yjlibrary.R;
import com.brabenor.yjlibrary.YJLibrary;

public class ToastUtil {

    /**
     * Replaced on every call, so cancelling it affects only the most recent toast.
     */
    private static Toast             toast;

    /**
     * A Toast must be created on a thread that has a Looper, normally the main thread.
     */
    public static void show(String msg) {
        if (toast != null) {
            toast.cancel();
        }

        View toastLayout = LayoutInflater.from(YJLibrary.getInstance().getContext()).inflate(R.layout.toast_view, null);
        ImageView ivState = (ImageView) toastLayout.findViewById(R.id.ivState);
        ivState.setVisibility(View.GONE);
        TextView tvTip = (TextView) toastLayout.findViewById(R.id.tvTip);
        // The width cap comes from the sw_380px dimension, so long messages wrap instead of
        // widening the toast.
        tvTip.setMaxWidth(YJLibrary.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.sw_380px));
        tvTip.setText(msg);
        toast = new Toast(YJLibrary.getInstance().getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastLayout);
        toast.show();
    }

    public static void show(String msg, ToastState state) {
        if (toast != null) {
            toast.cancel();
        }

        View toastLayout = LayoutInflater.from(YJLibrary.getInstance().getContext()).inflate(R.layout.toast_view, null);

        ImageView ivState = (ImageView) toastLayout.findViewById(R.id.ivState);
        // state must not be null, because a switch on a null enum throws NullPointerException.
        switch (state) {
            case SUCCESS:
                ivState.setImageResource(R.mipmap.icon_toast_success);
                break;
            case WARNING:
                ivState.setImageResource(R.mipmap.icon_toast_warning);
                break;
            case ERROR:
                ivState.setImageResource(R.mipmap.icon_toast_error);
                break;
        }
        ivState.setVisibility(View.VISIBLE);

        TextView tvTip = (TextView) toastLayout.findViewById(R.id.tvTip);
        tvTip.setText(msg);
        toast = new Toast(YJLibrary.getInstance().getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastLayout);
        toast.show();
    }

    /**
     * Cancels any toast on screen and returns a new one with no view or text set. The caller
     * configures it, and the next show call will cancel it too.
     */
    public static Toast getToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(YJLibrary.getInstance().getContext());
        return toast;
    }

    public enum ToastState {
        SUCCESS, WARNING, ERROR
    }

}
