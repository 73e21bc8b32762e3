/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, with optional
 * per-page titles. The page count follows the fragment list; titles are looked up by position and
 * fall back to the superclass title when missing. getItemId derives each page's id from its
 * fragment's hashCode, and FragmentPagerAdapter uses that id to find a fragment it has already
 * added.
 */
package com.brabenor.youjiang.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ViewpagerFragmentAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> titles;
    private List<Fragment> mFragments;

    /**
     * With this constructor, titles stays null, so getPageTitle always falls back to the
     * superclass.
     */
    public ViewpagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public ViewpagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4806, new Class[]{Integer.TYPE}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // No range check here beyond the list's own; the position must be below getCount().
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4807, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null fragment list counts as zero pages.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4808, new Class[]{Integer.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        // If titles is shorter than the fragment list, the later pages fall back to the superclass
        // title.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    public void setPageTitle(int index, String title) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), title}, this, changeQuickRedirect, false, 4809, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Out-of-range indexes are ignored. After a change, notifyDataSetChanged lets observers
        // re-read the titles.
        if (index >= 0 && index < titles.size()) {
            titles.set(index, title);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4810, new Class[]{Integer.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (mFragments != null && position < mFragments.size()) {
            // Distinct fragment objects normally yield distinct ids even when pages share a
            // position over time. A position beyond the list falls back to the superclass id.
            return mFragments.get(position).hashCode();
        }
        return super.getItemId(position);
    }
}
