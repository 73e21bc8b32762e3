/*
 * Feeds NineGridAdapter a list of image URL strings and turns each cell into a center-cropped
 * ImageView loaded through GlideLoader. Every overridden method except getItemId first passes its
 * arguments to PatchProxy.proxy with changeQuickRedirect. When the result reports isSupported,
 * that result is returned instead of the method's own work.
 */
package com.brabenor.youjiang.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.youjiang.view.NineGridAdapter;

import java.util.List;

public class FollowNineGridAdapter extends NineGridAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FollowNineGridAdapter(Context context, List lists) {
        super(context, lists);

    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8527, new Class[0], int.class);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.list.size();
    }

    @Override
    public String getUrl(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8528, new Class[]{Integer.TYPE}, String.class);
        // Elements of list are cast to String, so the list must hold only URL strings, or this
        // method and getView throw ClassCastException.
        return proxy.isSupported ? (String) proxy.result : (String) this.list.get(position);
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8529, new Class[]{Integer.TYPE}, Object.class);
        return proxy.isSupported ? proxy.result : this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0, so ids cannot tell items apart.
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView}, this, changeQuickRedirect, false, 8530, new Class[]{Integer.TYPE, View.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // convertView is never reused: each call builds a new ImageView whose light grey
        // background shows until the image loads.
        ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        String url = (String) this.list.get(position);
        // The third argument follows the cell count. With three URLs getCount() is 3 and 1 is
        // passed; with a single URL 2 is passed, so a lone image is loaded differently from a grid
        // of several.
        if (getCount() > 1) {
            GlideLoader.loadImageConner(url, imageView, 1);
        } else {
            GlideLoader.loadImageConner(url, imageView, 2);
        }
        return imageView;
    }
}
