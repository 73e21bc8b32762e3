/*
 * Binds WPTLeaveMessageActivity's list view and error-view layout, and sends taps on the error
 * refresh button to the activity's onViewClicked through a debouncing listener. The button is kept
 * in a field so unbind can detach that listener. Unbind nulls the activity's fields, removes the
 * listener and then lets the base binding release its views.
 */
package com.brabenor.youjiang.module.im.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;
import com.brabenor.youjiang.view.listscrool.XListView;

/**
 * <p>Description  :WPTLeaveMessageActivity_ViewBinding.
 *
 */
public class WPTLeaveMessageActivity_ViewBinding extends BaseActivityOld_ViewBinding {
  private WPTLeaveMessageActivity target;

  private View btnErrorRefresh;

  public WPTLeaveMessageActivity_ViewBinding(WPTLeaveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WPTLeaveMessageActivity_ViewBinding(final WPTLeaveMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'",
        XListView.class);
    target.llNoNetwork =
        Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llNoNetwork'",
            LinearLayout.class);
    View view;
    // The description names the target method, so a missing button reports which binding needed
    // it.
    view = Utils.findRequiredView(source, R.id.btn_error_refresh, "method 'onViewClicked'");
    btnErrorRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WPTLeaveMessageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mListview = null;
    target.llNoNetwork = null;

    // Removing the listener drops the view's reference to the listener, which holds the activity.
    btnErrorRefresh.setOnClickListener(null);
    btnErrorRefresh = null;

    super.unbind();
  }
}
