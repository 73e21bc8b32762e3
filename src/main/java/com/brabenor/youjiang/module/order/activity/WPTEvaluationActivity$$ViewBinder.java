/*
 * Puts the evaluation screen's views into the activity's fields with ButterKnife's Finder, after
 * the base binder, and sends submit-button clicks to the activity's onClick. unbind clears the
 * same fields.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;
import com.brabenor.youjiang.view.pb.StarBar;

public class WPTEvaluationActivity$$ViewBinder<T extends WPTEvaluationActivity> extends BaseActivityOld$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.tvName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.name, "field 'tvName'"), R.id.name, "field 'tvName'");
        target.tvMerchandiseNum = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_merchandise_num, "field 'tvMerchandiseNum'"), R.id.tv_merchandise_num, "field 'tvMerchandiseNum'");
        target.tvTransactionAmount = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'"), R.id.tv_transaction_amount, "field 'tvTransactionAmount'");
        target.starBar = finder.<StarBar>castView(finder.<View>findRequiredView(source, R.id.starBar, "field 'starBar'"), R.id.starBar, "field 'starBar'");
        target.etEvaluationContent = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_evaluation_content, "field 'etEvaluationContent'"), R.id.et_evaluation_content, "field 'etEvaluationContent'");
        target.tvEvaluationContent = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_evaluation_content, "field 'tvEvaluationContent'"), R.id.tv_evaluation_content, "field 'tvEvaluationContent'");
        target.imgMerchandise = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.img_merchandise, "field 'imgMerchandise'"), R.id.img_merchandise, "field 'imgMerchandise'");
        target.tvMerchandiseName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_merchandise_name, "field 'tvMerchandiseName'"), R.id.tv_merchandise_name, "field 'tvMerchandiseName'");
        target.tvAnonTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_anon_time, "field 'tvAnonTime'"), R.id.tv_anon_time, "field 'tvAnonTime'");
        // The submit view is looked up once and used both for the btnSubmit field and for the
        // click listener, so the two cannot refer to different views.
        View view = finder.<View>findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.<Button>castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the
        // main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the base fields are cleared first by the
        // super call.
        super.unbind(target);
        target.tvName = null;
        target.tvMerchandiseNum = null;
        target.tvTransactionAmount = null;
        target.starBar = null;
        target.etEvaluationContent = null;
        target.tvEvaluationContent = null;
        target.imgMerchandise = null;
        target.tvMerchandiseName = null;
        target.tvAnonTime = null;
        target.btnSubmit = null;
    }
}
