/*
 * Binds the share-related-goods screen's views into the activity's fields and wires its
 * error-refresh button, building on the base activity's binding. bind looks each view up by id as
 * required, casts it to its field's type, and stores it on the target. The button's clicks go to
 * the activity's onViewClicked. unbind clears the same fields afterwards, so bind must run before
 * the activity touches them.
 */
package com.brabenor.youjiang.module.mainpage.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class WPTShareRelatedGoodsActivity$$ViewBinder<T extends WPTShareRelatedGoodsActivity> extends BaseActivityOld$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base class binds its own views first, so the subclass only handles the fields
        // declared here.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.num_hint, "field 'mNumHintTV'");
        target.mNumHintTV = (TextView) finder.castView(view, R.id.num_hint, "field 'mNumHintTV'");
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mGoodsListRV'");
        target.mGoodsListRV = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mGoodsListRV'");
        view = (View) finder.findRequiredView(source, R.id.swipe_layout_follow, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_layout_follow, "field 'swipeToLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_error_view, "field 'llErrorView'");
        target.llErrorView = (LinearLayout) finder.castView(view, R.id.ll_error_view, "field 'llErrorView'");
        view = (View) finder.findRequiredView(source, R.id.btn_error_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = (Button) finder.castView(view, R.id.btn_error_refresh, "field 'btnRefresh'");
        // The debouncing listener drops rapid repeat taps, so a double tap triggers one reload
        // rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is nulled so the activity no longer holds its views.
        super.unbind(target);
        target.mNumHintTV = null;
        target.mGoodsListRV = null;
        target.swipeToLoadLayout = null;
        target.llErrorView = null;
        target.btnRefresh = null;
    }
}
