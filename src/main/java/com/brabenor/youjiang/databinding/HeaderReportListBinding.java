/*
 * Declares the binding for the header_report_list layout, with five public views and a bindable
 * ReportViewModel variable whose setter the subclass implements. The static factories inflate
 * R.layout.header_report_list or attach to an existing view. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, and each public entry point
 * first asks the proxy and returns its result when supported.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ReportViewModel;

public abstract class HeaderReportListBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    // variables
    @Bindable
    protected ReportViewModel mViewModel;
    /**
     * These five views are public and final, assigned once from the subclass's located views.
     */
    public final android.widget.LinearLayout llHonorAdd;
    public final android.widget.RelativeLayout rlVerify;
    public final android.widget.TextView tvHonorAdd;
    public final android.widget.TextView tvHonorAddTip;
    public final android.widget.TextView tvVerifyNum;
    /**
     * The view parameters follow field order, from llHonorAdd through tvVerifyNum; the base
     * constructor runs before they are stored.
     */
    public HeaderReportListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llHonorAdd
        , android.widget.RelativeLayout rlVerify
        , android.widget.TextView tvHonorAdd
        , android.widget.TextView tvHonorAddTip
        , android.widget.TextView tvVerifyNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHonorAdd = llHonorAdd;
        this.rlVerify = rlVerify;
        this.tvHonorAdd = tvHonorAdd;
        this.tvHonorAddTip = tvHonorAddTip;
        this.tvVerifyNum = tvVerifyNum;
        }
    /**
     * Abstract, so what setting the view model triggers depends on the subclass.
     */
    public abstract void setViewModel(@Nullable ReportViewModel ViewModel);
    @Nullable
    public ReportViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static HeaderReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)  {
        // attachToRoot is boxed as a Byte, 1 or 0, for the proxy; a supported result is cast and
        // returned in place of inflating.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5372,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderReportListBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderReportListBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the report list header under root, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<HeaderReportListBinding>inflateInternal(inflater, R.layout.header_report_list, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderReportListBinding inflate(@NonNull LayoutInflater inflater)  {
        // A supported proxy result replaces the call; otherwise the call goes to the overload that
        // inflates with no parent.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5373,new Class[]{LayoutInflater.class}, HeaderReportListBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderReportListBinding) proxyResult.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HeaderReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the returned root is detached.
        return ViewDataBinding.<HeaderReportListBinding>inflateInternal(inflater, R.layout.header_report_list, null, false, component);
    }
    public static HeaderReportListBinding bind(@NonNull View view)  {
        // A supported proxy result is returned; otherwise the call goes to bind with the default
        // component, for a view already inflated from this layout.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5374,new Class[]{View.class}, HeaderReportListBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderReportListBinding) proxyResult.result;
        }
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderReportListBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id to the base bind, and the result is cast to
        // HeaderReportListBinding.
        return (HeaderReportListBinding)bind(component, view, R.layout.header_report_list);
    }
}
