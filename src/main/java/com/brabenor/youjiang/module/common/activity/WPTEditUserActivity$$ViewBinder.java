/*
 * Wires the edit-profile screen's views into fields of the activity and sends clicks on four of
 * them to its single onViewClicked handler. bind first lets the base binder run, then looks up
 * each view by id, failing if one is missing, and casts it into the matching field. unbind clears
 * the same six fields after the base unbind.
 */
package com.brabenor.youjiang.module.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class WPTEditUserActivity$$ViewBinder<T extends WPTEditUserActivity> extends BaseActivityOld$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited fields are bound before this screen's own.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ll_yj_id, "field 'llYJId'");
    target.llYJId = finder.castView(view, R.id.ll_yj_id, "field 'llYJId'");
    view = finder.findRequiredView(source, R.id.et_yj_id, "field 'etYJId'");
    target.etYJId = finder.castView(view, R.id.et_yj_id, "field 'etYJId'");
    view = finder.findRequiredView(source, R.id.et_edit_sign, "field 'etSign'");
    target.etSign = finder.castView(view, R.id.et_edit_sign, "field 'etSign'");
    view = finder.findRequiredView(source, R.id.et_edit_nickname, "field 'etNickname' and method 'onViewClicked'");
    target.etNickname = finder.castView(view, R.id.et_edit_nickname, "field 'etNickname'");
    // The debouncing listener drops taps that arrive in quick succession before they reach
    // onViewClicked. The nickname field, clear icon, page container and avatar row all share that
    // handler, which switches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit_headimg, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_edit_headimg, "field 'ivHead'");
    // These two rows get only a click listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.ll_edit_activity, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_edit_headimg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }
  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.llYJId = null;
    target.etYJId = null;
    target.etSign = null;
    target.etNickname = null;
    target.ivClear = null;
    target.ivHead = null;
  }
}
