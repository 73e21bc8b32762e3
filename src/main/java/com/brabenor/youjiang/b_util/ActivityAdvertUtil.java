/*
 * Fetches page advertisements from the ad/get-page-ads endpoint and binds them either to a
 * carousel Banner, showing every ad, or to a single ImageView, showing only the first ad. The page
 * given to the constructor and the uri passed on each call form the request parameters. Both
 * set-up methods share the optional state and click listeners, which are read only when a response
 * arrives, so a listener set after that point misses it. The state listener learns whether any ad
 * came back, and gets false on failure. A tap on an ad with a non-empty url first notifies the
 * click listener, then opens the url through JumpPageUtil.
 */
package com.brabenor.youjiang.b_util;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.youjiang.model.ActivityAdvert;
import com.brabenor.youjiang.model.ActivityAdverts;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动广告
 */
public class ActivityAdvertUtil {
    /**
     * Checked by PatchProxy at the start of each method; when PatchProxy reports support, the call
     * and its arguments are forwarded through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sent as the "page" parameter with every request this instance makes; it has no setter, so it
     * is fixed for the life of the instance.
     */
    private String page;
    /**
     * Optional; may be null, so it is null-checked on every response and failure.
     */
    private OnAdvertStateListener advertStateListener;
    private OnAdvertClickListener onAdvertClickListener;

    public ActivityAdvertUtil(String page) {
        this.page = page;
    }

    public void setAdvertStateListener(OnAdvertStateListener advertStateListener) {
        this.advertStateListener = advertStateListener;
    }

    public void setAdvertClickListener(OnAdvertClickListener advertClickListener) {
        this.onAdvertClickListener = advertClickListener;
    }

