/*
 * Shares web pages, text and images to WeChat, Weibo and QQ by building each SDK's request from
 * fields held on the instance. Public share methods store the title, content, URL and WeChat
 * target, then do one of two things. With a ready Bitmap they call the platform sender directly.
 * With an image URL they load it through Glide, falling back to the bundled app icon, and post the
 * Bitmap with a platform code to ShareHandler, which stores it in mShareBitmap and dispatches to
 * wxShare, weiboShare or shareQQ. The WeChat, Tencent and Weibo handles are static and created
 * lazily, so instances share them. QQ results reach qqShareListener, which reports by EventBus or
 * toast depending on WPTNewMainActivity.mShareFrom.
 */
package com.brabenor.youjiang.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.event.ShareResultEvent;
import com.brabenor.youjiang.module.mainpage.view.WPTNewMainActivity;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WPTShareUtil {

    // 0 分享到微信会话 1 分享到朋友圈
    private int flag;

    /**
     * Weak reference to the caller's context; weiboShare and shareQQ cast its referent to
     * Activity, so those paths need an Activity here.
     */
    private WeakReference<Context> mContextReference;
    /**
     * The three SDK handles are static, so every instance reuses whichever handle was created
     * first, bound to that first caller's context.
     */
    private static Tencent mTencent;
    private static IWXAPI mWxapi;
    private static WbShareHandler mWbShareHandle = null;
    private String mShareTitle;
    private String mShareUrl;
    private String mShareContent;
    /**
     * Bitmap currently being shared; written by ShareHandler or by the Bitmap overloads, and read
     * by wxShare and weiboShare instead of being passed as a parameter.
     */
    private Bitmap mShareBitmap;
    /**
     * Side length in pixels of the square thumbnail attached to WeChat webpage shares.
     */
    private final int THUMB_SIZE = 90;
    /**
     * Codes carried in Message.arg1 so ShareHandler knows which share to run once the image is
     * ready.
     */
    private static final int SHARE_IMAGE_WX = 1;
    private static final int SHARE_CONTENT_WX = 2;
    private static final int SHARE_IMAGE_WEIBO = 3;
    private static final int SHARE_CONTENT_WEIBO = 4;
    private static final int SHARE_IMAGE_QQ_ZONE = 5;
    private static final int SHARE_IMAGE_QQ = 6;
    /**
     * Created in the constructor and nulled by destroy, after which sendShareMessage drops every
     * message.
     */
    private Handler mShareHandler;
    /**
     * App icon decoded when no image URL is given or Glide fails; destroy recycles it.
     */
    public Bitmap defaultBmp;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the constructor must run on
     * a thread that has one, normally the main thread.
     */
    public WPTShareUtil(Context _context) {
        mContextReference = new WeakReference<>(_context);
        mShareHandler = new ShareHandler();
    }

    /**
     * Detaches and nulls the static WeChat API so the next WeChat share recreates it, empties the
     * handler queue so images still loading never trigger a share, and drops the Weibo handle;
     * mTencent is left as it is.
     */
    public void destroy() {
        if (mWxapi != null) {
            mWxapi.detach();
            mWxapi = null;
        }
        if (mShareHandler != null) {
            mShareHandler.removeCallbacksAndMessages(null);
            mShareHandler = null;
        }
        mWbShareHandle = null;
        if (defaultBmp != null) {
            defaultBmp.recycle();
            defaultBmp = null;
        }
        mShareBitmap = null;
    }

    /**
     * Runs on the Looper of the thread that built this utility, which moves Glide callbacks onto
     * that thread before any SDK call.
     */
    private class ShareHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages without a bitmap are ignored; the bitmap is stored in the field first
            // because the share methods read mShareBitmap.
            if (msg.obj != null) {
                mShareBitmap = (Bitmap) msg.obj;
                if (mShareBitmap != null) {
                    Bundle params;
                    switch (msg.arg1) {
                        case SHARE_IMAGE_WX:
                            wxShare(true);
                            break;
                        case SHARE_CONTENT_WX:
                            wxShare(false);
                            break;
                        case SHARE_IMAGE_WEIBO:
                            weiboShare(true);
                            break;
                        case SHARE_CONTENT_WEIBO:
                            weiboShare(false);
                            break;
                        case SHARE_IMAGE_QQ_ZONE:
                            params = new Bundle();
                            // QQ image shares write the bitmap as a JPEG to BaseData.qqSharePath
                            // and pass that file path; the false flag keeps the bitmap unrecycled.
                            ImageUtils.save(mShareBitmap, BaseData.qqSharePath, Bitmap.CompressFormat.JPEG, false);
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BaseData.qqSharePath);
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                            // The cflag entry is the only difference from the SHARE_IMAGE_QQ case;
                            // both go through shareQQ with shareToQQZone false.
                            params.putInt("cflag", 1);
                            shareQQ(params, false);
                            break;
                        case SHARE_IMAGE_QQ:
                            params = new Bundle();
                            ImageUtils.save(mShareBitmap, BaseData.qqSharePath, Bitmap.CompressFormat.JPEG, false);
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BaseData.qqSharePath);
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                            shareQQ(params, false);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Once destroy has nulled the handler, the bitmap is discarded without sharing or any message
     * to the user.
     */
    private void sendShareMessage(Bitmap bmp, int from) {
        Message msg = new Message();
        msg.obj = bmp;
        msg.arg1 = from;
        if (mShareHandler != null) {
            mShareHandler.sendMessage(msg);
        }
    }

    /**
     * An empty or null URL decodes the app icon synchronously and posts it at once; otherwise
     * Glide loads the bitmap and posts it later, or posts the icon if loading fails. The context
     * referent must still be alive here because it is dereferenced without a check.
     */
    private void loadingImage(String imageUrl, final int from) {
        if (TextUtils.isEmpty(imageUrl)) {
            defaultBmp = BitmapFactory.decodeResource(mContextReference.get().getResources(), R.mipmap.youjiang_icon);
            sendShareMessage(defaultBmp, from);
        } else {
            // Glide is bound to the application context, so the load is not tied to the Activity
            // lifecycle; SIZE_ORIGINAL keeps the source dimensions, and thumbnails are made later.
            Glide.with(mContextReference.get().getApplicationContext())
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            sendShareMessage(resource, from);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            defaultBmp = BitmapFactory.decodeResource(mContextReference.get().getResources(), R.mipmap.youjiang_icon);
                            sendShareMessage(defaultBmp, from);
                        }
                    });
        }
    }

    //--------------------------微信分享开始--------------------------------------------------------------------------------------------------------

    /**
     * 判断是否安装微信
     */
    private static boolean isWXAppInstalledAndSupported(Context context) {
        // Creates and registers the static API on first call, then returns true only when WeChat
        // is installed and its supported API level is at least TIMELINE_SUPPORTED_SDK_INT;
        // otherwise it shows a toast and returns false.
        boolean sIsWXAppInstalledAndSupported = false;
        if (mWxapi == null) {
            mWxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            mWxapi.registerApp("YOUR_WX_APP_ID");
        }
        if (mWxapi.isWXAppInstalled() && mWxapi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
            sIsWXAppInstalledAndSupported = true;
        }
        if (!sIsWXAppInstalledAndSupported) {
            ToastUtil.show("微信客户端未安装，请确认");
        }
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * Compresses to PNG, which ignores the quality value, and may recycle the source right away
     * because the bytes are already in the stream.
     */
    private byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 分享微信
     *
     * @param isImageShare true 分享图片
     */
    private void wxShare(Boolean isImageShare) {
        // The install check runs only while the context is alive, and it is also the step that
        // creates mWxapi, which sendReq below relies on.
        if (mContextReference.get() != null) {
            if (!isWXAppInstalledAndSupported(mContextReference.get())) {
                return;
            }
        }
        Bitmap thumbBmp = null;
        WXMediaMessage msg = new WXMediaMessage();
        // Image shares embed the full bitmap with no thumbnail; webpage shares carry the URL,
        // title and description plus a 90x90 filtered thumbnail scaled from mShareBitmap.
        if (isImageShare) {
            WXImageObject imgObj = new WXImageObject(mShareBitmap);
            msg.mediaObject = imgObj;
        } else {
            if (mShareBitmap != null) {
                thumbBmp = Bitmap.createScaledBitmap(mShareBitmap, THUMB_SIZE, THUMB_SIZE, true);
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = mShareUrl;
            msg.mediaObject = webpage;
            msg.title = mShareTitle;
            msg.description = mShareContent;
        }
        if (thumbBmp != null) {
            // The scaled copy is no longer needed once converted, so it is recycled during
            // conversion.
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction id is "urls" followed by the current time in milliseconds, giving each
        // request its own id at millisecond resolution.
        req.transaction = "urls" + String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mWxapi.sendReq(req);
    }

    /**
     * 分享文字和图片到微信
     *
     * @param shareTitle  标题
     * @param shareUrl    分享链接
     * @param shareConten 分享内容
     * @param imageUrl    分享图片地址
     * @param flag        0 分享到会话 1 分享朋友圈
     */
    public void shareContentWX(String shareTitle, String shareConten, String shareUrl, String imageUrl, int flag) {
        // An empty shareUrl returns silently here, and no image is loaded.
        if (!TextUtils.isEmpty(shareUrl)) {
            this.mShareTitle = shareTitle;
            this.mShareContent = shareConten;
            this.mShareUrl = shareUrl;
            this.flag = flag;
            loadingImage(imageUrl, SHARE_CONTENT_WX);
        }
    }

    /**
     * Behaves like the five-argument version except that an empty shareUrl shows a toast instead
     * of returning silently.
     */
    public void shareContentWX(String shareTitle, String shareConten, String shareUrl, String imageUrl, int flag, boolean is) {
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtil.show("分享信息未获取到");
        } else {
            this.mShareTitle = shareTitle;
            this.mShareContent = shareConten;
            this.mShareUrl = shareUrl;
            this.flag = flag;
            loadingImage(imageUrl, SHARE_CONTENT_WX);
        }
    }

    /**
     * 分享图片到微信
     *
     * @param imageUrl 分享图片地址
     * @param flag     0 分享到会话 1 分享朋友圈
     */
    public void shareImageWX(String imageUrl, int flag) {
        // An empty imageUrl shares the app icon instead, through loadingImage.
        this.flag = flag;
        loadingImage(imageUrl, SHARE_IMAGE_WX);
    }

    /**
     * Skips the handler and shares synchronously on the caller's thread with the given bitmap.
     */
    public void shareImageWX(Bitmap bmp, int flag) {
        this.flag = flag;
        this.mShareBitmap = bmp;
        wxShare(true);
    }

    //--------------------------微信分享结束--------------------------------------------------------------------------------------------------------

    //--------------------------微博分享开始--------------------------------------------------------------------------------------------------------

    /**
     * 分享到微博
     *
     * @param isImageShare 分享图片到微博 true 分享图片  false 分享内容
     */
    private void weiboShare(Boolean isImageShare) {
        // On first use, installs the Weibo SDK with AuthInfo and builds the static share handler
        // from the current context cast to Activity; later calls reuse it until destroy nulls it.
        boolean isInstalled = WbSdk.isWbInstall(mContextReference.get());
        if (!isInstalled) {
            ToastUtil.show("未安装微博客户端");
        } else {
            if (mWbShareHandle == null) {
                AuthInfo authInfo = new AuthInfo(mContextReference.get(), "YOUR_WEIBO_APP_KEY", "http://app.example/api/v1.0/user/login",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                WbSdk.install(mContextReference.get(), authInfo);
                mWbShareHandle = new WbShareHandler((Activity) mContextReference.get());
                mWbShareHandle.registerApp();
            }
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            if (isImageShare) {
                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(mShareBitmap);
                weiboMessage.mediaObject = imageObject;
            } else {
                TextObject textObject = new TextObject();
                // Title and URL are joined with no separator, and mShareContent is not included.
                textObject.text = mShareTitle + mShareUrl;
                weiboMessage.textObject = textObject;
                ImageObject imageObject = new ImageObject();
                // Compresses toward 32 * 1024 = 32768 bytes and decodes the result back into a
                // Bitmap for the image attachment.
                Bitmap thumbBmp = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(mShareBitmap, 32 * 1024L));
                imageObject.setImageObject(thumbBmp);
                weiboMessage.imageObject = imageObject;
            }
            if (mWbShareHandle != null) {
                mWbShareHandle.shareMessage(weiboMessage, false);
            }
        }
    }

    /**
     * 分享文本到微博
     *
     * @param shareTitle 标题
     * @param shareUrl   分享链接
     * @param imageUrl   分享图片URL
     */
    public void shareContentWeibo(String shareTitle, String shareConten, String shareUrl, String imageUrl) {
        // No URL check here, unlike the WeChat methods; an empty imageUrl still shares the app
        // icon.
        this.mShareTitle = shareTitle;
        this.mShareContent = shareConten;
        this.mShareUrl = shareUrl;
        loadingImage(imageUrl, SHARE_CONTENT_WEIBO);
    }

    /**
     * 分享图片到微博
     *
     * @param bitmap
     */
    public void shareImageWeibo(Bitmap bitmap) {
        // Shares synchronously, without going through the handler.
        this.mShareBitmap = bitmap;
        weiboShare(true);
    }

    /**
     * 分享图片到微博
     *
     * @param url
     */
    public void shareImageWeibo(String url) {
        // An empty URL shares the app icon as the image.
        loadingImage(url, SHARE_IMAGE_WEIBO);
    }

    //--------------------------微博分享结束--------------------------------------------------------------------------------------------------------

    //--------------------------QQ分享开始--------------------------------------------------------------------------------------------------------

    /**
     * 分享到QQ
     *
     * @param params
     */
    private void shareQQ(Bundle params, boolean shareToQQZone) {
        // The Tencent instance is created once with the first caller's context; shareToQzone is
        // used only when shareToQZone is true, which only shareContentQzone passes. Both calls
        // report back through qqShareListener.
        if (mContextReference != null) {
            final Activity mActivity = (Activity) mContextReference.get();
            if (mTencent == null) {
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContextReference.get());
            }
            if (shareToQQZone) {
                mTencent.shareToQzone(mActivity, params, qqShareListener);
            } else {
                mTencent.shareToQQ(mActivity, params, qqShareListener);
            }
        }
    }

    /**
     * Each callback waits 500 ms, then reports by source: when mShareFrom is 1 it posts
     * ShareResultEvent("qq", code) with -2 for cancel, 1 for success and -1 for error; any other
     * value shows a toast. It then resets mShareFrom to 0 so the next share starts from the
     * default.
     */
    private IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            // A new Handler here binds to the Looper of the thread delivering the callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContextReference != null) {
                        switch (WPTNewMainActivity.mShareFrom) {
                            case 1:
                                EventBus.getDefault().post(new ShareResultEvent("qq", -2));
                                break;
                            case 2:
                                ToastUtil.show("取消分享");
                                break;
                            default:
                                ToastUtil.show("取消分享");
                                break;
                        }
                        WPTNewMainActivity.mShareFrom = 0;
                    }
                }
            }, 500);
        }

        @Override
        public void onComplete(Object response) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContextReference != null) {
                        switch (WPTNewMainActivity.mShareFrom) {
                            case 1:
                                EventBus.getDefault().post(new ShareResultEvent("qq", 1));
                                break;
                            case 2:
                                ToastUtil.show("分享成功");
                                break;
                            default:
                                ToastUtil.show("分享成功");
                                break;
                        }
                        WPTNewMainActivity.mShareFrom = 0;
                    }
                }
            }, 500);
        }

        @Override
        public void onError(final UiError e) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mContextReference != null) {
                        switch (WPTNewMainActivity.mShareFrom) {
                            case 1:
                                EventBus.getDefault().post(new ShareResultEvent("qq", -1));
                                break;
                            case 2:
                                ToastUtil.show("分享失败" + e.errorMessage + " 错误码" + e.errorCode);
                                break;
                            default:
                                ToastUtil.show("分享失败" + e.errorMessage + " 错误码" + e.errorCode);
                                break;
                        }
                        WPTNewMainActivity.mShareFrom = 0;
                    }
                }
            }, 500);
        }
    };

    /**
     * Exposes the same listener instance that shareQQ hands to Tencent, for callers that need to
     * route results to it.
     */
    public IUiListener getQqShareListener() {
        return qqShareListener;
    }

    /**
     * 分享本地图片到QQ空间
     *
     * @param bmp
     */
    public void shareImageQzone(Bitmap bmp) {
        // A null bitmap is ignored silently; the true flag recycles bmp after saving, so the
        // caller must not use it afterwards.
        if (bmp != null) {
            Bundle params = new Bundle();
            ImageUtils.save(bmp, BaseData.qqSharePath, Bitmap.CompressFormat.JPEG, true);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BaseData.qqSharePath);
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            params.putInt("cflag", 1);
            shareQQ(params, false);
        }
    }

    /**
     * 分享网络图片到QQ空间
     *
     * @param imageUrl
     */
    public void shareImageQzone(String imageUrl) {
        // A missing URL and a released context both end in the same toast.
        if (TextUtils.isEmpty(imageUrl) || mContextReference.get() == null) {
            ToastUtil.show("分享信息未获取到");
            return;
        }
        loadingImage(imageUrl, SHARE_IMAGE_QQ_ZONE);
    }

    /**
     * Sends remote image URLs as a list; a null shareImgUrl still becomes a one-element list
     * holding null, and nothing here is checked.
     */
    public void shareContentQzone(String shareTitle, String shareContent, String shareUrl, String shareImgUrl) {
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareContent);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        ArrayList<String> images = new ArrayList<>();
        images.add(shareImgUrl);
        //分享的图片URL
        params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, images);
        shareQQ(params, true);
    }

    /**
     * 分享内容到QQ
     *
     * @param shareTitle  标题
     * @param shareConten 分享内容
     * @param shareUrl    分享链接
     * @param imageUrl    封面图片
     */
    public void shareContentQQ(String shareTitle, String shareConten, String shareUrl, String imageUrl) {
        // Unlike the Qzone version, the cover image goes as a single URL string, and the package
        // name is sent as the app name.
        if (TextUtils.isEmpty(shareUrl) || mContextReference.get() == null) {
            ToastUtil.show("分享信息未获取到");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);// 标题
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);// 封面图片
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);// 内容地址
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareConten);// 描述
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContextReference.get().getPackageName());// 应用名称
            shareQQ(bundle, false);
        }
    }

    /**
     * 分享本地图片到QQ
     *
     * @param bmp
     */
    public void shareImageQQ(Bitmap bmp) {
        // The true flag recycles bmp once the JPEG is written, so the caller must not reuse it.
        if (bmp != null) {
            Bundle params = new Bundle();
            ImageUtils.save(bmp, BaseData.qqSharePath, Bitmap.CompressFormat.JPEG, true);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, BaseData.qqSharePath);
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            shareQQ(params, false);
        }
    }

    /**
     * 分享图片到QQ
     *
     * @param imageUrl
     */
    public void shareImageQQ(String imageUrl) {
        // An empty URL shows a toast instead of falling back to the app icon, because it is
        // rejected before reaching loadingImage.
        if (!TextUtils.isEmpty(imageUrl) && mContextReference.get() != null) {
            loadingImage(imageUrl, SHARE_IMAGE_QQ);
            return;
        }
        ToastUtil.show("分享信息未获取到");
    }

    //--------------------------QQ分享结束--------------------------------------------------------------------------------------------------------
}
