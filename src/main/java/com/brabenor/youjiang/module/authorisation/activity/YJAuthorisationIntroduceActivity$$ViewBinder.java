/*
 * Fills the introduce activity's view fields from the inflated layout, after the base binder has
 * done its own fields, and clears them again on unbind. Each field is looked up by its resource ID
 * in source and cast to the field's declared type. The quoted description names the field in
 * ButterKnife's error when a required view is absent. The set of fields handled in bind and in
 * unbind must stay the same.
 */
package com.brabenor.youjiang.module.authorisation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class YJAuthorisationIntroduceActivity$$ViewBinder<T extends YJAuthorisationIntroduceActivity> extends BaseActivityOld$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base class's bound views are set first, so the subclass binding builds on a fully
        // bound parent.
        super.bind(finder, target, source);

        // One local is reused for every lookup; each pair finds the view, then casts it into the
        // matching field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'");
        target.rlUserInfo = finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_auth_status, "field 'tvAuthStatus'");
        target.tvAuthStatus = finder.castView(view, R.id.tv_auth_status, "field 'tvAuthStatus'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.ll_auth_introduce_container, "field 'llAuthIntroduceContainer'");
        target.llAuthIntroduceContainer = finder.castView(view, R.id.ll_auth_introduce_container, "field 'llAuthIntroduceContainer'");
        view = finder.findRequiredView(source, R.id.rl_start_auth, "field 'rlStartAuth'");
        target.rlStartAuth = finder.castView(view, R.id.rl_start_auth, "field 'rlStartAuth'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Every field set in bind is nulled here, after the base unbind, so the activity keeps no
        // view references; a field added to bind needs a matching line here.
        target.ivBack = null;
        target.rlUserInfo = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvAuthStatus = null;
        target.ivArrow = null;
        target.llAuthIntroduceContainer = null;
        target.rlStartAuth = null;
    }
}
