/*
 * Binding for the view_follow_fragment_empty layout that exposes its two TextViews as public final
 * fields. Each static factory either inflates the layout or binds an existing view. The short
 * overloads first ask PatchProxy whether to substitute a result, and otherwise delegate to the
 * deprecated overloads that take an explicit binding component, passing
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ViewFollowFragmentEmptyBinding extends ViewDataBinding {
    /**
     * Hook read by PatchProxy in every non-deprecated static factory; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView tvRecommend;
    @NonNull
    public final TextView tvViewJiang;

    /**
     * Stores the views the subclass has already located, and passes the binding component, root
     * and local-field count up to ViewDataBinding.
     */
    public ViewFollowFragmentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvRecommend, TextView tvViewJiang) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvRecommend = tvRecommend;
        this.tvViewJiang = tvViewJiang;
    }

    public static ViewFollowFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // When PatchProxy reports the call as supported, its result is returned and the normal
        // body is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5593,new Class[]{LayoutInflater.class},ViewFollowFragmentEmptyBinding.class);
        if (result.isSupported){
            return (ViewFollowFragmentEmptyBinding) result.result;
        }
        // Without a root the layout is inflated detached, because the two-argument overload passes
        // a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFollowFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewFollowFragmentEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_follow_fragment_empty, null, false, component);
        }

    public static ViewFollowFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
        // of arguments handed to PatchProxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root,new Byte(attachToRoot? (byte)1:(byte)0)},null,changeQuickRedirect,true,5592,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},ViewFollowFragmentEmptyBinding.class);
        if (result.isSupported){
            return (ViewFollowFragmentEmptyBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFollowFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding.inflateInternal inflates the layout resource and returns its binding;
        // with attachToRoot true the new view is also added to root.
        return (ViewFollowFragmentEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_follow_fragment_empty, root, attachToRoot, component);
        }

    public static ViewFollowFragmentEmptyBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5594,new Class[]{View.class},ViewFollowFragmentEmptyBinding.class);
        if (result.isSupported){
            return (ViewFollowFragmentEmptyBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFollowFragmentEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from view_follow_fragment_empty, passing the layout id so
        // ViewDataBinding can select the matching binding.
        return (ViewFollowFragmentEmptyBinding)bind(component, view, R.layout.view_follow_fragment_empty);
        }
}
