/*
 * Shows a full-screen dialog with a share image, loaded from a given URL or fetched from a server,
 * and sharing or saving that image. getShareDialog builds the dialog, posts the request, and on
 * success stores imgUrl, runs init and shows the dialog; the package-private constructor takes a
 * known URL and runs init at once, leaving the showing to the caller. init inflates the layout,
 * loads imageUrl into ivPic and wires the buttons. Each click on a share-way button dismisses the
 * dialog, and tvBack also reopens the dialog given through setShareCommonDialog.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ImageFileUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.databinding.DialogShareQrcodeBinding;

import java.util.HashMap;

public class ShareQrcodeDialog extends Dialog {
    /**
     * Read by the PatchProxy.proxy calls in this class's own methods; when a call reports
     * isSupported, the patch has produced the outcome and the method returns without running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DialogShareQrcodeBinding bind;
    /**
     * init attaches this listener to every child of llShareWay; it picks the action by view id,
     * and any id without a case still reaches dismiss.
     */
    private View.OnClickListener shareListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4612,
                    new Class[]{View.class}, void.class).isSupported) {
                return;
            }
OctopusASMEventPicker.trackViewOnClick(v);
            switch (v.getId()) {
                case R.id.tvWxCircle:
                    ShareUtil.shareImage(imageUrl, ShareUtil.ShareWay.WECHAT_CIRCLE, callback);
                    break;
                case R.id.tvWxFriend:
                    ShareUtil.shareImage(imageUrl, ShareUtil.ShareWay.WECHAT, callback);
                    break;
                case R.id.tvQQ:
                    ShareUtil.shareImage(imageUrl, ShareUtil.ShareWay.QQ, callback);
                    break;
                case R.id.tvQzone:
                    ShareUtil.shareImage(imageUrl, ShareUtil.ShareWay.QZONE, callback);
                    break;
                case R.id.tvDownload:
                    // Saving only happens when ivPic already holds a drawable; otherwise nothing
                    // is saved, no toast appears, and the dialog still closes.
                    if (bind.ivPic.getDrawable() != null) {
                        ImageFileUtils.saveImage(getContext(), ((BitmapDrawable) bind.ivPic.getDrawable()).getBitmap(), null,
                                true);
                        ToastUtil.show("已保存至手机相册中");
                    }
                    break;
            }
            dismiss();
        }
    };
    private String statisticsKey;
    private JsonObject statisticsData;
    /**
     * Passed to ShareUtil.shareImage for the four share ways; it is never invoked directly here.
     */
    private ShareUtil.OnShareCallback callback;

    /**
     * Set by the constructor or by a successful response, and read by init for loading ivPic and
     * by the share buttons as the image to share.
     */
    private String imageUrl;
    /**
     * Reopened when tvBack is pressed; stays null unless setShareCommonDialog is called.
     */
    private ShareCommonDialog shareCommonDialog;

    /**
     * The returned dialog is not yet showing: it shows itself only when the response has code 0,
     * so on an error or a network failure the caller holds a dialog that never appears.
     */
    public static ShareQrcodeDialog getShareDialog(Context context, String path, HashMap<String, String> params, ShareUtil.OnShareCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, path, params, callback}, null, changeQuickRedirect, true, 4602,
                new Class[]{Context.class, String.class, HashMap.class, ShareUtil.OnShareCallback.class}, ShareQrcodeDialog.class);
        if (result.isSupported) {
            return (ShareQrcodeDialog) result.result;
        }

        ShareQrcodeDialog dialog = new ShareQrcodeDialog(context);
        dialog.callback = callback;
        dialog.getShareQrCode(path, params);
        return dialog;
    }

    /**
     * 获取分享二维码
     *
     * @param params
     */
    private void getShareQrCode(String path, HashMap<String, String> params) {
        if (PatchProxy.proxy(new Object[]{path, params}, this, changeQuickRedirect, false, 4603,
                new Class[]{String.class, HashMap.class}, void.class).isSupported) {
            return;
        }
        // Posts params to path; the anonymous callback runs init and show on success and uses a
        // toast in the other cases.
        RetrofitUtil.post(getContext(), path, params, new OnRetrofitCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4607,
                        new Class[]{BaseModel.class}, void.class).isSupported) {
                    return;
                }

                // A code of 0 means success, and data must then be a JSON object with a string
                // imgUrl. imageUrl has to be set before init, because init loads it, and init has
                // to run before show so that the content view exists.
                if (model.code == 0) {
                    imageUrl = model.data.getAsJsonObject().get("imgUrl").getAsString();
                    init();
                    show();
                } else
                    ToastUtil.show(model.msg);
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 4608,
                        new Class[]{Throwable.class}, void.class).isSupported) {
                    return;
                }


                // Network failures only produce a toast; the dialog stays unshown.
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4609,
                        new Class[0], void.class).isSupported) {
                    return;
                }


                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Used only by getShareDialog; init is not called here because the image URL is not known
     * until the response arrives.
     */
    private ShareQrcodeDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * For callers that already have the image URL: init runs at once, so the layout and listeners
     * are ready before the caller shows the dialog.
     */
    ShareQrcodeDialog(Context context, String imageUrl, ShareUtil.OnShareCallback callback) {
        super(context, R.style.MyDialogStyle);
        this.imageUrl = imageUrl;
        this.callback = callback;
        init();
    }

    public void setStatisticsInfo(String key, JsonObject data) {
        statisticsKey = key;
        statisticsData = data;
    }

    /**
     * Each call inflates a fresh binding and replaces the content view, so it is meant to run once
     * per dialog.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4604,
                new Class[0], void.class).isSupported) {
            return;
        }


        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_share_qrcode, null, false);
        setContentView(bind.getRoot());

        GlideLoader.loadImage(getContext(), imageUrl, bind.ivPic, 0);
        ViewGroup vg = (ViewGroup) findViewById(R.id.llShareWay);
        // Every child of llShareWay gets the same listener, so a button added to that layout
        // without a matching id in shareListener only dismisses the dialog.
        for (int i = 0; i < vg.getChildCount(); i++) {
            vg.getChildAt(i).setOnClickListener(shareListener);
        }

        // The back handler is only attached when the binding has tvBack; it closes this dialog
        // first and then reopens shareCommonDialog if one was set.
        if (bind.tvBack != null)
            bind.tvBack.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4610,
                            new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }

OctopusASMEventPicker.trackViewOnClick(v);


                    dismiss();
                    if (shareCommonDialog != null)
                        shareCommonDialog.show();
                }
            });
        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4611,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }

OctopusASMEventPicker.trackViewOnClick(v);


                dismiss();
            }
        });

        // A tap outside the content closes the dialog as well as tvCancel.
        setCanceledOnTouchOutside(true);
        /** 获得窗体，设置属性铺满 */
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Both dimensions match the parent, so the dialog window covers the screen instead of
        // wrapping its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        /**
         * 隐藏状态栏，使内容全屏
         */
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Only the tvBack handler uses the dialog set here.
     */
    void setShareCommonDialog(ShareCommonDialog shareCommonDialog) {
        this.shareCommonDialog = shareCommonDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4605,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // Clears FLAG_FULLSCREEN in the window attributes, while init set
        // SYSTEM_UI_FLAG_FULLSCREEN on the decor view.
        localLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().setAttributes(localLayoutParams);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4606,
                new Class[0], void.class).isSupported) {
            return;
        }
        // Delegates to Dialog.dismiss unless a patch handles the call; all close paths in this
        // class go through here.
        super.dismiss();
    }
}
