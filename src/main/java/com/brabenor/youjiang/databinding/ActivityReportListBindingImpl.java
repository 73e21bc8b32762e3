/*
 * Concrete binding for the report-list layout. mapBindings gathers the root and three id-mapped
 * views into a four-slot array, and the constructor passes those views to the parent and keeps the
 * root. invalidateAll schedules a first rebind. setVariable routes variable id 1 to setViewModel,
 * which only stores the model, and executeBindings clears the dirty flag without touching any
 * view.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.a_part4.viewmodel.ReportViewModel;

public class ActivityReportListBindingImpl extends ActivityReportListBinding {
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 1 to 3; slot 0 is reserved for the root view.
		sViewsWithIds.put(2131297884, 1);
		sViewsWithIds.put(2131297697, 2);
		sViewsWithIds.put(2131297138, 3);
	}

	@NonNull
	private final ConstraintLayout rootLayout;

	public ActivityReportListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: the root and three mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ActivityReportListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passed in reverse slot order, so slot 3 becomes layoutLoad, slot 2 rvReportArticle and
		// slot 1 titlebar.
		super(bindingComponent, root, 0, (LoadLayout)bindings[3], (XRecyclerView)bindings[2], (View)bindings[1]);
		// Starts fully pending; it stays -1 if a patch takes invalidateAll.
		mDirtyFlags = -1L;
		// The cast requires the layout's root to be a ConstraintLayout.
		rootLayout = (ConstraintLayout)bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5098, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		synchronized (this) {
			// Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5099, new Class[]{int.class, Object.class}, Boolean.TYPE);
		if (patchProxyResult.isSupported) {
			return (Boolean)patchProxyResult.result;
		}
		boolean variableSet = true;
		// Id 1 stores the view model, and a non-null value of another type fails the cast. Every
		// other id returns false.
		if (1 == variableId) {
			setViewModel((ReportViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable ReportViewModel viewModel) {
		// Stores the model only, with no dirty bit or rebind request.
		this.mViewModel = viewModel;
	}

	public void executeBindings() {
		synchronized (this) {
			// Clears pending state; no view reads the model here.
			mDirtyFlags = 0;
		}
	}

	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields, so nothing triggers a rebind.
		return false;
	}

}
