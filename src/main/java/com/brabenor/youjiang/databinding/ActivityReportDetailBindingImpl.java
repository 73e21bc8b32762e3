/*
 * Concrete binding for the report-detail layout. mapBindings fills a nineteen-slot array from the
 * root, one view found by its tag and seventeen id-mapped views, and the private constructor
 * passes those slots to the parent in its parameter order. invalidateAll then schedules the first
 * rebind. setVariable routes variable id 1 to setViewModel, which only stores the model, and
 * executeBindings clears the dirty flag without touching any view.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ReportDetailViewModel;
import com.brabenor.youjiang.b_view.VideoDescriptionEditText;
import com.brabenor.youjiang.view.CommentEmojiListView;

public class ActivityReportDetailBindingImpl extends ActivityReportDetailBinding {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * No included layouts, so mapBindings receives null here.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;
	static {
		// Slot 0 is the root, and slot 1 is not in this map; that view is reached through its tag
		// instead, so the ids start at slot 2.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.layout_user_info, 2);
		sViewsWithIds.put(2131297685, 3);
		sViewsWithIds.put(2131298563, 4);
		sViewsWithIds.put(R.id.ll_comments, 5);
		sViewsWithIds.put(R.id.divider, 6);
		sViewsWithIds.put(2131296629, 7);
		sViewsWithIds.put(R.id.llInput, 8);
		sViewsWithIds.put(2131296657, 9);
		sViewsWithIds.put(2131296873, 10);
		sViewsWithIds.put(2131297315, 11);
		sViewsWithIds.put(2131297004, 12);
		sViewsWithIds.put(2131298268, 13);
		sViewsWithIds.put(2131297233, 14);
		sViewsWithIds.put(2131297034, 15);
		sViewsWithIds.put(2131298339, 16);
		sViewsWithIds.put(2131297074, 17);
		sViewsWithIds.put(2131298433, 18);
	}

	public ActivityReportDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 19 slots: the root, the tagged view and seventeen id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	private ActivityReportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots go by the parent's parameter order, for example slot 6 to divider and slot 9 to
		// etComment; slot 0 becomes llRoot and slot 1 llTop.
		super(bindingComponent, root, 0, (View)bindings[6], (CommentEmojiListView)bindings[7], (VideoDescriptionEditText)bindings[9], (ImageView)bindings[10], (ImageView)bindings[12], (ImageView)bindings[15], (ImageView)bindings[17], (View)bindings[2], (LinearLayout)bindings[5], (LinearLayout)bindings[11], (LinearLayout)bindings[8], (LinearLayout)bindings[14], (LinearLayout)bindings[0], (RelativeLayout)bindings[1], (XRecyclerView)bindings[3], (TextView)bindings[13], (TextView)bindings[16], (TextView)bindings[18], (View)bindings[4]);
		// Everything starts pending. If a patch takes invalidateAll, the flag stays at -1, which
		// is still nonzero.
		mDirtyFlags = -1L;
		// mapBindings located these two views by their tags; the tags are cleared once the views
		// are in the array.
		llRoot.setTag(null);
		llTop.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5093, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
		// variableId is boxed for the proxy, and a supported result is unboxed from Boolean.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5094, new Class[]{int.class, Object.class}, Boolean.TYPE);
		if (patchProxyResult.isSupported) {
			return (Boolean)patchProxyResult.result;
		}
		boolean variableSet = true;
		// Id 1 goes to the view model, and a non-null value of another type throws
		// ClassCastException at the cast. Any other id returns false.
		if (1 == variableId) {
			setViewModel((ReportDetailViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable ReportDetailViewModel viewModel) {
		// Only stores the model; it neither sets a dirty bit nor requests a rebind.
		this.mViewModel = viewModel;
	}

	public void executeBindings() {
		synchronized (this) {
			// Clears the pending state without updating any view.
			mDirtyFlags = 0;
		}
	}

	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so field changes never trigger a rebind.
		return false;
	}

}
