/*
 * Binds the activity's two grid views by id from a source view and clears them again on unbind,
 * with the base binding class handling its own part in both steps.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTCourierActivity_ViewBinding extends BaseActivityOld_ViewBinding {
  private WPTCourierActivity target;

  public WPTCourierActivity_ViewBinding(WPTCourierActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WPTCourierActivity_ViewBinding(WPTCourierActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a GridView, naming
    // the field in its message.
    target.hotGridView = Utils.findRequiredViewAsType(source, R.id.hot_gridview, "field 'hotGridView'", GridView.class);
    target.commonlyGridView = Utils.findRequiredViewAsType(source, R.id.commonly_gridview, "field 'commonlyGridView'", GridView.class);
  }
  public static ChangeQuickRedirect changeQuickRedirect;


  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7023, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    WPTCourierActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotGridView = null;
    target.commonlyGridView = null;

    super.unbind();
  }
}
