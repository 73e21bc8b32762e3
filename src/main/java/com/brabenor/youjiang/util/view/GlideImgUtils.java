/*
 * Static helpers that start Glide image loads into an ImageView, each building a RequestOptions
 * from its parameters and passing it through
 * Glide.with(context).load(url).apply(options).into(view). Overloads differ in placeholder and
 * error images, fixed decode size, fitCenter scaling, rounded corners or skipping the disk cache.
 * Every method first offers the call to PatchProxy with the shared changeQuickRedirect and returns
 * early when that reports the call as handled. The loadImage variants ignore empty URLs, while
 * glideLoader, image and glideLoaderround pass any URL to Glide.
 */
package com.brabenor.youjiang.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GlideImgUtils {
    /**
     * Static hook passed to each PatchProxy.proxy call below and shared by all methods of the
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One light grey drawable, created once, serves as placeholder in glideLoader and in the sized
     * loadImage, and as error image in glideLoader.
     */
    private static final ColorDrawable defaultColor = new ColorDrawable(Color.parseColor("#f0f0f0"));

    //默认加载策略加载图片
    public static void glideLoader(Context context, String urlPath, ImageView target) {
        // If the proxy reports the call as supported, a patch has handled it and the Glide load
        // below is skipped; the same check opens every method here.
        if (PatchProxy.proxy(new Object[]{context,urlPath,target}, null, changeQuickRedirect, true, 8928, new Class[]{Context.class,String.class,ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Grey shows while loading and after a failure; fitCenter scales the image to fit inside
        // the view while keeping its aspect ratio.
        RequestOptions options  = new RequestOptions()
                .placeholder(defaultColor)//占位图
                .error(defaultColor)//加载失败图
                .fitCenter();//切图显示
        Glide.with(context).load(urlPath).apply(options).into(target);//加载样式

    }

    /**
     * 加载图片
     *
     * @param imgSrc      图片路径
     * @param imageView   控件
     */
    public static void loadImage(Context context, ImageView imageView, int width, int height, String imgSrc) {
        if (PatchProxy.proxy(new Object[]{context,imageView,width,height,imgSrc}, null, changeQuickRedirect, true, 8929, new Class[]{Context.class,ImageView.class,int.class,int.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null path starts no Glide request at all.
        if (!TextUtils.isEmpty(imgSrc)) {
            // override makes Glide decode at width by height pixels instead of the view's measured
            // size, e.g. 200 and 100 give a 200x100 image; no error drawable is set here.
            RequestOptions options = new RequestOptions()
                    .override(width, height)
                    .placeholder(defaultColor);
            Glide.with(context).load(imgSrc).apply(options).into(imageView);

        }
    }
    /**
     * 方法的说明：  自定占位图及加载失败图加载
     * @param placeId 占位图
     * @param errId   加载失败图
     */
    public static void loadImage(Context context, ImageView img, String imgUrl, int placeId, int errId) {
        if (PatchProxy.proxy(new Object[]{context,img,imgUrl,placeId,errId}, null, changeQuickRedirect, true, 8930, new Class[]{Context.class,ImageView.class,String.class,int.class,int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips empty URLs like the sized variant; placeholder and error drawables come from the
        // caller's resource ids rather than the shared grey.
        if (!TextUtils.isEmpty(imgUrl)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeId)
                    .error(errId);
            Glide.with(context).load(imgUrl).apply(options).into(img);
        }
    }

    /**
     * Combines a fixed decode size with caller-supplied placeholder and error resources; an empty
     * URL is ignored.
     */
    public static void loadImage(Context context, ImageView img,int width,int height, String imgUrl, int placeId, int errId) {
        if (PatchProxy.proxy(new Object[]{context,img,new Integer(width),new Integer(height),imgUrl,placeId,errId}, null, changeQuickRedirect, true, 8931, new Class[]{Context.class,ImageView.class,int.class,int.class,String.class,int.class,int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            RequestOptions options = new RequestOptions()
                    .override(width, height)
                    .placeholder(placeId)
                    .error(errId);
            Glide.with(context).load(imgUrl).apply(options).into(img);
        }
    }

    //仅加载图片 不占位
    public static void image(Context context, String urlPath, ImageView target) {
        if (PatchProxy.proxy(new Object[]{context,urlPath,target}, null, changeQuickRedirect, true, 8932, new Class[]{Context.class,String.class,ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only fitCenter is set, so no placeholder or error drawable is configured for this load.
        RequestOptions options  = new RequestOptions()
                .fitCenter();//切图显示
        Glide.with(context).load(urlPath).apply(options).into(target);//加载样式
    }

    /**
     * Like glideLoader, but one resource id serves as both placeholder and error image.
     */
    public static void image(Context context, String urlPath, ImageView target,int id) {
        if (PatchProxy.proxy(new Object[]{context,urlPath,target,new Integer(id)}, null, changeQuickRedirect, true, 8933, new Class[]{Context.class,String.class,ImageView.class,int.class}, Void.TYPE).isSupported) {
            return;
        }
        RequestOptions options  = new RequestOptions()
                .placeholder(id)//占位图
                .error(id)//加载失败图

                .fitCenter();//切图显示
        Glide.with(context).load(urlPath).apply(options).into(target);//加载样式
    }

    public static void glideLoaderround(Context context, String urlPath, ImageView target, int round) {
        if (PatchProxy.proxy(new Object[]{context,urlPath,target,new Integer(round)}, null, changeQuickRedirect, true, 8934, new Class[]{Context.class,String.class,ImageView.class,int.class}, Void.TYPE).isSupported) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // A zero or negative radius leaves the corners square; e.g. 8 rounds each corner with an
        // 8-pixel radius.
        if (round > 0) {
            options = options.transform(new RoundedCorners(round));
        }
        Glide.with(context).load(urlPath).apply(options).into(target);
    }

    public static void loadImage(Context context, ImageView img, String imgUrl, boolean useCache) {
        // The boolean is handed to the proxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{context,img,imgUrl,new Byte(useCache?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 8935, new Class[]{Context.class,ImageView.class,String.class,boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // With caching Glide's default disk strategy applies; otherwise DiskCacheStrategy.NONE
        // neither reads nor writes the disk cache, so each load fetches again, while the memory
        // cache is still used.
        if (useCache) {
            Glide.with(context).load(imgUrl).into(img);
        } else {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context).load(imgUrl).apply(options).into(img);
        }
    }
}
