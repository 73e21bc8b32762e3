/*
 * Shares a link or an image to WeChat chat, WeChat Moments, QQ or Qzone. A public entry point
 * first stores the share kind, target, title, content and URL in static fields. loadImage then
 * obtains a bitmap: the app icon when there is no image URL, otherwise a Glide download. share
 * then routes that bitmap to the WeChat or QQ path. The WeChat path sends a SendMessageToWX
 * request directly; the QQ path saves the bitmap to a cache file and starts EmptyShareActivity,
 * which reads the same static fields and reports back through the static callback.
 */
package com.brabenor.youjiang.b_util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.brabenor.youjiang.R;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.model.KeyValue;
import com.brabenor.yjlibrary.util.ImageFileUtils;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.util.URLUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 分享微信，QQ
 */

public class ShareUtil {

    /**
     * Has no error method; a QQ failure only shows a toast, and callbackSuccess/callbackCancel are
     * public so other code can report WeChat results.
     */
    public interface OnShareCallback {
        public void onSuccess();
        public void onCancel();
    }

    private enum ShareType{
        LINK,IMAGE;
    }
    public enum ShareWay{
        WECHAT,WECHAT_CIRCLE,QQ,QZONE;
    }

    /**
     * These statics describe one share at a time; they are read later, after the asynchronous
     * image load, by shareWx, shareQQ and EmptyShareActivity.
     */
    private static ShareType mShareType;
    private static ShareWay mShareWay;
    private static String mShareTitle;
    private static String mShareContent;
    private static String mShareUrl;

    /**
     * EmptyShareActivity's listener sets this to null after any QQ outcome; nothing in the WeChat
     * path clears it.
     */
    public static OnShareCallback callback;

    public static void shareLink(String title, String content, String imgUrl, String url, ShareWay shareWay, OnShareCallback onShareCallback){

        mShareType = ShareType.LINK;
        mShareTitle = title;
        // Keeps only the first 70 characters, so a 100-character title becomes characters 0 to 69.
        if (!StringUtil.isEmpty(mShareTitle) && mShareTitle.length() > 70){
            mShareTitle = mShareTitle.substring(0, 70);
        }
        mShareContent = content;
        KeyValue keyValue = null;
        // Each target adds a different "r" query value naming its template to the link.
        switch (shareWay){
            case WECHAT:
                keyValue = new KeyValue("r", "shareTemplate_AppMessage");
                break;
            case WECHAT_CIRCLE:
                keyValue = new KeyValue("r", "shareTemplate_Timeline");
                break;
            case QQ:
                keyValue = new KeyValue("r", "shareTemplate_QQ");
                break;
            case QZONE:
                keyValue = new KeyValue("r", "shareTemplate_QZone");
                break;
        }
        mShareUrl = URLUtil.addParams(url,keyValue);
        // A logged-in user's uri is added as shareUri, so a link carries the sharer when one is
        // known.
        if (SettingsUtil.getLogin()){
            KeyValue kvu = new KeyValue("shareUri", SettingsUtil.getUserUri());
            mShareUrl = URLUtil.addParams(mShareUrl, kvu);

        }

        mShareWay = shareWay;
        callback = onShareCallback;

        // Must run last, because the bitmap arrives later and share then reads the fields set
        // above.
        loadImage(imgUrl);
    }

    /**
     * Title, content and URL are left untouched; the IMAGE branches below never read them.
     */
    public static void shareImage(String imgUrl, ShareWay shareWay, OnShareCallback onShareCallback){

        mShareType = ShareType.IMAGE;

        mShareWay = shareWay;
        callback = onShareCallback;

        loadImage(imgUrl);
    }

