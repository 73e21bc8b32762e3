/*
 * Countdown timer that keeps a button disabled while it runs, showing the whole seconds left, then
 * re-enables it with the default resend label and makes the llNotCode layout visible. It is
 * started through CountDownTimer's start(), and the button and layout given to the constructor are
 * used by both callbacks.
 */
package com.brabenor.youjiang.view.layout;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CountDownCommonBtn extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Button btn;
    private LinearLayout llNotCode;

    public CountDownCommonBtn(Button btn,LinearLayout llNotCode, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.btn=btn;
        this.llNotCode=llNotCode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 9376, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        btn.setEnabled(false);
        // Integer division truncates, so 4,700 ms left shows as 4 followed by the seconds suffix.
        btn.setText(millisUntilFinished/1000+"秒");
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        btn.setText("重新发送");
        btn.setEnabled(true);
        llNotCode.setVisibility(View.VISIBLE);
    }
}
