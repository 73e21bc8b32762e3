/*
 * Declares the abstract binding for the header_topic_list layout, whose only exposed view is the
 * ivHeader image. The static factories are the entry points. The three non-deprecated ones try
 * PatchProxy first and return its result when isSupported. Otherwise they delegate with
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which pass
 * R.layout.header_topic_list to ViewDataBinding and cast the result.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class HeaderTopicListBinding extends ViewDataBinding {

    /**
     * Static hook read by inflate(inflater, root, attachToRoot), inflate(inflater) and bind(view)
     * before they do any work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor from the view a subclass located.
     */
    @NonNull
    public final android.widget.ImageView ivHeader;

    public HeaderTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHeader
    ) {
        // The base constructor runs first, so ivHeader is assigned only after ViewDataBinding has
        // taken the root and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
    }

    @NonNull
    public static HeaderTopicListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is packed as Byte 1 or 0 in the argument array, while boolean.class stays
        // the declared type.
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)},null, changeQuickRedirect, true, 5388, new java.lang.Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, com.brabenor.youjiang.databinding.HeaderTopicListBinding.class);
        if (patchProxyResult.isSupported) {
            return (com.brabenor.youjiang.databinding.HeaderTopicListBinding) patchProxyResult.result;}
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    @NonNull
    public static HeaderTopicListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the cast holds only for a binding built for
        // header_topic_list.
        return (HeaderTopicListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.header_topic_list, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderTopicListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect, true, 5389, new java.lang.Class[]{android.view.LayoutInflater.class}, com.brabenor.youjiang.databinding.HeaderTopicListBinding.class);
        if (patchProxyResult.isSupported) {
            return (com.brabenor.youjiang.databinding.HeaderTopicListBinding) patchProxyResult.result;}
        // Equivalent to inflate(inflater, null, false) with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderTopicListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the caller must add the returned root view to a
        // container itself.
        return (HeaderTopicListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.header_topic_list, null, false, component);
    }

    public static HeaderTopicListBinding bind(@NonNull android.view.View view) {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{view},null, changeQuickRedirect, true, 5390, new java.lang.Class[]{android.view.View.class}, com.brabenor.youjiang.databinding.HeaderTopicListBinding.class);
        if (patchProxyResult.isSupported) {
            return (com.brabenor.youjiang.databinding.HeaderTopicListBinding) patchProxyResult.result;}
        // The view should be the root of a header_topic_list layout, because the component
        // overload binds it under that id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderTopicListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // ViewDataBinding.bind takes the component first and the layout id last.
        return (HeaderTopicListBinding)bind(component, view, com.brabenor.youjiang.R.layout.header_topic_list);
    }
}
