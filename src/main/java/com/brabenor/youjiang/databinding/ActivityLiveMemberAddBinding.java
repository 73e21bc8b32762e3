/*
 * Declares the view references for the live-member add layout (back button, clearable input,
 * search button, loading layout and search list) and the static entry points that create a binding
 * for it. Each non-deprecated inflate or bind first lets a hot patch in changeQuickRedirect
 * answer. If none does, it forwards to its deprecated twin with DataBindingUtil's default
 * component, and that twin calls ViewDataBinding with the fixed layout id. The public final fields
 * are set once by the constructor, which concrete subclasses call after finding the views.
 */
package com.brabenor.youjiang.databinding;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityLiveMemberAddBinding extends ViewDataBinding {

public static ChangeQuickRedirect changeQuickRedirect;
    public final android.widget.Button btnSearch;
    public final com.brabenor.yjlibrary.view.ClearEditText etInput;
    public final android.widget.ImageButton ibBack;
    public final com.brabenor.yjlibrary.view.LoadLayout layoutLoad;
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvSearch;
    /**
     * _localFieldCount is the number of observable fields a subclass watches; the Impl passes 0.
     * Views must be passed in this exact parameter order.
     */
    public ActivityLiveMemberAddBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ,  android.widget.Button btnSearch, com.brabenor.yjlibrary.view.ClearEditText etInput, android.widget.ImageButton ibBack, com.brabenor.yjlibrary.view.LoadLayout layoutLoad, com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.etInput = etInput;
        this.ibBack = ibBack;
        this.layoutLoad = layoutLoad;
        this.rvSearch = rvSearch;
    }

    public static ActivityLiveMemberAddBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is packed as a Byte of 1 or 0 in the argument array, while the type list
        // still declares boolean. The null receiver and the true flag mark a static call.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5029, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, ActivityLiveMemberAddBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityLiveMemberAddBinding)proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveMemberAddBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        // Inflates activity_live_member_add under root and casts the result. When attachToRoot is
        // true, the new view is added to root.
        return (ActivityLiveMemberAddBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_member_add, root, attachToRoot, component);
    }
    public static ActivityLiveMemberAddBinding inflate(android.view.LayoutInflater inflater) {
        // Same patch check as the three-argument overload, with only the inflater in the argument
        // array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5030, new Class[]{android.view.LayoutInflater.class}, ActivityLiveMemberAddBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityLiveMemberAddBinding)proxyResult.result;
        }
        // Goes through the two-argument overload, so the layout is inflated with no parent and is
        // not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveMemberAddBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        // With a null parent, the layout_ attributes of the root element are not resolved against
        // any container.
        return (ActivityLiveMemberAddBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_member_add, null, false, component);
    }
    public static ActivityLiveMemberAddBinding bind(android.view.View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5031, new Class[]{android.view.View.class}, ActivityLiveMemberAddBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityLiveMemberAddBinding)proxyResult.result;
        }
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveMemberAddBinding bind(android.view.View view, java.lang.Object component) {
        // The view is expected to come from activity_live_member_add; the result is cast to this
        // type.
        return (ActivityLiveMemberAddBinding)bind(component, view, R.layout.activity_live_member_add);
    }
}
