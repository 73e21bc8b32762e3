/*
 * Declares typed handles for five views of the fragment_recommend layout (three LinearLayouts, a
 * RelativeLayout and an XRecyclerView) and the static methods that build a binding for it. A
 * subclass finds the views and passes them to the constructor, which stores each one in a final
 * field. The inflate and bind overloads that take no component first call PatchProxy.proxy and
 * return its result when it reports isSupported. Otherwise they pass DataBindingUtil's default
 * component to the deprecated overload of the same shape, which inflates or binds
 * R.layout.fragment_recommend.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;

public abstract class FragmentRecommendBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final LinearLayout llCompitation;
    @NonNull
    public final LinearLayout llEntrance;
    @NonNull
    public final LinearLayout llMagazine;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final XRecyclerView rvVideo;

    public FragmentRecommendBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
                LinearLayout llCompitation,
        LinearLayout llEntrance,
        LinearLayout llMagazine,
        RelativeLayout rlContent,
        XRecyclerView rvVideo
    ) {
        // localFieldCount only tells ViewDataBinding how many observed fields to track; the view
        // fields below are assigned after it returns.
        super(bindingComponent, root, localFieldCount);
            this.llCompitation = llCompitation;
            this.llEntrance = llEntrance;
            this.llMagazine = llMagazine;
            this.rlContent = rlContent;
            this.rvVideo = rvVideo;
    }

    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 or 0, so it fits the proxy's Object argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater,
                root,
                new Byte(attachToRoot ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 5275, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentRecommendBinding.class);
        // When the proxy does not handle the call, falls back to the four-argument overload with
        // the default component.
        return proxyResult.isSupported ? (FragmentRecommendBinding) proxyResult.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is returned unattached, and root only supplies
        // layout params; root may also be null.
        return (FragmentRecommendBinding)ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
    }
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, 5276, new Class[]{LayoutInflater.class}, FragmentRecommendBinding.class);
        // Delegates to the overload that inflates with no parent.
        return proxyResult.isSupported ? (FragmentRecommendBinding) proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the returned root is detached.
        return (FragmentRecommendBinding)ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
    }
    public static FragmentRecommendBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                view
        }, null, changeQuickRedirect, true, 5277, new Class[]{View.class}, FragmentRecommendBinding.class);
        // Falls back to the two-argument bind with the default component when the proxy does not
        // handle the call.
        return proxyResult.isSupported ? (FragmentRecommendBinding) proxyResult.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_recommend, using the layout id to choose the
        // binding class.
        return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
    }
}
