/*
 * Gives typed access to the two views of the view_interact layout, a LoadLayout and an
 * XRecyclerView, by inflating it or by binding an existing view. Each public entry point sends its
 * arguments to PatchProxy with changeQuickRedirect and returns the patched result when isSupported
 * is set. Otherwise it forwards to a deprecated overload that passes R.layout.view_interact and
 * the default component from DataBindingUtil to ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public abstract class ViewInteractBinding extends ViewDataBinding {

    /**
     * Static hook shared by all calls of this class and handed to PatchProxy each time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final LoadLayout layoutLoad;
    public final XRecyclerView rvMain;

    /**
     * Stores the two views in final fields after ViewDataBinding takes the root view and
     * component.
     */
    public ViewInteractBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LoadLayout layoutLoad, XRecyclerView rvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLoad = layoutLoad;
        this.rvMain = rvMain;
    }

    public static ViewInteractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The Byte carries attachToRoot as 1 for true and 0 for false, to match the Boolean.TYPE
        // entry in the Class array.
        Object[] proxyResult = {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5596, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ViewInteractBinding.class);
        // When the patch result is unsupported, the layout is inflated with the default component.
        return proxyResult2.isSupported ? (ViewInteractBinding) proxyResult2.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewInteractBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The cast depends on view_interact mapping to this binding type.
        return (ViewInteractBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_interact, viewGroup, attachToRoot, bindingComponent);
    }

    public static ViewInteractBinding inflate(LayoutInflater inflater) {
        Object[] proxyResult = {inflater};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5597, new Class[]{LayoutInflater.class}, ViewInteractBinding.class);
        // Falls back to inflating without a parent after its own patch check.
        return proxyResult2.isSupported ? (ViewInteractBinding) proxyResult2.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewInteractBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root that the caller must
        // attach.
        return (ViewInteractBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_interact, null, false, bindingComponent);
    }

    public static ViewInteractBinding bind(View view) {
        Object[] proxyResult = {view};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5598, new Class[]{View.class}, ViewInteractBinding.class);
        // Binds a view already inflated from view_interact, using the default component unless a
        // patch answers.
        return proxyResult2.isSupported ? (ViewInteractBinding) proxyResult2.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewInteractBinding bind(View view, Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build around the given view.
        return (ViewInteractBinding) bind(bindingComponent, view, R.layout.view_interact);
    }

}
