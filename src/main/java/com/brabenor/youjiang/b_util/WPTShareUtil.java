/*
 * Shares links and images to WeChat, Weibo and QQ through their SDKs. The public share methods
 * store the title, text, URL and scene flag in fields. They then either act at once on a Bitmap
 * they were given, or call loadingImage, which fetches the image with Glide or decodes the app
 * icon and posts it to ShareHandler with a numeric share type in arg1. The handler stores the
 * bitmap in mShareBitmap and dispatches by type to wxShare, weiboShare or shareQQ, which read the
 * stored fields, so those fields must be set before the image arrives. The SDK handles are static
 * and shared by all instances, and every method first offers its call to PatchProxy and skips its
 * own body when the result is marked supported.
 */
package com.brabenor.youjiang.b_util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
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

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WPTShareUtil {
    /**
     * PatchProxy consults this on each call in the class; a method body runs only when the
     * returned result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These codes match the arg1 values that the loadingImage callers pass and ShareHandler
     * switches on, though both places use the literal numbers.
     */
    private static final int SHARE_CONTENT_WEIBO = 4;//分享内容到微博
    private static final int SHARE_CONTENT_WX = 2;  //分享内容到微信
    private static final int SHARE_IMAGE_QQ = 6;    //分享图到QQ
    private static final int SHARE_IMAGE_QQ_ZONE = 5; //分享图到QQ空间
    private static final int SHARE_IMAGE_WEIBO = 3; //分享图到微博
    private static final int SHARE_IMAGE_WX = 1; //分享图到微信
    /**
     * Static SDK handles are created lazily on first use and shared across all instances;
     * destroy() nulls mWxapi and mWbShareHandle but keeps mTencent.
     */
    private static Tencent mTencent;
    private static WbShareHandler mWbShareHandle;
    private static IWXAPI mWxapi;
    /**
     * This is null after destroy(), and sendShareMessage then drops messages silently.
     */
    private Handler mShareHandler;
    private String mShareContent;
    private String mShareUrl;
    private String mShareTitle;
    /**
     * Holds the image for the current share, set by the handler or by the Bitmap overloads right
     * before dispatch.
     */
    private Bitmap mShareBitmap;
    /**
     * The reference is weak, so get() may return null once the context is collected; the Weibo and
     * QQ paths cast the result to Activity.
     */
    private WeakReference<Context> mContextReference;
    /**
     * Holds the fallback app icon, decoded when no image URL is given or Glide fails, and recycled
     * in destroy().
     */
    public Bitmap defaultBmp;
    /**
     * Selects the WeChat scene: 0 sends to a chat and any other value to the timeline (see
     * wxShare).
     */
    private int flag;

    /**
     * It uses the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs WPTShareUtil, and that thread must have one.
     */
    private class ShareHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ShareHandler() {
        }

        public void handleMessage(Message message) {
            // These boxed flags tell wxShare and weiboShare to send an image-only share (true) or
            // a link share (false).
            Boolean imageShare = true;
            Object[] args = new Object[1];
            boolean contentShare = false;
            args[0] = message;
            if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 4239, new Class[]{Message.class}, Void.TYPE).isSupported) {
                super.handleMessage(message);
                // A message with no bitmap is ignored, so nothing is shared and no toast is shown.
                if (message.obj != null) {
                    WPTShareUtil.this.mShareBitmap = (Bitmap) message.obj;
                    if (WPTShareUtil.this.mShareBitmap != null) {
                        // arg1 is the share type from loadingImage: 1 and 2 are WeChat image and
                        // link, 3 and 4 are Weibo image and link, 5 and 6 are QQ image; any other
                        // value does nothing.
                        switch (message.arg1) {
                            case 1:
                                WPTShareUtil.this.wxShare(imageShare);
                                return;
                            case 2:
                                WPTShareUtil.this.wxShare(contentShare);
                                return;
                            case 3:
                                WPTShareUtil.this.weiboShare(imageShare);
                                return;
                            case 4:
                                WPTShareUtil.this.weiboShare(contentShare);
                                return;
                            case 5:
                                Bundle bundle = new Bundle();
                                // Writes the bitmap as JPEG to BaseData.qqSharePath without
                                // recycling it, since it may be defaultBmp or a Glide-supplied
                                // bitmap; the QQ SDK then reads the file by path. Cases 5 and 6
                                // differ only in the cflag entry.
                                ImageUtils.save(WPTShareUtil.this.mShareBitmap, BaseData.qqSharePath, Bitmap.CompressFormat.JPEG, false);
                                bundle.putString("imageLocalUrl", BaseData.qqSharePath);
                                bundle.putInt("req_type", 5);
                                bundle.putInt("cflag", 1);
                                WPTShareUtil.this.shareQQ(bundle, false);
                                return;
                            case 6:
                                Bundle bundle2 = new Bundle();
                                ImageUtils.save(WPTShareUtil.this.mShareBitmap, BaseData.qqSharePath, Bitmap.CompressFormat.JPEG, false);
                                bundle2.putString("imageLocalUrl", BaseData.qqSharePath);
                                bundle2.putInt("req_type", 5);
                                WPTShareUtil.this.shareQQ(bundle2, false);
                                return;
                            default:
                                return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops pending dispatch and releases the SDK handles. Because mWxapi and mWbShareHandle are
     * static, calling this on one instance also resets them for every other instance, which
     * recreate them on next use.
     */
    public void destroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4210, new Class[0], Void.TYPE).isSupported) {
            if (mWxapi != null) {
                mWxapi.detach();
                mWxapi = null;
            }
            if (this.mShareHandler != null) {
                // Removing queued messages before nulling the handler stops a late image from
                // triggering a share after teardown.
                this.mShareHandler.removeCallbacksAndMessages(null);
                this.mShareHandler = null;
            }
            mWbShareHandle = null;
            if (this.defaultBmp != null) {
                // mShareBitmap may point to defaultBmp, so it is nulled below to keep the recycled
                // bitmap from being reused.
                this.defaultBmp.recycle();
                this.defaultBmp = null;
            }
            this.mShareBitmap = null;
        }
    }

    /**
     * Holds the context weakly and creates the dispatch handler on the current thread's Looper;
     * Weibo and QQ shares need this context to be an Activity.
     */
    public WPTShareUtil(Context context) {
        this.mContextReference = new WeakReference<>(context);
        this.mShareHandler = new ShareHandler();
    }

    /**
     * Wraps the bitmap and share type in a Message and queues it, so dispatch always happens on
     * the handler's thread, even when called from a Glide callback.
     */
    private void sendShareMessage(Bitmap bitmap, int shareType) {
        if (!PatchProxy.proxy(new Object[]{bitmap, Integer.valueOf(shareType)}, this, changeQuickRedirect, false, 4211, new Class[]{Bitmap.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Message message = new Message();
            message.obj = bitmap;
            message.arg1 = shareType;
            if (this.mShareHandler != null) {
                this.mShareHandler.sendMessage(message);
            }
        }
    }

    /**
     * Resolves the image for a share and hands it to sendShareMessage with shareType. An empty or
     * null URL uses the app icon at once. Otherwise Glide loads the URL at original size
     * (Integer.MIN_VALUE is Glide's SIZE_ORIGINAL) and falls back to the icon on failure, so the
     * share proceeds with some bitmap.
     */
    private void loadingImage(String imageUrl, final int shareType) {
        if (!PatchProxy.proxy(new Object[]{imageUrl, Integer.valueOf(shareType)}, this, changeQuickRedirect, false, 4212, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(imageUrl)) {
                this.defaultBmp = BitmapFactory.decodeResource(this.mContextReference.get().getResources(), R.mipmap.youjiang_icon);
                sendShareMessage(this.defaultBmp, shareType);
                return;
            }
            // Loading with the application context keeps the request from being tied to, and
            // cancelled with, an Activity lifecycle.
            Glide.with(this.mContextReference.get().getApplicationContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (!PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 4231, new Class[]{Bitmap.class, Transition.class}, Void.TYPE).isSupported) {
                        WPTShareUtil.this.sendShareMessage(resource, shareType);
                    }
                }

                public void onLoadFailed(Drawable errorDrawable) {
                    if (!PatchProxy.proxy(new Object[]{errorDrawable}, this, changeQuickRedirect, false, 4232, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                        WPTShareUtil.this.defaultBmp = BitmapFactory.decodeResource(WPTShareUtil.this.mContextReference.get().getResources(), R.mipmap.youjiang_icon);
                        WPTShareUtil.this.sendShareMessage(WPTShareUtil.this.defaultBmp, shareType);
                    }
                }
            });
        }
    }

    /**
     * Creates and registers the static WeChat API once. It returns true only if WeChat is
     * installed and its supported API level reaches TIMELINE_SUPPORTED_SDK_INT, and every false
     * case shows the same toast. A result supplied by PatchProxy is returned as is.
     */
    private static boolean isWXAppInstalledAndSupported(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 4213, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean supported;
        if (mWxapi == null) {
            mWxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        if (mWxapi.isWXAppInstalled()) {
            if (mWxapi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
                supported = true;
                if (!supported) {
                    ToastUtil.show("微信客户端未安装，请确认");
                }
                return supported;
            }
        }
        supported = false;
        if (!supported) {
            ToastUtil.show("微信客户端未安装，请确认");
        }
        return supported;
    }

    /**
     * Encodes the bitmap as PNG and returns the bytes; the quality of 100 has no effect because
     * PNG is lossless. With needRecycle true the source is recycled after encoding, so callers
     * must not use it afterwards.
     */
    private byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, Byte.valueOf(needRecycle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4214, new Class[]{Bitmap.class, Boolean.TYPE}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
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
     * Builds and sends a WeChat request from the stored fields. With type true, mShareBitmap goes
     * out as a full image with no thumbnail. With false, a web page goes out with mShareUrl,
     * mShareTitle and mShareContent, plus a thumbnail made from mShareBitmap.
     */
    private void wxShare(Boolean type) {
        if (!PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 4215, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            // the install check only runs while the context is still alive
            if (this.mContextReference.get() == null || isWXAppInstalledAndSupported(this.mContextReference.get())) {
                Bitmap bmp = null;
                WXMediaMessage msg = new WXMediaMessage();
                if (type.booleanValue()) {
                    WXImageObject imgObj = new WXImageObject(this.mShareBitmap);
                    msg.mediaObject = imgObj;
                } else {
                    // With no bitmap, the link share goes out with no thumbnail.
                    if (this.mShareBitmap != null) {
                        int width = this.mShareBitmap.getWidth();
                        int height = this.mShareBitmap.getHeight();
                        // centered square crop, then shrink until the thumbnail is under 32 KB
                        int side = width > height ? height : width;
                        // For example, a 400x300 bitmap gives a side of 300 and a crop starting at
                        // x 50, y 0.
                        bmp = Bitmap.createBitmap(this.mShareBitmap, (width - side) / 2, (height - side) / 2, side, side);
                        int size = 120;
                        while (true) {
                            // Each pass rescales the previous result rather than the crop: 120,
                            // then 110, then 100 and so on until the PNG fits.
                            bmp = Bitmap.createScaledBitmap(bmp, size, size, true);
                            // Integer division means 32767 bytes gives 31 and passes, while 32768
                            // bytes gives 32 and shrinks again.
                            if (bmpToByteArray(bmp, false).length / 1024 < 32) {
                                break;
                            }
                            size -= 10;
                        }
                    }
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = this.mShareUrl;
                    msg.mediaObject = webpage;
                    msg.title = this.mShareTitle;
                    msg.description = this.mShareContent;
                }
                if (bmp != null) {
                    // Recycles the thumbnail after encoding; bmp is only set on the link path.
                    msg.thumbData = bmpToByteArray(bmp, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp suffix gives each request a distinct transaction id.
                req.transaction = "urls" + System.currentTimeMillis();
                req.message = msg;
                // Any non-zero flag, such as 2, still maps to scene 1.
                req.scene = this.flag == 0 ? 0 : 1;
                mWxapi.sendReq(req);
            }
        }
    }

    /**
     * Link share to WeChat. It returns silently when shareUrl is empty, and otherwise stores the
     * text fields and flag before loading, because wxShare reads them only when the image arrives
     * on the handler.
     */
    public void shareContentWX(String shareTitle, String shareContent, String shareUrl, String shareImageUrl, int flag) {
        if (!PatchProxy.proxy(new Object[]{shareTitle, shareContent, shareUrl, shareImageUrl, Integer.valueOf(flag)}, this, changeQuickRedirect, false, 4216, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported && !TextUtils.isEmpty(shareUrl)) {
            this.mShareTitle = shareTitle;
            this.mShareContent = shareContent;
            this.mShareUrl = shareUrl;
            this.flag = flag;
            loadingImage(shareImageUrl, 2);
        }
    }

    /**
     * Works like the five-argument overload, except that an empty shareUrl shows a toast instead
     * of returning silently.
     */
    public void shareContentWX(String shareTitle, String shareContent, String shareUrl, String shareImageUrl, int flag, boolean tip) {
        if (!PatchProxy.proxy(new Object[]{shareTitle, shareContent, shareUrl, shareImageUrl, Integer.valueOf(flag), Byte.valueOf(tip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4217, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(shareUrl)) {
                ToastUtil.show("分享信息未获取到");
                return;
            }
            this.mShareTitle = shareTitle;
            this.mShareContent = shareContent;
            this.mShareUrl = shareUrl;
            this.flag = flag;
            loadingImage(shareImageUrl, 2);
        }
    }

    /**
     * Image-only WeChat share through the loader; an empty URL shares the app icon.
     */
    public void shareImageWX(String shareImageUrl, int flag) {
        if (!PatchProxy.proxy(new Object[]{shareImageUrl, Integer.valueOf(flag)}, this, changeQuickRedirect, false, 4218, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.flag = flag;
            loadingImage(shareImageUrl, 1);
        }
    }

    /**
     * Skips loading and the handler and shares the given bitmap immediately on the calling thread.
     */
    public void shareImageWX(Bitmap bmp, int flag) {
        if (!PatchProxy.proxy(new Object[]{bmp, Integer.valueOf(flag)}, this, changeQuickRedirect, false, 4219, new Class[]{Bitmap.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.flag = flag;
            this.mShareBitmap = bmp;
            wxShare(true);
        }
    }

    /**
     * The Weibo SDK is installed and the share handler registered only when none is held. Later
     * calls reuse the static handler until destroy() clears it.
     */
    private void weiboShare(Boolean isImage) {
        // Without a Weibo client this only shows a toast. The link variant puts mShareTitle and
        // mShareUrl into one text with no separator. It also attaches mShareBitmap, recompressed
        // by quality to at most 32768 bytes and decoded back into a bitmap.
        if (!PatchProxy.proxy(new Object[]{isImage}, this, changeQuickRedirect, false, 4220, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            if (WbSdk.isWbInstall(this.mContextReference.get())) {
                if (mWbShareHandle == null) {
                    Context context = this.mContextReference.get();
                    Context context2 = this.mContextReference.get();
                    String redirectUrl = "http://app.shop.example/api/v1.0/user/login";
                    String scope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
                    WbSdk.install(context, new AuthInfo(context2, "YOUR_WEIBO_APP_KEY", redirectUrl, scope));
                    // The cast requires the stored context to be an Activity; any other context
                    // throws here.
                    mWbShareHandle = new WbShareHandler((Activity) this.mContextReference.get());
                    mWbShareHandle.registerApp();
                }
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                if (isImage.booleanValue()) {
                    ImageObject imageObject = new ImageObject();
                    imageObject.setImageObject(this.mShareBitmap);
                    weiboMessage.mediaObject = imageObject;
                } else {
                    TextObject textObject = new TextObject();
                    textObject.text = this.mShareTitle + this.mShareUrl;
                    weiboMessage.textObject = textObject;
                    ImageObject image = new ImageObject();
                    byte[] byteImage = ImageUtils.compressByQuality(this.mShareBitmap, 32768L);
                    image.setImageObject(BitmapFactory.decodeByteArray(byteImage, 0, byteImage.length));
                    weiboMessage.imageObject = image;
                }
                if (mWbShareHandle != null) {
                    mWbShareHandle.shareMessage(weiboMessage, false);
                }
                return;
            }
            ToastUtil.show("未安装微博客户端");
        }
    }

    /**
     * Stores the text fields with no empty check, then loads the image as type 4 so that
     * weiboShare builds a text-plus-image message.
     */
    public void shareContentWeibo(String shareTitle, String shareContent, String shareUrl, String shareImageUrl) {
        if (!PatchProxy.proxy(new Object[]{shareTitle, shareContent, shareUrl, shareImageUrl}, this, changeQuickRedirect, false, 4221, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            this.mShareTitle = shareTitle;
            this.mShareContent = shareContent;
            this.mShareUrl = shareUrl;
            loadingImage(shareImageUrl, 4);
        }
    }

    /**
     * Shares the given bitmap to Weibo at once on the calling thread, without the loader.
     */
    public void shareImageWeibo(Bitmap bmp) {
        if (!PatchProxy.proxy(new Object[]{bmp}, this, changeQuickRedirect, false, 4222, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            this.mShareBitmap = bmp;
            weiboShare(true);
        }
    }

    /**
     * Loads the image as type 3; an empty URL shares the app icon.
     */
    public void shareImageWeibo(String shareImageUrl) {
        if (!PatchProxy.proxy(new Object[]{shareImageUrl}, this, changeQuickRedirect, false, 4223, new Class[]{String.class}, Void.TYPE).isSupported) {
            loadingImage(shareImageUrl, 3);
        }
    }

    /**
     * Creates the static Tencent instance on first use with the context current at that moment. It
     * sends params through shareToQzone when isZone is true and otherwise through shareToQQ, with
     * results going to qqShareListener. The context must be an Activity because of the cast.
     */
    private void shareQQ(Bundle params, boolean isZone) {
        if (!PatchProxy.proxy(new Object[]{params, Byte.valueOf(isZone ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4224, new Class[]{Bundle.class, Boolean.TYPE}, Void.TYPE).isSupported && this.mContextReference != null) {
            Activity mActivity = (Activity) this.mContextReference.get();
            if (mTencent == null) {
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.mContextReference.get());
            }
            if (isZone) {
                mTencent.shareToQzone(mActivity, params, this.qqShareListener);
            } else {
                mTencent.shareToQQ(mActivity, params, this.qqShareListener);
            }
        }
    }

    /**
     * One listener serves every QQ share from this instance. Each callback posts its toast 500 ms
     * later on a new Handler bound to the calling thread's Looper, so it must be invoked on a
     * thread that has one.
     */
    private IUiListener qqShareListener = new IUiListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onComplete(Object response) {
            if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 4234, new Class[]{Object.class}, Void.TYPE).isSupported) {
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4237, new Class[0], Void.TYPE).isSupported) {
                            ToastUtil.show("分享成功");
                        }
                    }
                }, 500);
            }
        }

        public void onError(UiError e) {
            if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4235, new Class[]{UiError.class}, Void.TYPE).isSupported) {
                final UiError uiError = e;
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4238, new Class[0], Void.TYPE).isSupported) {
                            // Appends the SDK's error message and code to the failure toast.
                            ToastUtil.show("分享失败" + uiError.errorMessage + " 错误码" + uiError.errorCode);
                        }
                    }
                }, 500);
            }
        }

        public void onCancel() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4233, new Class[0], Void.TYPE).isSupported) {
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4236, new Class[0], Void.TYPE).isSupported) {
                            ToastUtil.show("取消分享");
                        }
                    }
                }, 500);
            }
        }
    };

    /**
     * Returns the listener instance that every QQ share uses, so callers can route SDK results to
     * the same toasts.
     */
    public IUiListener getQqShareListener() {
        return this.qqShareListener;
    }

    /**
     * Saves the bitmap to BaseData.qqSharePath as JPEG, with the final true letting ImageUtils
     * recycle it afterwards. It then shares the file path through shareToQQ with cflag 1; a null
     * bitmap does nothing.
     */
    public void shareImageQzone(Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 4225, new Class[]{Bitmap.class}, Void.TYPE).isSupported && bitmap != null) {
            Bundle bundle = new Bundle();
            ImageUtils.save(bitmap, BaseData.qqSharePath, Bitmap.CompressFormat.JPEG, true);
            bundle.putString("imageLocalUrl", BaseData.qqSharePath);
            bundle.putInt("req_type", 5);
            bundle.putInt("cflag", 1);
            shareQQ(bundle, false);
        }
    }

    /**
     * Requires a non-empty URL and a live context, otherwise shows a toast; the image then arrives
     * through the handler as type 5.
     */
    public void shareImageQzone(String shareImageUrl) {
        if (!PatchProxy.proxy(new Object[]{shareImageUrl}, this, changeQuickRedirect, false, 4226, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(shareImageUrl) || this.mContextReference.get() == null) {
                ToastUtil.show("分享信息未获取到");
            } else {
                loadingImage(shareImageUrl, 5);
            }
        }
    }

    /**
     * This is the only caller that passes isZone as true. The image URL is wrapped in a
     * one-element list under the imageUrl key, and no argument is checked.
     */
    public void shareContentQzone(String title, String text, String url, String imageUrl) {
        if (!PatchProxy.proxy(new Object[]{title, text, url, imageUrl}, this, changeQuickRedirect, false, 4227, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            Bundle params = new Bundle();
            params.putString("title", title);
            params.putString("summary", text);
            params.putString("targetUrl", url);
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(imageUrl);
            params.putStringArrayList("imageUrl", imageList);
            shareQQ(params, true);
        }
    }

    /**
     * Requires a non-empty url and a live context. It sends the title, summary, remote imageUrl,
     * targetUrl and package name (as appName) through shareToQQ.
     */
    public void shareContentQQ(String title, String text, String url, String imageUrl) {
        if (!PatchProxy.proxy(new Object[]{title, text, url, imageUrl}, this, changeQuickRedirect, false, 4228, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(url) || this.mContextReference.get() == null) {
                ToastUtil.show("分享信息未获取到");
                return;
            }
            Bundle params = new Bundle();
            params.putString("title", title);
            params.putString("imageUrl", imageUrl);
            params.putString("targetUrl", url);
            params.putString("summary", text);
            params.putString("appName", this.mContextReference.get().getPackageName());
            shareQQ(params, false);
        }
    }

    /**
     * Works like shareImageQzone(Bitmap) but without cflag; the bitmap is recycled after saving,
     * and null is ignored.
     */
    public void shareImageQQ(Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 4229, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            if (bitmap != null) {
                Bundle params = new Bundle();
                ImageUtils.save(bitmap, BaseData.qqSharePath, Bitmap.CompressFormat.JPEG, true);
                params.putString("imageLocalUrl", BaseData.qqSharePath);
                params.putInt("req_type", 5);
                shareQQ(params, false);
            }
        }
    }

    /**
     * Applies the same checks as shareImageQzone(String) and loads the image as type 6.
     */
    public void shareImageQQ(String shareImageUrl) {
        if (!PatchProxy.proxy(new Object[]{shareImageUrl}, this, changeQuickRedirect, false, 4230, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(shareImageUrl) || this.mContextReference.get() == null) {
                ToastUtil.show("分享信息未获取到");
                return;
            }
            loadingImage(shareImageUrl, 6);
        }
    }
}
