/*
 * Wires the address list screen's recycler, button bar and add button into the activity's fields
 * after the base binder runs, and clears them again on unbind.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class WPTAddressListActivity$$ViewBinder<T extends WPTAddressListActivity> extends BaseActivityOld$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails the bind if the layout lacks the id, and the message string names
        // the field for that error.
        view = (View) finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'");
        target.rvAddress = (RecyclerView) finder.castView(view, R.id.rv_address, "field 'rvAddress'");
        view = (View) finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
        target.llButton = (LinearLayout) finder.castView(view, R.id.ll_button, "field 'llButton'");
        view = (View) finder.findRequiredView(source, R.id.btn_add_address, "field 'addAddress_btn'");
        target.addAddress_btn = (Button) finder.castView(view, R.id.btn_add_address, "field 'addAddress_btn'");
    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, then this screen's three views.
        super.unbind(target);
        target.rvAddress = null;
        target.llButton = null;
        target.addAddress_btn = null;
    }
}
