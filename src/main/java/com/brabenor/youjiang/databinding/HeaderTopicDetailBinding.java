/*
 * Declares the abstract binding for the header_topic_detail layout, exposing a follow button, the
 * root RelativeLayout and two text views as final public fields. Instances come only from the
 * static factories. inflate(inflater, root, attachToRoot), inflate(inflater) and bind(view) each
 * ask PatchProxy first, returning its result when isSupported. Otherwise they call their
 * deprecated twin with DataBindingUtil.getDefaultComponent(). The twins pass
 * R.layout.header_topic_detail to ViewDataBinding and cast what comes back.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class HeaderTopicDetailBinding extends ViewDataBinding {

    /**
     * Hook consulted first by the three non-deprecated factories. A supported proxy result is
     * returned as is and skips inflation entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These four views are set once by the constructor and are never reassigned.
     */
    @NonNull
    public final android.widget.Button btnNoCoverFollow;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Parameters arrive in field-name order, so a subclass must reorder its located views to match
     * this list.
     */
    public HeaderTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNoCoverFollow
        , android.widget.RelativeLayout rlRoot
        , android.widget.TextView tvNum
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount is handed to ViewDataBinding unchanged before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNoCoverFollow = btnNoCoverFollow;
        this.rlRoot = rlRoot;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static HeaderTopicDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte (1 or 0) in the argument array, while boolean.class still
        // describes the parameter.
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)},null, changeQuickRedirect, true, 5384, new java.lang.Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, boolean.class}, com.brabenor.youjiang.databinding.HeaderTopicDetailBinding.class);
        if (patchProxyResult.isSupported) {
            return (com.brabenor.youjiang.databinding.HeaderTopicDetailBinding) patchProxyResult.result;}
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }
    @Deprecated
    @NonNull
    public static HeaderTopicDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every factory path yields a binding for
        // header_topic_detail.
        return (HeaderTopicDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.header_topic_detail, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderTopicDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect, true, 5385, new java.lang.Class[]{android.view.LayoutInflater.class}, com.brabenor.youjiang.databinding.HeaderTopicDetailBinding.class);
        if (patchProxyResult.isSupported) {
            return (com.brabenor.youjiang.databinding.HeaderTopicDetailBinding) patchProxyResult.result;}
        // Behaves like inflate(inflater, null, false) with the default component, because the
        // component overload inflates with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderTopicDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachment leave the caller to add the returned root view to a
        // container.
        return (HeaderTopicDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.brabenor.youjiang.R.layout.header_topic_detail, null, false, component);
    }

    public static HeaderTopicDetailBinding bind(@NonNull android.view.View view) {
        com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{view},null, changeQuickRedirect, true, 5386, new java.lang.Class[]{android.view.View.class}, com.brabenor.youjiang.databinding.HeaderTopicDetailBinding.class);
        if (patchProxyResult.isSupported) {
            return (com.brabenor.youjiang.databinding.HeaderTopicDetailBinding) patchProxyResult.result;}
        // The view should be the root of a header_topic_detail layout, since the component
        // overload binds it under that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderTopicDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The component goes first in ViewDataBinding.bind, the reverse of this method's parameter
        // order.
        return (HeaderTopicDetailBinding)bind(component, view, com.brabenor.youjiang.R.layout.header_topic_detail);
    }
}
