/*
 * Gives typed access to four views of the item_add_topic layout: one ImageView and three
 * TextViews. Callers create it by inflating the layout or by binding an existing view. Each public
 * factory first gives PatchProxy the chance to return a patched binding through
 * changeQuickRedirect. When the call is unsupported, the factory delegates to a deprecated
 * overload that adds DataBindingUtil's default component and passes R.layout.item_add_topic to
 * ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemAddTopicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPrefix;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTopic;

    /**
     * Receives the four views already found in the inflated tree, in field order. The superclass
     * is told how many observed local fields to track.
     */
    public ItemAddTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPrefix, TextView tvNum, TextView tvTag, TextView tvTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPrefix = ivPrefix;
        this.tvNum = tvNum;
        this.tvTag = tvTag;
        this.tvTopic = tvTopic;
    }

    /**
     * Static patch hook checked by the three public factories. When it holds no patch, their own
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public static ItemAddTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        ViewGroup root, boolean attachToRoot) {
            // attachToRoot becomes a Byte (1 or 0) inside the Object array, while Boolean.TYPE in
            // the Class array describes the original primitive parameter.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, 
            null, changeQuickRedirect, true, 5404, new Class[]{LayoutInflater.class, ViewGroup.class,
            Boolean.TYPE}, ItemAddTopicBinding.class);
    // When a patch supports the call, its result is returned and no layout is inflated here.
    if (proxyResult.isSupported) {
        return (ItemAddTopicBinding) proxyResult.result;
    }
// Falls through to the four-argument form with the default component, which is null unless one was
// registered.
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

    @NonNull
    @Deprecated
    public static ItemAddTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_add_topic under root, attaching only if attachToRoot is true, and
    // returns the binding for the inflated view. For list items a parent is typically passed with
    // attachToRoot false, so layout params come from the parent without the view being added.
    return (ItemAddTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_topic, root, attachToRoot, component);
  }

    @NonNull
    public static ItemAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, 
        null, changeQuickRedirect, true, 5405, new Class[]{LayoutInflater.class}, 
        ItemAddTopicBinding.class);
        if (proxyResult.isSupported) {
            return (ItemAddTopicBinding) proxyResult.result;
        }
        // Uses the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
        Object component) {
    // A null parent with attachToRoot false yields a detached view whose layout attributes are not
    // converted into layout params.
    return (ItemAddTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_topic, null, false, component);
  }

    @NonNull
    public static ItemAddTopicBinding bind(@androidx.annotation.NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, 
        null, changeQuickRedirect, true, 5406, new Class[]{View.class}, ItemAddTopicBinding.class
        );
        if (proxyResult.isSupported) {
            return (ItemAddTopicBinding) proxyResult.result;
        }
        // If no patch handles the call, the view is bound with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddTopicBinding bind(@androidx.annotation.NonNull View view,
        @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for R.layout.item_add_topic over view.
    // The cast assumes the view was inflated from that layout.
    return (ItemAddTopicBinding)bind(component, view, R.layout.item_add_topic);
  }
}
