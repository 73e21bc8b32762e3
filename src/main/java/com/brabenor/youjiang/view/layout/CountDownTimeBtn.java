/*
 * Countdown timer for a resend-style button: while it runs, the button is disabled and shows the
 * remaining whole seconds followed by the hint suffix. When it ends, the button gets a label, the
 * round_gold_bg_3dp_corner background and is re-enabled, and the llNotCode layout becomes visible.
 * setHint chooses that finish label and only takes effect if called before the timer finishes.
 */
package com.brabenor.youjiang.view.layout;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class CountDownTimeBtn extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Button btn;
    private LinearLayout llNotCode;
    private String strHint;
    private String strHintString;

    public CountDownTimeBtn(Button btn, LinearLayout llNotCode, long millisInFuture, long countDownInterval, String hint) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.llNotCode = llNotCode;
        strHint = hint;
    }

    public void setHint(String strHintString) {
        this.strHintString = strHintString;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 9378, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        btn.setEnabled(false);
        // With hint " s" and 12,300 ms left, the button reads "12 s"; a null hint would be
        // appended as the text null.
        btn.setText(millisUntilFinished / 1000 + strHint);
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An unset or empty finish label falls back to the default resend text.
        if (TextUtils.isEmpty(strHintString)) {
            btn.setText("重新发送");
        } else {
            btn.setText(strHintString);
        }

        btn.setBackgroundResource(R.drawable.round_gold_bg_3dp_corner);
        btn.setEnabled(true);
        llNotCode.setVisibility(View.VISIBLE);
    }
}
