/*
 * Serves a ViewPager from a fragment list supplied by the caller, which is held as given: page i
 * is the list's i-th fragment and the page count is the list's size.
 */
package com.brabenor.youjiang.module.videoedit.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the music picker: one music-list fragment per music category.
 */
public class WPTMusicSelectionFragmentAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Fragment> fragments;

    public WPTMusicSelectionFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves off-screen pages at STARTED, so only the
        // visible page reaches onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
