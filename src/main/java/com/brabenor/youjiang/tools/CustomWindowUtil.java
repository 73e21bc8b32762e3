/*
 * Builds, configures and immediately shows bottom-anchored containers around a view the caller
 * supplies: a full-width AlertDialog, a FixedBottomSheetDialog sized from the screen height, a
 * full-width PopupWindow, and a narrow popup near the bottom-left corner. Each method shows its
 * container before returning it, so the caller only keeps the reference to dismiss it later. Every
 * method first asks PatchProxy whether changeQuickRedirect redirects it. If it does, the
 * redirected result is returned and nothing is built.
 */
package com.brabenor.youjiang.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.view.dialog.FixedBottomSheetDialog;

public class CustomWindowUtil {
    /**
     * Redirect hook passed to every PatchProxy.proxy call in this class. When it holds no redirect
     * for a method, that method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * description  打开dialog
     */
    public static AlertDialog openDlg(Context context, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, view}, null, changeQuickRedirect, true, 8331, new Class[]{Context.class, View.class}, AlertDialog.class);
        // A supported redirect replaces the whole method. The same two-step guard opens every
        // method in these files.
        if (proxyResult.isSupported) return (AlertDialog) proxyResult.result;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_common_theme);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The window exists only after create(), and gravity, animation and size must be set on it
        // before show() for the first display to use them.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.setWindowAnimations(R.style.DialogAnimPullBottomIn);
        View decorView = window.getDecorView();
        // Zeroing the decor view's padding lets the content actually reach the screen edges that
        // the MATCH_PARENT width below asks for.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // getAttributes() is edited in place, then written back so the window applies the
        // full-width, wrap-height size.
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * description  打开dialog
     */
    public static FixedBottomSheetDialog openBottomSheetDialog(Context context, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, view}, null, changeQuickRedirect, true, 8332, new Class[]{Context.class, View.class}, FixedBottomSheetDialog.class);
        if (proxyResult.isSupported) return (FixedBottomSheetDialog) proxyResult.result;
        // The same screen height in pixels is passed for both size arguments of
        // FixedBottomSheetDialog.
        int screenHeight = ScreenUtils.getScreenHeight();
        FixedBottomSheetDialog dialog = new FixedBottomSheetDialog(context, screenHeight, screenHeight, R.style.dialog_common_theme);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * description  打开dialog
     */
    public static FixedBottomSheetDialog openBottomSheetDialog(Context context, View view, boolean dimEnabled) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, view, new Byte(dimEnabled ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 8333, new Class[]{Context.class, View.class, Boolean.TYPE}, FixedBottomSheetDialog.class);
        if (proxyResult.isSupported) return (FixedBottomSheetDialog) proxyResult.result;
        int screenHeight = ScreenUtils.getScreenHeight();
        // Identical to the two-argument overload except that dimEnabled is forwarded to the
        // dialog.
        FixedBottomSheetDialog dialog = new FixedBottomSheetDialog(context, screenHeight, screenHeight, R.style.dialog_common_theme, dimEnabled);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * description  打开pop
     */
    public static PopupWindow openPop(Context context, View view, View rootView, boolean canClickCancel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, view, rootView, new Byte(canClickCancel ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 8334, new Class[]{Context.class, View.class, View.class, Boolean.TYPE}, PopupWindow.class);
        if (proxyResult.isSupported) return (PopupWindow) proxyResult.result;
        PopupWindow pop = new PopupWindow(context);
        pop.setContentView(view);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.DialogAnimPullBottomIn);
        // A transparent drawable replaces the theme's popup background, so only the content view's
        // own drawing is seen.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focus and outside-touch dismissal both follow canClickCancel. When it is false, tapping
        // outside does not close the popup, and it stays until the caller dismisses it.
        pop.setFocusable(canClickCancel);
        pop.setOutsideTouchable(canClickCancel);
        // rootView only identifies the window to show in. The popup sits at that window's bottom
        // centre with no offset.
        pop.showAtLocation(rootView, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        return pop;
    }

    /**
     * description  打开左下角pop
     */
    public static PopupWindow openSidePop(Context context, View view, View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, view, rootView}, null, changeQuickRedirect, true, 8335, new Class[]{Context.class, View.class, View.class}, PopupWindow.class);
        if (proxyResult.isSupported) return (PopupWindow) proxyResult.result;
        PopupWindow pop = new PopupWindow(context);
        pop.setContentView(view);
        // Fixed width of 100 dp, converted to pixels through PixelUtil.dp2px.
        pop.setWidth(PixelUtil.dp2px(context, 100));
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.DialogAnimPullBottomIn);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // With LEFT|BOTTOM gravity, x moves right from the left edge and y moves up from the
        // bottom edge, so the popup sits 15 dp in and 40 dp up.
        pop.showAtLocation(rootView, Gravity.LEFT | Gravity.BOTTOM, PixelUtil.dp2px(context, 15), PixelUtil.dp2px(context, 40));
        return pop;
    }

}
