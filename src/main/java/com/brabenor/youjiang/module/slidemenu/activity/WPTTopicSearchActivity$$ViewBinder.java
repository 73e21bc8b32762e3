/*
 * Binds the topic search screen's five views onto a WPTTopicSearchActivity after the parent binder
 * has bound the base views, and clears them again on unbind. The cancel text and the clear icon
 * both send clicks to the activity's onViewClicked, which tells them apart by view id. The edit
 * text, the empty-state layout and the result list get no listener here.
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

public class WPTTopicSearchActivity$$ViewBinder<T extends WPTTopicSearchActivity> extends BaseActivityOld$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds its own fields first, so the base activity's views are in place before the
    // search views are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
    target.ivSearchClear = finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_emp, "field 'llsearchemp'");
    target.llsearchemp = finder.castView(view, R.id.ll_search_emp, "field 'llsearchemp'");
    view = finder.findRequiredView(source, R.id.rv_search_topic, "field 'rvSearchTopic'");
    target.rvSearchTopic = finder.castView(view, R.id.rv_search_topic, "field 'rvSearchTopic'");
  }

  @Override
  public void unbind(T target) {
    // The fields are set to null after the parent unbinds, so the activity no longer holds
    // references to these views.
    super.unbind(target);

    target.tvSearchCancel = null;
    target.etSearch = null;
    target.ivSearchClear = null;
    target.llsearchemp = null;
    target.rvSearchTopic = null;
  }
}
