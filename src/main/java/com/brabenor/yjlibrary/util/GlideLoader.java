/*
 * Loads images into ImageViews through Glide, with shared placeholder options, rounded and circle
 * variants, and a helper that saves an image to the gallery. Most string-URL loads go through
 * loadImageBase. For a fixed set of image hosts and a URL without a query, it appends a resize
 * query based on the view's width, and waits for layout when that width is still zero. A pending
 * layout listener is stored in the view tag tag_img_listener. A later load on the same view
 * removes it first, so an old listener cannot load a stale URL over the new one.
 */
package com.brabenor.yjlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brabenor.yjlibrary.R;
import com.brabenor.yjlibrary.view.GlideRoundTransform;

import java.io.File;

public class GlideLoader {
    /**
     * The same resource serves as placeholder, error and fallback image in the default options.
     */
    private static final int defaultRes = R.mipmap.img_default;
    /**
     * Shared by the plain URL loaders; DATA caches the original downloaded data on disk.
     */
    private static RequestOptions defaultOptions = new RequestOptions()
            .placeholder(defaultRes)
            .error(defaultRes)
            .fallback(defaultRes)
            .diskCacheStrategy(DiskCacheStrategy.DATA);

    public static void loadImage(Context context, int res, ImageView view) {
        Glide.with(context).load(res).into(view);
    }

    public static void loadImage(Context context, File file, ImageView view) {
        // Local files skip both memory and disk cache, so a file rewritten at the same path shows
        // its new content.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(context).load(file).apply(requestOptions).into(view);
    }


    public static void loadImage(Context context, String url, ImageView view) {
        loadImageBase(context, url, view, null, defaultOptions);
    }

    public static void loadImage(Context context, String url, ImageView view, RequestListener<Drawable> loadingListener) {
        loadImageBase(context, url, view, loadingListener, defaultOptions);
    }

    public static void loadImage(Context context, String url, ImageView view, RequestListener<Drawable> loadingListener, RequestOptions options) {
        loadImageBase(context, url, view, loadingListener, options);
    }

    public static void loadImage(Context context, String url, ImageView view, int defaultRes) {
        // Builds fresh options for each call so the given resource replaces the default image in
        // all three slots.
        loadImageBase(context, url, view, null, new RequestOptions().placeholder(defaultRes).error(defaultRes).fallback(defaultRes).diskCacheStrategy(DiskCacheStrategy.DATA));

    }

    public static void loadImageConnerNoCatch(String url, ImageView view, int cornerRadius) {
        // Uses Glide's RoundedCorners with no memory or disk caching. It loads directly, bypassing
        // loadImageBase, so no resize query is added.
        RequestOptions cover = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(defaultRes);
        Glide.with(view.getContext()).load(url).apply(cover).into(view);
    }


    public static void loadImageConner(String url, ImageView view, int cornerRadius) {
        // Loads directly rather than through loadImageBase, so listed hosts get no width query.
        RequestOptions cover = RequestOptions.bitmapTransform(new GlideRoundTransform(view.getContext(), cornerRadius))
                .placeholder(defaultRes);
        Glide.with(view.getContext()).load(url).apply(cover).into(view);
    }

    public static void loadImageFitCenterConner(String url, ImageView view, int cornerRadius) {
        RequestOptions cover = RequestOptions.bitmapTransform(new GlideRoundTransform(view.getContext(), cornerRadius))
                .fitCenter()
                .placeholder(defaultRes);
        Glide.with(view.getContext()).load(url).apply(cover).into(view);


    }


    /**
     * circle image
     */
    public static void loadImageCircle(ImageView view, String url, int placeholderId) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        if (placeholderId == -1) {
            options = options
                    .placeholder(placeholderId)
                    .error(placeholderId)
                    .fallback(placeholderId);
        } else {
            options = options
                    .placeholder(placeholderId)
                    .error(placeholderId)
                    .fallback(placeholderId);
        }
        // Circle cropping is applied after the placeholder options and before the shared loading
        // path, so listed hosts still get the width query.
        options = options
                .transform(new CircleCrop());

        loadImageBase(view.getContext(), url, view, null, options);
    }

    /**
     * 加载高清大图，没有自动拼接地址
     */
    public static void loadImageHD(Context context, String url, ImageView view) {
        // Uses the default options but calls Glide directly, so the URL is loaded exactly as
        // given.
        Glide.with(context).load(url).apply(defaultOptions).into(view);
    }


    private static void loadImageBase(final Context context, final String url, final ImageView view, final RequestListener<Drawable> loadingListener, final RequestOptions options) {
        // A listener left by an earlier load that never got a layout is removed first. Otherwise
        // it could fire later and load the previous URL over this one.
        Object object = view.getTag(R.id.tag_img_listener);
        if (object instanceof View.OnLayoutChangeListener) {
            view.removeOnLayoutChangeListener((View.OnLayoutChangeListener) view.getTag(R.id.tag_img_listener));
            view.setTag(R.id.tag_img_listener, null);
        }
        /**
         * 指定图床的图片按控件宽度拼接缩放参数，宽度未知时等待布局完成
         */
        if (url != null && (url.contains("://img-bucket-a.example") || url.contains("://img-bucket-b.example") || url.contains("://cdn02.site-a.example") || url.contains("://cdn02.site-b.example") || url.contains("://cdn.site-c.example"))
                && !url.contains("?")) {
            try {
                // With a known width the resized URL is loaded at once; otherwise loading waits
                // for the first layout change.
                if (view.getWidth() > 0) {
                    String newUrl = getImageUrl(view, url);
                    Glide.with(view).load(newUrl).apply(options).listener(loadingListener).into(view);
                } else {
                    View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // The listener removes itself and clears the tag on its first call, so
                            // each load runs once.
                            view.removeOnLayoutChangeListener(this);
                            view.setTag(R.id.tag_img_listener, null);
                            String newUrl = getImageUrl(view, url);
                            Glide.with(view).load(newUrl).apply(options).listener(loadingListener).into(view);
                        }
                    };
                    view.addOnLayoutChangeListener(onLayoutChangeListener);
                    view.setTag(R.id.tag_img_listener, onLayoutChangeListener);
                }
            } catch (Exception e) {
                // Any failure while building the resized load falls back to the unchanged URL.
                Glide.with(view).load(url).apply(options).listener(loadingListener).into(view);
            }

        } else {
            Glide.with(view).load(url).apply(options).listener(loadingListener).into(view);
        }
    }

    /**
     * Example: width 540 turns ".../a.jpg" into ".../a.jpg?imageView2/2/w/540/ignore-error"; a
     * view still 0 wide uses the screen width in pixels instead.
     */
    private static String getImageUrl(ImageView view, String imageUrl) {
        String newUrl;
        if (view.getWidth() == 0) {
            newUrl = imageUrl + "?imageView2/2/w/" + view.getContext().getResources().getDisplayMetrics().widthPixels + "/ignore-error";
        } else {
            newUrl = imageUrl + "?imageView2/2/w/" + view.getWidth() + "/ignore-error";
        }
        return newUrl;
    }


    /**
     * 保存图片
     */
    public static void saveImage(final Context context, String url) {
        // Downloads the full bitmap with no options and shows the toast only after
        // ImageFileUtils.saveImage returns.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        ImageFileUtils.saveImage(context, resource, null, true);
                        ToastUtil.show("已保存至手机相册");
                    }
                });
    }

}
