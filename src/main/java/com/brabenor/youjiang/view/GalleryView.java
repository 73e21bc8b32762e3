/*
 * Shows a list of picture paths or URLs full screen, in a black dialog that holds a ViewPager. The
 * constructor copies the list, builds a pager whose pages are ImageViews loaded by Glide, and puts
 * the pager in the dialog. setSelectdata swaps the list and refreshes the pager, and showGallery
 * moves to a page before it shows the dialog. A tap on any page dismisses the dialog.
 */
package com.brabenor.youjiang.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen browser over a list of pictures (paths or addresses): {@link #setSelectdata} gives the pictures,
 * {@link #showGallery} opens it at one of them; the pictures swipe sideways and a tap closes it.
 */
public class GalleryView {

    private final Dialog dialog;
    private final ViewPager viewPager;
    /**
     * The gallery keeps its own copy of the pictures, and the adapter reads only this copy. Later
     * changes to a caller's list have no effect until setSelectdata is called.
     */
    private final List<String> selectdata = new ArrayList<>();

    public GalleryView(Context context, ArrayList<String> selectdata) {
        this.selectdata.addAll(selectdata);
        viewPager = new ViewPager(context);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GalleryView.this.selectdata.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // FIT_CENTER keeps the whole picture visible at its own aspect ratio on the black
                // background.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(container.getContext()).load(GalleryView.this.selectdata.get(position)).into(image);
                // The dialog is assigned after the adapter is created. It is already set by the
                // time a shown page can be tapped.
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a new
                // list never shows images from the old one.
                return POSITION_NONE;
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(viewPager);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void setSelectdata(ArrayList<String> selectdata) {
        this.selectdata.clear();
        this.selectdata.addAll(selectdata);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void showGallery(int position) {
        // Jumps without a smooth scroll before showing, so the dialog opens on the chosen picture.
        // ViewPager clamps a position outside the list.
        viewPager.setCurrentItem(position, false);
        dialog.show();
    }
}
