/*
 * Sets the picture-example activity's backdrop layout and example image fields from the layout
 * after the base binding, and nulls both again on unbind. The fields bound here and the fields
 * cleared in unbind must match.
 */
package com.brabenor.youjiang.module.authorisation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class YJAuthorisationShowPicActivity$$ViewBinder<T extends YJAuthorisationShowPicActivity> extends BaseActivityOld$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each view is looked up by ID and cast to its field's type; the quoted text names the
        // field in ButterKnife's error.
        view = finder.findRequiredView(source, R.id.rl_pic_example, "field 'rlPicExample'");
        target.rlPicExample = finder.castView(view, R.id.rl_pic_example, "field 'rlPicExample'");
        view = finder.findRequiredView(source, R.id.iv_card_example, "field 'ivCardExample'");
        target.ivCardExample = finder.castView(view, R.id.iv_card_example, "field 'ivCardExample'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.rlPicExample = null;
        target.ivCardExample = null;
    }
}
