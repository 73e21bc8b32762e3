/*
 * Declares the views of the search layout as public final fields and adds a nullable, bindable
 * view model. It also provides static factories that inflate or bind R.layout.activity_search. A
 * subclass hands every view to the constructor by position and implements setViewModel. Each
 * non-deprecated factory first offers the call to PatchProxy. If no patch takes it, the factory
 * forwards to its deprecated overload with DataBindingUtil's default component, and that overload
 * calls ViewDataBinding directly.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.ClearEditText;
import com.brabenor.yjlibrary.view.FlowLayout;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.viewmodel.SearchViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {
	/**
	 * Static hook that PatchProxy.proxy consults in each non-deprecated factory; a supported
	 * result replaces the factory's own work.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The view parameters form a positional contract with the subclass. Reordering them without
	 * updating that caller would misplace views, and a swap between same-typed views, such as the
	 * two FlowLayouts or the two ImageButtons, would not fail any cast.
	 */
	public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSearch, ClearEditText etInput, FlowLayout flHistory, FlowLayout flTag, FragmentContainerView fragmentResult, ImageButton ibClear, ImageButton ibScan, LinearLayout llHistory, LinearLayout llResult, LinearLayout llTags) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnSearch = btnSearch;
		this.etInput = etInput;
		this.flHistory = flHistory;
		this.flTag = flTag;
		this.fragmentResult = fragmentResult;
		this.ibClear = ibClear;
		this.ibScan = ibScan;
		this.llHistory = llHistory;
		this.llResult = llResult;
		this.llTags = llTags;
	}

	/**
	 * Each view field is final and set once in the constructor; the NonNull marks hold only if the
	 * caller passes a view for each argument.
	 */
	@NonNull
	public final Button btnSearch;
	@NonNull
	public final ClearEditText etInput;
	@NonNull
	public final FlowLayout flHistory;
	@NonNull
	public final FlowLayout flTag;
	@NonNull
	public final FragmentContainerView fragmentResult;
	@NonNull
	public final ImageButton ibClear;
	@NonNull
	public final ImageButton ibScan;
	@NonNull
	public final LinearLayout llHistory;
	@NonNull
	public final LinearLayout llResult;
	@NonNull
	public final LinearLayout llTags;
	/**
	 * Protected so the subclass setter writes it directly; it is null until a view model is set.
	 */
	@Nullable
	@Bindable
	protected SearchViewModel mViewModel;
	/**
	 * Supplied by the subclass.
	 */
	public abstract void setViewModel(@Nullable SearchViewModel viewModel);

	@Nullable
	public SearchViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot crosses the proxy as a Byte, 1 for true and 0 for false, with boolean.class
		// in the type array; a supported result is cast and returned without inflating.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5100, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySearchBinding.class);
		if (patchProxyResult.isSupported) {
			return (ActivitySearchBinding)patchProxyResult.result;
		}
		// Without a patch, this forwards with the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Deprecated overloads skip the proxy check and inflate directly.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
	}

	@NonNull
	public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
		// This one-argument factory has its own proxy check, separate from the three-argument one.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5101, new Class[]{LayoutInflater.class}, ActivitySearchBinding.class);
		if (patchProxyResult.isSupported) {
			return (ActivitySearchBinding)patchProxyResult.result;
		}
		// Forwards to the overload that inflates with no parent and attachToRoot false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with attachToRoot false returns the inflated layout unattached.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
	}

	public static ActivitySearchBinding bind(@NonNull View view) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5102, new Class[]{View.class}, ActivitySearchBinding.class);
		// A supported result replaces the normal bind.
		if (patchProxyResult.isSupported) {
			return (ActivitySearchBinding)patchProxyResult.result;
		}
		// Otherwise it binds with the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
		// ViewDataBinding.bind returns a binding for this layout id, which is cast to this type.
		return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
	}

}
