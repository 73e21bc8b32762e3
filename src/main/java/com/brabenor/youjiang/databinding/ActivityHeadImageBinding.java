/*
 * Declares the abstract binding for the head-image layout: a change button, a back ImageButton and
 * a PhotoView as public fields, plus a bindable HeadImageViewModel. Its static factories either
 * inflate R.layout.activity_head_image or bind an existing view. Each non-deprecated factory first
 * lets a patch in changeQuickRedirect return its own result. Otherwise it forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(), and that twin calls inflateInternal
 * or bind. setViewModel is left abstract, so the subclass decides how the model is stored and when
 * views are updated.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.HeadImageViewModel;

public abstract class ActivityHeadImageBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final Button btnChange;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final PhotoView ivHead;
    @Bindable
    protected HeadImageViewModel mViewModel;

    /**
     * Only stores the view references; _localFieldCount is the number of observable fields the
     * subclass tracks, 0 in ActivityHeadImageBindingImpl.
     */
    public ActivityHeadImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnChange
        , ImageButton ibBack
        , PhotoView ivHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChange = btnChange;
        this.ibBack = ibBack;
        this.ivHead = ivHead;
    }

    public abstract void setViewModel(@Nullable HeadImageViewModel viewModel);

    @Nullable
    public HeadImageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityHeadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,root,new Byte((attachToRoot?(byte)1:(byte)0))},null,changeQuickRedirect,true,5008,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},ActivityHeadImageBinding.class); if (proxyResult.isSupported) return (ActivityHeadImageBinding)proxyResult.result;
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHeadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHeadImageBinding>inflateInternal(inflater, R.layout.activity_head_image, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHeadImageBinding inflate(@NonNull LayoutInflater inflater) {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5009,new Class[]{LayoutInflater.class},ActivityHeadImageBinding.class); if (proxyResult.isSupported) return (ActivityHeadImageBinding)proxyResult.result;
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHeadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHeadImageBinding>inflateInternal(inflater, R.layout.activity_head_image, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_head_image instead of inflating a new one.
     */
    public static ActivityHeadImageBinding bind(@NonNull View view) {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5010,new Class[]{View.class},ActivityHeadImageBinding.class); if (proxyResult.isSupported) return (ActivityHeadImageBinding)proxyResult.result;
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHeadImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHeadImageBinding)bind(component, view, R.layout.activity_head_image);
    }
}
