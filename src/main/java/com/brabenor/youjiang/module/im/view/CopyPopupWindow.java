package com.brabenor.youjiang.module.im.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.util.app.PixelUtil;

public class CopyPopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private PopupWindow popupWindow;
    private String message;

    public CopyPopupWindow(Context context) {
        this.context = context;
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (popupWindow == null) {
            View popView = LayoutInflater.from(context).inflate(R.layout.pop_copy, null);
            ImageView imageView = popView.findViewById(R.id.iv_copy);
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6745, new Class[]{View.class}, Void.TYPE).isSupported) {
                        OctopusASMEventPicker.trackViewOnClick(view);
                        if (!TextUtils.isEmpty(CopyPopupWindow.this.message)) {
                            ClipboardManager cm = (ClipboardManager) CopyPopupWindow.this.context.getSystemService("clipboard");
                            if (cm != null) {
                                cm.setPrimaryClip(ClipData.newPlainText("text", CopyPopupWindow.this.message));
                            }
                        }
                        CopyPopupWindow.this.dismiss();
                        Toast toast = Toast.makeText(CopyPopupWindow.this.context, "已复制", 0);
                        toast.setGravity(17, 0, 0);
                        toast.show();
                    }
                }
            });
            popupWindow = new PopupWindow(context);
            popupWindow.setContentView(popView);
            popupWindow.setWidth(-2);
            popupWindow.setHeight(-2);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public void show(View view, String message2) {
        if (!PatchProxy.proxy(new Object[]{view, message2}, this, changeQuickRedirect, false, 6743, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
            this.message = message2;
            if (this.popupWindow == null) {
                init();
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            this.popupWindow.showAtLocation(view, 0, location[0] + (view.getWidth() / 8), location[1] - PixelUtil.dp2px(this.context, 42.0f));
        }
    }

    public void dismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6744, new Class[0], Void.TYPE).isSupported && this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }
}
