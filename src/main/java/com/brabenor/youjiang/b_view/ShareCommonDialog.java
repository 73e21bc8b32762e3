/*
 * Shows a panel of share targets for one link: a bottom sheet in portrait, a 320dp right-side
 * panel in landscape. The static showShareDialog path builds the dialog hidden and fetches title,
 * content, icon and link from a server URL. If a QR URL is given, it then fetches the QR image,
 * and only after that does it call show(), so the dialog appears by itself once its data is in.
 * The public constructor skips both requests and takes the values directly. A click on a target
 * adds shareUrlParams to the link and then shares it through ShareUtil, copies it, or opens
 * ShareQrcodeDialog with the statistics info.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.tauth.Tencent;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.model.KeyValue;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.util.URLUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.databinding.DialogShareCommonBinding;
import com.brabenor.youjiang.model.ShareInfoBean;

import java.util.HashMap;

/**
 * 分享
 */
public class ShareCommonDialog extends Dialog {

    /**
     * Share payload, set either by the public constructor or by the server responses before
     * show(), and read only when a target is clicked.
     */
    private String shareTitle, shareContent, shareIcon, shareLink, shareQrImage;
    private ShareUtil.OnShareCallback callback;
    private DialogShareCommonBinding bind;
    /**
     * Extra query pairs added to shareLink at click time; null or empty leaves the link as it is.
     */
    private HashMap<String, String> shareUrlParams;
    /**
     * Statistics key and data are only passed on to ShareQrcodeDialog when the QR target is
     * clicked.
     */
    private String statisticsKey;
    private JsonObject statisticsData;

    //region 构造函数
    public static ShareCommonDialog showShareDialog(Context context, String requestUrl
            , String qrCodeRequestUrl, HashMap<String, String> params
            , ShareUtil.OnShareCallback callback) {

        // The dialog's views are inflated here, but the dialog is not shown; show() runs later
        // inside the network callbacks, so if a request fails the returned dialog stays hidden.
        ShareCommonDialog shareCommonDialog = new ShareCommonDialog(context);
        shareCommonDialog.callback = callback;
        shareCommonDialog.getShareInfo(requestUrl, qrCodeRequestUrl, params);

        return shareCommonDialog;
    }

    public static ShareCommonDialog showShareDialog(Context context, String requestUrl
            , String qrCodeRequestUrl, HashMap<String, String> params
            , ShareUtil.OnShareCallback callback, HashMap<String, String> shareUrlParams) {

        // Setting shareUrlParams after the request has started still works, because they are read
        // only in shareListener after a click.
        ShareCommonDialog shareCommonDialog = showShareDialog(context, requestUrl, qrCodeRequestUrl, params, callback);
        shareCommonDialog.shareUrlParams = shareUrlParams;

        return shareCommonDialog;
    }

    /**
     * 设置分享链接参数
     * 分享链接会自动拼接参数
     * @param shareUrlParams
     */
    public void setShareUrlParams(HashMap<String, String> shareUrlParams) {
        this.shareUrlParams = shareUrlParams;
    }

    /**
     * 设置统计信息
     * @param statisticsKey
     * @param statisticsData
     */
    public void setStatisticsInfo(String statisticsKey, JsonObject statisticsData) {
        this.statisticsKey = statisticsKey;
        this.statisticsData = statisticsData;
    }

