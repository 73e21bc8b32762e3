/*
 * Base binding for the topic list layout, holding its LoadLayout and XRecyclerView; it declares no
 * bindable variables. The inflate and bind factories pick a component (the default one unless one
 * is given), create or wrap the view tree for activity_topic_list through ViewDataBinding, and
 * cast the result to this type. The non-deprecated entry points first offer the call to Robust's
 * PatchProxy and return its result when it reports isSupported.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityTopicListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final references, set once by the constructor from the views the subclass located.
     */
    public final com.brabenor.yjlibrary.view.LoadLayout layoutLoad;
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvTopic;
/**
 * _localFieldCount is how many observables the subclass tracks. The view references are stored
 * exactly as given.
 */
public ActivityTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.LoadLayout layoutLoad
        , com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvTopic
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLoad = layoutLoad;
        this.rvTopic = rvTopic;
    }
    @NonNull
    public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is packed as a Byte of 1 or 0 in the argument array, while the Class array
        // still declares boolean. The static call passes null as its target.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{
                inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))
        }, null, changeQuickRedirect, true, 5108,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityTopicListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityTopicListBinding) patchProxyResult.result;
        }
        // Delegates with the default component. attachToRoot decides whether the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityTopicListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, 5109,
                new Class[]{LayoutInflater.class}, ActivityTopicListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityTopicListBinding) patchProxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ActivityTopicListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_topic_list, null, false, component);
    }
    public static ActivityTopicListBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{
                view
        }, null, changeQuickRedirect, true, 5110,
                new Class[]{View.class}, ActivityTopicListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityTopicListBinding) patchProxyResult.result;
        }
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTopicListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that is already inflated instead of inflating a new one. The cast
        // assumes the view came from activity_topic_list.
        return (ActivityTopicListBinding)bind(component, view, R.layout.activity_topic_list);
    }
}