    /**
     * Fills the banner asynchronously: nothing on the banner changes until a non-empty ad list
     * returns, so an empty or failed request leaves the banner with whatever it showed before.
     */
    public void setUpBannerActivityAdvert(Banner banner, String uri) {
        if (PatchProxy.isSupport(new Object[]{banner, uri}, this, changeQuickRedirect, false, 3934, new Class[]{Banner.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{banner, uri}, this, changeQuickRedirect, false, 3934, new Class[]{Banner.class, String.class}, Void.TYPE);
            return;
        }

        // A new map is built per call, so concurrent calls with different uris do not share
        // parameters.
        Map<String, String> params = new HashMap<>();
        params.put("uri", uri);
        params.put("page", page);

        RetrofitUtil.post("ad/get-page-ads", params, new OnNetworkCallback() {

            @Override
            public void onResponse(JsonElement result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3936, new Class[]{JsonElement.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 3936, new Class[]{JsonElement.class}, Void.TYPE);
                    return;
                }
                // Deserialises the response through ActivityAdverts and takes its list; a null or
                // empty list reports false to the state listener and stops before touching the
                // banner.
                List<ActivityAdvert> data = new Gson().fromJson(result.toString(), ActivityAdverts.class).getList();
                if (advertStateListener != null) {
                    advertStateListener.onState(ObjectUtils.isNotEmpty(data));
                }
                if (ObjectUtils.isEmpty(data)) return;

                // The loader hands each image url string to GlideLoader through
                // BannerImageLoader.displayImage.
                banner.setImageLoader(new BannerImageLoader());
                // Built in the same order as data, so slide k and data.get(k) describe the same
                // ad.
                List<String> images = new ArrayList<>();
                for (ActivityAdvert advert : data) {
                    images.add(advert.getImage());
                }

                // The click position is used directly as an index into data; for example, a tap on
                // the slide at position 1 opens data.get(1)'s url.
                banner.setOnBannerListener(position -> {
                    if (PatchProxy.isSupport(new Object[]{data, banner, new Integer(position)}, this, changeQuickRedirect, false, 3938, new Class[]{List.class, Banner.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data, banner, new Integer(position)}, this, changeQuickRedirect, false, 3938, new Class[]{List.class, Banner.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // An ad with no url swallows the tap completely: no click notification and no
                    // page jump.
                    if (ObjectUtils.isEmpty(data.get(position).getUrl())) return;
                    if (onAdvertClickListener != null) {
                        onAdvertClickListener.onClick();
                    }
                    JumpPageUtil.jumpPage(banner.getContext(), data.get(position).getUrl());
                });

                // Images are set before start so the carousel begins with the full list.
                banner.setImages(images);
                banner.start();
            }

            // Only the state listener hears about a failure; the error message and code are
            // dropped and the banner is left unchanged.
            @Override
            public void onFailure(String errMsg, int errCode) {
                if (PatchProxy.isSupport(new Object[]{errMsg, new Integer(errCode)}, this, changeQuickRedirect, false, 3937, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errMsg, new Integer(errCode)}, this, changeQuickRedirect, false, 3937, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                if (advertStateListener != null) {
                    advertStateListener.onState(false);
                }
            }
        });
    }

    /**
     * @param imageView
     * @param corner    圆角（dp），为0表示矩形
     */
    public void setUpActivityAdvert(ImageView imageView, String uri, int corner) {
        // Same request as the banner variant, but only data.get(0) is shown and made clickable;
        // any further ads in the response are ignored.
        if (PatchProxy.isSupport(new Object[]{imageView, uri, new Integer(corner)}, this, changeQuickRedirect, false, 3935, new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageView, uri, new Integer(corner)}, this, changeQuickRedirect, false, 3935, new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("uri", uri);
        params.put("page", page);

        RetrofitUtil.post("ad/get-page-ads", params, new OnNetworkCallback() {

            @Override
            public void onResponse(JsonElement result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3939, new Class[]{JsonElement.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 3939, new Class[]{JsonElement.class}, Void.TYPE);
                    return;
                }
                List<ActivityAdvert> data = new Gson().fromJson(result.toString(), ActivityAdverts.class).getList();

                if (advertStateListener != null) {
                    advertStateListener.onState(ObjectUtils.isNotEmpty(data));
                }
                // When the list is empty, the image view is neither loaded nor given a click
                // listener.
                if (ObjectUtils.isEmpty(data)) return;

                ActivityAdvert advert = data.get(0);
                // A corner of 0 loads a plain rectangle with Glide; any other value is treated as
                // dp and converted to pixels, e.g. corner 8 passes DpUtil.dp2px(8) to the rounded
                // loader.
                if (corner == 0) {
                    Glide.with(imageView).load(advert.getImage()).into(imageView);
                } else {
                    GlideLoader.loadImageConnerNoCatch(advert.getImage(), imageView, DpUtil.dp2px(corner));
                }
                // The listener captures this specific advert, so later calls replace it with a new
                // one bound to their own first ad.
                imageView.setOnClickListener(v -> {
                    if (PatchProxy.isSupport(new Object[]{advert, imageView, v}, this, changeQuickRedirect, false, 3941, new Class[]{ActivityAdvert.class, ImageView.class, View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{advert, imageView, v}, this, changeQuickRedirect, false, 3941, new Class[]{ActivityAdvert.class, ImageView.class, View.class}, Void.TYPE);
                        return;
                    }
                    // A missing url makes the image inert: no click notification and no page jump.
                    if (ObjectUtils.isEmpty(advert.getUrl())) return;
                    if (onAdvertClickListener != null) {
                        onAdvertClickListener.onClick();
                    }
                    JumpPageUtil.jumpPage(imageView.getContext(), advert.getUrl());
                });
            }

            @Override
            public void onFailure(String errMsg, int errCode) {
                if (PatchProxy.isSupport(new Object[]{errMsg, new Integer(errCode)}, this, changeQuickRedirect, false, 3940, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errMsg, new Integer(errCode)}, this, changeQuickRedirect, false, 3940, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Failure leaves the image view untouched and only reports false to the state
                // listener.
                if (advertStateListener != null) {
                    advertStateListener.onState(false);
                }
            }
        });
    }

    /**
     * 活动配置状态
     */
    public interface OnAdvertStateListener {
        /**
         * isAvailable is true only when the response carried at least one ad; it is false for an
         * empty list or a network failure.
         */
        void onState(boolean isAvailable);
    }

    /**
     * 广告位被点击
     */
    public interface OnAdvertClickListener {
        /**
         * Fired just before the jump, and only for ads that have a url.
         */
        void onClick();
    }
}
