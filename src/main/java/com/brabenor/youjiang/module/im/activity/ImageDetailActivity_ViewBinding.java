/*
 * Connects ImageDetailActivity's ivDetail field to the R.id.iv_detail view, and on unbind clears
 * it before the base binding releases its own views.
 */
package com.brabenor.youjiang.module.im.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

/**
 * @className: ImageDetailActivity_ViewBinding
 */
public class ImageDetailActivity_ViewBinding extends BaseActivityOld_ViewBinding {

	private ImageDetailActivity target;

	public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
		// When no root view is given, views are looked up from the window's decor view.
		this( target, target.getWindow().getDecorView());
	}

	public ImageDetailActivity_ViewBinding(ImageDetailActivity target, View source) {
		super(target, source);
		this.target = target;
		target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", SubsamplingScaleImageView.class);
	}

	@Override
	public void unbind() {
		ImageDetailActivity target = this.target;
		// Because target is cleared first, a second unbind fails at once instead of nulling the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivDetail = null;

		super.unbind();
	}
}
