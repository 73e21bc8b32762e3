/*
 * Shows a list of image paths as swipeable pages, each a zoomable PhotoView loaded through
 * GlideImgUtils on a background of a set color. Callers supply the paths through the constructor
 * or setSelectdata, and may register a listener that gets the page index on tap. A page is
 * inflated when the pager asks for it and removed when the pager discards it, and the inflated
 * view is itself the page's key object.
 */
package com.brabenor.youjiang.module.videoedit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.util.view.GlideImgUtils;

import java.util.ArrayList;

/**
 * 画廊 适配器
 */
public class GalleryAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> selectdata;
    /**
     * Opaque white in ARGB. It is read only when a page is built, so a setColor call affects pages
     * built after it.
     */
    private int color = 0xFFFFFFFF;
    private GalleryAdapterClickListener galleryAdapterClickListener;


    public GalleryAdapter(Context context, ArrayList<String> selectdata) {
        this.context = context;
        this.selectdata = selectdata;
    }

    public void setGalleryAdapterClickListener(GalleryAdapterClickListener galleryAdapterClickListener) {
        this.galleryAdapterClickListener = galleryAdapterClickListener;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getCount() {

        return selectdata.size();
    }

    public void setSelectdata(ArrayList<String> selectdata) {
        this.selectdata = selectdata;
        this.notifyDataSetChanged();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {

        // This works because instantiateItem returns the inflated view itself as the key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE marks every existing page as stale. After setSelectdata calls
        // notifyDataSetChanged, all pages are rebuilt from the new list rather than keeping their
        // old images.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        try {
            String path = selectdata.get(position);
            View view = View.inflate(context, R.layout.gallery_item, null);
            RelativeLayout galleryLayout = (RelativeLayout) view.findViewById(R.id.galleryLayout);
            galleryLayout.setBackgroundColor(color);
            PhotoView pv = (PhotoView) view.findViewById(R.id.img);

            pv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OctopusASMEventPicker.trackViewOnClick(v);
                    if (galleryAdapterClickListener != null) {
                        // position is the index captured when this page was built.
                        galleryAdapterClickListener.onGalleryItemClick(position);
                    }
                }
            });

            //加载图片
            GlideImgUtils.glideLoader(context, path, pv);
            container.addView(view);
            return view;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface GalleryAdapterClickListener {
        public void onGalleryItemClick(int position);
    }

}
