package com.brabenor.youjiang.view.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the vertical VideoDetailsViewPager: each page's horizontal slide is cancelled
 * and replaced by the same distance along the vertical axis, so pages move up and down.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setAlpha(1);
        view.setTranslationX(view.getWidth() * -position);
        view.setTranslationY(position * view.getHeight());
    }
}
