/*
 * Gives typed access to the two TextViews of the item_search_recommend_topic layout and creates
 * instances through static factories. Each public factory first calls PatchProxy with its boxed
 * arguments and returns the patched result when isSupported is true. Otherwise it adds
 * DataBindingUtil's default component and calls a deprecated overload, which either inflates
 * item_search_recommend_topic or binds an existing view through the ViewDataBinding helpers.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemSearchRecommendTopicBinding extends ViewDataBinding {

    /**
     * Static redirect hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TextView tvNum;
    public final TextView tvTopic;

    /**
     * Both view parameters are TextViews in alphabetical order, tvNum then tvTopic, so swapping
     * them would compile but show each value in the other view.
     */
    public ItemSearchRecommendTopicBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvNum, TextView tvTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNum = tvNum;
        this.tvTopic = tvTopic;
    }

    public static ItemSearchRecommendTopicBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 or 0, to fit the Object[] of arguments, while
        // boolean.class keeps the declared signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5536, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSearchRecommendTopicBinding.class);
        if (result.isSupported) {
            return (ItemSearchRecommendTopicBinding) result.result;
        }
        // Unintercepted path: repeats the call with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchRecommendTopicBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_search_recommend_topic under root, attaching only
        // if attachToRoot is true, and the cast assumes that layout yields this binding type.
        return (ItemSearchRecommendTopicBinding)inflateInternal(inflater, R.layout.item_search_recommend_topic, root, attachToRoot, component);
    }

    public static ItemSearchRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5537, new Class[]{LayoutInflater.class}, ItemSearchRecommendTopicBinding.class);
        if (result.isSupported) {
            return (ItemSearchRecommendTopicBinding) result.result;
        }
        // Delegates to the overload below, which uses no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchRecommendTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated view detached until the caller adds it.
        return (ItemSearchRecommendTopicBinding)inflateInternal(inflater, R.layout.item_search_recommend_topic, null, false, component);
    }

    public static ItemSearchRecommendTopicBinding bind(@NonNull View view) {
        // A supported proxy result replaces the normal bind.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5538, new Class[]{View.class}, ItemSearchRecommendTopicBinding.class);
        if (result.isSupported) {
            return (ItemSearchRecommendTopicBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchRecommendTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view inflated from item_search_recommend_topic; the cast
        // relies on the view coming from that layout.
        return (ItemSearchRecommendTopicBinding)bind(component, view, R.layout.item_search_recommend_topic);
    }
}
