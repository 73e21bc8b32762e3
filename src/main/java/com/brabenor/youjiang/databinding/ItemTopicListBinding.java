/*
 * Abstract binding for the item_topic_list layout, holding its three TextViews tvNo, tvNum and
 * tvTopic. Callers use the static inflate or bind methods. Each of these first lets PatchProxy
 * answer, and otherwise delegates, with DataBindingUtil's default component, to a deprecated
 * overload that calls ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemTopicListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTopic;
    /**
     * Shared by the three patched static entry points; while it yields no supported result, their
     * normal paths run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ItemTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvNo
        , TextView tvNum
        , TextView tvTopic
    ) {
        // The views arrive already found and cast by the subclass, and are assigned once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNo = tvNo;
        this.tvNum = tvNum;
        this.tvTopic = tvTopic;
    }
@NonNull
public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The arguments go to PatchProxy as an Object array, with attachToRoot boxed to Byte 1 or 0,
    // together with the matching parameter classes and the expected return type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5544,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, ItemTopicListBinding.class);
    if(result.isSupported) {
        return (ItemTopicListBinding)result.result;
    }
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @NonNull
    @Deprecated
    public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_topic_list under root and returns the binding created for that
        // layout.
        return androidx.databinding.ViewDataBinding.<ItemTopicListBinding>inflateInternal(inflater, R.layout.item_topic_list, root, attachToRoot, component);
    }
@NonNull
public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5545,new Class[]{LayoutInflater.class}, ItemTopicListBinding.class);
    if(result.isSupported) {
        return (ItemTopicListBinding)result.result;
    }
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @NonNull
    @Deprecated
    public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view is returned
        // unattached.
        return androidx.databinding.ViewDataBinding.<ItemTopicListBinding>inflateInternal(inflater, R.layout.item_topic_list, null, false, component);
    }
@NonNull
public static ItemTopicListBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5546,new Class[]{View.class}, ItemTopicListBinding.class);
    if(result.isSupported) {
        return (ItemTopicListBinding)result.result;
    }
    // Binds a view that is already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

    @Deprecated
    public static ItemTopicListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTopicListBinding)bind(component, view, R.layout.item_topic_list);
    }
}
