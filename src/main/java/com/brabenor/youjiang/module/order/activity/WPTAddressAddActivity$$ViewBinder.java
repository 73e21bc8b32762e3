/*
 * Binds the address-entry screen's views to the activity's fields and releases them again. bind
 * first lets the base binder attach its own views, then looks up each of the seven required views
 * by resource id and casts it to the field's widget type. unbind clears the same fields after the
 * base class has cleared its own.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class WPTAddressAddActivity$$ViewBinder<T extends WPTAddressAddActivity> extends BaseActivityOld$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so that the views the base activity needs are attached before
        // this screen's fields are filled.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // and castView reports a wrong widget type the same way.
        view = (View) finder.findRequiredView(source, R.id.ll_address_select, "field 'llAddressSelect'");
        target.llAddressSelect = (LinearLayout)finder.castView(view,R.id.ll_address_select,"field 'llAddressSelect'");
        view = (View) finder.findRequiredView(source, R.id.tv_address_select, "field 'tvAddressSelect'");
        target.tvAddressSelect = (TextView)finder.castView(view,R.id.tv_address_select,"field 'tvAddressSelect'");
        view = (View) finder.findRequiredView(source, R.id.et_address_name, "field 'etAddressName'");
        target.etAddressName = (EditText)finder.castView(view,R.id.et_address_name,"field 'etAddressName'");
        view = (View) finder.findRequiredView(source, R.id.iv_address_contacts, "field 'ivAddressContacts'");
        target.ivAddressContacts = (ImageView)finder.castView(view,R.id.iv_address_contacts,"field 'ivAddressContacts'");
        view = (View) finder.findRequiredView(source, R.id.et_address_phone, "field 'etAddressPhone'");
        target.etAddressPhone = (EditText)finder.castView(view,R.id.et_address_phone,"field 'etAddressPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_address_desc, "field 'etAddressDesc'");
        target.etAddressDesc = (EditText)finder.castView(view,R.id.et_address_desc,"field 'etAddressDesc'");
        view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
        target.btnAdd = (Button)finder.castView(view,R.id.btn_add,"field 'btnAdd'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing every bound field stops the activity from holding views once it is unbound; any
        // later use of these fields is then a null access.
        target.llAddressSelect = null;
        target.tvAddressSelect = null;
        target.etAddressName = null;
        target.ivAddressContacts = null;
        target.etAddressPhone = null;
        target.etAddressDesc = null;
        target.btnAdd = null;
    }
}
