/*
 * Wraps a Toast that shows a custom inflated view centered on screen, with tip text that can be
 * preset at construction; show and dismiss pass straight through to that Toast.
 */
package com.brabenor.youjiang.view.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brabenor.youjiang.R;

public class StatusToast {
    private TextView mTvTip;
    private Toast mToast;
    private Context mContext;

    public StatusToast(Context context) {
        // No preset tip is given, so the layout's own text is shown.
        this(context, null);
    }

    public StatusToast(Context context, String tip) {
        mContext = context;
        init(tip);
    }

    private void init(String tip) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_status, null);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mTvTip = (TextView) view.findViewById(R.id.tv_tip);
        mToast = new Toast(mContext);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(view);

        // A null or empty tip leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(tip)) {
            mTvTip.setText(tip);
        }
    }

    public void show(){
        mToast.show();
    }

    public void dismiss(){
        mToast.cancel();
    }
}
