/*
 * Puts the balance-history screen's views into the activity's fields with ButterKnife's Finder,
 * after the base binder has bound the inherited views, and unbind clears the same five fields.
 */
package com.brabenor.youjiang.module.order.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class WPTBalanceHistoryActivity$$ViewBinder<T extends WPTBalanceHistoryActivity> extends BaseActivityOld$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // The list is bound from the swipe_target id, not from a list-specific id;
        // findRequiredView fails with the quoted field text if the view is missing, and castView
        // checks that it is a RecyclerView.
        target.rvBalanceHistory = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.swipe_target, "field 'rvBalanceHistory'"), R.id.swipe_target, "field 'rvBalanceHistory'");
        target.llFilter = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_filter, "field 'llFilter'"), R.id.ll_filter, "field 'llFilter'");
        target.tvTypeName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_typeName, "field 'tvTypeName'"), R.id.tv_typeName, "field 'tvTypeName'");
        target.tvAmount = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.swipeToLoadLayout = finder.<SwipeToLoadLayout>castView(finder.<View>findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        // The base binder clears its fields first, then these nulls drop the activity's references
        // to this screen's views so they are not held after unbind.
        super.unbind(target);
        target.rvBalanceHistory = null;
        target.llFilter = null;
        target.tvTypeName = null;
        target.tvAmount = null;
        target.swipeToLoadLayout = null;
    }
}
