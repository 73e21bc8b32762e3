/*
 * Thin wrappers over Glide that load an image URL or drawable resource into an ImageView, each
 * building fresh RequestOptions for size override, placeholder and error drawables, and
 * center-crop or fit-center scaling. Glide.with ties each request to the given Context. The
 * loadImage and loadImageCenterCrop variants start no request when the URL is null or empty, so
 * the view keeps whatever it already shows. The image and loaderRes methods hand their input to
 * Glide unchecked.
 */
package com.brabenor.im.model.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideImgUtils {


    /**
     * override makes Glide decode and resize to exactly width by height pixels instead of the
     * view's measured size.
     */
    public static void loadImage(Context mContext, ImageView imageView, int width, int height,
            String imageUrl) {
        // TextUtils.isEmpty treats null and "" alike, and with no request no placeholder is
        // applied either.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions requestOptions = new RequestOptions()
                    .override(width, height);
            Glide.with(mContext).load(imageUrl).apply(requestOptions).into(imageView);
        }
    }

    public static void loadImage(Context mContext, ImageView imageView, String imageUrl,
            int placeHolder, int errorResource) {
        // placeHolder and errorResource are drawable resource ids: the first shows while loading,
        // the second replaces it if the load fails.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(placeHolder)
                    .error(errorResource);
            Glide.with(mContext).load(imageUrl).apply(requestOptions).into(imageView);
        }
    }

    public static void loadImage(Context mContext, ImageView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(mContext).load(imageUrl).into(imageView);
        }
    }

    public static void loadImage(Context mContext, ImageView imageView, int width, int height,
            String imageUrl,
            int placeHolder, int errorResource) {
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions requestOptions = new RequestOptions()
                    .override(width, height)
                    .placeholder(placeHolder)
                    .error(errorResource);
            Glide.with(mContext).load(imageUrl).apply(requestOptions).into(imageView);
        }
    }


    /**
     * centerCrop scales the image to fill the override box and trims what spills over.
     */
    public static void loadImageCenterCrop(Context mContext, ImageView imageView, int width,
            int height, String imageUrl,
            int placeHolder, int errorResource) {
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions requestOptions = new RequestOptions()
                    .override(width, height)
                    .placeholder(placeHolder)
                    .error(errorResource)
                    .centerCrop();
            Glide.with(mContext).load(imageUrl).apply(requestOptions).into(imageView);
        }
    }


    /**
     * fitCenter scales the image to fit inside the view while keeping its aspect ratio.
     */
    public static void image(Context ctx, String imageUrl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter();
        Glide.with(ctx)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * res is a drawable resource id.
     */
    public static void loaderRes(Context ctx, int res, ImageView imageView) {
        Glide.with(ctx)
                .load(res)
                .into(imageView);
    }

    /**
     * The same drawable serves as both the loading placeholder and the failure image.
     */
    public static void image(Context ctx, String imageUrl, ImageView imageView, int error) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(error)
                .error(error)
                .fitCenter();
        Glide.with(ctx)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

}
