/*
 * Binds OfficialNotifyActivity's rvList to the R.id.rv_list XRecyclerView through
 * findRequiredViewAsType, which fails if the view is missing or of another type. On unbind it
 * nulls the field before the base binding unbinds.
 */
package com.brabenor.youjiang.module.im.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

/**
 * @className: OfficialNotifyActivity_ViewBinding
 */
public class OfficialNotifyActivity_ViewBinding extends BaseActivityOld_ViewBinding {
	private OfficialNotifyActivity target;

	public OfficialNotifyActivity_ViewBinding(OfficialNotifyActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public OfficialNotifyActivity_ViewBinding(OfficialNotifyActivity target, View source) {
		super(target, source);
		this.target = target;
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", XRecyclerView.class);
	}

	@Override
	public void unbind() {
		OfficialNotifyActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;

		super.unbind();
	}
}
