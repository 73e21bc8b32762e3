/*
 * Gives typed access to the two views of the activity_my_follow layout, a SlidingTabLayout and a
 * ViewPager, and offers static factories that either inflate that layout or attach to a view that
 * is already inflated. Each of the three public factories first calls Robust's PatchProxy.proxy
 * with the shared changeQuickRedirect. When that reports isSupported, its result is returned
 * unchanged; otherwise the call falls through to a deprecated overload that adds DataBindingUtil's
 * default component. Those overloads hand the layout id to ViewDataBinding, which builds the
 * concrete subclass; the constructor only stores the views it receives.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityMyFollowBinding extends ViewDataBinding {
    /**
     * Read into a local at the start of every public factory and handed to PatchProxy.proxy, which
     * decides from it whether the rest of the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both view fields are final and are set only by the constructor, so a binding keeps the views
     * it was built with for its whole life.
     */
    public final SlidingTabLayout layoutTab;
    public final ViewPager viewpager;

    public ActivityMyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SlidingTabLayout layoutTab, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTab = layoutTab;
        this.viewpager = viewpager;
    }

    public static ActivityMyFollowBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the Class array still
        // names boolean.class; null is passed as the instance and true as the static flag because
        // the method is static.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirect, true
                , 5067, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}
                , ActivityMyFollowBinding.class);
        if (result.isSupported) {
            return (ActivityMyFollowBinding) result.result;
        }
        // The default component is read on every call rather than cached, so a later
        // DataBindingUtil.setDefaultComponent affects bindings made after it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyFollowBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root still supplies layout parameters but the new view is not
        // added to it; with true the inflated tree is added to root.
        return (ActivityMyFollowBinding) ViewDataBinding.<ActivityMyFollowBinding>inflateInternal(inflater
                , R.layout.activity_my_follow, root, attachToRoot, component);
    }

    public static ActivityMyFollowBinding inflate(LayoutInflater inflater) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater}, null, redirect, true
                , 5068, new Class[]{LayoutInflater.class}, ActivityMyFollowBinding.class);
        if (result.isSupported) {
            return (ActivityMyFollowBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyFollowBinding inflate(LayoutInflater inflater
            , Object component) {
        // A null parent with attachToRoot false returns a detached root view, so the caller has to
        // place getRoot() into a hierarchy itself.
        return (ActivityMyFollowBinding) ViewDataBinding.<ActivityMyFollowBinding>inflateInternal(inflater
                , R.layout.activity_my_follow, null, false, component);
    }

    public static ActivityMyFollowBinding bind(View view) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, redirect, true
                , 5069, new Class[]{View.class}, ActivityMyFollowBinding.class);
        if (result.isSupported) {
            return (ActivityMyFollowBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyFollowBinding bind(View view, Object component) {
        // Resolves to ViewDataBinding's static bind with the activity_my_follow layout id; view is
        // expected to be the root of that inflated layout, since the lookup matches the view's tag
        // against this layout.
        return (ActivityMyFollowBinding) bind(component, view, R.layout.activity_my_follow);
    }
}
