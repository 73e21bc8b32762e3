/*
 * Adapts the banner library's ImageLoader to GlideLoader, turning each slide's path object into a
 * string and loading it into the slide's ImageView.
 */
package com.brabenor.youjiang.b_util;

import android.content.Context;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[]{context, path, imageView}, this, changeQuickRedirect, false, 3956, new Class[]{Context.class, Object.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, path, imageView}, this, changeQuickRedirect, false, 3956, new Class[]{Context.class, Object.class, ImageView.class}, Void.TYPE);
            return;
        }
        // path is whatever was passed to Banner.setImages, here url strings, and it must be
        // non-null because toString is called on it.
        GlideLoader.loadImage(context, path.toString(), imageView);
    }
}
