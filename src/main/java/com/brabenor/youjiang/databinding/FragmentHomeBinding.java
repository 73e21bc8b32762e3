/*
 * Gives typed access to four views of the fragment_home layout: a SlidingTabLayout, a
 * RelativeLayout, a TextView and a MyViewPager. Bindings come from inflating that layout or from
 * binding an existing view. Every public method first passes its arguments to PatchProxy together
 * with changeQuickRedirect and returns the patched result when isSupported is true. Otherwise it
 * calls the matching deprecated overload with DataBindingUtil.getDefaultComponent(), and that
 * overload is the only place the layout id R.layout.fragment_home is used.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.MyViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Shared static hook that PatchProxy consults on each call to inflate or bind; nothing in this
     * class writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final SlidingTabLayout layoutTab;
    public final RelativeLayout rlTitle;
    public final TextView tvSearch;
    public final MyViewPager viewPager;

    /**
     * The root view and its component go to ViewDataBinding; each child view is kept in a final
     * field and set only here.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               SlidingTabLayout layoutTab, RelativeLayout rlTitle, TextView tvSearch,
                               MyViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTab = layoutTab;
        this.rlTitle = rlTitle;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The argument array must match the Class array that follows, so attachToRoot is boxed as
        // a Byte (true gives 1, false gives 0) and described as Boolean.TYPE.
        Object[] proxyResult = {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5245, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentHomeBinding.class);
        // This path is used only when no supported patch answers, and it passes the default
        // binding component.
        return proxyResult2.isSupported ? (FragmentHomeBinding) proxyResult2.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // Inflates into viewGroup and attaches only when attachToRoot is true; the cast assumes
        // fragment_home maps to this binding type.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home, viewGroup, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        Object[] proxyResult = {inflater};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5246, new Class[]{LayoutInflater.class}, FragmentHomeBinding.class);
        // Uses a distinct identifier from the three-argument version, so the two overloads can be
        // patched separately.
        return proxyResult2.isSupported ? (FragmentHomeBinding) proxyResult2.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Equivalent to inflating with a null parent and attachToRoot false, so the returned root
        // is detached.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    public static FragmentHomeBinding bind(View view) {
        Object[] proxyResult = {view};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5247, new Class[]{View.class}, FragmentHomeBinding.class);
        // Binds an already inflated fragment_home view, again only after the patch check declines.
        return proxyResult2.isSupported ? (FragmentHomeBinding) proxyResult2.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(View view, Object bindingComponent) {
        // Hands the layout id to ViewDataBinding's static bind, which builds the binding around
        // the given view.
        return (FragmentHomeBinding) bind(bindingComponent, view, R.layout.fragment_home);
    }

}
