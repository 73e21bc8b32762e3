/*
 * Connects the commit activity's view fields to the views in its layout and releases them again.
 * bind first lets the parent binder fill its own fields. It then looks up each required view id in
 * source and casts the view to the field's type. unbind clears the parent's fields first and then
 * sets the same eleven fields back to null.
 */
package com.brabenor.youjiang.module.authorisation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class YJAuthorisationCommitActivity$$ViewBinder<T extends YJAuthorisationCommitActivity> extends BaseActivityOld$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first, so the base activity's fields are set before these.
        super.bind(finder, target, source);

        View view;
        // Each pair looks the id up in source, where it must exist, then casts the view to the
        // field's declared type. The quoted text names the field in the error raised when either
        // step fails.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_stage_name, "field 'tvStageName'");
        target.tvStageName = finder.castView(view, R.id.tv_stage_name, "field 'tvStageName'");
        view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
        target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
        view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
        target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
        view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
        target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
        view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
        target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
        view = finder.findRequiredView(source, R.id.ll_auth_tip, "field 'llAuthTip'");
        target.llAuthTip = finder.castView(view, R.id.ll_auth_tip, "field 'llAuthTip'");
        view = finder.findRequiredView(source, R.id.btn_auth, "field 'btnAuth'");
        target.btnAuth = finder.castView(view, R.id.btn_auth, "field 'btnAuth'");
        view = finder.findRequiredView(source, R.id.tv_approve_fee, "field 'tvApproveFee'");
        target.tvApproveFee = finder.castView(view, R.id.tv_approve_fee, "field 'tvApproveFee'");
        view = finder.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate'");
        target.tvRebate = finder.castView(view, R.id.tv_rebate, "field 'tvRebate'");
        view = finder.findRequiredView(source, R.id.rl_rebate, "field 'rlRebate'");
        target.rlRebate = finder.castView(view, R.id.rl_rebate, "field 'rlRebate'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every field listed here is null, so any later use of them by the activity
        // would fail.
        super.unbind(target);

        target.ivBack = null;
        target.tvStageName = null;
        target.tvRealName = null;
        target.tvPhoneNum = null;
        target.tvIdCard = null;
        target.tvChange = null;
        target.llAuthTip = null;
        target.btnAuth = null;
        target.tvApproveFee = null;
        target.tvRebate = null;
        target.rlRebate = null;
    }
}
