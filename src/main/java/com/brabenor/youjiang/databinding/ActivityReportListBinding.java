/*
 * Declares the three views of the report-list layout as public final fields and adds a nullable,
 * bindable view model. It also provides static factories that inflate or bind
 * R.layout.activity_report_list. Each non-deprecated factory first offers the call to PatchProxy.
 * If no patch takes it, the factory forwards to its deprecated overload with DataBindingUtil's
 * default component, which calls ViewDataBinding directly with the layout id.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ReportViewModel;

public abstract class ActivityReportListBinding extends ViewDataBinding {
	/**
	 * Static hook read by the non-deprecated factories through PatchProxy.proxy.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The subclass passes its array slots in this order; swapping parameters without updating the
	 * caller would put views into the wrong fields.
	 */
	public ActivityReportListBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadLayout layoutLoad, XRecyclerView rvReportArticle, View titlebar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutLoad = layoutLoad;
		this.rvReportArticle = rvReportArticle;
		this.titlebar = titlebar;
	}

	@NonNull
	public final LoadLayout layoutLoad;
	@NonNull
	public final XRecyclerView rvReportArticle;
	@NonNull
	public final View titlebar;
	/**
	 * Protected so the subclass setter can assign it directly; it is null until set.
	 */
	@Nullable
	@Bindable
	protected ReportViewModel mViewModel;
	/**
	 * Implemented by the subclass; its setVariable sends variable id 1 here.
	 */
	public abstract void setViewModel(@Nullable ReportViewModel viewModel);

	@Nullable
	public ReportViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot is wrapped as a Byte, 1 for true and 0 for false; a supported result is
		// cast and returned without inflating.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5095, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityReportListBinding.class);
		if (patchProxyResult.isSupported) {
			return (ActivityReportListBinding)patchProxyResult.result;
		}
		// Without a patch, it inflates with the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// No proxy check here, so patches reach only the non-deprecated overloads.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_list, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5096, new Class[]{LayoutInflater.class}, ActivityReportListBinding.class);
		if (patchProxyResult.isSupported) {
			return (ActivityReportListBinding)patchProxyResult.result;
		}
		// Forwards to the overload that inflates with no parent and attachToRoot false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_list, null, false, component);
	}

	public static ActivityReportListBinding bind(@NonNull View view) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5097, new Class[]{View.class}, ActivityReportListBinding.class);
		if (patchProxyResult.isSupported) {
			return (ActivityReportListBinding)patchProxyResult.result;
		}
		// Falls through with the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityReportListBinding bind(@NonNull View view, @Nullable Object component) {
		// ViewDataBinding.bind returns a ViewDataBinding for this layout id, which is cast to this
		// type.
		return (ActivityReportListBinding)bind(component, view, R.layout.activity_report_list);
	}

}