    private static void loadImage(String imgUrl){
        // Without an image URL the bundled icon is decoded and shared at once, synchronously.
        if (StringUtil.isEmpty(imgUrl)){
            share(BitmapFactory.decodeResource(YJLibrary.getInstance().getContext().getResources(),
                    R.mipmap.youjiang_icon));
        }else {
            // Only onResourceReady is overridden, so if the download fails nothing here calls
            // share and no callback fires.
            Glide.with(YJLibrary.getInstance().getContext())
                    .asBitmap()
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            share(resource);

                        }
                    });
        }

    }
    /**
     * Both WeChat targets use one builder and both QQ targets use another; the scene or API is
     * chosen inside each.
     */
    private static void share(Bitmap bitmap) {
        switch (mShareWay){

            case WECHAT:
            case WECHAT_CIRCLE:
                shareWx(bitmap);
                break;
            case QQ:
            case QZONE:
                shareQQ(bitmap);
                break;
        }
    }

    private static void shareWx(Bitmap bitmap){
        WXMediaMessage msg = new WXMediaMessage();
        // A link gets a small thumbnail of the image, while an image share sends the whole bitmap.
        if (mShareType == ShareType.LINK){

            //这里需要对图片进行压缩
            Bitmap compressedBitmap = compressPic(bitmap);
            WXWebpageObject webPage = new WXWebpageObject(mShareUrl);

            msg.mediaObject = webPage;
            msg.title = mShareTitle;
            msg.description = mShareContent;
            msg.thumbData = bitmapToByteArray(compressedBitmap);
            // The thumbnail bytes have already been copied into thumbData, so the scaled copy can
            // be freed; the source bitmap is not recycled here.
            compressedBitmap.recycle();
        }else if (mShareType == ShareType.IMAGE){

            WXImageObject image = new WXImageObject(bitmap);
            msg.mediaObject = image;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each request's transaction string differ from the
        // previous one.
        req.transaction = "urls" + System.currentTimeMillis();
        req.message = msg;
        if (mShareWay == ShareWay.WECHAT){

            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else if (mShareWay == ShareWay.WECHAT_CIRCLE){

            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        // The boolean argument asks the WeChat SDK to check the app signature when it creates the
        // API handle.
        IWXAPI api = WXAPIFactory.createWXAPI(YJLibrary.getInstance().getContext(), "YOUR_WX_APP_ID",true);
        api.sendReq(req);
    }

    private static void shareQQ(Bitmap bitmap){

        // Every QQ share writes to the same file name, so each one overwrites the previous image.
        String shareImagePath = YJLibrary.getInstance().getContext().getExternalCacheDir()+"/shareImage.jpg";

        ImageFileUtils.saveImage(null, bitmap, shareImagePath, false);

        Bundle params = new Bundle();
        if (mShareType == ShareType.LINK){

            // Link shares send title, summary and target URL, plus the saved image path.
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE,mShareTitle);// 标题
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY,mShareContent);// 摘要
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,mShareUrl);// 内容地址
            if (mShareWay == ShareWay.QQ){

                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareImagePath);
            }else if (mShareWay == ShareWay.QZONE){

                // Qzone expects a list of image paths under the same key, so the single path is
                // wrapped in a one-element list.
                ArrayList localArrayList = new ArrayList<String>();
                localArrayList.add(shareImagePath);
                params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, localArrayList);

            }

        }else if (mShareType == ShareType.IMAGE){

            if (mShareWay == ShareWay.QQ){
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, shareImagePath);
            }else if (mShareWay == ShareWay.QZONE){
                // Qzone image publishing sets its request type with the raw "req_type" key rather
                // than a QQShare constant.
                params.putInt("req_type", 3);
                ArrayList localArrayList = new ArrayList<String>();
                localArrayList.add(shareImagePath);
                params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, localArrayList);
            }
        }

        // The Tencent share calls need a live Activity to return a result. Because the start uses
        // the library's context rather than an Activity, Android requires FLAG_ACTIVITY_NEW_TASK.
        Intent in = new Intent(YJLibrary.getInstance().getContext(), EmptyShareActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtras(params);
        YJLibrary.getInstance().getContext().startActivity(in);
    }

    /**
     * Hosts the Tencent call so that its result comes back through onActivityResult, then finishes
     * itself.
     */
    public static class EmptyShareActivity extends Activity {

        private IUiListener listener;
        private Tencent mTencent;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Every outcome finishes the activity and clears the shared callback; an error shows a
            // toast but calls neither callback method.
            listener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    ShareUtil.callbackSuccess();
                    finish();
                    callback = null;
                }

                @Override
                public void onError(UiError uiError) {
                    ToastUtil.show("分享失败");
                    finish();
                    callback = null;
                }

                @Override
                public void onCancel() {
                    ShareUtil.callbackCancel();
                    finish();
                    callback = null;
                }
            };


            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", YJLibrary.getInstance().getContext());
            // QQ always uses shareToQQ. Qzone uses shareToQzone for links and publishToQzone for
            // images, which matches the bundle keys set in shareQQ.
            if (mShareWay == ShareWay.QQ){
                mTencent.shareToQQ(this, getIntent().getExtras(), listener);
            }else if (mShareWay == ShareWay.QZONE){
                if (mShareType == ShareType.LINK){
                    mTencent.shareToQzone(this, getIntent().getExtras(), listener);
                }else if (mShareType == ShareType.IMAGE){
                    mTencent.publishToQzone(this, getIntent().getExtras(), listener);
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Without this forwarding the SDK never learns the result, so listener would not fire.
            Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        }
    }

    /**
     * Crops a centred square from the shorter side, then shrinks it in 10-pixel steps until its
     * PNG is under 32 KB. For example, a 300x200 image becomes a 200x200 crop taken at x=50, y=0,
     * which is scaled to 120x120, then to 110x110 if still too large, and so on.
     */
    private static Bitmap compressPic(Bitmap bm) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (width > height) {
            width = height;
        } else {
            height = width;
        }
        Bitmap bitmap = Bitmap.createBitmap(bm, (bm.getWidth() - width) / 2, (bm.getHeight() - height) / 2, width, height);
        int size = 120;
        do {
            // Each pass rescales the previous result, not the original crop.
            bitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
            size -= 10;
        } while (bitmapToByteArray(bitmap).length / 1024 >= 32);
        return bitmap;
    }

    private static byte[] bitmapToByteArray(Bitmap bm) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect and only resizing reduces the
        // size.
        bm.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * The null check lets results arrive when no callback was given, or after the QQ listener has
     * cleared it.
     */
    public static void callbackSuccess(){
        if (callback != null){
            callback.onSuccess();
        }
    }

    public static void callbackCancel(){
        if (callback != null){
            callback.onCancel();
        }
    }


}