    private void getShareInfo(String shareVoucherRequestUrl, String qrCodeRequestUrl, HashMap<String, String> params) {
        // The loading dialog stays up across both requests: it is dismissed below on failure or on
        // the no-QR path, and otherwise by getShareQrCode's onFinish.
        MyLoadingDialog.show(getContext(), "请稍候...");
        RetrofitUtil.post(getContext(), shareVoucherRequestUrl, params, new OnRetrofitCallback() {
            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
                MyLoadingDialog.dismiss();
            }

            @Override
            public void onResponse(BaseModel bm) {
                if (bm.code == 0) {
                    Gson gson = new Gson();

                    // data is turned back into a JSON string and parsed as ShareInfoBean; its url
                    // becomes the base link that shareListener extends.
                    ShareInfoBean shareInfoBean = gson.fromJson(bm.data.toString(), ShareInfoBean.class);
                    shareTitle = shareInfoBean.title;
                    shareContent = shareInfoBean.content;
                    shareIcon = shareInfoBean.icon;
                    shareLink = shareInfoBean.url;

                    // With no QR URL there is no second request: the dialog shows at once, and
                    // tvQrCode is hidden because shareQrImage is still empty.
                    if (StringUtil.isEmpty(qrCodeRequestUrl)) {
                        MyLoadingDialog.dismiss();
                        show();
                    } else {
                        // The same params are posted to the QR endpoint, and show() waits for that
                        // response.
                        getShareQrCode(qrCodeRequestUrl, params);
                    }

                } else {
                    ToastUtil.show(bm.msg);
                    MyLoadingDialog.dismiss();
                }
            }

            // Loading is not dismissed here, since on the QR path it must stay up until the second
            // request ends.
            @Override
            public void onFinish() {
            }
        });
    }

    private void getShareQrCode(String qrCodeRequestUrl, HashMap<String, String> params) {
        RetrofitUtil.post(getContext(), qrCodeRequestUrl, params, new OnRetrofitCallback() {
            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onResponse(BaseModel bm) {
                if (bm.code == 0) {
                    JsonObject data = bm.data.getAsJsonObject();
                    // Reads an imgUrl string from the data object; that value decides the QR
                    // button's visibility in show().
                    shareQrImage = data.get("imgUrl").getAsString();
                    show();
                } else {
                    ToastUtil.show(bm.msg);
                }
            }

            @Override
            public void onFinish() {
                // Runs after either outcome of the QR request and closes the loading dialog that
                // getShareInfo opened.
                MyLoadingDialog.dismiss();
            }
        });
    }
    //endregion

    private ShareCommonDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    public ShareCommonDialog(Context context, String shareTitle, String shareContent
            , String shareIcon, String shareLink, String shareQrImage, ShareUtil.OnShareCallback callback) {
        super(context, R.style.MyDialogStyle);

        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareIcon = shareIcon;
        this.shareLink = shareLink;
        this.shareQrImage = shareQrImage;
        this.callback = callback;
        init();
    }

    private void init() {
        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_share_common, null, false);
        setContentView(bind.getRoot());

        //未安装qq时隐藏qq分享按钮
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", YJLibrary.getInstance().getContext());
        // The QQ and Qzone buttons are hidden when QQ is not installed, so their click branches
        // run only when it is.
        if (!mTencent.isQQInstalled(getContext())) {
            bind.tvQQ.setVisibility(View.GONE);
            bind.tvQzone.setVisibility(View.GONE);
        }

        ViewGroup llShareWay = findViewById(R.id.llShareWay);
        // Every child of llShareWay gets one listener that dispatches by view id; shareListener is
        // already assigned here because field initializers run before the constructor body that
        // calls init().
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

        WindowManager.LayoutParams params = getWindow().getAttributes();

        //竖屏状态
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.gravity = Gravity.BOTTOM;
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setWindowAnimations(R.style.DialogAnimPullBottomIn);
        }
        //横屏状态
        else {
            params.gravity = Gravity.RIGHT;
            params.width = DpUtil.dp2px(320.0F);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setWindowAnimations(R.style.DialogAnimPullRightIn);
        }
    }

    @Override
    public void show() {
        // Visibility is set after super.show() from the current shareQrImage, so a dialog shown
        // without a QR image never offers that target.
        super.show();
        if(StringUtil.isEmpty(shareQrImage)){
            bind.tvQrCode.setVisibility(View.GONE);
        }else{
            bind.tvQrCode.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The sheet closes before any target runs, the copy action included.
            dismiss();
            String link = shareLink;

            if (shareUrlParams != null && shareUrlParams.size() > 0) {
                // Each pair is added in turn through URLUtil.addParams; HashMap iteration order is
                // unspecified, so the order of the added parameters is too.
                for (String key : shareUrlParams.keySet()) {
                    link = URLUtil.addParams(link, new KeyValue(key, shareUrlParams.get(key)));
                }
            }
            switch (view.getId()) {
                case R.id.tvWxFriend: {
                    ShareUtil.shareLink(shareTitle, shareContent, shareIcon
                            , link, ShareUtil.ShareWay.WECHAT, callback);
                    break;
                }
                case R.id.tvWxCircle: {
                    ShareUtil.shareLink(shareTitle, shareContent, shareIcon
                            , link, ShareUtil.ShareWay.WECHAT_CIRCLE, callback);
                    break;
                }
                case R.id.tvQQ: {
                    ShareUtil.shareLink(shareTitle, shareContent, shareIcon
                            , link, ShareUtil.ShareWay.QQ, callback);
                    break;
                }
                case R.id.tvQzone: {
                    ShareUtil.shareLink(shareTitle, shareContent, shareIcon
                            , link, ShareUtil.ShareWay.QZONE, callback);
                    break;
                }
                case R.id.tvCopyUrl: {
                    // Copying does not go through callback, so no success or cancel is reported
                    // for it.
                    ToastUtil.show("已复制");
                    StringUtil.copyToClipboard(link);
                    break;
                }
                case R.id.tvQrCode: {
                    // The QR dialog gets shareQrImage and this dialog, plus the statistics info
                    // from setStatisticsInfo, which is null if that was never called.
                    ShareQrcodeDialog shareQrcodeDialog = new ShareQrcodeDialog(getContext(), shareQrImage, callback);
                    shareQrcodeDialog.setShareCommonDialog(ShareCommonDialog.this);
                    shareQrcodeDialog.setStatisticsInfo(statisticsKey, statisticsData);
                    shareQrcodeDialog.show();
                    break;
                }
                default:
                    break;
            }
        }
    };
}
