/*
 * Wires the search activity's views once its layout is inflated. bind looks up each required view
 * by resource id and casts it into the matching field of the target. For the clear, delete-record
 * and cancel views it also installs a debouncing click listener that forwards to the target's
 * single onViewClicked handler. unbind first lets the base binder clear its own fields, then sets
 * to null every field assigned here. So bind must run before these fields are used, and after
 * unbind they hold null.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class WPTSearchActivity$$ViewBinder<T extends WPTSearchActivity> extends BaseActivityOld$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared by the parent activity class are bound before
    // the ones below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the field, and any click method, in that error.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
    target.ivSearchClear = finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_record, "field 'ivDelRecord' and method 'onViewClicked'");
    target.ivDelRecord = finder.castView(view, R.id.iv_del_record, "field 'ivDelRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_search, "field 'listSearch'");
    target.listSearch = finder.castView(view, R.id.list_search, "field 'listSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.list_data, "field 'listData'");
    target.listData = finder.castView(view, R.id.list_data, "field 'listData'");
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
    target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
    // The field is named llEmtpy while the id is llEmpty; both are used exactly as declared in the
    // activity.
    view = finder.findRequiredView(source, R.id.llEmpty, "field 'llEmtpy'");
    target.llEmtpy = finder.castView(view, R.id.llEmpty, "field 'llEmtpy'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After these assignments the activity no longer references the bound views, and any later
    // access to these fields sees null.
    target.etSearch = null;
    target.ivSearchClear = null;
    target.ivDelRecord = null;
    target.listSearch = null;
    target.llSearch = null;
    target.listData = null;
    target.tvSearchCancel = null;
    target.llRecord = null;
    target.llEmtpy = null;
  }
}
