package com.brabenor.youjiang.module.mainpage.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with titles. The lists are the caller's own: after changing them the caller calls
 * notifyDataSetChanged, and pages whose fragment changed are rebuilt.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<Fragment> fragments;
    private final List<String> titles;
    private final int[] icons;

    /**
     * @param icons tab icons of the pages, or null
     */
    public FragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles, int[] icons) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
        this.icons = icons;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Pages are told apart by their fragment, so a list whose fragments changed gets new pages.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
