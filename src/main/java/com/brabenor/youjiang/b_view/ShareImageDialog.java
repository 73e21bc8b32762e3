/*
 * Sends one image URL to the WECHAT or WECHAT_CIRCLE share way through ShareUtil.shareImage. The
 * public constructor stores the URL and callback and runs init(). init() inflates the layout,
 * gives every child of llShareWay one id-dispatching listener, and stretches the window to fill
 * the screen. Any click in that row ends by dismissing the dialog.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.databinding.DialogShareImageBinding;

/**
 * 分享图片到微信好友或朋友圈
 */
public class ShareImageDialog extends Dialog {

    private DialogShareImageBinding bind;
    private String imageUrl;
    /**
     * Never null after the public constructor, because init() puts in a toast-only callback when
     * none is passed.
     */
    private ShareUtil.OnShareCallback callback;

    //region 构造函数
    private ShareImageDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public ShareImageDialog(Context context, String imgUrl, ShareUtil.OnShareCallback callback) {
        super(context, R.style.MyDialogStyle);
        this.imageUrl = imgUrl;
        this.callback = callback;
        init();
    }

    private void init() {
        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_share_image, null, false);

        setContentView(bind.getRoot());

        // shareListener is already set here because field initializers run before the constructor
        // body calls init().
        ViewGroup llShareWay = findViewById(R.id.llShareWay);
        for (int i = 0; i < llShareWay.getChildCount(); i++) {
            llShareWay.getChildAt(i).setOnClickListener(shareListener);
        }
        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //弹窗基础设置
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 使用ViewGroup.LayoutParams，以便Dialog 能够填满屏幕
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // Hides the status bar through the decor view; onCreate separately clears FLAG_FULLSCREEN
        // on the window attributes and asks for a translucent status bar on KitKat and above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // The default reports success and cancel by toast, so shareImage always gets a callback.
        if(callback==null){
            callback = new ShareUtil.OnShareCallback() {
                @Override
                public void onSuccess() {
                    ToastUtil.show("分享成功!");
                }

                @Override
                public void onCancel() {
                    ToastUtil.show("分享失败!");
                }
            };
        }
    }
    //endregion

    //region Dialog生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags = lp.flags & (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android 4.4+ 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    //endregion

    private View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Clicks on any other child share nothing and only reach the dismiss() below.
            switch (view.getId()) {
                case R.id.tvWxFriend: {
                    ShareUtil.shareImage(imageUrl, ShareUtil.ShareWay.WECHAT, callback);
                    break;
                }
                case R.id.tvWxCircle: {
                    ShareUtil.shareImage(imageUrl, ShareUtil.ShareWay.WECHAT_CIRCLE, callback);
                    break;
                }
            }

            // Dismissed after shareImage has been started for either target, and for any other
            // child clicked.
            dismiss();

        }
    };

}
