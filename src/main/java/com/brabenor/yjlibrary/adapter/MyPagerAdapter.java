/*
 * Hands the same View objects to the ViewPager each time a page is created, so a page keeps its
 * state between being shown and removed.
 */
package com.brabenor.yjlibrary.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager made of ready views, with optional page titles.
 */
public class MyPagerAdapter extends PagerAdapter {

    private final List<? extends View> views;
    private final String[] titles;

    public MyPagerAdapter(List<? extends View> views) {
        this(views, null);
    }

    public MyPagerAdapter(List<? extends View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so the key is matched by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view still attached elsewhere is detached first, since addView fails on a view that
        // already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With 3 views and 2 titles, page 2 gets a null title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
